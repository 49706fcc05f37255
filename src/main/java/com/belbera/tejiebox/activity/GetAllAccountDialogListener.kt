/*
 * Dialog listener that forwards both start-game choices to the host, each tagged with the captured
 * game id and channel string.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.SmartDialogUtils

class GetAllAccountDialogListener(
    private val activity: StartGameHost,
    private val gameId: Int,
    private val gameChannelId: String
) : SmartDialogUtils.OnDialogListener4StartGame {
    override fun tejieStart() {
        activity.toStartGame(gameId, gameChannelId)
    }

    /**
     * The entered account and password go to the host as given, with no checks here.
     */
    override fun accountStart(account: String, password: String) {
        activity.toSaveAccount(gameId, gameChannelId, account, password)
    }
}
