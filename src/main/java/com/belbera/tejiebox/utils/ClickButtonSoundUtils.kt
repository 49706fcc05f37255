/*
 * Keeps one shared SoundPool for the button click sound. Init loads the sound only once, play
 * fires it whenever a pool exists, and release drops the pool so that a later init builds a new
 * one.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import com.belbera.tejiebox.R

/**
 * 点击时按钮音效
 */
object ClickButtonSoundUtils {
    private var soundPool: SoundPool? = null
    private var clickSoundId: Int = 0

    @Synchronized
    fun initClickSound(context: Context) {
        if (soundPool != null) {
            return
        }
        soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        //加载自定义声音文件，成功返回非0 int ID
        clickSoundId = soundPool!!.load(context.applicationContext, R.raw.click_sound, 1)
    }

    fun playClickSound() {
        // SoundPool loads asynchronously, so playing right after init may give no sound.
        soundPool?.play(clickSoundId, 1f, 1f, 0, 0, 1f)
    }

    fun Soundrelease() {
        soundPool?.release()
        soundPool = null
    }
}
