/*
 * Runs as a typewriter step on each Long tick. The shared index reveals one more character of
 * textFont until the whole text shows. At three times the length, it disposes the ticker stored on
 * the activity, sets fixed text and starts the animation set.
 */
package com.belbera.tejiebox.activity

import android.view.animation.AnimationSet

import kotlin.jvm.internal.Ref

class MainActivityToSetText1(
    private val currentIndex: Ref.IntRef,
    private val textFont: String,
    private val activity: MainActivity,
    private val animationSet: AnimationSet
) : Function1<Long, Unit> {

    override fun invoke(t: Long) {
        currentIndex.element++
        if (currentIndex.element > 0 && currentIndex.element <= textFont.length) {
            activity.binding.tvMainTip.text = textFont.substring(0, currentIndex.element)
        } else if (currentIndex.element == textFont.length * 3) {
            activity.textFontChangeObservable?.dispose()
            activity.textFontChangeObservable = null
            activity.binding.tvMainTip.text = "点击这里查看在玩"
            activity.binding.tvMainTip.startAnimation(animationSet)
        }
    }
}
