/*
 * Runs a card-flip reveal in which the card back turns away to 90° and the card face turns in from
 * -90°, staggered by list position, with sounds and a frame-by-frame light effect for special
 * items. The real rotations are started on the views themselves inside posted runnables, while the
 * returned Animation objects are zero-length placeholders. A Mutex shared through pauseAnimations
 * and resumeAnimations lets a special card hold back later createCardAnimation calls for 500 ms.
 * The light drawable is kept through a weak reference so that startAnimation and stopAnimation can
 * reach the effect that is currently playing.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.SoundPool
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.LotteryPostBean
import com.belbera.tejiebox.utils.SoundManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

object FlipAnimationUtil {
    /**
     * createCardAnimation sets these durations on the placeholder animations, using the longer one
     * for special items.
     */
    private const val NORMAL_DURATION = 300L
    private const val GOLDEN_DURATION = 500L
    /**
     * Held weakly so that this singleton does not keep a finished drawable, or the view that owns
     * it, alive.
     */
    private var lightAnimationReference: WeakReference<AnimationDrawable> = WeakReference(null)
    var lightanimation: AnimationDrawable?
        get() = lightAnimationReference.get()
        set(value) {
            lightAnimationReference = WeakReference(value)
        }
    /**
     * The lock is held for as long as any pause is active, and createCardAnimation waits on it
     * before it starts.
     */
    private val animationLock = Mutex()
    /**
     * Counts pause calls that have not yet been resumed, so that nested pauses need the same
     * number of resumes before the lock is released.
     */
    private var pauseCount = 0
    private var isAnimationPaused = false


    /**
     * Only the first call actually locks, which suspends if the Mutex is already held, while later
     * calls just raise the count.
     */
    suspend fun pauseAnimations() {
        Log.d("pauseAnimations", "Attempting to pause animations, current state: isAnimationPaused=$isAnimationPaused")
        if (!isAnimationPaused) {
            isAnimationPaused = true
            animationLock.lock()
            Log.d("pauseAnimations", "Animation paused and lock acquired")
        }
        pauseCount++
    }

    // 恢复所有动画
    suspend fun resumeAnimations() {
        // With two pauses outstanding, the first resume drops the count to 1 and keeps the lock,
        // and only the second releases it and resets the count.
        if (isAnimationPaused) {
            if (--pauseCount <= 0) {
                isAnimationPaused = false
                animationLock.unlock()
                Log.d("Animation", "Animations resumed (lock released)")
                pauseCount = 0
            }
        }
    }

    // 计算动画开始延迟
    fun calculateStartDelay(position: Int, itemData: LotteryPostBean.Data.Item0): Long {
        // Position 3 gives 450 ms. Position 0 returns 0, which is what the product already gives.
        val delayItem = position * 150L
        Log.i("11111111111111", "calculateStartDelay: ${position}------------${delayItem}")
        return if (position == 0) 0 else delayItem
    }

    // 辅助函数：创建翻转动画（从详情到封面）
    fun createFlipAnimation(
        position: Int,
        view: View,
        startDelay : Long,
        itemData: LotteryPostBean.Data.Item0
    ) : Animation {
        val flipDuration = 300L
        val soundOffset = 150L

        // The rotation is built after posting so that the view's width and height, and therefore
        // its centre, are known.
        view.post {
            val centerX = view.width / 2f
            val centerY = view.height / 2f
            val flipAnimation = Rotate3dAnimation(
                -90f, 0f,
                centerX, centerY,
                0f,
                true
            ).apply {
                duration = flipDuration
                // Position 0 starts at 150 ms and position 2 at 150 + 300 = 450 ms, so each card
                // starts one step after the previous one.
                startOffset = if (position == 0) soundOffset else soundOffset + soundOffset * position
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                        Log.i("11111", "onAnimationStart: S")
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        Log.i("11111", "onAnimationStart: A")
                        // 清除动画
                        view.clearAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
            view.startAnimation(flipAnimation)
        }
        // The caller receives this no-op animation, while the real rotation runs on the view
        // itself.
        return dummyAnimation()
    }


    // 辅助函数：判断是不是特殊卡片
    internal fun isSpecialItem(itemData: LotteryPostBean.Data.Item0): Boolean {
        // Only prize_type 1 items with a buff level of at least 3 count as special, and every
        // other type returns false.
        when (itemData.prize_type) {
            1 -> return itemData.prize_info.buff.level >= 3
        }
        return false
    }

    //创建一个什么都不做的动画
    private fun dummyAnimation(): Rotate3dAnimation {
        // A zero-degree, zero-duration rotation that changes nothing on screen when it is added to
        // a set.
        return Rotate3dAnimation(0f, 0f, 0f, 0f, 0f, true).apply {
            duration = 0
        }
    }

    // 主动画函数
    suspend fun createCardAnimation(
        context: Context,
        cardView: View,
        cardlightview: ImageView,
        cardBgView: View,
        position: Int,
        itemData: LotteryPostBean.Data.Item0,
        soundPool: SoundPool
    ) {
        // Locking and then immediately unlocking waits until any active pause ends without keeping
        // the lock.
        if (isAnimationPaused){
            animationLock.lock()
            animationLock.unlock()
        }
        val isSpecial = isSpecialItem(itemData)
        val startDelay = calculateStartDelay(position, itemData)
        val duration = if (isSpecial) GOLDEN_DURATION else NORMAL_DURATION

        // 创建组合动画（轮廓翻转 + 封面显示）
        val flipAnimation = AnimationSet(true).apply {
            addAnimation(
                CloseFlipAnimation(
                    cardBgView,
                    cardlightview,
                    startDelay,
                    itemData,
                ).apply {
                    this.duration = duration
                })
            createFlipAnimation(
                position,
                cardView,
                startDelay,
                itemData
            ).apply {
                this.duration = duration
                // The duration has just been set above, so this gives 300 + 500 = 800 ms for a
                // normal item and 1000 ms for a special one.
                this.startOffset = this@apply.duration + 500
                addAnimation(this)
            }
            start()
        }
        // The delay paces successive calls. A special item also holds the lock for 500 ms, and the
        // finally block releases the lock even when the coroutine is cancelled during the delay.
        if (!isSpecial) delay(300) else {
            try {
                // 添加暂停动画
                pauseAnimations()
                delay(500)
            } finally {
                // 恢复动画
                resumeAnimations()
            }
        }
    }

    // 停止动画
    fun stopAnimation() {
        lightanimation?.stop()
    }

    // 启动动画
    fun startAnimation() {
        // The start is skipped if the drawable is already running, and nothing happens if the weak
        // reference has been cleared.
        lightanimation?.let {
            if (!it.isRunning)  {
                it.start()
            }
        }
    }


    // 辅助函数，创建轮廓翻转动画（从封面到详情）
    fun CloseFlipAnimation(
        cardbg: View,
        cardlightview: ImageView,
        startDelay: Long,
        itemData: LotteryPostBean.Data.Item0,
    ): Animation {

        val flipDuration = 300L

        cardbg.post {
            val centerX = cardbg.width / 2f
            val centerY = cardbg.height / 2f
            // Special items turn at a constant rate, while others slow down toward the end.
            val interpolator : BaseInterpolator = if (isSpecialItem(itemData)) {
                LinearInterpolator()
            } else {
                DecelerateInterpolator()
            }
            Rotate3dAnimation(
                0f, 90f,
                centerX, centerY,
                0f,
                true
            ).apply {
                duration = flipDuration
                // Unlike the face flip, this uses the delay from calculateStartDelay directly.
                this.startOffset = startDelay
                fillAfter = true

                // This wraps the interpolator chosen above so it can fire side effects at the
                // halfway point. The flags belong to this instance, so each effect fires at most
                // once per animation.
                this.interpolator = object: Interpolator {
                    private var soundPlayed = false
                    private var effectPlayed = false

                    override fun getInterpolation(input: Float): Float {
                        // 音效触发
                        if (input >= 0.5f && !soundPlayed) {
                            if (isSpecialItem(itemData)) {
                                soundPlayed = true
                                cardbg.post { SoundManager.playSpecialSound() }
                            }
                        }

                        //特效触发
                        if (input >= 0.5f && !effectPlayed ) {
                            if (isSpecialItem(itemData)) {
                                effectPlayed = true
                                cardbg.post {
                                    // Level 3 and level 4 each load their own light animation.
                                    // Other levels keep the current image, which is animated only
                                    // if it is already an AnimationDrawable.
                                    when (itemData.prize_info.buff.level) {
                                        3 -> cardlightview.setImageResource(R.drawable.light_yellow_animation)
                                        4 -> cardlightview.setImageResource(R.drawable.light_animation)
                                    }

                                    (cardlightview.drawable as? AnimationDrawable)?.apply {
                                        lightanimation = this
                                        start()

                                        // The frame durations are summed to get the length of one
                                        // pass. For example, 10 frames of 50 ms give 500 ms before
                                        // the cleanup runs.
                                        var totalDuration = 0
                                        for (i in 0 until numberOfFrames) {
                                            totalDuration += getDuration(i)
                                        }

                                        cardlightview.postDelayed({
                                            stop()
                                            // The image is cleared only if no other drawable has
                                            // replaced it in the meantime.
                                            if (cardlightview.drawable == this) {
                                                cardlightview.setImageDrawable(null)
                                            }
                                            // 重置引用
                                            if (lightanimation == this){
                                                lightanimation = null
                                            }
                                        }, totalDuration.toLong())
                                    }
                                }
                            }

                        }

                        return interpolator.getInterpolation(input)
                    }
                }

                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationStart(animation: Animation) {
                        // The back is hidden as soon as its flip begins.
                        cardbg.visibility = View.INVISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Special items already played their sound halfway through, so only normal
                        // items play a sound at the end.
                        if (!isSpecialItem(itemData)) {
                            SoundManager.playNormalSound()
                        }
                        // 清除动画
                        cardbg.clearAnimation()
                    }
                })
                cardbg.startAnimation(this)
            }
        }
        // As in createFlipAnimation, the caller gets a placeholder rather than the posted
        // rotation.
        return dummyAnimation()

    }
}
