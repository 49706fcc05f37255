package com.belbera.tejiebox.utils

import com.google.gson.JsonElement

/**
 * H5 游戏分类 Tab 常量 + 后端 tabCode 解析。
 *
 * tabCode 可能是整数、数字字符串、中文分类名（可带前后空格）或 JsonElement，
 * 本对象统一把这些格式映射回 Int code，无法识别时为 0。
 */
object H5GameType {
    const val SHOOT  = 1  // 射击
    const val PUZZLE = 2  // 益智
    const val CASUAL = 3  // 休闲
    const val BRAIN  = 4  // 烧脑
    const val XIANXIA = 5 // 仙侠

    data class Tab(val code: Int, val name: String)

    val TABS: List<Tab> = listOf(
        Tab(SHOOT, "射击"),
        Tab(PUZZLE, "益智"),
        Tab(CASUAL, "休闲"),
        Tab(BRAIN, "烧脑")
    )

    fun nameOf(code: Int): String = when (code) {
        /**
         * XIANXIA has no entry in TABS, so its name is mapped here; a code with no tab gives an
         * empty string.
         */
        XIANXIA -> "仙侠"
        else -> TABS.firstOrNull { it.code == code }?.name ?: ""
    }

    /**
     * 把后端 tabCode 任意格式（Int / 字符串 / 中文名 / 单 JsonElement）解析为 Int。
     * 无法识别时返回 0。
     */
    fun parseCode(raw: Any?): Int = when (raw) {
        null          -> 0
        is Number     -> raw.toInt()
        is Boolean    -> 0
        is JsonElement -> parseJson(raw)
        else          -> parseString(raw.toString())
    }

    /** Gson 单字段：safe 拿 Int。 */
    fun parseJson(el: JsonElement?): Int = runCatching {
        // Any exception thrown by the Gson accessors is turned into 0 by getOrDefault.
        when {
            el == null || el.isJsonNull -> 0
            el.isJsonPrimitive && el.asJsonPrimitive.isNumber -> el.asInt
            el.isJsonPrimitive && el.asJsonPrimitive.isString -> parseString(el.asString)
            else -> 0
        }
    }.getOrDefault(0)

    /**
     * 字符串形式 → Int：
     *   - 数字串直接转
     *   - 中文别名 射击/益智/休闲/烧脑/仙侠 后兜映射
     *   - 其它一律返回 0
     */
    private fun parseString(raw: String): Int {
        val s = raw.trim()
        // A numeric string is returned unchecked, so " 7 " gives 7; callers use isValid to reject
        // codes outside 1..5.
        s.toIntOrNull()?.let { return it }
        return when (s) {
            "射击" -> SHOOT
            "益智" -> PUZZLE
            "休闲" -> CASUAL
            "烧脑" -> BRAIN
            "仙侠" -> XIANXIA
            else   -> 0
        }
    }

    /** 判断解析结果是否落在当前支持的 Tab 范围内（供调用端做 sanity check）。 */
    fun isValid(code: Int): Boolean = code in SHOOT..XIANXIA
}
