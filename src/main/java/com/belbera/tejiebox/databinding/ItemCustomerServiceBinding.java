/*
 * Wraps one inflated item_customer_service row and keeps typed references to its fifteen child
 * views under a LinearLayout root. The two inflate overloads build the view tree from that layout
 * and hand its root to bind. bind can also be called on a root that already exists. bind looks
 * every id up under the root in a fixed order and either returns a binding with every field filled
 * or throws, so no instance ever holds a null view. The fields are final and set once, so a
 * binding stays tied to the single root it was made from.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;
import com.belbera.tejiebox.widget.UploadPicProgress;

public final class ItemCustomerServiceBinding implements ViewBinding {
  /**
   * Outermost view of the row, the same object bind received cast to LinearLayout; only reachable
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The left and right groups mirror each other by id name, but each view is found separately and
   * none is null once bind returns.
   */
  @NonNull
  public final RoundImageView ivItemCustomerServiceLeftImg;

  @NonNull
  public final RoundImageView ivItemCustomerServiceRightImg;

  @NonNull
  public final LinearLayout llItemCustomerServiceLeftImg;

  @NonNull
  public final LinearLayout llItemCustomerServiceLeftMsg;

  @NonNull
  public final LinearLayout llItemCustomerServiceRightImg;

  @NonNull
  public final LinearLayout llItemCustomerServiceRightMsg;

  /**
   * Only the right image side has an upload progress view; the left side has no counterpart field.
   */
  @NonNull
  public final UploadPicProgress progressItemCustomerServiceRightImg;

  @NonNull
  public final RelativeLayout rlItemCustomerServiceLeftImg;

  @NonNull
  public final RelativeLayout rlItemCustomerServiceRightImg;

  @NonNull
  public final TextView tvItemCustomerServiceLeftImgTime;

  @NonNull
  public final TextView tvItemCustomerServiceLeftMsg;

  @NonNull
  public final TextView tvItemCustomerServiceLeftMsgTime;

  @NonNull
  public final TextView tvItemCustomerServiceRightImgTime;

  @NonNull
  public final TextView tvItemCustomerServiceRightMsg;

  @NonNull
  public final TextView tvItemCustomerServiceRightMsgTime;

  /**
   * Private, so bind is the only way to make an instance; it stores the already-checked views
   * without further checks.
   */
  private ItemCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivItemCustomerServiceLeftImg,
      @NonNull RoundImageView ivItemCustomerServiceRightImg,
      @NonNull LinearLayout llItemCustomerServiceLeftImg,
      @NonNull LinearLayout llItemCustomerServiceLeftMsg,
      @NonNull LinearLayout llItemCustomerServiceRightImg,
      @NonNull LinearLayout llItemCustomerServiceRightMsg,
      @NonNull UploadPicProgress progressItemCustomerServiceRightImg,
      @NonNull RelativeLayout rlItemCustomerServiceLeftImg,
      @NonNull RelativeLayout rlItemCustomerServiceRightImg,
      @NonNull TextView tvItemCustomerServiceLeftImgTime,
      @NonNull TextView tvItemCustomerServiceLeftMsg,
      @NonNull TextView tvItemCustomerServiceLeftMsgTime,
      @NonNull TextView tvItemCustomerServiceRightImgTime,
      @NonNull TextView tvItemCustomerServiceRightMsg,
      @NonNull TextView tvItemCustomerServiceRightMsgTime) {
    this.rootView = rootView;
    this.ivItemCustomerServiceLeftImg = ivItemCustomerServiceLeftImg;
    this.ivItemCustomerServiceRightImg = ivItemCustomerServiceRightImg;
    this.llItemCustomerServiceLeftImg = llItemCustomerServiceLeftImg;
    this.llItemCustomerServiceLeftMsg = llItemCustomerServiceLeftMsg;
    this.llItemCustomerServiceRightImg = llItemCustomerServiceRightImg;
    this.llItemCustomerServiceRightMsg = llItemCustomerServiceRightMsg;
    this.progressItemCustomerServiceRightImg = progressItemCustomerServiceRightImg;
    this.rlItemCustomerServiceLeftImg = rlItemCustomerServiceLeftImg;
    this.rlItemCustomerServiceRightImg = rlItemCustomerServiceRightImg;
    this.tvItemCustomerServiceLeftImgTime = tvItemCustomerServiceLeftImgTime;
    this.tvItemCustomerServiceLeftMsg = tvItemCustomerServiceLeftMsg;
    this.tvItemCustomerServiceLeftMsgTime = tvItemCustomerServiceLeftMsgTime;
    this.tvItemCustomerServiceRightImgTime = tvItemCustomerServiceRightImgTime;
    this.tvItemCustomerServiceRightMsg = tvItemCustomerServiceRightMsg;
    this.tvItemCustomerServiceRightMsgTime = tvItemCustomerServiceRightMsgTime;
  }

  /**
   * Returns the exact LinearLayout given to bind, typed narrower than the ViewBinding interface's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not turned into layout
   * params until the row is added to a parent.
   */
  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater build layout params that suit the
    // parent while leaving the row detached; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_customer_service, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; a null
    // parent is only allowed when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // The row is bound whether or not it was attached, so the binding's root is the very view now
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups run in field order, so with several ids absent the error names the first: if both
    // iv_item_customerService_left_img and tv_item_customerService_right_msg are missing, the
    // message reports the left image id.
    missingId: {
      id = R.id.iv_item_customerService_left_img;
      // findChildViewById hands back the found view as the local's type, so a view with this id
      // but another class fails with ClassCastException instead of the missing-id error.
      RoundImageView ivItemCustomerServiceLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCustomerServiceLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_item_customerService_right_img;
      RoundImageView ivItemCustomerServiceRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCustomerServiceRightImg == null) {
        break missingId;
      }

      id = R.id.ll_item_customerService_left_img;
      LinearLayout llItemCustomerServiceLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (llItemCustomerServiceLeftImg == null) {
        break missingId;
      }

      id = R.id.ll_item_customerService_left_msg;
      LinearLayout llItemCustomerServiceLeftMsg = ViewBindings.findChildViewById(rootView, id);
      if (llItemCustomerServiceLeftMsg == null) {
        break missingId;
      }

      id = R.id.ll_item_customerService_right_img;
      LinearLayout llItemCustomerServiceRightImg = ViewBindings.findChildViewById(rootView, id);
      if (llItemCustomerServiceRightImg == null) {
        break missingId;
      }

      id = R.id.ll_item_customerService_right_msg;
      LinearLayout llItemCustomerServiceRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (llItemCustomerServiceRightMsg == null) {
        break missingId;
      }

      id = R.id.progress_item_customerService_right_img;
      // The id must resolve to an UploadPicProgress under this root, not just any view, for the
      // cast to hold.
      UploadPicProgress progressItemCustomerServiceRightImg = ViewBindings.findChildViewById(rootView, id);
      if (progressItemCustomerServiceRightImg == null) {
        break missingId;
      }

      id = R.id.rl_item_customerService_left_img;
      RelativeLayout rlItemCustomerServiceLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCustomerServiceLeftImg == null) {
        break missingId;
      }

      id = R.id.rl_item_customerService_right_img;
      RelativeLayout rlItemCustomerServiceRightImg = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCustomerServiceRightImg == null) {
        break missingId;
      }

      id = R.id.tv_item_customerService_left_img_time;
      TextView tvItemCustomerServiceLeftImgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomerServiceLeftImgTime == null) {
        break missingId;
      }

      id = R.id.tv_item_customerService_left_msg;
      TextView tvItemCustomerServiceLeftMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomerServiceLeftMsg == null) {
        break missingId;
      }

      id = R.id.tv_item_customerService_left_msg_time;
      TextView tvItemCustomerServiceLeftMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomerServiceLeftMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_item_customerService_right_img_time;
      TextView tvItemCustomerServiceRightImgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomerServiceRightImgTime == null) {
        break missingId;
      }

      id = R.id.tv_item_customerService_right_msg;
      TextView tvItemCustomerServiceRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomerServiceRightMsg == null) {
        break missingId;
      }

      id = R.id.tv_item_customerService_right_msg_time;
      TextView tvItemCustomerServiceRightMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomerServiceRightMsgTime == null) {
        break missingId;
      }

      // The root cast is checked only here, after all fifteen lookups pass, so a root that is not
      // a LinearLayout fails with ClassCastException rather than a missing-id message.
      return new ItemCustomerServiceBinding((LinearLayout) rootView, ivItemCustomerServiceLeftImg,
          ivItemCustomerServiceRightImg, llItemCustomerServiceLeftImg, llItemCustomerServiceLeftMsg,
          llItemCustomerServiceRightImg, llItemCustomerServiceRightMsg,
          progressItemCustomerServiceRightImg, rlItemCustomerServiceLeftImg,
          rlItemCustomerServiceRightImg, tvItemCustomerServiceLeftImgTime,
          tvItemCustomerServiceLeftMsg, tvItemCustomerServiceLeftMsgTime,
          tvItemCustomerServiceRightImgTime, tvItemCustomerServiceRightMsg,
          tvItemCustomerServiceRightMsgTime);
    }
    // getResourceName returns the full name, for example
    // "com.belbera.tejiebox:id/tv_item_customerService_left_msg". The message then says exactly
    // which id was not found under this root.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no partly filled binding ever escapes; callers get an unchecked exception
    // naming the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
