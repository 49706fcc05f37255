/*
 * Builds pipe-delimited key=value strings for a game launch: phone, token and login type from
 * stored preferences, plus the game list and a playing URL for one game id.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.constants.FilesArgument

object Box2GameUtils {

    /**
     * 获取手机号和token 规范：|phone=<手机号>|token=<token>
     */
    fun getPhoneAndToken() : String {
        return "|" +
                "phone=${SPUtils.getString("phone_number")}" +
                "|token=${SPUtils.getString("user_id")}" +
                "|logintype=1"
    }

    fun getExtraInfo(gameId: Int) : String {
        return """|gameList=${FilesArgument.GAME_LIST}|playingUrl=${FilesArgument.ADD_PLAY_LIST}?user_id=${SPUtils.getString("user_id_new")}&game_id=$gameId"""
    }

}
