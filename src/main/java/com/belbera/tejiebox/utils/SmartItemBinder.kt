/*
 * Fills one row of the upgrade dialog list with the buff name, fixed connective labels, and the
 * old and new ratios shown as percentages.
 */
package com.belbera.tejiebox.utils

import android.text.SpannableStringBuilder
import com.belbera.tejiebox.bean.UpdateBean
import com.belbera.tejiebox.databinding.DialogSmartitemBinding

internal object SmartItemBinder : (DialogSmartitemBinding, UpdateBean.Data.Item0, Int) -> Unit {
    override fun invoke(
        itemView: DialogSmartitemBinding,
        data: UpdateBean.Data.Item0,
        position: Int,
    ) {
        val name = itemView.tvBuffname
        val stringBuilder =
            SpannableStringBuilder(data.buff.name)
        name.text = stringBuilder
        // A two-character name gets seven leading spaces before the first label, and any other
        // length gets none.
        if (stringBuilder.length == 2) {
            itemView.txOne.text = "       由"
        } else {
            itemView.txOne.text = "由"
        }
        itemView.txTwo.text = "成功提升到"
        // Both ratios are divided by ten before display, so an old_ratio of 25 shows as "+2.5%".
        val roldratio = data.old_ratio / 10.0
        val newratio = data.buff.ratio / 10.0
        itemView.tvOldratio.text = "+$roldratio%"
        itemView.tvNewratio.text = "+$newratio%"
    }
}
