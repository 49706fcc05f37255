package com.belbera.tejiebox.base

import com.belbera.tejiebox.event.H5ExtraFeatureChange
import com.belbera.tejiebox.event.H5GamesBottomChange
import com.belbera.tejiebox.utils.SPUtils
import org.greenrobot.eventbus.EventBus

/**
 * The switches the server sends with the version check and the login: 1 turns a switch on. A
 * change is posted sticky, so screens made later still see it.
 */
object BaseAppUpdateSetting {

    /** H5 games mixed into the game lists and the extra H5 pages. */
    var isShowH5ExtraFeature = false
        private set

    /** H5 games placed at the bottom of the lists instead of mixed in. */
    var isH5GamesBottom = false
        private set

    /** The purchase menu items are hidden. */
    var isHideFakeProducts = false

    fun applyH5FlagsFromVersionCheck(display_h5_games: Int?, h5_games_bottom: Int?) {
        changeShowH5ExtraFeature(display_h5_games == 1)
        changeH5GamesBottom(h5_games_bottom == 1)
    }

    /** The new-year boxes' switch, kept where the 白嫖 page reads it. */
    fun applySpringFestivalFromVersionCheck(is_open_spring_festival: Int?) {
        SPUtils.putValue("is_open_spring_festival", is_open_spring_festival == 1)
    }

    /**
     * A null value leaves its switch as it is.
     */
    fun applyH5FlagsIfPresent(display_h5_games: Int?, h5_games_bottom: Int?) {
        display_h5_games?.let { changeShowH5ExtraFeature(it == 1) }
        h5_games_bottom?.let { changeH5GamesBottom(it == 1) }
    }

    private fun changeShowH5ExtraFeature(show: Boolean) {
        if (show == isShowH5ExtraFeature) return
        isShowH5ExtraFeature = show
        EventBus.getDefault().postSticky(H5ExtraFeatureChange(show))
    }

    private fun changeH5GamesBottom(bottom: Boolean) {
        if (bottom == isH5GamesBottom) return
        isH5GamesBottom = bottom
        EventBus.getDefault().postSticky(H5GamesBottomChange(bottom))
    }
}
