package com.belbera.tejiebox.utils

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView

/**
 * Replaces the view's text with one underline span covering all of it; an empty string gives a
 * zero-length span.
 */
object TextViewUtils {


    /**
     * 将 TextView 的文本设置为带有下划线的样式
     *
     * @param textView 目标 TextView
     * @param text      目标文本内容
     */
    fun underLineTextView(textView: TextView, text: String) {
        // 使用 SpannableString 来创建一个可设置样式的字符串对象
        val editorHasContent = SpannableString(text)

        // 设置下划线样式，应用到整个字符串范围（从0到长度）
        editorHasContent.setSpan(
            UnderlineSpan(),             // 下划线样式
            0,                           // 起始位置
            editorHasContent.length,     // 结束位置
            0                            // 标志位
        )

        // 将带有下划线样式的文本设置给 TextView
        textView.text = editorHasContent
    }
}
