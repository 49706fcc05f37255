/*
 * Role picker for one game: onCreateView inflates the layout, wires the adapter over mData and
 * immediately calls getRoleList with the game id and channel id from the arguments. A loading
 * dialog covers the request and is dismissed in both the success and the error callback. A code 1
 * answer refills mData. Tapping a row hands the role and the game_version argument to the hosting
 * IntegralActivity through setRoleInfo.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.IntegralActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.RoleListBean
import com.belbera.tejiebox.databinding.FragmentRoleBinding
import com.belbera.tejiebox.databinding.ItemRoleBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 选择区服角色: lists the user's roles in the game; a tap hands the role to IntegralActivity.
 */
class RoleFragment : Fragment() {

    /**
     * The same three keys are read back later: game_id and game_channel_id for the request,
     * game_version when a role is tapped.
     */
    companion object {
        @JvmStatic
        fun newInstance(gameId: Int, gameChannelId: String, gameVersion: String) = RoleFragment().apply {
            arguments = Bundle().apply {
                putInt("game_id", gameId)
                putString("game_channel_id", gameChannelId)
                putString("game_version", gameVersion)
            }
        }
    }

    private var _binding: FragmentRoleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is used outside that
     * span.
     */
    private val binding get() = _binding!!
    private val viewSubscriptions = CompositeDisposable()
    private val mData: MutableList<RoleListBean.Data.Role> = mutableListOf()
    private var mAdapter: BaseAdapterWithPosition<RoleListBean.Data.Role, ItemRoleBinding>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRoleBinding.inflate(inflater, container, false)
        // The picker lies over the recharge page, so it takes the touches that would reach it.
        binding.root.isClickable = true
        mAdapter = BaseAdapterWithPosition.Builder<RoleListBean.Data.Role, ItemRoleBinding>()
            .setData(mData)
            .setLayoutId { i, p -> ItemRoleBinding.inflate(i, p, false) }
            .addBindView { itemView, itemData, _ ->
                itemView.tvItemRoleName.text = itemData.roleName
                // The level gets the 级 suffix, e.g. lev 35 shows as 35级.
                itemView.tvItemRoleLevel.text = "${itemData.lev}级"
                itemView.tvItemRoleJob.text = itemData.jobName
                itemView.tvItemAreaName.text = itemData.areaName
                itemView.tvItemServiceName.text = itemData.serverName
                itemView.root.setOnClickListener {
                    ClickButtonSoundUtils.playClickSound()
                    (activity as IntegralActivity).setRoleInfo(itemData, arguments?.getString("game_version").orEmpty())
                }
            }.create()
        binding.rvRoleFragment.adapter = mAdapter
        binding.rvRoleFragment.layoutManager = SafeLinearLayoutManager(requireContext())
        // Fetched from onCreateView, so every recreation of the view requests the list again.
        getRoleList()
        return binding.root
    }

    private fun getRoleList() {
        SmartDialogUtils.showLoadingDialog(requireActivity())
        // A missing game_id is sent as 0 and a missing channel id as an empty string.
        RetrofitUtils.builder().getRoleList(
            arguments?.getInt("game_id") ?: 0, arguments?.getString("game_channel_id").orEmpty()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                when (it?.code) {
                    // The adapter is notified even for an empty list, so rows from an earlier
                    // answer disappear; the toast asks the user to create a role in the game
                    // first.
                    1 -> {
                        mData.clear()
                        mData.addAll(it.data.list)
                        if (mData.isEmpty()) ToastUtils.show("暂无角色，请先进入游戏创建角色")
                        mAdapter?.notifyDataSetChanged()
                    }
                    -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(requireActivity())
                    }
                    // A null response or null code gets the generic failure string; every other
                    // code shows the server's msg.
                    null -> ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    else -> ToastUtils.show(it.msg)
                }
            }, {
                // Errors also dismiss the dialog, log and toast; mData is left as it was.
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    override fun onDestroyView() {
        _binding?.root?.releaseAdapters()
        // Cancels the pending request before the binding is dropped, so no success or error
        // callback runs against the released view.
        viewSubscriptions.clear()
        _binding = null
        super.onDestroyView()
    }
}
