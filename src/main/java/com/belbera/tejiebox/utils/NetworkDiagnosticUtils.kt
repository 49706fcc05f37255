/*
 * Attaches a logging subscriber to a Flowable. Each emitted item is dumped as Gson JSON, and its
 * code and msg are logged both through BaseBean and by reflection before the item reaches
 * onSuccess. Each error is logged before it reaches onError. All text goes through LogUtils, so it
 * appears only when isDebug is on, while printStackTrace writes regardless.
 */
package com.belbera.tejiebox.utils

import android.annotation.SuppressLint
import android.content.Context
import com.belbera.tejiebox.bean.BaseBean
import com.google.gson.Gson
import io.reactivex.Flowable

/**
 * 网络诊断工具类
 * 用于诊断API请求问题
 */
object NetworkDiagnosticUtils {

    /**
     * 扩展函数：用于诊断RxJava订阅
     */
    @SuppressLint("CheckResult")
    fun <T> Flowable<T>.diagnose(
        tag: String,
        onSuccess: (T?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The Disposable returned by subscribe is dropped, so the caller cannot cancel this
        // subscription. Callbacks run on whatever schedulers the Flowable already uses.
        this.subscribe(
            { response: T? ->
                // 打印响应信息
                LogUtils.e("======= 请求诊断 [$tag] =======")
                LogUtils.e("响应是否为null: ${response == null}")

                if (response != null) {
                    try {
                        // 尝试将响应转换为JSON字符串打印
                        val gson = Gson()
                        // The JSON is built even when LogUtils discards its output.
                        val jsonString = gson.toJson(response)
                        LogUtils.e("响应JSON: $jsonString")

                        // 如果是BaseBean，打印code字段
                        if (response is BaseBean) {
                            LogUtils.e("BaseBean - code: ${response.code}, msg: ${response.msg}")
                        }

                        // 尝试获取code字段（反射）
                        try {
                            // getDeclaredField sees only fields declared on the response's own
                            // class, so a code or msg inherited from a superclass throws into the
                            // catch below. If msg alone is missing, code is still logged.
                            val codeField = response.javaClass.getDeclaredField("code")
                            codeField.isAccessible = true
                            val code = codeField.get(response)
                            LogUtils.e("通过反射获取code: $code")

                            val msgField = response.javaClass.getDeclaredField("msg")
                            msgField.isAccessible = true
                            val msg = msgField.get(response)
                            LogUtils.e("通过反射获取msg: $msg")
                        } catch (e: Exception) {
                            LogUtils.e("反射获取code/msg失败: ${e.message}")
                        }
                    } catch (e: Exception) {
                        LogUtils.e("JSON序列化失败: ${e.message}")
                    }
                }
                LogUtils.e("================================")
                // Reached even when logging failed, since both catches swallow exceptions. In
                // RxJava 2, an exception thrown from onSuccess goes to the error lambda below.
                onSuccess(response)
            },
            { throwable: Throwable ->
                // 打印完整错误信息
                LogUtils.e("======= 请求错误 [$tag] =======")
                LogUtils.e("异常类型: ${throwable.javaClass.name}")
                LogUtils.e("异常消息: ${throwable.message}")
                LogUtils.e("详细堆栈:")
                throwable.printStackTrace()
                LogUtils.e("================================")
                onError(throwable)
            }
        )
    }

    /**
     * 测试IP连接
     */
    fun testIPAccess(context: Context, callback: (Boolean, String) -> Unit) {
        LogUtils.d("开始测试IP访问...")
    }
}
