/*
 * Receives WeChat open SDK callbacks after a share, turns each response into a
 * WechatShareResultEvent on the default EventBus, then closes itself. onCreate and onNewIntent
 * pass the launching intent to the IWXAPI, which calls back onReq or onResp here.
 */
package com.belbera.tejiebox.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.belbera.tejiebox.event.WechatShareResultEvent
import com.belbera.tejiebox.utils.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

/**
 * 微信分享回调Activity
 *
 * 用于接收微信分享结果回调。
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent's safe call skips handling if it is still null.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取微信API实例
        // ⚠️ 请将 YOUR_WECHAT_APP_ID 替换为你的微信AppID
        val wxApp = "YOUR_WECHAT_APP_ID"  // TODO: 设置你的微信AppID
        api = WXAPIFactory.createWXAPI(this, wxApp, false)

        // 处理Intent
        try {
            // handleIntent dispatches to onReq or onResp; finish is called only from those
            // callbacks.
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            LogUtils.e("WXEntryActivity handleIntent error: ${e.message}")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the newest intent before handling it.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * 处理微信请求
     */
    override fun onReq(req: BaseReq?) {
        LogUtils.d("WXEntryActivity onReq: ${req?.type}")
        // Requests are only logged; no reply is sent.
        finish()
    }

    /**
     * 处理微信响应
     */
    override fun onResp(resp: BaseResp?) {
        LogUtils.d("WXEntryActivity onResp: type=${resp?.type}, errCode=${resp?.errCode}, errStr=${resp?.errStr}")

        // A null response posts no event, so subscribers hear nothing.
        if (resp == null) {
            LogUtils.d("WXEntryActivity: resp is null")
            finish()
            return
        }

        // 处理分享结果
        @Suppress("DEPRECATION")
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                handleShareResponse(resp)
            }
            else -> {
                LogUtils.d("WXEntryActivity: 尝试处理其他类型的回调 ${resp.type}")
                // 尝试处理其他类型
                handleShareResponse(resp)
            }
        }

        finish()
    }

    /**
     * 处理分享响应
     */
    private fun handleShareResponse(resp: BaseResp) {
        // ERR_OK gives true; cancel, auth denied and any other code give false, the last with
        // errStr in the message.
        val result = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                LogUtils.d("微信分享成功")
                WechatShareResultEvent(true, "分享成功")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                LogUtils.d("微信分享取消")
                WechatShareResultEvent(false, "用户取消分享")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                LogUtils.d("微信分享被拒绝")
                WechatShareResultEvent(false, "分享被拒绝")
            }
            else -> {
                LogUtils.d("微信分享失败: ${resp.errCode} - ${resp.errStr}")
                WechatShareResultEvent(false, "分享失败: ${resp.errStr}")
            }
        }

        // 发送EventBus事件
        EventBus.getDefault().post(result)
    }

    companion object {
        // 请在此处设置你的微信AppID
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
