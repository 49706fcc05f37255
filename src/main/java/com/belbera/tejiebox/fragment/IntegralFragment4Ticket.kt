package com.belbera.tejiebox.fragment

/**
 * Private to this file, so the same names in IntegralFragment.kt do not clash.
 */
private const val GAME_ID = "game_id"
private const val GAME_NAME = "game_name"
private const val GAME_ICON = "game_icon"
private const val GAME_CHANNEL_ID = "game_channel_id"
