/*
 * Places one coupon recharge fragment in fl_integral, lets it open a role picker stacked above it,
 * and routes the picked role back to it. The recharge fragment is looked up by TICKET_TAG before
 * one is created. After the activity is recreated, the restored instance is therefore reused
 * instead of a second copy being added. ticketFragment is the link setRoleInfo uses to reach that
 * page, and destroy clears it.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.RoleListBean
import com.belbera.tejiebox.databinding.ActivityIntegralBinding
import com.belbera.tejiebox.fragment.IntegralFragment4Ticket
import com.belbera.tejiebox.fragment.RoleFragment
import com.belbera.tejiebox.utils.ClickButtonSoundUtils

/**
 * 使用优惠券为游戏角色充值: hosts IntegralFragment4Ticket and, over it, the role picker.
 * Extras: "game_id" (Int), "game_name", "game_icon", "game_channel_id", "game_version".
 */
class IntegralActivity : BaseActivity<ActivityIntegralBinding>() {

    private var ticketFragment: IntegralFragment4Ticket? = null

    override fun doSomething() {
        binding.ivIntegralBack.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            onBackPressed()
        }
        // Missing extras become empty strings, and game_id becomes 0 rather than null.
        val fragment = supportFragmentManager.findFragmentByTag(TICKET_TAG) as? IntegralFragment4Ticket
            ?: IntegralFragment4Ticket.newInstance(
                intent.getStringExtra("game_icon").orEmpty(),
                intent.getStringExtra("game_name").orEmpty(),
                intent.getStringExtra("game_channel_id").orEmpty(),
                intent.getIntExtra("game_id", 0)
            ).also {
                supportFragmentManager.beginTransaction().add(R.id.fl_integral, it, TICKET_TAG).commit()
            }
        ticketFragment = fragment
    }

    /** Opens the role picker over the recharge page; back returns to it. */
    fun toRoleFragment() {
        // The picker is added rather than replacing the page, so the recharge page keeps its state
        // underneath. addToBackStack lets back or popBackStack remove only the picker.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_integral,
                RoleFragment.newInstance(
                    intent.getIntExtra("game_id", 0),
                    intent.getStringExtra("game_channel_id").orEmpty(),
                    intent.getStringExtra("game_version").orEmpty()
                )
            )
            .addToBackStack(null)
            .commit()
    }

    /** The role picker's choice: closes the picker and hands the role to the recharge page. */
    fun setRoleInfo(role: RoleListBean.Data.Role, gameVersion: String) {
        // popBackStack is asynchronous, so the role reaches the recharge page before the picker
        // has actually been removed.
        supportFragmentManager.popBackStack()
        // When ticketFragment is null the chosen role reaches no page.
        ticketFragment?.setRoleInfo(role, gameVersion)
    }

    override fun destroy() {
        ticketFragment = null
    }

    companion object {
        private const val TICKET_TAG = "ticket"
    }
}
