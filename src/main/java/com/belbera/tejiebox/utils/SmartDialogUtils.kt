/*
 * Builds, shows and closes the app's dialogs and popups from one shared object. Each show method
 * inflates a binding into a dialog through createDialog, fills it, and wires buttons that play the
 * click sound, usually dismiss, then call the caller's listener or lambda. Dialogs a caller must
 * close later go through showTagged into dialogMap, which dismissDialog and isisShowing read back.
 * The sign-in and weekly-gift dialogs keep a state object in signState or weekState, matched by
 * the identity of the list or data the caller passed, so the caller's follow-up calls reach only
 * that dialog. The loading dialog, the sign-in request, the account popup and the chest preview
 * are also held one at a time in fields, and release callbacks clear a field only if it still
 * holds their own object.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.bean.AllAccountBean
import com.belbera.tejiebox.bean.LotteryPostBean
import com.belbera.tejiebox.bean.NewSignInBean
import com.belbera.tejiebox.bean.NewSignInPostBean
import com.belbera.tejiebox.bean.RechargeAmountListBean
import com.belbera.tejiebox.bean.UpdateBean
import com.belbera.tejiebox.bean.WeekGiftBean
import com.belbera.tejiebox.bean.WeeklyBean
import com.belbera.tejiebox.databinding.DialogBeautifulBinding
import com.belbera.tejiebox.databinding.DialogSmartitemBinding
import com.belbera.tejiebox.databinding.ItemBuybuffRechargeBinding
import com.belbera.tejiebox.databinding.ItemNumberTimesRechargeBinding
import com.belbera.tejiebox.databinding.ItemPopupAccountBinding
import com.belbera.tejiebox.databinding.ItemSingNewBinding
import com.belbera.tejiebox.databinding.ItemTenTimesRechargeBinding
import com.belbera.tejiebox.databinding.ItemWeekGiftBinding
import com.belbera.tejiebox.databinding.ItemWeekGiftListBinding
import com.belbera.tejiebox.databinding.LayoutDialogBuyticketBinding
import com.belbera.tejiebox.databinding.LayoutDialogSingNewBinding
import com.belbera.tejiebox.databinding.LayoutDialogWeekGiftBinding
import com.belbera.tejiebox.databinding.LayoutPopupWeekGiftChestBinding
import com.belbera.tejiebox.databinding.PopupwindowAccountBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The app's dialogs. Every dialog is a BaseDialog on R.style.new_circle_progress; the ones a caller
 * closes later are kept in dialogMap under a tag, one per tag.
 */
object SmartDialogUtils {

    /**
     * next has an empty default body, so an anonymous object may override nothing. Most dialogs
     * here call it right after dismiss; showActivityWelfareDialog calls it and leaves its dialog
     * open.
     */
    interface OnDialogListener {
        fun next() {}
    }

    /**
     * Both methods are called only after the start-game dialog has been dismissed.
     */
    interface OnDialogListener4StartGame {
        fun tejieStart()

        /**
         * account and password arrive trimmed and may be empty, since the dialog checks neither.
         */
        fun accountStart(account: String, password: String)
    }

    /**
     * payed comes from the QR dialog's sure button, cancel from that dialog's cancel listener; a
     * plain dismiss reports neither.
     */
    interface OnPayListener {
        fun payed()

        fun cancel()
    }

    interface OnPaySelectListener {
        fun paySelect(type: Int)
    }

    /**
     * Both methods default to doing nothing, so callers override only what they need.
     */
    interface SelectItemIndexCallback {
        fun selectIndex(index: Int) {}

        /**
         * As showTenTimesRechargeDialog passes them: value is the row's purchaseAmt, canGetAmount
         * its receivedAmt and activityBalance its activityBalance.
         */
        fun click(value: Double, canGetAmount: Double, activityBalance: Int) {}
    }

    interface SignInCallback {
        fun signInOver(balance: Int, integral: Int)
    }

    /**
     * State of the 7-day sign-in dialog, keyed by the list instance it shows.
     */
    class SignDialogState(val list: List<NewSignInBean.Data.Item>) {
        /**
         * Set through setSignClaimInProgress while the caller's claim runs; the one-click button
         * ignores taps while it is true.
         */
        var claiming = false
        /**
         * Filled right after the dialog is created so changeSignAdapter and dismissSignDialog can
         * reach it.
         */
        internal var dialog: BaseDialog<LayoutDialogSingNewBinding>? = null
    }

    /**
     * State of the weekly gift dialog, keyed by the WeeklyBean.Data instance it shows. claimed
     * holds the prize ids claimed while it is open.
     */
    class WeekDialogState(val data: WeeklyBean.Data) {
        /**
         * Filled by markWeekRewardsClaimed. The one-click button leaves these ids out, because the
         * prizes' status values are not changed here and would still read as claimable.
         */
        val claimed = mutableSetOf<Int>()
        /**
         * Set through setWeekClaimInProgress; while true the one-click button returns at once.
         */
        var claiming = false
        internal var dialog: BaseDialog<LayoutDialogWeekGiftBinding>? = null
    }

    /**
     * Written only by showTagged. dismissDialog dismisses but never removes an entry, so a key may
     * point at a dialog that is no longer showing.
     */
    val dialogMap = HashMap<String, BaseDialog<*>>()
    /**
     * The start-game account popup on screen, if any. isShowPopupWindow is set when it opens and
     * cleared by its dismiss listener only while it is still the stored popup, so an older popup's
     * late dismissal cannot clear the flag of a newer one.
     */
    var mPopupWindow: PopupWindow? = null
    var isShowPopupWindow = false

