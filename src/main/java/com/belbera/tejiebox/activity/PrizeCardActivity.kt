/*
 * Shows the user's draw-ticket balance and runs card draws against the server. Each resume calls
 * doSomething, which fetches the balance and unit price and sets the button listeners. The draw
 * buttons check ticketcount before calling drawCardResult, and a short balance sends the user
 * through offerTicketRecharge. Purchases go through buyTicketDialog and RechargeFragment, which
 * receives the cached price. All three requests handle responses the same way: code 1 is success,
 * -1 shows the message and returns to the splash screen, and any other code or a null body shows a
 * toast.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.util.Log
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityPrizeCardBinding
import com.belbera.tejiebox.fragment.RechargeFragment
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PrizeCardActivity : BaseActivity<ActivityPrizeCardBinding>() {


    /**
     * Holds only the most recently started of the three requests, since each one overwrites it;
     * every request is also handed to activitySubscriptions.
     */
    private var getSpecialObservable: Disposable? = null
    /**
     * Unit price from getTicketPrice. It stays 0 until that response arrives and is read each time
     * a RechargeFragment is built.
     */
    var price: Int = 0
    //抽卡次数
    var ticketcount: Int = 0

    /**
     * Runs again on every onResume, so the balance and price are refetched and the listeners are
     * set anew each time the screen comes back.
     */
    override fun doSomething() {

        //获取抽卡次数
        togetCardOrder()
        getTicketPrice()
        //返回
        binding.ivbBack.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }


        //抽一抽
        binding.llBuffOne.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            // ticketcount starts at 0, so a tap before the first drawCard response offers a
            // recharge.
            if (ticketcount < 1) {
                offerTicketRecharge()
                return@setOnClickListener
            }
            togetCardResult(1)
        }


        //10连抽
        binding.llBuffMulti.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            if (ticketcount < 10) {
                offerTicketRecharge()
                return@setOnClickListener
            }
            togetCardResult(20)
        }


        //购买抽卡
        binding.llBuycard.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            SmartDialogUtils.buyTicketDialog(this) {
                // A quantity of zero from the dialog is rejected with a toast, and no purchase
                // screen opens.
                if (it == 0){
                    ToastUtils.show("购买次数不可为0！")
                }else{
                    RechargeFragment(price,it,object : RechargeFragment.RechargeCallback{
                        // After a successful payment the balance is fetched again, so the label
                        // and ticketcount match the server.
                        override fun rechargeSuccess() {
                            Log.i("购买完成回调", "rechargeSuccess: ")
                            //充值成功更新抽卡次数
                            togetCardOrder()
                        }

                    }).show(
                        supportFragmentManager, ""
                    )
                }

            }

        }
    }

    /**
     * Too few tickets for a draw: offers a recharge, then the ticket-count dialog, then the
     * purchase.
     */
    private fun offerTicketRecharge() {
        SmartDialogUtils.showDefaultDialog(
            this,
            "提示",
            "您抽卡次数不足是否充值?",
            "取消",
            "确定",
            object : SmartDialogUtils.OnDialogListener {
                override fun next() {
                    //充值抽卡次数
                    SmartDialogUtils.buyTicketDialog(this@PrizeCardActivity) {
                        if (it == 0){
                            ToastUtils.show("购买次数不可为0！")
                        }else{
                            // No RechargeCallback is passed here, so unlike the buy button this
                            // path does not call togetCardOrder after payment.
                            RechargeFragment(price,it).show(
                                supportFragmentManager, ""
                            )
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        doSomething()
    }


    /**
     * Fetches the ticket balance. On code 1 with data, it writes ticket_count both to the label
     * and to ticketcount, which the draw buttons check.
     */
    fun togetCardOrder() {
        //抽卡次数请求
        getSpecialObservable = RetrofitUtils.builder().drawCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                it?.let { t ->
                    when (t.code) {
                        1 -> {
                            t.data?.let { data ->
                                binding.txtBuffnumber.setText(data.ticket_count.toString())
                                ticketcount = data.ticket_count
                                Log.i("看看是判断问题吗2", "doSomething: $ticketcount")
                            }
                        }
                        -1 -> {
                            ToastUtils.show(t.msg)
                            ActivityManager.toSplashActivity(this)
                        }
                        else -> {
                            ToastUtils.show(t.msg)
                        }
                    }
                } ?: run {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                // A failure with no response maps to a readable message through
                // HttpExceptionUtils, and ticketcount keeps its previous value.
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })


    }


    /**
     * 抽卡
     */
    private fun togetCardResult(time: Int) {
        //获取抽卡结果
        getSpecialObservable = RetrofitUtils.builder().drawCardResult(time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                it?.let { t ->
                    when (t.code) {
                        1 -> {
                            // A success with a null data field does nothing: no screen opens and
                            // no toast appears.
                            t.data?.let { data ->
                                val intent = Intent(this, PrizeResultActivity::class.java)
                                // The whole response is serialized, including code and msg and not
                                // just data, and passed as the RESULT extra to
                                // PrizeResultActivity.
                                var endresultData: String = Gson().toJson(t)
                                intent.putExtra("RESULT", endresultData)
                                startActivity(intent)
                            }
                        }
                        -1 -> {
                            ToastUtils.show(t.msg)
                            ActivityManager.toSplashActivity(this)
                        }
                        else -> {
                            ToastUtils.show(t.msg)
                        }
                    }
                } ?: run {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
    }

    /**
     * 获取价格
     * */
    private fun getTicketPrice() {
        // Fills price. A failed call leaves the previous value, which is 0 on first load, and
        // RechargeFragment would then receive that value.
        getSpecialObservable = RetrofitUtils.builder().getTicketPrice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                it?.let { t ->
                    when (t.code) {
                        1 -> {
                            t.data?.let {
                                price = it.price
                            }
                        }
                        -1 -> {
                            ToastUtils.show(t.msg)
                            ActivityManager.toSplashActivity(this)
                        }
                        else -> {
                            ToastUtils.show(t.msg)
                        }
                    }
                } ?: run {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only drops the reference. The requests were tied to activitySubscriptions through
        // disposeWith.
        getSpecialObservable = null
    }

    override fun destroy() {
    }
}
