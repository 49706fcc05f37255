/*
 * Counts the finished runs of the tip animation in a counter shared with the caller. After the
 * fifth end it cancels the set and hides the tip view; otherwise it asks the activity to type the
 * text again.
 */
package com.belbera.tejiebox.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet

import kotlin.jvm.internal.Ref

class MainActivityIsHaveNewPlayingGame1(private val count: Ref.IntRef, private val animationSet: AnimationSet, private val activity: MainActivity): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        //执行了几次动画了，如果动画次数小于5，就继续再次执行
        count.element++
        if (count.element >= 5){
            animationSet.cancel()
            activity.binding.tvMainTip.visibility = View.GONE
        }else{
            activity. toSetText(animationSet)
        }
    }

    override fun onAnimationStart(animation: Animation?) {

    }

}