    /**
     * The single loading dialog, cleared by dismissLoadingDialog and by its own release callback.
     */
    private var mLoadingDialog: BaseDialog<DialogBeautifulBinding>? = null
    /**
     * At most one sign-in and one weekly state at a time; the show methods dismiss the previous
     * dialog before storing a new state.
     */
    private var signState: SignDialogState? = null
    private var weekState: WeekDialogState? = null
    /**
     * At most one chest preview; showWeekGiftChestPreview closes the previous one first.
     */
    private var chestPreviewPopup: PopupWindow? = null
    /**
     * The running sign-in request; toSign disposes it before starting another, so only the latest
     * request reaches its handlers.
     */
    private var signInObservable: Disposable? = null

    /**
     * Every caller reads dialog.binding right after this returns, so setContentView has to run
     * here first.
     */
    private fun <VB : ViewBinding> createDialog(
        activity: Activity,
        inflater: (LayoutInflater) -> VB
    ): BaseDialog<VB> {
        val dialog = BaseDialog<VB>(activity, R.style.new_circle_progress)
        dialog.setContentView(inflater)
        return dialog
    }

    /**
     * An older dialog under the same tag is closed first, so dismissDialog(tag) always reaches the
     * one on screen.
     */
    private fun showTagged(tag: String, dialog: BaseDialog<*>) {
        dialogMap[tag]?.dismiss()
        // The new entry is stored only after the old dialog's dismiss, so whatever that dismissal
        // does to the map happens before the replacement is in place.
        dialogMap[tag] = dialog
        dialog.addReleaseCallback(RemoveDialogIfCurrent(tag, dialog))
        dialog.show()
    }

    /**
     * inflater makes a row binding for a parent view; binder fills it with the item and its
     * position.
     */
    private fun <T, VB : ViewBinding> listAdapter(
        list: List<T>,
        inflater: (LayoutInflater, ViewGroup) -> VB,
        binder: (VB, T, Int) -> Unit
    ): BaseAdapterWithPosition<T, VB> = BaseAdapterWithPosition.Builder<T, VB>()
        .setData(list)
        .setLayoutId(inflater)
        .addBindView(binder)
        .create()

    /** Buff level colours, as the list rows draw them: 0 white, 1 green, 2 blue, 3 yellow, 4 red. */
    private fun levelColor(level: Int): Int? = when (level) {
        // Levels outside 0 to 4 return null, and callers then leave the layout's own background
        // untouched.
        0 -> Color.WHITE
        1 -> Color.GREEN
        2 -> Color.BLUE
        3 -> Color.YELLOW
        4 -> Color.RED
        else -> null
    }

    // ---------------------------------------------------------------- loading

    /**
     * One loading dialog at a time. A second call for the same activity keeps the one showing and
     * only updates it.
     */
    fun showLoadingDialog(activity: Activity, cancelable: Boolean = true, msg: String? = null) {
        // Reuse needs all three: a dialog exists, is showing and belongs to this activity. A call
        // from another activity, or after the old one closed, builds a new one.
        val current = mLoadingDialog
        if (current != null && current.isShowing && current.belongsTo(activity)) {
            current.setCancelable(cancelable)
            // A null msg keeps whatever message is already shown.
            msg?.let { current.binding.tvMessage.text = it }
            return
        }
        // An older dialog, hidden or from another activity, is dismissed before the new one
        // replaces it in the field.
        current?.dismiss()
        val dialog = createDialog(activity, LoadingDialogInflaterA)
        dialog.setCancelable(cancelable)
        // Outside taps never close it; only the back key can, and only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false)
        msg?.let { dialog.binding.tvMessage.text = it }
        mLoadingDialog = dialog
        // The identity check keeps a late release of this dialog from clearing a newer loading
        // dialog stored in the meantime.
        dialog.addReleaseCallback {
            if (mLoadingDialog === dialog) mLoadingDialog = null
        }
        dialog.show()
    }

    fun dismissLoadingDialog() {
        // The field is cleared at once, so the next showLoadingDialog builds a fresh dialog even
        // before this one's release callback runs.
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    // ---------------------------------------------------------------- generic

    fun showDefaultDialog(
        activity: Activity,
        title: String,
        msg: String,
        cancelText: String,
        sureText: String,
        listener: OnDialogListener
    ) {
        // Cancel only closes; sure closes and then calls next, so the listener runs with this
        // dialog already dismissed.
        val dialog = createDialog(activity, DefaultDialogInflater)
        dialog.binding.apply {
            tvDialogDefaultTitle.text = title
            tvDialogDefaultMessage.text = msg
            tvDialogDefaultCancel.text = cancelText
            tvDialogDefaultSure.text = sureText
            tvDialogDefaultCancel.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
            tvDialogDefaultSure.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                listener.next()
            }
        }
        dialog.show()
    }

