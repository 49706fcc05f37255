/*
 * Closed set of list entries; two wrap a game, one is a singleton.
 */
package com.belbera.tejiebox.bean

sealed class MixedGameListItem {
    data class Xianxia(val game: OtherGameBean) : MixedGameListItem()
    data class H5(val game: H5MiniGameBean) : MixedGameListItem()
    object PoTianDao : MixedGameListItem()
}
