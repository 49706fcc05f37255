package com.belbera.tejiebox.widget

import androidx.annotation.DrawableRes

/**
 * One sector of the LotteryWheelView: the server's prize id (its "value"), the name shown on the
 * sector and the icon drawn under it (0 for none).
 */
data class Prize(val id: Int, val name: String, @DrawableRes val iconRes: Int)