    /**
     * The agreement a fresh install is asked to accept; the two names open the agreements. Next
     * accepts, cancel and close refuse and close [activity], the app's first screen.
     */
    fun showAgreementDialog(activity: Activity, listener: OnDialogListener) {
        val dialog = createDialog(activity, AgreementInflater)
        // Neither the back key nor an outside tap closes it, leaving the next button and the two
        // refuse controls as the only ways out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val user = "《用户协议》"
        val privacy = "《隐私政策》"
        // Each name must appear in text exactly as in user and privacy, because the span ranges
        // come from indexOf on this string.
        val text = "欢迎使用！请阅读并同意${user}和${privacy}，我们依照它们为你提供服务、保护你的个人信息。"
        dialog.binding.apply {
            tvDialogAgreementContent.text = SpannableString(text).apply {
                setSpan(UserAgreementSpan(activity), text.indexOf(user), text.indexOf(user) + user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(PrivacyAgreementSpan(activity), text.indexOf(privacy), text.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod passes taps to the two clickable spans; without it the names
            // would not respond.
            tvDialogAgreementContent.movementMethod = LinkMovementMethod.getInstance()
            tvDialogAgreementNext.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                listener.next()
            }
            val refuse = View.OnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                activity.finish()
            }
            tvDialogAgreementCancel.setOnClickListener(refuse)
            ivDialogAgreementCancel.setOnClickListener(refuse)
        }
        dialog.show()
    }

    fun showOnlySureDialog(
        activity: Activity,
        title: String,
        msg: String,
        sureText: String,
        cancelable: Boolean,
        listener: OnDialogListener
    ) {
        // cancelable drives both the back key and outside taps; closing either way does not call
        // next.
        val dialog = createDialog(activity, SmartDialogUtilsShowOnlySureDialog1())
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.binding.apply {
            tvDialogDefaultTitle.text = title
            tvDialogDefaultMessage.text = msg
            // Hides the cancel button and the divider beside it, leaving the sure button alone.
            tvDialogDefaultCancel.visibility = View.GONE
            viewDialogDefaultLine.visibility = View.GONE
            tvDialogDefaultSure.text = sureText
            tvDialogDefaultSure.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                listener.next()
            }
        }
        dialog.show()
    }

    /**
     * Real-name notice before a recharge: fromServer false is the app's own once-a-day notice,
     * true shows the server's message. Confirming opens the real-name screen.
     */
    fun show48HDialog(activity: Activity, fromServer: Boolean, msg: String? = null) {
        // A null server message shows an empty body, not the fixed notice of the other branch.
        if (fromServer) {
            showDefaultDialog(
                activity, "实名认证", msg ?: "", "取消", "立即认证", Show48HNextListenerTwo(activity)
            )
        } else {
            showDefaultDialog(
                activity,
                "实名认证",
                "你还未进行实名认证, 未实名认证的账号需在48小时内完成实名认证, 否则将无法继续充值",
                "稍后认证",
                "立即认证",
                Show48HNextListener(activity)
            )
        }
    }

    /**
     * Unknown tags do nothing; the entry stays in the map afterwards.
     */
    fun dismissDialog(tag: String) {
        dialogMap[tag]?.dismiss()
    }

    /**
     * False both for an unknown tag and for a stored dialog that has been dismissed.
     */
    fun isisShowing(tag: String): Boolean = dialogMap[tag]?.isShowing == true

    // ---------------------------------------------------------------- buff

