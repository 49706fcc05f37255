/*
 * Wraps the item_game_pic layout, whose RelativeLayout root must contain one ImageView with id
 * iv_item_gamePic. Inflation passes the new root to bind, which looks up that view and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemGamePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemGamePic;

  private ItemGamePicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemGamePic) {
    this.rootView = rootView;
    this.ivItemGamePic = ivItemGamePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; a true attachToParent then
    // adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_game_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, this is the only id the missing-view error can name.
      id = R.id.iv_item_gamePic;
      ImageView ivItemGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGamePic == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, the type getRoot returns.
      return new ItemGamePicBinding((RelativeLayout) rootView, ivItemGamePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
