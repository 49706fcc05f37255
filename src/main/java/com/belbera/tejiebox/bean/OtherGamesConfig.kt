/*
 * Wraps the game list, which defaults to empty when not supplied.
 */
package com.belbera.tejiebox.bean

data class OtherGamesConfig(
    val games: List<OtherGameBean> = emptyList(),
)
