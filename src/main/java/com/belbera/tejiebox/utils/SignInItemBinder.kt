/*
 * Binds one day of the weekly sign-in list: the weekday label, the reward text and a look chosen
 * by status. It also subscribes to row clicks, throttled to one per 200 ms. A click checks the
 * stored "id_name" value and opens either a real-name verification dialog or the sign-in request.
 * The sign-in request receives a SignInWeekCallback that carries the adapter holder, the caller's
 * callback, the list and this row's position.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.SignInListBean
import com.belbera.tejiebox.databinding.ItemSignInBinding
import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/** 签到列表项绑定逻辑 */
internal class SignInItemBinder(private val context: Activity, private val adapter: Ref.ObjectRef<BaseAdapterWithPosition<SignInListBean.Data.Week, ItemSignInBinding>>, private val callback: SmartDialogUtils.SignInCallback, private val list: List<SignInListBean.Data.Week> ) : (ItemSignInBinding, SignInListBean.Data.Week, Int) -> Unit {
    override fun invoke(itemView: ItemSignInBinding, itemData: SignInListBean.Data.Week, position: Int) {
        // Week values outside 1 to 7, such as 0 or 8, are labelled as Monday.
        itemView.tvItemSignInDay.text = when (itemData.week) {
            1 -> "星期一"
            2 -> "星期二"
            3 -> "星期三"
            4 -> "星期四"
            5 -> "星期五"
            6 -> "星期六"
            7 -> "星期日"
            else -> "星期一"
        }
        itemView.tvItemSignInIntegral.text = "${itemData.reward}积分"
        /** status 0-没领取 1-已签到 2-已过期 3-未解锁 ***/
        when (itemData.status) {
            0 -> {
                itemView.llItemSignIn.setBackgroundResource(R.drawable.bg_sign_in_item_in)
                itemView.tvItemSignInIntegral.setTextColor(Color.parseColor("#AB8223"))
                itemView.ivItemSignInEd.visibility = View.GONE
            }

            1 -> {
                itemView.llItemSignIn.setBackgroundResource(R.drawable.bg_sign_in_item_in)
                // A signed day hides its reward text by making it transparent, not gone, so the
                // row layout keeps its size while the signed stamp shows.
                itemView.tvItemSignInIntegral.setTextColor(Color.TRANSPARENT)
                itemView.ivItemSignInEd.visibility = View.VISIBLE
            }

            2 -> {
                itemView.llItemSignIn.setBackgroundResource(R.drawable.bg_sign_in_item_overdue)
                itemView.tvItemSignInIntegral.setTextColor(Color.parseColor("#A1A1A1"))
                itemView.ivItemSignInEd.visibility = View.GONE
            }

            else -> {
                // Status 3 and any unknown status both use the locked look.
                itemView.llItemSignIn.setBackgroundResource(R.drawable.bg_sign_in_item_un)
                itemView.tvItemSignInIntegral.setTextColor(Color.parseColor("#4D545C"))
                itemView.ivItemSignInEd.visibility = View.GONE
            }
        }
        // throttleFirst lets the first click through and drops further clicks for 200 ms, so fast
        // double taps send one request.
        val observable = RxView.clicks(itemView.root)
        observable.throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            val idName = SPUtils.getString("id_name")
            // Only a missing "id_name" entry triggers verification. Any stored value goes straight
            // to sign-in.
            if (idName == null) {
                val realNameVerifyListener = SignInOpenIdCardListener(context)
                SmartDialogUtils.showOnlySureDialog(context, "实名认证", "你还未进行实名认证, 需要实名认证后才可签到获得积分", "立即认证", false, realNameVerifyListener)
            } else {
                // The adapter is passed as a Ref.ObjectRef holder, not the adapter itself. The
                // position is the one captured when this row was bound.
                SmartDialogUtils.toSign(context, SignInWeekCallback(adapter, callback, list, position))
            }
        }
    }
}
