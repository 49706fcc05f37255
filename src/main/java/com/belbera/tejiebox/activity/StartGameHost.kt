package com.belbera.tejiebox.activity

import android.content.Intent

/**
 * A screen that starts box games (SearchGameActivity, GameDetailActivity, MainActivity): what the start-game
 * dialog and the server's start reply call back. getString and startActivity are the activity's own.
 */
interface StartGameHost {
    fun toStartGame(gameId: Int, gameChannelId: String)

    fun toSaveAccount(gameId: Int, gameChannelId: String, account: String, password: String)

    fun toGameStarted(gameId: Int)

    fun getBuffList(gameId: Int)

    fun getString(resId: Int): String

    fun startActivity(intent: Intent)
}
