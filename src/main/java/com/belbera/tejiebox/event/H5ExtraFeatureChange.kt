package com.belbera.tejiebox.event

/**
 * Posted sticky when BaseAppUpdateSetting.isShowH5ExtraFeature changes.
 */
class H5ExtraFeatureChange(val isShow: Boolean)
