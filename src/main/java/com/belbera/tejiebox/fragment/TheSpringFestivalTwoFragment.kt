/*
 * Shows nine invite-reward boxes, loads their state from the server, and lets the user claim a
 * prize from one box. onCreateView inflates the layout, initView wires throttled taps and draws a
 * QR code of the invite URL, and toGetInfo fetches the box list. When a successful response
 * carries data, it is stored in mData and painted by toSetData through setBoxImageView. A box tap
 * goes through checkActivityIsOpen, which reads the open flag held on TheSpringFestivalActivity,
 * finds the list item with that box's id and shows a dialog, starts toReceiveBoxPrize or shows a
 * toast. A successful claim sets that item's status to 2 in mData and repaints every box, and
 * onDestroy disposes the two network subscriptions.
 */
package com.belbera.tejiebox.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.NewYearShareActivity
import com.belbera.tejiebox.activity.TheSpringFestivalActivity
import com.belbera.tejiebox.bean.SpringFestival4InviteRegList
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.DialogUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.PhoneInfoUtils
import com.belbera.tejiebox.utils.QrCodeUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Box positions 1 to 9 in the layout are matched to list items only by item.id, never by list
 * index.
 */
class TheSpringFestivalTwoFragment: Fragment() {
    companion object {
        /**
         * Creates the fragment without an arguments bundle; everything it shows comes from the
         * network and the static fields of TheSpringFestivalActivity.
         */
        fun newInstance() = TheSpringFestivalTwoFragment()
    }

    /**
     * Every view lookup goes through this root with safe calls, so a null root makes each lookup
     * and the update that follows it do nothing.
     */
    private var mView: View? = null
    /**
     * Stays null until toGetInfo gets code 1 with non-null data, and while it is null a box tap
     * only shows the data-error toast; a successful claim changes item statuses inside it.
     */
    private var mData: SpringFestival4InviteRegList.Data? = null

    /**
     * Kept so that onDestroy can dispose an unfinished list request.
     */
    private var inviteRegListObservable: Disposable? = null
    /**
     * Each new claim overwrites this reference, so onDestroy can dispose only the most recent
     * claim request.
     */
    private var receiveInviteRegObservable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns this view to the framework, which
        // attaches it.
        mView = inflater.inflate(R.layout.fragment_the_spring_festival_two, container, false)

        // Taps are wired before the load starts, so a tap that lands before the response arrives
        // finds mData still null.
        initView()
        // Starts the one list request this fragment makes; after a claim, mData is updated in
        // place and the list is not fetched again.
        toGetInfo()

