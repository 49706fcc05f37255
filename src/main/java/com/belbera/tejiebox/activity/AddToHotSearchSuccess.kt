/*
 * Success callback that receives a BaseBean and does nothing with it.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.bean.BaseBean

object AddToHotSearchSuccess : Function1<BaseBean, Unit> {
    override fun invoke(bean: BaseBean) {
    }
}
