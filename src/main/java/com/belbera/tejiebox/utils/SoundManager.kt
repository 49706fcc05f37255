package com.belbera.tejiebox.utils

import android.content.Context
import android.media.SoundPool
import com.belbera.tejiebox.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Process-wide holder for one SoundPool. init must run first; until then soundPool is null and
 * both play methods do nothing.
 */
object SoundManager {
    private var soundPool: SoundPool? = null
    private var normalSoundId = 0
    private var normalStreamId = 0
    private var specialSoundId = 0
    private var isSpecialPlaying = false


    @Synchronized
    fun init(context: Context) {
        // 已初始化则直接返回
        if (soundPool != null) return

        // 构建 SoundPool：最多2路同时播放
        soundPool = SoundPool.Builder()
            .setMaxStreams(2)
            .build()

        // 加载音效到 SoundPool 中
        // - R.raw.xxx：资源在 res/raw/ 下，由编译器自动生成对应的 R.raw.xxx 常量
        // - 返回值：load(...) 返回音效的 soundId，后续调用 play(...) 时需传入这个 soundId
        // 使用 applicationContext 而不是 Activity、Service 等临时 Context，因为 SoundPool 会长期持有 Context
        normalSoundId = soundPool?.load(context.applicationContext, R.raw.prizedraw_sound, 1) ?: 0
        specialSoundId = soundPool?.load(context.applicationContext, R.raw.big_prizedraw_sound, 1) ?: 0
    }


    fun playNormalSound() {
        // Skipped while a special sound's flag is still set; otherwise plays once at rate 2f,
        // double speed.
        if(!isSpecialPlaying) normalStreamId = soundPool?.play(normalSoundId, 1f, 1f, 0, 0, 2f) ?: 0
    }

    fun playSpecialSound() {
        // Set before stopping and playing, so normal sounds requested in the meantime are dropped.
        isSpecialPlaying = true

        // 停止当前可能正在播放的普通音效
        soundPool?.stop(normalStreamId)

        // 播放特殊音效
        soundPool?.play(
            specialSoundId,   // 音效 ID
            1f,                 // 左声道音量（范围：0～1）
            1f,               // 右声道音量
            0,                  // 优先级
            0,                   // 不循环
            1f                  // 播放速率（0.5 ～ 2.0）
        )

        // 在主线程协程中重置标志
        CoroutineScope(Dispatchers.Main).launch {
            isSpecialPlaying = false
        }
    }
}
