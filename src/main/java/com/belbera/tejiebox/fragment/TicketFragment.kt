/*
 * Shows two tab headers that switch between a get-ticket child fragment and a my-ticket child
 * fragment inside fl_ticket. mIndex holds the selected tab, and each header click sets it, then
 * toChangeTitleStyle recolours the headers and toChangeFragment hides the children and shows or
 * adds the selected one. Children are added once with a tag and looked up by that tag after
 * recreation. The index survives through the saved-instance bundle.
 */
package com.belbera.tejiebox.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.databinding.FragmentTicketBinding
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class TicketFragment : Fragment() {

  private var _binding: FragmentTicketBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that span throws because
   * of the !! on the null backing field.
   */
  private val binding: FragmentTicketBinding get() = _binding!!

  /**
   * Holds the click subscriptions of the current view; it is cleared rather than disposed, so it
   * can take new subscriptions when the view is created again.
   */
  private val viewSubscriptions = CompositeDisposable()

  /**
   * 0 selects the get-ticket tab and 1 the my-ticket tab; any other value matches no branch below.
   */
  private var mIndex = 0
  private var getTicketFragment: GetTicketFragment? = null
  private var myTicketFragment: MyTicketFragment? = null

  companion object {

    private const val KEY_INDEX = "ticket_index"
    private const val TAG_GET_TICKET = "ticket_get"
    private const val TAG_MY_TICKET = "ticket_mine"

    fun newInstance(): TicketFragment {
      val fragment = TicketFragment()
      return fragment
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentTicketBinding.inflate(inflater, container, false)
    val view: View = binding.root

    // After recreation the fragment manager restores the children itself, so they are found by
    // tag; otherwise toChangeFragment would add a second copy.
    if (savedInstanceState != null) {
      mIndex = savedInstanceState.getInt(KEY_INDEX, mIndex)
      getTicketFragment = childFragmentManager.findFragmentByTag(TAG_GET_TICKET) as? GetTicketFragment
      myTicketFragment = childFragmentManager.findFragmentByTag(TAG_MY_TICKET) as? MyTicketFragment
    }

    initView()
    toChangeTitleStyle()
    toChangeFragment()

    return view
  }

  private fun initView() {
    // throttleFirst passes the first click and drops further clicks within 200 ms.
    RxView.clicks(binding.tvTicketGet)
      .throttleFirst(200, TimeUnit.MILLISECONDS)
      .disposeWith(viewSubscriptions)
      .subscribe {
        // A click on the tab already selected changes nothing.
        if (mIndex != 0) {
          mIndex = 0
          toChangeTitleStyle()
          toChangeFragment()
        }
      }

    RxView.clicks(binding.tvTicketMine)
      .throttleFirst(200, TimeUnit.MILLISECONDS)
      .disposeWith(viewSubscriptions)
      .subscribe {
        if (mIndex != 1) {
          mIndex = 1
          toChangeTitleStyle()
          toChangeFragment()
        }
      }
  }

  private fun toChangeTitleStyle() {
    when (mIndex) {
      0 -> {
        binding.tvTicketGet.setTextColor(Color.WHITE)
        binding.tvTicketMine.setTextColor(Color.parseColor("#5F0E0B"))
        binding.ivTicketGet.setImageResource(R.mipmap.bg_ticket_title_selected)
        binding.ivTicketMine.setImageResource(R.mipmap.bg_ticket_title_unselect)
      }
      1 -> {
        binding.tvTicketGet.setTextColor(Color.parseColor("#5F0E0B"))
        binding.tvTicketMine.setTextColor(Color.WHITE)
        binding.ivTicketGet.setImageResource(R.mipmap.bg_ticket_title_unselect)
        binding.ivTicketMine.setImageResource(R.mipmap.bg_ticket_title_selected)
      }
    }
  }

  private fun toChangeFragment() {
    // Hiding first leaves only the selected child visible.
    toHideAll()
    when (mIndex) {
      0 -> {
        // The first visit creates and adds the child with its tag; later visits only show it.
        if (getTicketFragment == null) {
          getTicketFragment = GetTicketFragment.newInstance()
          childFragmentManager.beginTransaction()
            .add(R.id.fl_ticket, getTicketFragment!!, TAG_GET_TICKET)
            .commit()
        } else {
          childFragmentManager.beginTransaction()
            .show(getTicketFragment!!)
            .commit()
        }
      }
      1 -> {
        if (myTicketFragment == null) {
          myTicketFragment = MyTicketFragment.newInstance()
          childFragmentManager.beginTransaction()
            .add(R.id.fl_ticket, myTicketFragment!!, TAG_MY_TICKET)
            .commit()
        } else {
          childFragmentManager.beginTransaction()
            .show(myTicketFragment!!)
            .commit()
        }
      }
    }
  }

  private fun toHideAll() {
    // Runs only once the get-ticket child exists; while myTicketFragment is still null, the Elvis
    // makes the second hide repeat the first one.
    getTicketFragment?.let {
      childFragmentManager.beginTransaction()
        .hide(it)
        .hide(myTicketFragment ?: it)
        .commit()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(KEY_INDEX, mIndex)
  }

  override fun onDestroyView() {
    _binding?.root?.let { releaseAdapters(it) }
    // Disposing the click subscriptions before the binding is nulled stops a late click from
    // reading binding.
    viewSubscriptions.clear()
    _binding = null
    super.onDestroyView()
  }

}
