/*
 * Binds the seven views of the activity_change_phone1 layout to final fields. The inflate
 * overloads create the view tree and hand its root to bind. bind finds each child by id in a fixed
 * order and builds an instance only if all seven are present; otherwise it throws, naming the
 * resource of the first missing id. The root must be a LinearLayout, because bind casts it to that
 * type.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityChangePhone1Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; set from the cast root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChangePhone1Phone;

  @NonNull
  public final ImageView ivChangePhone1Back;

  /**
   * A LinearLayout container found by id, separate from the root; tvChangePhone1CurrentPhone is
   * looked up from the root on its own, not through this container.
   */
  @NonNull
  public final LinearLayout llChangePhone1CurrentPhone;

  @NonNull
  public final TextView tvChangePhone1CurrentPhone;

  @NonNull
  public final TextView tvChangePhone1Next;

  @NonNull
  public final TextView tvChangePhone1Tips;

  @NonNull
  public final TextView tvChangePhone1Title;

  private ActivityChangePhone1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etChangePhone1Phone, @NonNull ImageView ivChangePhone1Back,
      @NonNull LinearLayout llChangePhone1CurrentPhone,
      @NonNull TextView tvChangePhone1CurrentPhone, @NonNull TextView tvChangePhone1Next,
      @NonNull TextView tvChangePhone1Tips, @NonNull TextView tvChangePhone1Title) {
    this.rootView = rootView;
    this.etChangePhone1Phone = etChangePhone1Phone;
    this.ivChangePhone1Back = ivChangePhone1Back;
    this.llChangePhone1CurrentPhone = llChangePhone1CurrentPhone;
    this.tvChangePhone1CurrentPhone = tvChangePhone1CurrentPhone;
    this.tvChangePhone1Next = tvChangePhone1Next;
    this.tvChangePhone1Tips = tvChangePhone1Tips;
    this.tvChangePhone1Title = tvChangePhone1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhone1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater work out layout parameters, while false leaves attachment
    // to the addView call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhone1Binding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if a layout lacks both
      // tv_changePhone1_tips and tv_changePhone1_title, only the tips id is reported.
      id = R.id.et_changePhone1_phone;
      EditText etChangePhone1Phone = ViewBindings.findChildViewById(rootView, id);
      if (etChangePhone1Phone == null) {
        break missingId;
      }

      id = R.id.iv_changePhone1_back;
      ImageView ivChangePhone1Back = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePhone1Back == null) {
        break missingId;
      }

      id = R.id.ll_changePhone1_currentPhone;
      LinearLayout llChangePhone1CurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhone1CurrentPhone == null) {
        break missingId;
      }

      id = R.id.tv_changePhone1_currentPhone;
      TextView tvChangePhone1CurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone1CurrentPhone == null) {
        break missingId;
      }

      id = R.id.tv_changePhone1_next;
      TextView tvChangePhone1Next = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone1Next == null) {
        break missingId;
      }

      id = R.id.tv_changePhone1_tips;
      TextView tvChangePhone1Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone1Tips == null) {
        break missingId;
      }

      id = R.id.tv_changePhone1_title;
      TextView tvChangePhone1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone1Title == null) {
        break missingId;
      }

      // Only reached after every lookup returned a view; the constructor just stores the
      // references.
      return new ActivityChangePhone1Binding((LinearLayout) rootView, etChangePhone1Phone,
          ivChangePhone1Back, llChangePhone1CurrentPhone, tvChangePhone1CurrentPhone,
          tvChangePhone1Next, tvChangePhone1Tips, tvChangePhone1Title);
    }
    // The message carries the resource name rather than the integer id, which identifies the
    // absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
