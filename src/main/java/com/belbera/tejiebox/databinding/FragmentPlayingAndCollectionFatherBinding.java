/*
 * Binds the fragment_playing_and_collection_father layout, whose LinearLayout root contains
 * sixteen required children: two LinearLayouts, seven TextViews, six plain Views and one
 * ViewPager2. Either inflate overload builds the tree and passes the root to bind. bind checks the
 * children in declaration order and returns a binding only when all sixteen are found, otherwise
 * it throws naming the first missing id. Because the constructor is private and called only from
 * bind, no field of a live binding is null.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belbera.tejiebox.R;

/**
 * Instances hold references into the single tree passed to bind, and re-inflating the layout
 * requires a new binding.
 */
public final class FragmentPlayingAndCollectionFatherBinding implements ViewBinding {
  /**
   * Root view, cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two LinearLayout containers are found first in bind.
   */
  @NonNull
  public final LinearLayout llFragmentCollectionOnlyTabs;

  @NonNull
  public final LinearLayout llFragmentPlayingAndCollection;

  /**
   * The seven TextView fields from here are looked up next, in this order.
   */
  @NonNull
  public final TextView tvFragmentCollectionOnlyFree;

  @NonNull
  public final TextView tvFragmentCollectionOnlyPremium;

  @NonNull
  public final TextView tvFragmentPlayingAndCollectionOnlyCollection;

  @NonNull
  public final TextView tvTabFreeCollection;

  @NonNull
  public final TextView tvTabFreePlaying;

  @NonNull
  public final TextView tvTabPremiumCollection;

  @NonNull
  public final TextView tvTabPremiumPlaying;

  /**
   * The six fields from here are typed as plain View, so bind only checks that they exist,
   * whatever their widget class.
   */
  @NonNull
  public final View viewFragmentCollectionOnlyFree;

  @NonNull
  public final View viewFragmentCollectionOnlyPremium;

  @NonNull
  public final View viewTabFreeCollection;

  @NonNull
  public final View viewTabFreePlaying;

  @NonNull
  public final View viewTabPremiumCollection;

  @NonNull
  public final View viewTabPremiumPlaying;

  /**
   * The ViewPager2 is the final lookup in bind.
   */
  @NonNull
  public final ViewPager2 vpFragmentPlayingAndCollectionOnlyCollection;

