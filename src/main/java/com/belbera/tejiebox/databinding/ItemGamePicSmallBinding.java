/*
 * Binds the item_game_pic_small layout: an ImageView and a plain View looked up by id inside a
 * RelativeLayout root. The root appears twice, as the private rootView returned by getRoot and as
 * the public rlItemGamePicSmall, and bind sets both from the same object. Inflation always goes
 * through bind, which throws a NullPointerException naming the first id it cannot find.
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

public final class ItemGamePicSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemGamePicSmall;

  @NonNull
  public final RelativeLayout rlItemGamePicSmall;

  @NonNull
  public final View viewItemGamePicSmall;

  private ItemGamePicSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemGamePicSmall, @NonNull RelativeLayout rlItemGamePicSmall,
      @NonNull View viewItemGamePicSmall) {
    this.rootView = rootView;
    this.ivItemGamePicSmall = ivItemGamePicSmall;
    this.rlItemGamePicSmall = rlItemGamePicSmall;
    this.viewItemGamePicSmall = viewItemGamePicSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePicSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_game_pic_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePicSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_gamePicSmall;
      ImageView ivItemGamePicSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGamePicSmall == null) {
        break missingId;
      }

      // No lookup or null check is done here, because the root itself fills this field; a root
      // that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rlItemGamePicSmall = (RelativeLayout) rootView;

      // id is reassigned only now, so a missing view_item_gamePicSmall is reported under its own
      // name, not the image's.
      id = R.id.view_item_gamePicSmall;
      View viewItemGamePicSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewItemGamePicSmall == null) {
        break missingId;
      }

      return new ItemGamePicSmallBinding((RelativeLayout) rootView, ivItemGamePicSmall,
          rlItemGamePicSmall, viewItemGamePicSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
