/*
 * Runs the box-opening sequence once an earlier animation ends. A glow is placed beneath the
 * enlarged box, then three timed stages shake the box harder and harder, and finally burst it
 * while the glow spreads and fades. Both later stages use postDelayed from the same moment, so
 * their delays count from this callback, not from the end of the stage before. Each scaled stage
 * starts from the value the previous one ends on: the glow goes 0.8, 1.5, 4.0, and the box goes
 * 1.12 into explodeScale. When the burst ends, ExplodeAnimatorListener takes over with the result
 * and position.
 */
package com.belbera.tejiebox.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.belbera.tejiebox.bean.NewYearFreeOpenBean

/**
 * 开盒动画结束监听器
 * 负责处理动画结束后的逻辑
 */
class OpenBoxAnimationEndListener(
    private val container: FrameLayout,
    private val glowView: View,
    private val zoomedBoxView: ImageView,
    private val shakePhase1Duration: Long,
    private val shakePhase2Delay: Long,
    private val shakePhase2Duration: Long,
    private val explodeDelay: Long,
    private val explodeDuration: Long,
    private val glowInitialScale: Float,
    private val explodeScale: Float,
    private val activity: NewYearCardActivity,
    private val targetView: View,
    private val isDummyResult: Boolean,
    private val overlayView: View,
    private val result: NewYearFreeOpenBean.Data,
    private val position: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // 添加光晕到 container 并居中在 zoomedBoxView 上（在原盒子下方）
        val boxIndex = container.indexOfChild(zoomedBoxView)
        // Inserting at the box's own index puts the glow earlier in drawing order, so it renders
        // behind the box. If the box is not a child, indexOfChild gives -1 and the glow is
        // appended.
        container.addView(glowView, boxIndex)

        // ========== 阶段 7-8: 逐渐增加晃动幅度（专业感摇晃动画）==========
        val phase1Keyframes = arrayOf(
            Keyframe.ofFloat(0f, 0f),
            // 第 1 次晃动 - 小幅度
            Keyframe.ofFloat(0.1f, 6f),
            Keyframe.ofFloat(0.2f, -6f),
            // 第 2 次晃动 - 中等幅度
            Keyframe.ofFloat(0.3f, 8f),
            Keyframe.ofFloat(0.4f, -8f),
            // 第 3 次晃动 - 较大幅度
            Keyframe.ofFloat(0.5f, 11f),
            Keyframe.ofFloat(0.6f, -11f),
            // 第 4 次晃动 - 最大幅度
            Keyframe.ofFloat(0.7f, 13f),
            Keyframe.ofFloat(0.8f, -13f),
            // 快速回正
            Keyframe.ofFloat(0.9f, 10f),
            Keyframe.ofFloat(1f, 0f)
        )
        // Keyframe fractions are shares of shakePhase1Duration. At 1000 ms each step is 100 ms of
        // linear progress, warped by the accelerate-decelerate easing. The peaks grow 6, 8, 11 and
        // 13 degrees, then go to 10 and back to 0.
        val shakePhase1Animator = ObjectAnimator.ofPropertyValuesHolder(
            zoomedBoxView,
            PropertyValuesHolder.ofKeyframe(View.ROTATION, *phase1Keyframes)
        ).apply {
            duration = shakePhase1Duration
            interpolator = AccelerateDecelerateInterpolator()
        }
        shakePhase1Animator.start()

        // 光晕渐显（在 container 上，在原盒子下方）
        ObjectAnimator.ofFloat(glowView, View.ALPHA, 0f, 0.4f).apply {
            // This uses the same duration as the shake, so the glow reaches 0.4 alpha as the box
            // settles back to 0 degrees.
            duration = shakePhase1Duration
        }.start()

        // 光晕逐渐放大（从初始大小变为 0.8 倍）（在 container 上移动）
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(glowView, View.SCALE_X, glowInitialScale, 0.8f),
                ObjectAnimator.ofFloat(glowView, View.SCALE_Y, glowInitialScale, 0.8f)
            )
            // The scale ends at 0.8, the exact start value of the phase-two growth, so the glow
            // does not jump between stages.
            this.duration = shakePhase1Duration
        }.start()

        // ========== 阶段 9-10: 更猛烈的晃动爆发（专业感摇晃动画）==========
        zoomedBoxView.postDelayed({
            // 检查 Activity 是否还在运行
            if (activity.isDestroyed || activity.isFinishing) {
                // The runnable can fire after the user has left the screen. Returning here starts
                // no animation on a finishing or destroyed activity.
                return@postDelayed
            }

            val phase2RotationKeyframes = arrayOf(
                Keyframe.ofFloat(0f, 0f),
                // 阶段 9: 更大幅度的双向摇晃
                Keyframe.ofFloat(0.15f, 15f),
                Keyframe.ofFloat(0.3f, -15f),
                // 阶段 10: 达到最大晃动幅度
                Keyframe.ofFloat(0.45f, 18f),
                Keyframe.ofFloat(0.6f, -18f),
                // 快速回正
                Keyframe.ofFloat(0.85f, 0f),
                Keyframe.ofFloat(1f, 0f)
            )
            // The scale rises with each swing and peaks at 1.15 once rotation is back to 0. It
            // then eases to 1.12, which is where the burst starts.
            val phase2ScaleKeyframes = arrayOf(
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.15f, 1.05f),
                Keyframe.ofFloat(0.3f, 1.05f),
                Keyframe.ofFloat(0.45f, 1.08f),
                Keyframe.ofFloat(0.6f, 1.08f),
                Keyframe.ofFloat(0.85f, 1.15f),
                Keyframe.ofFloat(1f, 1.12f)
            )
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                zoomedBoxView,
                PropertyValuesHolder.ofKeyframe(View.ROTATION, *phase2RotationKeyframes),
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, *phase2ScaleKeyframes),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *phase2ScaleKeyframes)
            ).apply {
                duration = shakePhase2Duration
            }
            animator.start()

            // 光晕逐渐变亮（在 container 上，在原盒子下方）
            ObjectAnimator.ofFloat(glowView, View.ALPHA, 0.4f, 1f).apply {
                duration = shakePhase2Duration
            }.start()

            // 光晕逐渐放大（在 container 上移动）
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(glowView, View.SCALE_X, 0.8f, 1.5f),
                    ObjectAnimator.ofFloat(glowView, View.SCALE_Y, 0.8f, 1.5f)
                )
                this.duration = shakePhase2Duration
            }.start()
        }, shakePhase2Delay)

        // ========== 阶段 11-12: 彻底破壳弹出 ==========
        zoomedBoxView.postDelayed({
            // 检查 Activity 是否还在运行
            if (activity.isDestroyed || activity.isFinishing) {
                return@postDelayed
            }

            // 阶段 11: 光晕扩散
            // 光晕扩散动画（从中心向外扩散，在 container 上移动）
            val glowSpreadAnimatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(glowView, View.SCALE_X, 1.5f, 4.0f),
                    ObjectAnimator.ofFloat(glowView, View.SCALE_Y, 1.5f, 4.0f)
                )
                // The spread and fade use a fixed 400 ms rather than explodeDuration, so their
                // length does not follow the box burst.
                this.duration = 400
                this.interpolator = DecelerateInterpolator()
            }

            // 透明度渐变
            val glowFadeOutAnimator = ObjectAnimator.ofFloat(glowView, View.ALPHA, 0f).apply {
                // A single target value makes the fade start from whatever alpha the glow has when
                // it begins, which is 1 once phase two has finished.
                duration = 400
            }

            glowSpreadAnimatorSet.start()
            // Starting the fade 150 ms into the 400 ms spread lets the glow grow at full
            // brightness first. The fade ends at 550 ms, after the spread.
            glowView.postDelayed({
                // This check is separate from the outer one, since the activity can finish during
                // those 150 ms.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    glowFadeOutAnimator.start()
                }
            }, 150)

            // 阶段 12: 彻底破壳弹出 - 盒子炸开效果
            val explodeAnimatorSet = AnimatorSet().apply {
                playTogether(
                    // X 缩放：快速放大
                    ObjectAnimator.ofFloat(
                        zoomedBoxView,
                        View.SCALE_X,
                        1.12f,
                        explodeScale
                    ),
                    // Y 缩放：快速放大
                    ObjectAnimator.ofFloat(
                        zoomedBoxView,
                        View.SCALE_Y,
                        1.12f,
                        explodeScale
                    ),
                    // 透明度：快速消失
                    ObjectAnimator.ofFloat(zoomedBoxView, View.ALPHA, 1f, 0f)
                )
                // Scale and alpha share one duration, so the box reaches explodeScale just as it
                // becomes invisible.
                this.duration = explodeDuration
                this.interpolator = DecelerateInterpolator()
            }

            // This runs when the burst finishes and receives the views, the dummy flag, the result
            // and its position to complete the sequence.
            explodeAnimatorSet.addListener(
                ExplodeAnimatorListener(
                    activity,
                    container,
                    targetView,
                    isDummyResult,
                    overlayView,
                    result,
                    position
                )
            )
            explodeAnimatorSet.start()
        }, explodeDelay)
    }
}
