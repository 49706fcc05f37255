package com.belbera.tejiebox.activity

import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityLoginBinding
import com.belbera.tejiebox.event.LoginChangePage
import com.belbera.tejiebox.fragment.LoginNormalFragment
import com.belbera.tejiebox.fragment.LoginSecondFragment
import com.belbera.tejiebox.utils.StatusBarUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * SMS login: the phone page, then the code page. The pages are switched by the sticky
 * LoginChangePage, so a code page left by closing this screen opens again the next time; the
 * login's success removes it.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        /** LoginChangePage.page that opens the code page for its areaCode and phone. */
        const val PAGE_CODE = 1

        /** LoginChangePage.page that leaves the code page for the phone page. */
        const val PAGE_PHONE = 2
    }

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        showPage(LoginNormalFragment())
        // A sticky LoginChangePage still held is delivered during register.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoginChangePage(event: LoginChangePage) {
        val areaCode = event.areaCode
        val phone = event.phone
        if (event.page == PAGE_CODE && areaCode != null && phone != null) {
            showPage(LoginSecondFragment.newInstance(areaCode, phone))
        } else {
            showPage(LoginNormalFragment())
        }
    }

    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_login, fragment)
            .commitAllowingStateLoss()
    }

    override fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
