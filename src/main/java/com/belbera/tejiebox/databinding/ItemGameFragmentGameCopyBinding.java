/*
 * Gives typed access to the views of item_game_fragment_game_copy, whose root is a RelativeLayout.
 * It covers eight looked-up views, including one RoundImageView and one RunView from the app's
 * widget package. Callers inflate through either inflate method or call bind on an existing view.
 * bind fetches every view by id in a fixed order and either passes all of them to the private
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;
import com.belbera.tejiebox.widget.RunView;

public final class ItemGameFragmentGameCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemGameFragmentDelete;

  @NonNull
  public final RoundImageView ivItemGameFragmentIcon;

  @NonNull
  public final ImageView ivItemGameFragmentType;

  @NonNull
  public final LinearLayout llItemGameFragmentRoot;

  /**
   * rlItemGameFragment and llItemGameFragmentRoot are views found beneath the root, not the root
   * itself; getRoot is the only way to reach the outer RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlItemGameFragment;

  @NonNull
  public final RunView runViewItemGameFragment;

  @NonNull
  public final TextView tvItemGameFragmentDes;

  @NonNull
  public final TextView tvItemGameFragmentName;

  private ItemGameFragmentGameCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemGameFragmentDelete, @NonNull RoundImageView ivItemGameFragmentIcon,
      @NonNull ImageView ivItemGameFragmentType, @NonNull LinearLayout llItemGameFragmentRoot,
      @NonNull RelativeLayout rlItemGameFragment, @NonNull RunView runViewItemGameFragment,
      @NonNull TextView tvItemGameFragmentDes, @NonNull TextView tvItemGameFragmentName) {
    this.rootView = rootView;
    this.ivItemGameFragmentDelete = ivItemGameFragmentDelete;
    this.ivItemGameFragmentIcon = ivItemGameFragmentIcon;
    this.ivItemGameFragmentType = ivItemGameFragmentType;
    this.llItemGameFragmentRoot = llItemGameFragmentRoot;
    this.rlItemGameFragment = rlItemGameFragment;
    this.runViewItemGameFragment = runViewItemGameFragment;
    this.tvItemGameFragmentDes = tvItemGameFragmentDes;
    this.tvItemGameFragmentName = tvItemGameFragmentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameFragmentGameCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater size the root from parent while still returning
   * the item's own RelativeLayout, which bind needs; a true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static ItemGameFragmentGameCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_fragment_game_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFragmentGameCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.iv_item_gameFragment_delete;
      ImageView ivItemGameFragmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameFragmentDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_gameFragment_icon;
      // The view under this id must actually be a RoundImageView in the layout; a plain ImageView
      // there would fail with ClassCastException at this assignment instead of reaching the
      // missing-view error.
      RoundImageView ivItemGameFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameFragmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_gameFragment_type;
      ImageView ivItemGameFragmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameFragmentType == null) {
        break missingId;
      }

      id = R.id.ll_item_gameFragment_root;
      LinearLayout llItemGameFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llItemGameFragmentRoot == null) {
        break missingId;
      }

      id = R.id.rl_item_gameFragment;
      RelativeLayout rlItemGameFragment = ViewBindings.findChildViewById(rootView, id);
      if (rlItemGameFragment == null) {
        break missingId;
      }

      id = R.id.runView_item_gameFragment;
      // The same type rule applies as for the icon: the view with this id has to be a RunView.
      RunView runViewItemGameFragment = ViewBindings.findChildViewById(rootView, id);
      if (runViewItemGameFragment == null) {
        break missingId;
      }

      id = R.id.tv_item_gameFragment_des;
      TextView tvItemGameFragmentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameFragmentDes == null) {
        break missingId;
      }

      id = R.id.tv_item_gameFragment_name;
      TextView tvItemGameFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameFragmentName == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind accepts only a RelativeLayout root, even
      // when every child view was found.
      return new ItemGameFragmentGameCopyBinding((RelativeLayout) rootView,
          ivItemGameFragmentDelete, ivItemGameFragmentIcon, ivItemGameFragmentType,
          llItemGameFragmentRoot, rlItemGameFragment, runViewItemGameFragment,
          tvItemGameFragmentDes, tvItemGameFragmentName);
    }
    // The message carries the resource name; for example, it ends in id/tv_item_gameFragment_name
    // if the name label is absent, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
