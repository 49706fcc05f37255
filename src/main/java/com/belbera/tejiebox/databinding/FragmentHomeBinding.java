/*
 * Binds the views of the fragment_home layout to typed final fields: a FloatView, a
 * HorizontalScrollView, two LinearLayouts and a ViewPager2 under a LinearLayout root. inflate
 * turns the layout into a view tree and hands its root to bind. bind looks up each required child
 * by id and either builds the holder or throws NullPointerException naming the first id it could
 * not find. An instance therefore exists only when every lookup succeeded, so none of the public
 * fields is null.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.FloatView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatView fvHomeFragmentTenTimesRecharge;

  @NonNull
  public final HorizontalScrollView hsvFragmentHomeTabs;

  @NonNull
  public final LinearLayout llFragmentHomeSearch;

  @NonNull
  public final LinearLayout llFragmentHomeTabs;

  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FloatView fvHomeFragmentTenTimesRecharge,
      @NonNull HorizontalScrollView hsvFragmentHomeTabs,
      @NonNull LinearLayout llFragmentHomeSearch, @NonNull LinearLayout llFragmentHomeTabs,
      @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.fvHomeFragmentTenTimesRecharge = fvHomeFragmentTenTimesRecharge;
    this.hsvFragmentHomeTabs = hsvFragmentHomeTabs;
    this.llFragmentHomeSearch = llFragmentHomeSearch;
    this.llFragmentHomeTabs = llFragmentHomeTabs;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, because there is
    // no container to build layout params from, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflate can build the root's layout params; attaching is done
    // by addView below, so the inflated root, not the parent, is what gets bound. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed;
    // checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.fv_homeFragment_tenTimesRecharge;
      FloatView fvHomeFragmentTenTimesRecharge = ViewBindings.findChildViewById(rootView, id);
      if (fvHomeFragmentTenTimesRecharge == null) {
        break missingId;
      }

      id = R.id.hsv_fragment_home_tabs;
      HorizontalScrollView hsvFragmentHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvFragmentHomeTabs == null) {
        break missingId;
      }

      id = R.id.ll_fragment_home_search;
      LinearLayout llFragmentHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentHomeSearch == null) {
        break missingId;
      }

      id = R.id.ll_fragment_home_tabs;
      LinearLayout llFragmentHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentHomeTabs == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, fvHomeFragmentTenTimesRecharge,
          hsvFragmentHomeTabs, llFragmentHomeSearch, llFragmentHomeTabs, vpHome);
    }
    // Reached only through a break; getResourceName expands the numeric id to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
