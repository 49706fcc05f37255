/*
 * Wraps another SignInCallback: when sign-in ends it marks the week at position with status 1,
 * redraws that row, then forwards balance and integral unchanged.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.SignInListBean
import com.belbera.tejiebox.databinding.ItemSignInBinding
import kotlin.jvm.internal.Ref

class SignInWeekCallback(private val adapter: Ref.ObjectRef<BaseAdapterWithPosition<SignInListBean.Data.Week, ItemSignInBinding>>, private val callback: SmartDialogUtils.SignInCallback, private val list: List<SignInListBean.Data.Week>, private val position: Int) : SmartDialogUtils.SignInCallback {
    override fun signInOver(balance: Int, integral: Int) {
        // With no adapter in the ref, the list is left untouched, yet the call is still forwarded
        // to the wrapped callback.
        adapter.element?.let {
            //更新签到状态
            list[position].status = 1
            it.notifyItemChanged(position)
        }
        callback.signInOver(balance, integral)

    }
}
