/*
 * Shows the user's own game list, built in code as a FrameLayout holding a RecyclerView and an
 * empty-state TextView. Data flows from getList to the playingList request to showList, which
 * refills mData in place and notifies the adapter, so the rows and the empty text follow the last
 * accepted response. The list is refetched on every onResume and, for type 1 only, on each
 * PlayingDataChange event delivered on the main thread. Requests live in viewSubscriptions and the
 * EventBus registration spans onCreateView to onDestroyView, where both are torn down before the
 * view fields are dropped.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameDetailActivity
import com.belbera.tejiebox.activity.GameItemBinder
import com.belbera.tejiebox.activity.MainActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.BaseGameListInfoBean
import com.belbera.tejiebox.databinding.ItemMainFramentGameBinding
import com.belbera.tejiebox.event.PlayingDataChange
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 对局（type 1）或收藏（type 2）的游戏列表；onlyFree 为 "1" 时只列白嫖游戏。
 * 每次显示（onResume）重新加载；开始游戏后（PlayingDataChange）对局列表也重新加载。
 * 点击一行进入游戏详情，「开始游戏」走主界面的启动游戏流程。
 */
class PlayingAndCollectionFragment : Fragment() {

    /**
     * Stores the values under the keys "type" and "only_free", which onCreateView reads back;
     * renaming a key on one side alone silently falls back to type 1 and a null onlyFree.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: Int, onlyFree: String) = PlayingAndCollectionFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("only_free", onlyFree)
            }
        }
    }

    private var type = 1
    private var onlyFree: String? = null

    private var rvList: RecyclerView? = null
    private var tvEmpty: TextView? = null
    /**
     * Handed to the adapter builder once and never reassigned; showList clears and refills this
     * same list, then notifies the adapter.
     */
    private val mData = mutableListOf<BaseGameListInfoBean>()
    private var mAdapter: BaseAdapterWithPosition<BaseGameListInfoBean, ItemMainFramentGameBinding>? = null

    /**
     * clear() in onDestroyView disposes pending requests but leaves this container usable, so a
     * recreated view can add new requests to it.
     */
    private val viewSubscriptions = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        type = arguments?.getInt("type", 1) ?: 1
        onlyFree = arguments?.getString("only_free")
        val root = FrameLayout(requireContext())
        // Each bind fills name, description and cover and sets both click listeners anew, so a
        // recycled row acts on the item it now shows.
        mAdapter = BaseAdapterWithPosition.Builder<BaseGameListInfoBean, ItemMainFramentGameBinding>()
            .setData(mData)
            .setLayoutId(GameItemBinder)
            .addBindView { itemView, itemData, _ ->
                itemView.tvItemMainFragmentGameName.text = itemData.game_name
                itemView.tvItemMainFragmentGameDes.text = itemData.game_desc
                Glide.with(itemView.ivItemMainFragmentIcon)
                    .load(itemData.game_cover)
                    .placeholder(R.mipmap.default_pic)
                    .into(itemView.ivItemMainFragmentIcon)
                itemView.root.setOnClickListener {
                    startActivity(
                        Intent(requireContext(), GameDetailActivity::class.java)
                            .putExtra("game_id", itemData.game_id)
                            .putExtra("game_is_integral", itemData.is_integral)
                    )
                }
                // The click sound plays first; if the host is not a MainActivity the as? cast
                // yields null and no game starts. A null name or channel id is passed to start as
                // an empty string.
                itemView.tvItemMainFragmentStart.setOnClickListener {
                    ClickButtonSoundUtils.playClickSound()
                    (activity as? MainActivity)?.startFlow
                        ?.start(itemData.game_id, itemData.game_name.orEmpty(), itemData.game_channel_id.orEmpty())
                }
            }
            .create()
        rvList = RecyclerView(requireContext()).apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        tvEmpty = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            text = if (type == 2) "暂无收藏的游戏" else "暂无在玩的游戏"
            visibility = View.GONE
        }
        // The empty text is added after the list, so when visible it lies on top of it; both fill
        // the frame because -1 is MATCH_PARENT.
        root.addView(rvList, FrameLayout.LayoutParams(-1, -1))
        root.addView(tvEmpty, FrameLayout.LayoutParams(-1, -1))
        // EventBus.register throws if this object is already registered, so the check guards a
        // second onCreateView with no unregister in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        getList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayingDataChange(event: PlayingDataChange) {
        // Only the playing list reloads; a collection instance receives the event but ignores it.
        if (type == 1) {
            getList()
        }
    }

    private fun getList() {
        // Without a login there is no list of one's own games.
        if (!MyApp.instance.isHaveToken()) {
            // Clears any earlier rows and shows the empty text without sending a request.
            showList(emptyList())
            return
        }
        RetrofitUtils.builder().playingList(type, onlyFree)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                // Code 1 replaces the list, with null data or list counting as empty; -1 is
                // ignored here; any other code, or a null response, toasts msg or the generic
                // failure string and keeps the old rows.
                when (it?.code) {
                    1 -> showList(it.data?.list ?: emptyList())
                    -1 -> {}
                    else -> ToastUtils.show(it?.msg ?: getString(R.string.network_fail_to_responseDate))
                }
            }, {
                LogUtils.d("${javaClass.simpleName}=fail=>" + it.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    private fun showList(list: List<BaseGameListInfoBean>) {
        mData.clear()
        mData.addAll(list)
        mAdapter?.notifyDataSetChanged()
        // Visible exactly when mData ends up empty, e.g. after a code 1 answer with an empty list,
        // or when there is no token.
        tvEmpty?.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Requests are cleared and EventBus unregistered before the view fields are nulled, so no
        // late response or event starts work for a view that is gone.
        rvList?.releaseAdapters()
        viewSubscriptions.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        rvList = null
        tvEmpty = null
        super.onDestroyView()
    }
}