  /**
   * Only assigns fields and performs no checks, since bind has already excluded nulls. The View,
   * TextView and LinearLayout parameters repeat types, so the order must match the call in bind or
   * views get wired to the wrong fields without a compile error.
   */
  private FragmentPlayingAndCollectionFatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFragmentCollectionOnlyTabs,
      @NonNull LinearLayout llFragmentPlayingAndCollection,
      @NonNull TextView tvFragmentCollectionOnlyFree,
      @NonNull TextView tvFragmentCollectionOnlyPremium,
      @NonNull TextView tvFragmentPlayingAndCollectionOnlyCollection,
      @NonNull TextView tvTabFreeCollection, @NonNull TextView tvTabFreePlaying,
      @NonNull TextView tvTabPremiumCollection, @NonNull TextView tvTabPremiumPlaying,
      @NonNull View viewFragmentCollectionOnlyFree, @NonNull View viewFragmentCollectionOnlyPremium,
      @NonNull View viewTabFreeCollection, @NonNull View viewTabFreePlaying,
      @NonNull View viewTabPremiumCollection, @NonNull View viewTabPremiumPlaying,
      @NonNull ViewPager2 vpFragmentPlayingAndCollectionOnlyCollection) {
    this.rootView = rootView;
    this.llFragmentCollectionOnlyTabs = llFragmentCollectionOnlyTabs;
    this.llFragmentPlayingAndCollection = llFragmentPlayingAndCollection;
    this.tvFragmentCollectionOnlyFree = tvFragmentCollectionOnlyFree;
    this.tvFragmentCollectionOnlyPremium = tvFragmentCollectionOnlyPremium;
    this.tvFragmentPlayingAndCollectionOnlyCollection = tvFragmentPlayingAndCollectionOnlyCollection;
    this.tvTabFreeCollection = tvTabFreeCollection;
    this.tvTabFreePlaying = tvTabFreePlaying;
    this.tvTabPremiumCollection = tvTabPremiumCollection;
    this.tvTabPremiumPlaying = tvTabPremiumPlaying;
    this.viewFragmentCollectionOnlyFree = viewFragmentCollectionOnlyFree;
    this.viewFragmentCollectionOnlyPremium = viewFragmentCollectionOnlyPremium;
    this.viewTabFreeCollection = viewTabFreeCollection;
    this.viewTabFreePlaying = viewTabFreePlaying;
    this.viewTabPremiumCollection = viewTabPremiumCollection;
    this.viewTabPremiumPlaying = viewTabPremiumPlaying;
    this.vpFragmentPlayingAndCollectionOnlyCollection = vpFragmentPlayingAndCollectionOnlyCollection;
  }

  /**
   * Hands back the view given to bind, typed more narrowly than the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are taken from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentPlayingAndCollectionFatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, since parent.addView is called
   * directly.
   */
  @NonNull
  public static FragmentPlayingAndCollectionFatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself, while a non-null
    // parent still supplies layout params. This root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_playing_and_collection_father, parent, false);
    // Attachment happens after inflation so the value passed to bind is the layout root in either
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, provided its root is a LinearLayout containing all
   * sixteen ids.
   */
  @NonNull
  public static FragmentPlayingAndCollectionFatherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label and the later String local share the name missingId, which Java allows because
    // labels and variables live in separate namespaces. Only a failed lookup leaves this block.
    missingId: {
      // findChildViewById looks among rootView's descendants and returns null on no match. id
      // always holds the current step's id, ready for the error message.
      id = R.id.ll_fragment_collection_only_tabs;
      LinearLayout llFragmentCollectionOnlyTabs = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentCollectionOnlyTabs == null) {
        break missingId;
      }

      id = R.id.ll_fragment_playingAndCollection;
      LinearLayout llFragmentPlayingAndCollection = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentPlayingAndCollection == null) {
        break missingId;
      }

      id = R.id.tv_fragment_collection_only_free;
      TextView tvFragmentCollectionOnlyFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCollectionOnlyFree == null) {
        break missingId;
      }

      id = R.id.tv_fragment_collection_only_premium;
      TextView tvFragmentCollectionOnlyPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCollectionOnlyPremium == null) {
        break missingId;
      }

      // If this or any later lookup fails, views already found are simply dropped with the
      // exception.
      id = R.id.tv_fragment_playingAndCollection_onlyCollection;
      TextView tvFragmentPlayingAndCollectionOnlyCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentPlayingAndCollectionOnlyCollection == null) {
        break missingId;
      }

      id = R.id.tv_tab_free_collection;
      TextView tvTabFreeCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFreeCollection == null) {
        break missingId;
      }

      id = R.id.tv_tab_free_playing;
      TextView tvTabFreePlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFreePlaying == null) {
        break missingId;
      }

      id = R.id.tv_tab_premium_collection;
      TextView tvTabPremiumCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPremiumCollection == null) {
        break missingId;
      }

      id = R.id.tv_tab_premium_playing;
      TextView tvTabPremiumPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPremiumPlaying == null) {
        break missingId;
      }

      // findChildViewById is generic, so the local's declared type fixes the expected class. A
      // found view of another class would raise ClassCastException rather than the missing-view
      // error, but these View locals accept any view.
      id = R.id.view_fragment_collection_only_free;
      View viewFragmentCollectionOnlyFree = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentCollectionOnlyFree == null) {
        break missingId;
      }

      id = R.id.view_fragment_collection_only_premium;
      View viewFragmentCollectionOnlyPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentCollectionOnlyPremium == null) {
        break missingId;
      }

      id = R.id.view_tab_free_collection;
      View viewTabFreeCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewTabFreeCollection == null) {
        break missingId;
      }

      id = R.id.view_tab_free_playing;
      View viewTabFreePlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewTabFreePlaying == null) {
        break missingId;
      }

      id = R.id.view_tab_premium_collection;
      View viewTabPremiumCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewTabPremiumCollection == null) {
        break missingId;
      }

      id = R.id.view_tab_premium_playing;
      View viewTabPremiumPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewTabPremiumPlaying == null) {
        break missingId;
      }

      // Last lookup: passing this check means all sixteen locals are non-null.
      id = R.id.vp_fragment_playingAndCollection_onlyCollection;
      ViewPager2 vpFragmentPlayingAndCollectionOnlyCollection = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentPlayingAndCollectionOnlyCollection == null) {
        break missingId;
      }

      // The root cast runs after all child checks, so a root that is not a LinearLayout with all
      // children present fails here with ClassCastException.
      return new FragmentPlayingAndCollectionFatherBinding((LinearLayout) rootView,
          llFragmentCollectionOnlyTabs, llFragmentPlayingAndCollection, tvFragmentCollectionOnlyFree,
          tvFragmentCollectionOnlyPremium, tvFragmentPlayingAndCollectionOnlyCollection,
          tvTabFreeCollection, tvTabFreePlaying, tvTabPremiumCollection, tvTabPremiumPlaying,
          viewFragmentCollectionOnlyFree, viewFragmentCollectionOnlyPremium, viewTabFreeCollection,
          viewTabFreePlaying, viewTabPremiumCollection, viewTabPremiumPlaying,
          vpFragmentPlayingAndCollectionOnlyCollection);
    }
    // Reached only by break. getResourceName renders the failing id in package:type/entry form,
    // for example ending in id/vp_fragment_playingAndCollection_onlyCollection if the final lookup
    // missed.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the exact id, instead of leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