        return mView
    }

    /**
     * Reads a shared static value on TheSpringFestivalActivity each time it is called;
     * checkActivityIsOpen treats 0 as not started, 2 as ended and any other value as open.
     */
    private fun isActivityOpen(): Int {
        return TheSpringFestivalActivity.inviteRegIsOpen
    }

    /**
     * The Disposables returned by these click subscriptions are not kept, and the lint warning
     * about that is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        // Each box image passes its fixed position as the box id, and throttleFirst(200 ms) lets
        // through only the first tap in each 200 ms window, so a quick double tap runs one check.
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box1)?.let { ivBox1 ->
            RxView.clicks(ivBox1)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(1)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box2)?.let { ivBox2 ->
            RxView.clicks(ivBox2)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(2)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box3)?.let { ivBox3 ->
            RxView.clicks(ivBox3)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(3)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box4)?.let { ivBox4 ->
            RxView.clicks(ivBox4)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(4)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box5)?.let { ivBox5 ->
            RxView.clicks(ivBox5)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(5)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box6)?.let { ivBox6 ->
            RxView.clicks(ivBox6)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(6)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box7)?.let { ivBox7 ->
            RxView.clicks(ivBox7)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(7)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box8)?.let { ivBox8 ->
            RxView.clicks(ivBox8)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(8)
                }
        }
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box9)?.let { ivBox9 ->
            RxView.clicks(ivBox9)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    checkActivityIsOpen(9)
                }
        }
        // The share text and the QR image below both open NewYearShareActivity with the invite URL
        // under the "share_link" extra, read when the tap happens.
        mView?.findViewById<TextView>(R.id.tv_springFragment2_share)?.let { tvShare ->
            RxView.clicks(tvShare)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    startActivity(Intent(requireActivity(), NewYearShareActivity::class.java).apply {
                        putExtra("share_link", TheSpringFestivalActivity.mInviteUrl)
                    })
                }
        }
        // 计算二维码的尺寸
        val qrCodeWidth = (PhoneInfoUtils.getWidth(requireActivity()) * 0.25).toInt()
        // The QR side is a quarter of the screen width: on a 1080 px wide screen it is 270 by 270
        // px. The logo is combined with the code at a 0.2 factor.
        mView?.findViewById<ImageView>(R.id.iv_springFragment2_share)?.let { ivShare ->
            // 生成二维码
            var mBitmap = QrCodeUtils.createQRCode(
                TheSpringFestivalActivity.mInviteUrl,
                qrCodeWidth,
                qrCodeWidth,
                "UTF-8",
                "H",
                "1",
                Color.BLACK,
                Color.WHITE
            )
            // 获取app图标图片
            val bmpLogoDraw: BitmapDrawable =
                resources.getDrawable(R.mipmap.icon) as BitmapDrawable
            // 将二维码与图标拼接在一起
            mBitmap = QrCodeUtils.createQRCodeWithLogo(
                mBitmap,
                bmpLogoDraw.bitmap,
                0.2f
            )
            // The bitmap is built once, when the view is created, from the mInviteUrl value at
            // that moment, so a later change to that field changes the share link but not this
            // image.
            ivShare.setImageBitmap(mBitmap)
            RxView.clicks(ivShare)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    startActivity(Intent(requireActivity(), NewYearShareActivity::class.java).apply {
                        putExtra("share_link", TheSpringFestivalActivity.mInviteUrl)
                    })
                }
        }
    }

    /**
     * Order of checks: the activity state comes first, then whether data has loaded, then the
     * tapped item's status. For example, with the flag at 1 and item 3 having status 1, tapping
     * box 3 starts a claim for box 3.
     */
    private fun checkActivityIsOpen(box: Int) {
        when (isActivityOpen()) {
            0 -> {
                ToastUtils.show("活动未开启, 敬请期待")
            }
            2 -> {
                ToastUtils.show("活动已结束")
            }
            else -> {
                // When mData is null, or its list is null, the chain yields null and the elvis
                // shows the data-error toast.
                mData?.let { data ->
                    data.list?.let { list ->
                        var dataInData: SpringFestival4InviteRegList.Data.ListData? = null
                        // Linear search where the first item with a matching id wins; if no item
                        // has this id, dataInData stays null, no branch of the when below matches,
                        // and the tap does nothing.
                        for (item in list) {
                            if (box == item.id) {
                                dataInData = item
                                break
                            }
                        }
                        // The status meanings match the images in setBoxImageView: 0 is a box that
                        // cannot be opened yet, 1 is ready to claim, and 2 has already been
                        // claimed. Any other status is ignored.
                        when (dataInData?.status) {
                            0 -> {
                                // The dialog is shown with the item's prize value.
                                DialogUtils.showActivityCompletedDialog(requireActivity(), dataInData.prize)
                            }
                            1 -> {
                                toReceiveBoxPrize(box, dataInData.prize)
                            }
                            2 -> {
                                ToastUtils.show("你已领取过该奖励")
                            }
                        }
                    }
                } ?: ToastUtils.show("活动数据异常, 请稍后再试")
            }
        }
    }

    /**
     * Shows the loading dialog, sends receiveInviteReg(box) on the io scheduler and handles the
     * result on the main thread; the success path and the error path both dismiss the loading
     * dialog first.
     */
    private fun toReceiveBoxPrize(box: Int, prize: Int) {
        DialogUtils.showBeautifulDialog(requireContext())
        receiveInviteRegObservable = RetrofitUtils.builder().receiveInviteReg(box)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    LogUtils.d("${this::class.java.simpleName}=success==>${Gson().toJson(bean)}")
                    DialogUtils.dismissLoading()
                    bean?.let {
                        when (it.code) {
                            // Code 1 means the claim succeeded, -1 hands off to
                            // ActivityManager.toSplashActivity after showing the server message,
                            // and any other code only shows that message; a null bean shows the
                            // network-failure string.
                            1 -> {
                                // Updates the item whose id is box, as in checkActivityIsOpen.
                                mData?.list?.firstOrNull { item -> item.id == box }?.status = 2
                                // Repaints all nine boxes from mData so the claimed box switches
                                // to the claimed image, while the quantities stay as they were
                                // first loaded.
                                toSetData()
                                // The prize value shown comes from the tapped item before the
                                // claim, not from the response.
                                DialogUtils.showOpenBoxDialog(requireActivity(), prize)
                            }
                            -1 -> {
                                ToastUtils.show(it.msg)
                                ActivityManager.toSplashActivity(requireActivity())
                            }
                            else -> {
                                ToastUtils.show(it.msg)
                            }
                        }
                    } ?: ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                },
                { e ->
                    DialogUtils.dismissLoading()
                    // Logs the throwable message, then shows the text that HttpExceptionUtils maps
                    // from the error.
                    LogUtils.d("${this::class.java.simpleName}=fail=>${e.message}")
                    ToastUtils.show(
                        HttpExceptionUtils.getExceptionMsg(
                            requireContext(),
                            e
                        )
                    )
                }
            )
    }

    /**
     * Same loading-dialog and threading pattern as toReceiveBoxPrize. Code 1 with null data is
     * treated as a broken activity and closes the host screen; otherwise the data is stored and
     * painted.
     */
    private fun toGetInfo() {
        DialogUtils.showBeautifulDialog(requireContext())
        inviteRegListObservable = RetrofitUtils.builder().inviteRegList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    LogUtils.d("${this::class.java.simpleName}=success==>${Gson().toJson(bean)}")
                    DialogUtils.dismissLoading()
                    bean?.let {
                        when (it.code) {
                            1 -> {
                                if (it.data == null) {
                                    ToastUtils.show("活动异常, 请稍后再试")
                                    // Finishes the host activity, not just this fragment.
                                    requireActivity().finish()
                                } else {
                                    // Replaces mData as a whole, so any earlier local status
                                    // changes are lost.
                                    mData = it.data
                                    toSetData()
                                }
                            }
                            -1 -> {
                                ToastUtils.show(it.msg)
                                ActivityManager.toSplashActivity(requireActivity())
                            }
                            else -> {
                                ToastUtils.show(it.msg)
                            }
                        }
                    } ?: ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                },
                { e ->
                    DialogUtils.dismissLoading()
                    LogUtils.d("${this::class.java.simpleName}=fail=>${e.message}")
                    ToastUtils.show(
                        HttpExceptionUtils.getExceptionMsg(
                            requireContext(),
                            e
                        )
                    )
                }
            )
    }

    private fun toSetData() {
        // Reached only after mData was set from a successful list response; a null list leaves
        // the boxes as they are.
        mData?.list?.let { list ->
            for (item in list) {
                // Each id from 1 to 9 maps to a fixed image and count pair; ids outside that range
                // are skipped, and a box with no matching item keeps its layout defaults.
                when (item.id) {
                    1 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box1)?.let { ivBox1 ->
                            setBoxImageView(item.status, ivBox1)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box1)?.let { tvBox1 ->
                            tvBox1.text = item.quantity.toString()
                        }
                    }
                    2 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box2)?.let { ivBox2 ->
                            setBoxImageView(item.status, ivBox2)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box2)?.let { tvBox2 ->
                            tvBox2.text = item.quantity.toString()
                        }
                    }
                    3 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box3)?.let { ivBox3 ->
                            setBoxImageView(item.status, ivBox3)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box3)?.let { tvBox3 ->
                            tvBox3.text = item.quantity.toString()
                        }
                    }
                    4 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box4)?.let { ivBox4 ->
                            setBoxImageView(item.status, ivBox4)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box4)?.let { tvBox4 ->
                            tvBox4.text = item.quantity.toString()
                        }
                    }
                    5 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box5)?.let { ivBox5 ->
                            setBoxImageView(item.status, ivBox5)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box5)?.let { tvBox5 ->
                            tvBox5.text = item.quantity.toString()
                        }
                    }
                    6 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box6)?.let { ivBox6 ->
                            setBoxImageView(item.status, ivBox6)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box6)?.let { tvBox6 ->
                            tvBox6.text = item.quantity.toString()
                        }
                    }
                    7 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box7)?.let { ivBox7 ->
                            setBoxImageView(item.status, ivBox7)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box7)?.let { tvBox7 ->
                            tvBox7.text = item.quantity.toString()
                        }
                    }
                    8 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box8)?.let { ivBox8 ->
                            setBoxImageView(item.status, ivBox8)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box8)?.let { tvBox8 ->
                            tvBox8.text = item.quantity.toString()
                        }
                    }
                    9 -> {
                        mView?.findViewById<ImageView>(R.id.iv_springFragment2_box9)?.let { ivBox9 ->
                            setBoxImageView(item.status, ivBox9)
                        }
                        mView?.findViewById<TextView>(R.id.tv_springFragment2_box9)?.let { tvBox9 ->
                            tvBox9.text = item.quantity.toString()
                        }
                    }
                }
            }
        }
    }

    /**
     * Padding is a fraction of the screen width, so box images scale with the device. On a 1080 px
     * screen, status 0 gets (1080 * 0.025) = 27 px, status 1 gets (0.013888889 * 1080) = 15 px and
     * status 2 gets 0. A smaller padding draws the image larger, and any other status leaves the
     * image and padding unchanged.
     */
    private fun setBoxImageView(status: Int, iv: ImageView) {
        val width = PhoneInfoUtils.getWidth(requireActivity())
        // 盒子可开启时的padding
        val padding = (0.013888889f * width).toInt()
        // 盒子没有开箱时的padding
        val ivPadding = (width * 0.025f).toInt()
        when (status) {
            0 -> {
                iv.setImageResource(R.mipmap.bg_spring_festival_invite_box)
                iv.setPadding(ivPadding, ivPadding, ivPadding, ivPadding)
            }
            1 -> {
                iv.setImageResource(R.mipmap.bg_spring_festival_invite_box_open)
                iv.setPadding(padding, padding, padding, padding)
            }
            2 -> {
                iv.setImageResource(R.mipmap.bg_spring_festival_invite_box_got)
                iv.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Disposing both network subscriptions keeps their callbacks from running after destruction,
     * when requireActivity and requireContext would throw because the fragment is no longer
     * attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        inviteRegListObservable?.dispose()
        inviteRegListObservable = null
        receiveInviteRegObservable?.dispose()
        receiveInviteRegObservable = null
    }
}
