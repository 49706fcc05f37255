package com.belbera.tejiebox.event

/**
 * Posted sticky when BaseAppUpdateSetting.isH5GamesBottom changes.
 */
class H5GamesBottomChange(val isBottom: Boolean)
