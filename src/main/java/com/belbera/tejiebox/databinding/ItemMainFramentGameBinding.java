/*
 * Binds the item_main_frament_game layout, whose root is a CardView holding a FrameLayout, a
 * FlowLayout, a RoundImageView and three text views. inflate creates the tree and hands the root
 * to bind. bind finds the six children by id in field order and builds the holder only if all of
 * them are present. Otherwise it throws with the missing id's name.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

public final class ItemMainFramentGameBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot exposes card methods without a cast; bind's cast fails if the
   * layout root is another type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flItemMainFragmentFlow;

  /**
   * Both ids are searched from the root, so this FlowLayout is found whether or not it sits inside
   * the FrameLayout above.
   */
  @NonNull
  public final FlowLayout flowLayoutItemMainFragment;

  @NonNull
  public final RoundImageView ivItemMainFragmentIcon;

  @NonNull
  public final TextView tvItemMainFragmentGameDes;

  @NonNull
  public final TextView tvItemMainFragmentGameName;

  @NonNull
  public final TextView tvItemMainFragmentStart;

  /**
   * Parameter order must match the argument order in bind's return; the three TextView parameters
   * share a type, so a swap would compile silently.
   */
  private ItemMainFramentGameBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemMainFragmentFlow,
      @NonNull FlowLayout flowLayoutItemMainFragment,
      @NonNull RoundImageView ivItemMainFragmentIcon, @NonNull TextView tvItemMainFragmentGameDes,
      @NonNull TextView tvItemMainFragmentGameName, @NonNull TextView tvItemMainFragmentStart) {
    this.rootView = rootView;
    this.flItemMainFragmentFlow = flItemMainFragmentFlow;
    this.flowLayoutItemMainFragment = flowLayoutItemMainFragment;
    this.ivItemMainFragmentIcon = ivItemMainFragmentIcon;
    this.tvItemMainFragmentGameDes = tvItemMainFragmentGameDes;
    this.tvItemMainFragmentGameName = tvItemMainFragmentGameName;
    this.tvItemMainFragmentStart = tvItemMainFragmentStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFramentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFramentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the CardView root, not the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_frament_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFramentGameBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error code below, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.fl_item_mainFragment_flow;
      FrameLayout flItemMainFragmentFlow = ViewBindings.findChildViewById(rootView, id);
      if (flItemMainFragmentFlow == null) {
        break missingId;
      }

      id = R.id.flowLayout_item_mainFragment;
      // The type comes from the com.zhy flowlayout import; a view of another class under this id
      // fails the implicit cast at assignment.
      FlowLayout flowLayoutItemMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutItemMainFragment == null) {
        break missingId;
      }

      id = R.id.iv_item_mainFragment_icon;
      RoundImageView ivItemMainFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMainFragmentIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_mainFragment_gameDes;
      TextView tvItemMainFragmentGameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainFragmentGameDes == null) {
        break missingId;
      }

      id = R.id.tv_item_mainFragment_gameName;
      TextView tvItemMainFragmentGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainFragmentGameName == null) {
        break missingId;
      }

      id = R.id.tv_item_mainFragment_start;
      TextView tvItemMainFragmentStart = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainFragmentStart == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null views.
      return new ItemMainFramentGameBinding((CardView) rootView, flItemMainFragmentFlow,
          flowLayoutItemMainFragment, ivItemMainFragmentIcon, tvItemMainFragmentGameDes,
          tvItemMainFragmentGameName, tvItemMainFragmentStart);
    }
    // For example, if tv_item_mainFragment_gameName is absent, the five lookups before it succeed
    // and the message ends with id/tv_item_mainFragment_gameName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
