/*
 * Gives typed access to a pay button and four text views of the item_month_server layout, all
 * AppCompat widgets under a ConstraintLayout root. Inflation passes the root to bind, which checks
 * btn_pay, tv_content, tv_content_title, tv_time and tv_title in that order. bind throws, naming
 * the first id that is missing. Lookups search only beneath this item's root, so these short ids
 * resolve within the item and not across the hosting screen.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemMonthServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the view under btn_pay must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Four AppCompatTextView parameters of one type follow the button; passing them out of order
   * would compile and mislabel the fields.
   */
  private ItemMonthServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvContentTitle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_month_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthServerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds every lookup; leaving it by break skips the return and reaches the
    // error code.
    missingId: {
      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, the type getRoot returns.
      return new ItemMonthServerBinding((ConstraintLayout) rootView, btnPay, tvContent,
          tvContentTitle, tvTime, tvTitle);
    }
    // For example, if tv_time is absent after the first three lookups succeed, id holds
    // R.id.tv_time and the message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
