/*
 * Returns a new mutable copy of the default menu items, so callers can remove entries without
 * changing the shared list.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.bean.GameFreeMenuBean

internal object GameFreeMenuDefaults : () -> MutableList<GameFreeMenuBean> {
    override fun invoke(): MutableList<GameFreeMenuBean> = GameFragment.DEFAULT_MENU_ITEMS.toMutableList()
}
