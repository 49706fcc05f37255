/*
 * Holds typed references to the views of the item_game_fragment_game layout, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind can also take a tree inflated elsewhere: it finds each required child by id
 * and builds the holder through the private constructor. The fields are final and set once, so one
 * instance stays tied to one view tree. If any of the nine child ids is missing, or the root is
 * not a RelativeLayout, bind throws instead of returning a partial holder.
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

public final class ItemGameFragmentGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemGameFragmentDelete;

  @NonNull
  public final RoundImageView ivItemGameFragmentIcon;

  @NonNull
  public final ImageView ivItemGameFragmentTop;

  @NonNull
  public final ImageView ivItemGameFragmentType;

  @NonNull
  public final LinearLayout llItemGameFragmentRoot;

  @NonNull
  public final RelativeLayout rlItemGameFragment;

  @NonNull
  public final RunView runViewItemGameFragment;

  @NonNull
  public final TextView tvItemGameFragmentDes;

  @NonNull
  public final TextView tvItemGameFragmentName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on.
   */
  private ItemGameFragmentGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemGameFragmentDelete, @NonNull RoundImageView ivItemGameFragmentIcon,
      @NonNull ImageView ivItemGameFragmentTop, @NonNull ImageView ivItemGameFragmentType,
      @NonNull LinearLayout llItemGameFragmentRoot,
      @NonNull RelativeLayout rlItemGameFragment, @NonNull RunView runViewItemGameFragment,
      @NonNull TextView tvItemGameFragmentDes, @NonNull TextView tvItemGameFragmentName) {
    this.rootView = rootView;
    this.ivItemGameFragmentDelete = ivItemGameFragmentDelete;
    this.ivItemGameFragmentIcon = ivItemGameFragmentIcon;
    this.ivItemGameFragmentTop = ivItemGameFragmentTop;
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
  public static ItemGameFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than the parent; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.item_game_fragment_game, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFragmentGameBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id that was not
    // found, and the message below reports that id.
    int id;
    // Each break leaves this block at the first missing view; the return at its end is reached
    // only when all nine lookups succeed.
    missingId: {
      id = R.id.iv_item_gameFragment_delete;
      // findChildViewById searches below rootView and yields null when no view there has the id.
      ImageView ivItemGameFragmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameFragmentDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_gameFragment_icon;
      RoundImageView ivItemGameFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameFragmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_gameFragment_top;
      ImageView ivItemGameFragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameFragmentTop == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemGameFragmentGameBinding((RelativeLayout) rootView, ivItemGameFragmentDelete,
          ivItemGameFragmentIcon, ivItemGameFragmentTop, ivItemGameFragmentType,
          llItemGameFragmentRoot, rlItemGameFragment, runViewItemGameFragment,
          tvItemGameFragmentDes, tvItemGameFragmentName);
    }
    // Turns the failed id into its resource name; for example, if the icon lookup fails, id holds
    // R.id.iv_item_gameFragment_icon and the message ends with id/iv_item_gameFragment_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