    /**
     * hasupdate true shows the buff only; false also offers the upgrade, with ratio (the
     * upgradable percent) and callback run by the upgrade button.
     */
    fun showBuffDetail(
        activity: Activity,
        name: String,
        level: Int,
        desc: String,
        ratio: String,
        buffImage: String,
        hasupdate: Boolean,
        callback: () -> Unit
    ) {
        val dialog = createDialog(activity, BuffDetailInflater)
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.apply {
            tvTitle.text = name
            tvLevel.text = "Lv.$level"
            // Each level adds 25 to the bar: level 2 gives 50, level 7 is clamped to 4 and gives
            // 100, a negative level gives 0.
            progressLevel.progress = level.coerceIn(0, 4) * 25f
            tvDesc.text = desc
            Glide.with(activity).load(buffImage).into(ivLogo)
            // With hasupdate true the upgrade button is gone, so its click listener, and callback,
            // can only run when hasupdate is false.
            if (hasupdate) {
                tvDesc2.visibility = View.GONE
                tvUpgrade.visibility = View.GONE
            } else {
                tvDesc2.visibility = View.VISIBLE
                tvDesc2.text = "可提升: +$ratio%"
                tvUpgrade.visibility = View.VISIBLE
            }
            tvUpgrade.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                // callback runs after the dismiss, with the buff dialog already closed.
                callback()
            }
            tvCancel.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The buff a pity (guaranteed) card of a draw gave; the sure button closes it.
     */
    fun showPityGuaranteeDialog(activity: Activity, buff: LotteryPostBean.Data.Item0.PrizeInfo.BUFF) {
        val dialog = createDialog(activity, SmartDialogUtilsShowPityGuaranteeDialog1())
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.apply {
            Glide.with(activity).load(buff.icon_url).placeholder(R.drawable.icon_bufftransparent).into(ivPityIcon)
            tvPityBuff.text = "触发保底, 获得天赋: ${buff.name} Lv.${buff.level}"
            // ratio is divided by 10 before the percent sign, so 25 shows +2.5%.
            tvPityRatio.text = "+${buff.ratio.toDouble() / 10}%"
            tvPitySure.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Lists what an upgrade raised. The layout has no button, so it closes on an outside tap or
     * after three seconds.
     */
    fun updateOnclickDialog(activity: Activity, list: MutableList<UpdateBean.Data.Item0>) {
        val dialog = createDialog(activity, CustomToastInflater)
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.rvDialogDetail.apply {
            layoutManager = SafeLinearLayoutManager(activity)
            // Each row is built by SmartItemInflater and filled by SmartItemBinder from one
            // UpdateBean item.
            adapter = listAdapter<UpdateBean.Data.Item0, DialogSmartitemBinding>(
                list, SmartItemInflater, SmartItemBinder
            )
        }
        // The 3000 ms start when this line runs, just before show.
        dialog.binding.root.postDelayed({ dialog.dismiss() }, 3000)
        dialog.show()
    }

    // ---------------------------------------------------------------- purchases / pay

    /**
     * Count picker starting at 1; the minus button stops at 0 and the callers refuse 0.
     */
    fun buyTicketDialog(activity: Activity, callback: (Int) -> Unit) {
        // Built directly instead of through createDialog, on the same style.
        val dialog = BaseDialog<LayoutDialogBuyticketBinding>(activity, R.style.new_circle_progress)
        dialog.setContentView { LayoutDialogBuyticketBinding.inflate(it) }
        dialog.setCanceledOnTouchOutside(true)
        // count lives in the listeners' closure, so every new dialog starts again at 1.
        var count = 1
        dialog.binding.apply {
            tvCount.text = count.toString()
            btnDecrease.setOnClickListener {
                if (count > 0) count--
                tvCount.text = count.toString()
            }
            btnIncrease.setOnClickListener {
                // There is no upper limit; each tap adds one.
                count++
                tvCount.text = count.toString()
            }
            tvOneClick.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                // callback receives whatever count shows, 0 included, after the dialog closes.
                callback(count)
            }
        }
        dialog.show()
    }

    /**
     * QR code of a payment's address: type 5 is Alipay, any other WeChat. The sure button reports payed;
     * backing out reports cancel. Kept under "payQrcode" so the caller can close it once paid.
     */
    fun showPayQrcodeDialog(activity: Activity, url: String, type: Int, listener: OnPayListener) {
        val dialog = createDialog(activity, SmartDialogUtilsShowPayQrcodeDialog1())
        // Outside taps never close it; a cancel, such as from the back key, goes to the cancel
        // listener below.
        dialog.setCanceledOnTouchOutside(false)
        dialog.binding.apply {
            // 160 dp turned into pixels: at density 3.0 the bitmap is 480 by 480.
            val size = (160 * activity.resources.displayMetrics.density).toInt()
            ivDialogPayQrcode.setImageBitmap(
                QrCodeUtils.createQRCode(url, size, size, "UTF-8", "M", "1", Color.BLACK, Color.WHITE)
            )
            tvDialogPayQrcodeType.text = if (type == 5) "请使用支付宝扫码支付" else "请使用微信扫码支付"
            tvDialogPayQrcodeSure.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                listener.payed()
            }
        }
        // A cancel listener, not a dismiss listener, so the sure button and dismissDialog do not
        // report cancel.
        dialog.setOnCancelListener { listener.cancel() }
        // Tagged, so a second QR dialog closes the first one before it shows.
        showTagged("payQrcode", dialog)
    }

    /**
     * Rows report 1 WeChat, 2 WeChat QR code, 3 Alipay, 4 Alipay QR code. Paying in an app that is
     * not installed is not offered.
     */
    fun showPaySelectDialog(
        activity: Activity,
        aliInstalled: Boolean,
        wxInstalled: Boolean,
        listener: OnPaySelectListener
    ) {
        val dialog = createDialog(activity, SmartDialogUtilsShowPaySelectDialog1())
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.apply {
            // Only the two in-app rows depend on installs; the QR rows keep the layout's
            // visibility.
            llDialogPaySelectWechat.visibility = if (wxInstalled) View.VISIBLE else View.GONE
            llDialogPaySelectAli.visibility = if (aliInstalled) View.VISIBLE else View.GONE
            // Pairs each row with the type it reports; every row dismisses before calling
            // paySelect.
            listOf(
                llDialogPaySelectWechat to 1,
                llDialogPaySelectWechatQrcode to 2,
                llDialogPaySelectAli to 3,
                llDialogPaySelectAliQrcode to 4
            ).forEach { (row, type) ->
                row.setOnClickListener {
                    ClickButtonSoundUtils.playClickSound()
                    dialog.dismiss()
                    listener.paySelect(type)
                }
            }
        }
        dialog.show()
    }

    /**
     * type 1 is a success; any other value a failure.
     */
    fun showRechargeResultDialog(activity: Activity, type: Int, msg: String) {
        // Only the title depends on type; the message is shown as given.
        val dialog = createDialog(activity, SmartDialogUtilsShowRechargeResultDialog1())
        dialog.binding.apply {
            tvDialogRechargeTypeTitle.text = if (type == 1) "支付成功" else "支付失败"
            tvDialogRechargeContent.text = msg
            tvDialogRechargeToRecharge.text = "确定"
            // The button just closes the dialog; nothing is reported to the caller.
            tvDialogRechargeToRecharge.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Rows call selectIndex only; the callback handed to them also reports the picked row's
     * amounts through click. Lists with a bonus in integral use the layout that shows it. The
     * dialog stays open after a pick and is kept under "tenTimesRecharge".
     */
    fun showTenTimesRechargeDialog(
        activity: Activity,
        list: List<RechargeAmountListBean.Data.Amount>,
        storedValueRatio: Int,
        callback: SelectItemIndexCallback
    ) {
        // For index 2 this calls callback.selectIndex(2), then callback.click with list[2]'s
        // purchaseAmt, receivedAmt and activityBalance. index must be a position in list, since
        // list[index] is read directly.
        val rowCallback = object : SelectItemIndexCallback {
            override fun selectIndex(index: Int) {
                callback.selectIndex(index)
                val amount = list[index]
                callback.click(amount.purchaseAmt, amount.receivedAmt, amount.activityBalance)
            }
        }
        // A single row with activityBalance above 0 switches the whole list to the layout with the
        // integral column; an empty list takes the other branch.
        if (list.any { it.activityBalance > 0 }) {
            val dialog = createDialog(activity, SmartDialogUtilsShowTenTimesRechargeDialog1())
            dialog.setCanceledOnTouchOutside(true)
            dialog.binding.apply {
                // storedValueRatio is printed as is before the multiplier text, so 10 gives a
                // title starting with 10.
                tvNumberTimeTitle.text = "${storedValueRatio}倍充值"
                tvNumberTimeLittleTitle.text = "充值即送积分"
                rvDialogTenTimesRecharge.layoutManager = SafeLinearLayoutManager(activity)
                rvDialogTenTimesRecharge.adapter =
                    listAdapter<RechargeAmountListBean.Data.Amount, ItemNumberTimesRechargeBinding>(
                        list, NumberTimesRechargeInflater, NumberTimesRechargeBinder(activity, rowCallback)
                    )
            }
            // Both branches use the same tag, so either layout replaces an open dialog of the
            // other.
            showTagged("tenTimesRecharge", dialog)
        } else {
            val dialog = createDialog(activity, SmartDialogUtilsShowTenTimesRechargeDialog4())
            dialog.setCanceledOnTouchOutside(true)
            dialog.binding.apply {
                tvTenTimeTitle.text = "${storedValueRatio}倍充值"
                rvDialogTenTimesRecharge.layoutManager = SafeLinearLayoutManager(activity)
                rvDialogTenTimesRecharge.adapter =
                    listAdapter<RechargeAmountListBean.Data.Amount, ItemTenTimesRechargeBinding>(
                        list, TenTimesRechargeInflater, TenTimesRechargeBinder(activity, rowCallback)
                    )
            }
            showTagged("tenTimesRecharge", dialog)
        }
    }

    // ---------------------------------------------------------------- tickets / welfare

    fun showTicketTipDialog(activity: Activity) {
        val dialog = createDialog(activity, TicketTipInflater)
        // Only the clear icon or an outside tap closes it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.ivDialogTicketTipClear.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showMyTicketInfoDialog(
        activity: Activity,
        couponAmount: Int,
        couponDescription: String,
        rangeDescription: String
    ) {
        val dialog = createDialog(activity, TicketInfoInflater)
        dialog.setCanceledOnTouchOutside(true)
        // The amount is followed by the yuan sign; description and range go on two lines.
        dialog.binding.tvDialogTicketInfoMoney.text = "${couponAmount}元"
        dialog.binding.tvDialogTicketInfoMsg.text = "$couponDescription\n$rangeDescription"
        dialog.show()
    }

    /**
     * The get button only reports next; the caller closes the dialog (tag "activityWelfare")
     * once the reward is credited.
     */
    fun showActivityWelfareDialog(
        activity: Activity,
        existingUserCompensation: Int,
        newUserReward: Int,
        listener: OnDialogListener
    ) {
        val dialog = createDialog(activity, ActivityWelfareInflater)
        // Not cancelable, so the back key does not close it; the close icon or dismissDialog with
        // "activityWelfare" must.
        dialog.setCancelable(false)
        dialog.binding.apply {
            // Compensation wins whenever it is above 0; otherwise the new-user reward is shown,
            // even when that is 0 too.
            if (existingUserCompensation > 0) {
                tvDialogActivityWelfareTitle.text = "老用户补偿"
                tvDialogActivityWelfareDes.text = "感谢您一直以来的支持, 为您送上补偿积分"
                tvDialogActivityWelfareIntegral.text = existingUserCompensation.toString()
            } else {
                tvDialogActivityWelfareTitle.text = "新用户福利"
                tvDialogActivityWelfareDes.text = "欢迎加入, 为您送上新人积分"
                tvDialogActivityWelfareIntegral.text = newUserReward.toString()
            }
            tvDialogActivityWelfareTips.text = "领取后积分将直接发放到您的账户"
            tvDialogActivityWelfareGet.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                // The dialog stays open, and each tap calls next again.
                listener.next()
            }
            ivDialogActivityWelfareCancel.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        showTagged("activityWelfare", dialog)
    }

    // ---------------------------------------------------------------- 7-day sign-in

    /**
     * onOneClick null makes the one-click button claim everything through onItemClick(-1, -1).
     * The dialog shows list itself, so the caller's changes show after changeSignAdapter.
     */
    fun showNewSingDialog(
        activity: Activity,
        list: MutableList<NewSignInBean.Data.Item>,
        onOneClick: (() -> Unit)?,
        onItemClick: (Int, Int) -> Unit,
        onDismiss: () -> Unit
    ) {
        // The previous sign-in dialog is dismissed before signState changes; its release callback
        // clears signState only while it still holds the old state.
        signState?.dialog?.dismiss()
        val state = SignDialogState(list)
        val dialog = createDialog(activity, NewSignInflater)
        // Stored before the rows are bound so changeSignAdapter reaches this dialog as soon as
        // anything calls it.
        state.dialog = dialog
        signState = state
        dialog.binding.apply {
            rvList.layoutManager = SafeLinearLayoutManager(activity)
            rvList.adapter = listAdapter<NewSignInBean.Data.Item, ItemSingNewBinding>(
                list, NewSingItemInflater, NewSingItemBinder(activity, state, onItemClick)
            )
            tvOneClickGet.setOnClickListener {
                // While a claim runs the tap is dropped before the click sound plays.
                if (state.claiming) return@setOnClickListener
                ClickButtonSoundUtils.playClickSound()
                // The elvis branch runs only when onOneClick is null, since invoke on a non-null
                // lambda returns Unit.
                onOneClick?.invoke() ?: onItemClick(-1, -1)
            }
            ivClose.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        // onDismiss runs even when signState already points at a newer dialog, so the caller hears
        // about every dialog it opened.
        dialog.addReleaseCallback {
            if (signState === state) signState = null
            onDismiss()
        }
        dialog.show()
    }

    fun isShowingSignDialogFor(list: List<NewSignInBean.Data.Item>): Boolean {
        val state = signState ?: return false
        // Compares by identity: a new list with equal items returns false.
        return state.list === list && state.dialog?.isShowing == true
    }

    fun changeSignAdapter() {
        // Redraws every row of the open sign-in dialog; with none open nothing happens.
        signState?.dialog?.binding?.rvList?.adapter?.notifyDataSetChanged()
    }

    fun setSignClaimInProgress(list: List<NewSignInBean.Data.Item>, inProgress: Boolean) {
        val state = signState ?: return
        // Ignored unless list is the very instance the open dialog was built with, so a late claim
        // result cannot change a newer dialog.
        if (state.list !== list) return
        state.claiming = inProgress
        changeSignAdapter()
    }

    fun dismissSignDialog(list: List<NewSignInBean.Data.Item>) {
        val state = signState ?: return
        // Same identity rule: another list leaves the open dialog alone.
        if (state.list === list) state.dialog?.dismiss()
    }

    /**
     * Result of claiming every sign-in entry: type 0 integral and type 2 talent cards are summed,
     * type 1 shows the first buff.
     */
    fun showSignOnclickDetail(
        activity: Activity,
        prizes: MutableList<NewSignInPostBean.Data.Prize>,
        onDismiss: () -> Unit
    ) {
        val dialog = createDialog(activity, SmartDialogUtilsShowSignOnclickDetail1())
        // Amounts are summed per type: type-0 prizes of 10 and 5 give points 15.
        val points = prizes.filter { it.type == 0 }.sumOf { it.number }
        val cards = prizes.filter { it.type == 2 }.sumOf { it.number }
        // Only the first type-1 prize carrying a buff is shown; any further buffs are not.
        val buff = prizes.firstOrNull { it.type == 1 && it.buff != null }?.buff
        dialog.binding.apply {
            // A section hides when empty: points 0 hides both points rows, though their text is
            // still set.
            val pointsVisibility = if (points > 0) View.VISIBLE else View.GONE
            llPotins.visibility = pointsVisibility
            llPointsOne.visibility = pointsVisibility
            txPoints.text = "获得${points}积分"

            val buffVisibility = if (buff != null) View.VISIBLE else View.GONE
            llBuyOne.visibility = buffVisibility
            llGetbuffone.visibility = buffVisibility
            if (buff != null) {
                Glide.with(activity).load(buff.icon_url).into(ivLogo)
                levelColor(buff.level)?.let { flBdcolor.setBackgroundColor(it) }
                txName.text = buff.name
                txRatio.text = "+${buff.ratio.toDouble() / 10}%"
                txDesc.text = buff.desc
            }

            val cardsVisibility = if (cards > 0) View.VISIBLE else View.GONE
            llFix.visibility = cardsVisibility
            llGetFix.visibility = cardsVisibility
            txFixnumber.text = "获得${cards}张天赋卡"

            tvConfirm.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        // onDismiss is registered as a release callback rather than tied to the confirm button.
        dialog.addReleaseCallback(onDismiss)
        dialog.show()
    }

    /**
     * One claimed reward. cardFlag "1" means talent cards; otherwise a sign-in reward (type null)
     * and weekly type "2" are integral, other weekly types coins.
     */
    fun toWeekGiftGet(
        activity: Activity,
        type: String?,
        amount: Int,
        cardFlag: String?,
        onDismiss: () -> Unit
    ) {
        val dialog = createDialog(activity, WeekGiftGetInflater)
        dialog.binding.apply {
            // cardFlag is checked first: cardFlag "1" with type "2" still shows talent cards, not
            // integral.
            tvContent.text = when {
                cardFlag == "1" -> "获得${amount}张天赋卡"
                type == null || type == "2" -> "获得${amount}积分"
                else -> "获得${amount}金币"
            }
            tvConfirm.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        dialog.addReleaseCallback(onDismiss)
        dialog.show()
    }

    /**
     * One claimed buff, from the sign-in (source 1, signBuff) or the weekly gift (source 2,
     * weekBuff).
     */
    fun toWeekGiftGetBuff(
        activity: Activity,
        signBuff: NewSignInPostBean.Data.Prize.Buff?,
        weekBuff: WeekGiftBean.Data.Prize.Buff?,
        source: Int,
        onDismiss: () -> Unit
    ) {
        // Each field comes from signBuff when present, else weekBuff, else an empty or zero
        // default; with both null the text reads +0.0% and the name is empty.
        val name = signBuff?.name ?: weekBuff?.name ?: ""
        val ratio = signBuff?.ratio ?: weekBuff?.ratio ?: 0
        val level = signBuff?.level ?: weekBuff?.level ?: 0
        val icon = signBuff?.icon_url ?: weekBuff?.icon_url ?: ""
        val dialog = createDialog(activity, WeekGiftGetBuffInflater)
        dialog.binding.apply {
            levelColor(level)?.let { flBdcolor.setBackgroundColor(it) }
            Glide.with(activity).load(icon).into(ivBuffUpgrade)
            tvContent.text = "$name+${ratio.toDouble() / 10}%"
            // Any source other than 1 gets the weekly caption.
            tvTip.text = if (source == 1) "签到奖励" else "每周礼包奖励"
            tvConfirm.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        dialog.addReleaseCallback(onDismiss)
        dialog.show()
    }

    // ---------------------------------------------------------------- weekly gift

    /**
     * Chests (rvGift) are the non-buff prizes, the list (rvList) the buff prizes (type 1). A tap
     * on a claimable one reports onSelect then onClaim(id, null, position); the one-click button
     * claims every claimable id not yet claimed. data.validity_period is the seconds left.
     * Kept under "showWeekGift".
     */
    fun showWeekGift(
        activity: Activity,
        prizes: List<WeeklyBean.Data.Prize>,
        data: WeeklyBean.Data,
        onSelect: (String, Int) -> Unit,
        onClaim: (Int?, Array<Int>?, Int) -> Unit,
        onDismiss: () -> Unit
    ) {
        // As with the sign-in dialog, the old weekly dialog is dismissed before weekState is
        // replaced.
        weekState?.dialog?.dismiss()
        val state = WeekDialogState(data)
        val dialog = createDialog(activity, WeekGiftInflater)
        state.dialog = dialog
        weekState = state
        // The first argument of a row click is ignored; prizeId goes to onSelect as text and to
        // onClaim as a single id with a null array.
        val onItemClick: (Int, Int, Int) -> Unit = { _, prizeId, position ->
            onSelect(prizeId.toString(), position)
            onClaim(prizeId, null, position)
        }
        dialog.binding.apply {
            rvGift.layoutManager = SafeLinearLayoutManager(activity, RecyclerView.HORIZONTAL)
            // Chests take every prize whose type is not 1, so no prize appears in both lists.
            rvGift.adapter = listAdapter<WeeklyBean.Data.Prize, ItemWeekGiftBinding>(
                prizes.filter { it.type != 1 },
                WeekGiftItemInflater,
                WeekGiftBinder(state, activity, onItemClick, data.current_recharge)
            )
            rvList.layoutManager = SafeLinearLayoutManager(activity)
            rvList.adapter = listAdapter<WeeklyBean.Data.Prize, ItemWeekGiftListBinding>(
                prizes.filter { it.type == 1 },
                WeekGiftListInflater,
                WeekGiftItemBinder(state, activity, data.current_recharge, onItemClick)
            )
            tvOneClickGet.setOnClickListener {
                if (state.claiming) return@setOnClickListener
                // Status 1 marks a prize as claimable here; ids already claimed while this dialog
                // is open are skipped, and the position passed for a one-click claim is -1.
                val ids = prizes.filter { it.status == 1 && !state.claimed.contains(it.id) }.map { it.id }
                // Nothing to claim: a toast, no click sound and no onClaim call.
                if (ids.isEmpty()) {
                    ToastUtils.show("暂无可领取的奖励")
                    return@setOnClickListener
                }
                ClickButtonSoundUtils.playClickSound()
                onClaim(null, ids.toTypedArray(), -1)
            }
            ivClose.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        // validity_period is in seconds: 90000 sets the end 25 hours ahead, shown as 25:00:00.
        val endTime = System.currentTimeMillis() + data.validity_period * 1000L
        // The scope is not tied to any lifecycle, so the job is handed to the dialog's release
        // callbacks below.
        val countdownJob = CoroutineScope(Dispatchers.Main).launch {
            runCountdown(endTime, dialog.binding.tvTime)
        }
        dialog.addReleaseCallback(WeekGiftDismissAction(countdownJob))
        dialog.addReleaseCallback {
            if (weekState === state) weekState = null
            onDismiss()
        }
        // Tagged under "showWeekGift", so dismissDialog with that tag reaches it as well as
        // dismissWeekDialog.
        showTagged("showWeekGift", dialog)
    }

    /**
     * What an unreached chest holds and how much more recharge it needs, in a popup under the
     * chest.
     */
    fun showWeekGiftChestPreview(
        activity: Activity,
        anchor: View,
        prize: WeeklyBean.Data.Prize,
        currentRecharge: Int
    ) {
        dismissChestPreviewPopup()
        val binding = LayoutPopupWeekGiftChestBinding.inflate(LayoutInflater.from(activity))
        // Type 1 shows the buff's icon and ratio, 2 the amount as integral, any other type its
        // stored_value as coins.
        when (prize.type) {
            1 -> {
                Glide.with(activity).load(prize.buff?.icon_url).into(binding.ivReward)
                binding.tvReward.text =
                    "${prize.buff?.name ?: ""}+${(prize.buff?.ratio ?: 0).toDouble() / 10}%"
            }
            2 -> binding.tvReward.text = "${prize.amount}积分"
            else -> binding.tvReward.text = "${prize.stored_value}金币"
        }
        // Clamped at 0: required_amount 100 with 130 recharged shows 0, not -30.
        val remaining = (prize.required_amount - currentRecharge).coerceAtLeast(0)
        binding.tvHint.text = "再充值${remaining}元即可领取"
        // Focusable, with a transparent background and outside touch on, so a tap outside closes
        // it.
        val popup = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        // Clears the field only if no newer preview has been stored since.
        popup.setOnDismissListener {
            if (chestPreviewPopup === popup) chestPreviewPopup = null
        }
        chestPreviewPopup = popup
        popup.showAsDropDown(anchor)
    }

    fun dismissChestPreviewPopup() {
        // The field is cleared at once, without waiting for the dismiss listener.
        chestPreviewPopup?.dismiss()
        chestPreviewPopup = null
    }

    /** Shows remaining milliseconds as 倒计时：HH:MM:SS (hours not wrapped at a day). */
    fun updateTimeDisplay(remaining: Long, textView: TextView) {
        // Integer division drops the remainder: 3,725,999 ms is 3725 s, shown as 01:02:05.
        val totalSeconds = remaining / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        textView.text = String.format("倒计时：%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Both adapters were built with this state, so a redraw lets their rows read the new claiming
     * and claimed values.
     */
    private fun refreshWeekLists(state: WeekDialogState) {
        state.dialog?.binding?.apply {
            rvGift.adapter?.notifyDataSetChanged()
            rvList.adapter?.notifyDataSetChanged()
        }
    }

    fun setWeekClaimInProgress(data: WeeklyBean.Data, inProgress: Boolean) {
        val state = weekState ?: return
        // Ignored unless data is the instance the open dialog was built with.
        if (state.data !== data) return
        state.claiming = inProgress
        refreshWeekLists(state)
    }

    fun markWeekRewardsClaimed(data: WeeklyBean.Data, ids: List<Int>) {
        val state = weekState ?: return
        if (state.data !== data) return
        // Only the claimed set grows; the prizes and their status stay as they were.
        state.claimed.addAll(ids)
        refreshWeekLists(state)
    }

    fun dismissWeekDialog(data: WeeklyBean.Data?) {
        val state = weekState ?: return
        // A null data, or another instance, leaves the open dialog alone.
        if (data != null && state.data === data) state.dialog?.dismiss()
    }

    /**
     * Buffs got by a one-click weekly claim.
     */
    fun showOnclickDetail(
        activity: Activity,
        buffs: MutableList<WeekGiftBean.Data.Prize.Buff>,
        onDismiss: () -> Unit
    ) {
        val dialog = createDialog(activity, BuybuffDetailInflater)
        dialog.binding.apply {
            rvRecy.layoutManager = SafeLinearLayoutManager(activity)
            // Each row shows one buff from the list, filled by
            // SmartDialogUtilsShowOnclickDetailAdapter2.
            rvRecy.adapter = listAdapter<WeekGiftBean.Data.Prize.Buff, ItemBuybuffRechargeBinding>(
                buffs, BuybuffItemInflater, SmartDialogUtilsShowOnclickDetailAdapter2(activity)
            )
            tvConfirm.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        // onDismiss is registered as a release callback, so it also runs when the dialog goes away
        // without the confirm button.
        dialog.addReleaseCallback(onDismiss)
        dialog.show()
    }

    // ---------------------------------------------------------------- start game

    /**
     * Start a game with a saved or typed account (accountStart) or without one (tejieStart). The
     * more button lists the saved accounts in a popup under the account field; typing another
     * account clears the password.
     */
    fun showStartGameDialog(
        activity: Activity,
        gameName: String,
        phone: String,
        accounts: List<AllAccountBean.Data>,
        listener: OnDialogListener4StartGame
    ) {
        val dialog = createDialog(activity, SmartDialogUtilsShowStartGameDialog1())
        // Holds this dialog's own popup so the more button and the release callback share it; it
        // is null until the first tap.
        val ownedAccountPopup = Ref.ObjectRef<PopupWindow>()
        // skipInitialValue drops the value sent on subscribe, so only edits reach
        // ChangeViewPasswordClearer; the subscription is disposed in a release callback.
        val passwordClearing = RxTextView.textChanges(dialog.binding.etDialogStartGameAccount)
            .skipInitialValue()
            .subscribe(ChangeViewPasswordClearer(dialog))
        dialog.binding.apply {
            tvDialogStartGameGameName.text = gameName
            tvDialogStartGamePhone.text = phone
            // With no saved accounts the more button is hidden.
            ivDialogStartGameMore.visibility = if (accounts.isEmpty()) View.GONE else View.VISIBLE
            ivDialogStartGameMore.setOnClickListener {
                // A second tap closes the popup only when the one showing is this dialog's own;
                // otherwise a new popup is built and shown.
                if (isShowPopupWindow && mPopupWindow === ownedAccountPopup.element) {
                    mPopupWindow?.dismiss()
                    return@setOnClickListener
                }
                val popupBinding = PopupwindowAccountBinding.inflate(LayoutInflater.from(activity))
                popupBinding.rvPopupWindowAccount.layoutManager = SafeLinearLayoutManager(activity)
                popupBinding.rvPopupWindowAccount.adapter =
                    listAdapter<AllAccountBean.Data, ItemPopupAccountBinding>(
                        accounts,
                        SmartDialogUtilsShowStartGameAdapter1(),
                        SmartDialogUtilsShowStartGameAdapter2(dialog)
                    )
                // As wide as the account row at the time of the tap; focusable, so an outside tap
                // closes it.
                val popup = PopupWindow(
                    popupBinding.root,
                    llDialogStartGameAccount.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popup.isOutsideTouchable = true
                popup.setOnDismissListener {
                    if (mPopupWindow === popup) isShowPopupWindow = false
                }
                // Stored both in this dialog's ref and in the shared fields before it is shown.
                ownedAccountPopup.element = popup
                mPopupWindow = popup
                isShowPopupWindow = true
                popup.showAsDropDown(llDialogStartGameAccount)
            }
            tvDialogStartGameBtn1.text = "账号启动"
            tvDialogStartGameBtn1.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                // The typed texts are trimmed; empty values are passed on unchecked.
                listener.accountStart(
                    etDialogStartGameAccount.text.toString().trim(),
                    etDialogStartGamePassword.text.toString().trim()
                )
            }
            tvDialogStartGameBtn2.text = "特戒启动"
            tvDialogStartGameBtn2.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
                listener.tejieStart()
            }
            ivDialogStartGameCancel.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        dialog.addReleaseCallback { passwordClearing.dispose() }
        dialog.addReleaseCallback(SmartDialogUtilsShowStartGameDialog2(ownedAccountPopup))
        dialog.show()
    }

    // ---------------------------------------------------------------- daily sign-in

    fun toSign(activity: Activity, callback: SignInCallback) {
        // Shown before the request starts; nothing in this method dismisses it.
        showLoadingDialog(activity)
        val onSuccess = SignInSuccessHandler(callback, activity)
        val onError = SignInErrorHandler(activity)
        // Disposing the previous subscription means a second call drops the first request's
        // result.
        signInObservable?.dispose()
        // signIn(1) runs on the io scheduler and delivers to the main thread, where both handlers
        // run.
        signInObservable = RetrofitUtils.builder().signIn(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }
}
