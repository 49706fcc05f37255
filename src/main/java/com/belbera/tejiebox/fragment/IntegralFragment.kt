/*
 * Declares private argument key strings for game channel id, icon, id and name.
 */
package com.belbera.tejiebox.fragment

private const val GAME_CHANNEL_ID = "game_channel_id"
// 页面传递的参数键
private const val GAME_ICON = "game_icon"
private const val GAME_ID = "game_id"
// 页面传递的参数键
private const val GAME_NAME = "game_name"
