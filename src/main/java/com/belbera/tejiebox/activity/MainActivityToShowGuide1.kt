/*
 * Moves the point right by half of the rect width minus the view width; for example, 200 and 100
 * give an offset of 50.
 */
package com.belbera.tejiebox.activity

import android.graphics.Point
import android.graphics.RectF
import android.view.View

object MainActivityToShowGuide1 : Function3<Point, RectF, View, Unit> {
    override fun invoke(point: Point, rect: RectF,view: View) {
        point.offset(((rect.width() - view.width) / 2).toInt(), 0)
    }
}
