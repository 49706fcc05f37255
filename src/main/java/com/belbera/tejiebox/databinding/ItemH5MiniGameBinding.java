/*
 * Gives typed access to the cover image, name text and start text of the item_h5_mini_game layout.
 * The inflate overloads create the tree and defer to bind. bind resolves the three ids in the
 * order cover, name, start and stops at the first one missing. Each successful bind yields a
 * holder whose references are final, so it stays tied to that one tree.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;

public final class ItemH5MiniGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivItemH5GameCover;

  @NonNull
  public final TextView tvItemH5GameName;

  @NonNull
  public final TextView tvItemH5GameStart;

  private ItemH5MiniGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivItemH5GameCover, @NonNull TextView tvItemH5GameName,
      @NonNull TextView tvItemH5GameStart) {
    this.rootView = rootView;
    this.ivItemH5GameCover = ivItemH5GameCover;
    this.tvItemH5GameName = tvItemH5GameName;
    this.tvItemH5GameStart = tvItemH5GameStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemH5MiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemH5MiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and passed to bind; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_h5_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemH5MiniGameBinding bind(@NonNull View rootView) {
    int id;
    // When several ids are missing, only the first in this order is reported, because the block is
    // left at that point.
    missingId: {
      id = R.id.iv_item_h5_game_cover;
      RoundImageView ivItemH5GameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemH5GameCover == null) {
        break missingId;
      }

      id = R.id.tv_item_h5_game_name;
      TextView tvItemH5GameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemH5GameName == null) {
        break missingId;
      }

      id = R.id.tv_item_h5_game_start;
      TextView tvItemH5GameStart = ViewBindings.findChildViewById(rootView, id);
      if (tvItemH5GameStart == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching getRoot's return type.
      return new ItemH5MiniGameBinding((RelativeLayout) rootView, ivItemH5GameCover,
          tvItemH5GameName, tvItemH5GameStart);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
