/*
 * Maps progress t to 1 − e^(−5t)·cos((1 − springDamping)·10t). This starts at 0, oscillates around
 * 1 and ends near 1.
 */
package com.belbera.tejiebox.activity

import android.view.animation.Interpolator

/**
 * 弹性插值器
 * 用于实现弹性动画效果
 */
class SpringInterpolator(private val springDamping: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val d = input.toDouble()
        return (1 - Math.exp(-5.0 * d)
                * Math.cos((1 - springDamping) * 10.0 * d)).toFloat()
    }
}
