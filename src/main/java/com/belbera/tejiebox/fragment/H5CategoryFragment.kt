/*
 * Shows a vertical list of H5 mini games belonging to one category code passed in through the
 * fragment arguments. onCreate reads the code and onCreateView builds the adapter. Games load from
 * H5GamesRepository only when the extra H5 feature flag is on; otherwise the empty label shows.
 * Loaded games are filtered inside the callback, then swapped into the shared data list on the UI
 * thread behind isAdded and binding checks. Click subscriptions collect in viewSubscriptions and
 * are cleared together with the adapters in onDestroyView, before the binding is nulled.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.H5GameDetailActivity
import com.belbera.tejiebox.activity.H5GameLauncherActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseAppUpdateSetting
import com.belbera.tejiebox.bean.H5MiniGameBean
import com.belbera.tejiebox.databinding.FragmentH5CategoryBinding
import com.belbera.tejiebox.databinding.ItemH5MiniGameBinding
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.H5GameType
import com.belbera.tejiebox.utils.H5GamesRepository
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class H5CategoryFragment : Fragment() {

    private var _binding: FragmentH5CategoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewSubscriptions = CompositeDisposable()

    private var typeCode: Int = 0
    private var adapter: BaseAdapterWithPosition<H5MiniGameBean, ItemH5MiniGameBinding>? = null
    /**
     * The same list instance is handed to the adapter and refilled in place on each load, so the
     * adapter and the fragment share it.
     */
    private val data = mutableListOf<H5MiniGameBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give 0, which loadData then checks with
        // H5GameType.isValid.
        typeCode = arguments?.getInt(ARG_TYPE_CODE, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentH5CategoryBinding.inflate(inflater, container, false)
        initList()
        if (BaseAppUpdateSetting.isShowH5ExtraFeature) {
            loadData()
        } else {
            binding.tvH5CategoryEmpty.visibility = android.view.View.VISIBLE
        }
        return binding.root
    }

    private fun initList() {
        adapter = BaseAdapterWithPosition.Builder<H5MiniGameBean, ItemH5MiniGameBinding>()
            .setLayoutId { layoutInflater, parent ->
                ItemH5MiniGameBinding.inflate(layoutInflater, parent, false)
            }
            .addBindView { holder, item, _ ->
                holder.tvItemH5GameName.text = item.name
                Glide.with(this@H5CategoryFragment)
                    .load(item.previewUrl)
                    .placeholder(R.mipmap.bg_local_game)
                    .error(R.mipmap.bg_local_game)
                    .into(holder.ivItemH5GameCover)

                // Each bind replaces the holder's previous subscriptions;
                // the 200 ms throttle ignores double taps.
                RxView.clicks(holder.root)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .disposeWith(viewSubscriptions, holder.root)
                    .subscribe {
                        H5GameDetailActivity.start(
                            requireContext(),
                            item.name,
                            item.playUrl,
                            item.previewUrl,
                            item.landscape
                        )
                    }

                RxView.clicks(holder.tvItemH5GameStart)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .disposeWith(viewSubscriptions, holder.tvItemH5GameStart)
                    .subscribe {
                        // The start button launches the game directly only when its playUrl is
                        // recorded as purchased; otherwise it opens the same detail screen as a
                        // row tap.
                        if (H5GamePurchaseHelper.isPurchased(item.playUrl)) {
                            H5GameLauncherActivity.start(
                                requireContext(),
                                item.name,
                                item.playUrl,
                                item.landscape,
                                false
                            )
                        } else {
                            H5GameDetailActivity.start(
                                requireContext(),
                                item.name,
                                item.playUrl,
                                item.previewUrl,
                                item.landscape
                            )
                        }
                    }
            }
            .setData(data)
            .create()

        binding.rvH5Category.layoutManager = LinearLayoutManager(requireContext())
        binding.rvH5Category.adapter = adapter
    }

    private fun loadData() {
        if (!H5GameType.isValid(typeCode)) {
            binding.tvH5CategoryEmpty.visibility = android.view.View.VISIBLE
            return
        }
        H5GamesRepository.load(
            { list ->
                if (!isAdded) return@load
                H5GamesRepository.applyTypesFromPayCache()
                // The repository cache is preferred, and the list passed to the callback is
                // filtered only when getCached returns empty.
                val source = H5GamesRepository.getCached().ifEmpty { list }
                // Games without their own type code fall back to the one from the purchase cache
                val filtered = source.filter { bean ->
                    val t = if (bean.typeCode > 0) bean.typeCode
                    else H5GamePurchaseHelper.getByPlayUrl(bean.playUrl)?.typeCode ?: 0
                    // For example, with typeCode 3, a bean whose own typeCode is 0 but whose
                    // purchase record has typeCode 3 is kept. A bean with typeCode 0 and no
                    // purchase record gets t = 0 and is dropped.
                    t == typeCode
                }
                // The callback can finish after the view is gone, so isAdded and _binding are
                // checked again on the UI thread before any view is touched.
                activity?.runOnUiThread {
                    if (!isAdded || _binding == null) return@runOnUiThread
                    data.clear()
                    // Rows show in the order returned by H5GamesRepository.shuffledAll, not the
                    // source order.
                    data.addAll(H5GamesRepository.shuffledAll(filtered))
                    adapter?.setData(data)
                    binding.tvH5CategoryEmpty.visibility =
                        if (data.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                }
            },
            { t ->
                LogUtils.d("H5CategoryFragment fail=>${t.message}")
                if (isAdded) {
                    activity?.runOnUiThread {
                        // The safe calls skip the update if the view was destroyed between posting
                        // and running.
                        _binding?.tvH5CategoryEmpty?.visibility = android.view.View.VISIBLE
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        // Adapters are released and subscriptions cleared while the binding still exists. _binding
        // is nulled last so pending load callbacks see that the view is gone.
        _binding?.root?.releaseAdapters()
        viewSubscriptions.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_TYPE_CODE = "type_code"

        @JvmStatic
        fun newInstance(typeCode: Int): H5CategoryFragment {
            // Keeping the code in arguments lets it survive recreation by the fragment manager,
            // and onCreate reads it back.
            return H5CategoryFragment().apply {
                arguments = Bundle().apply { putInt(ARG_TYPE_CODE, typeCode) }
            }
        }
    }
}
