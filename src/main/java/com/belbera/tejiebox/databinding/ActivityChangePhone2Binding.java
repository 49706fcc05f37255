/*
 * Binds the activity_change_phone2 layout by turning an EditText, an ImageView, three TextViews
 * and six numbered TextViews into final fields of one object. inflate creates the view tree from
 * the layout resource, and bind resolves the eleven child views by id, constructing the binding
 * only after all of them resolve. A missing id ends the lookup at once and raises a
 * NullPointerException that names it. A root that is not a LinearLayout fails the cast in bind.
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

public final class ActivityChangePhone2Binding implements ViewBinding {
  /**
   * The root passed to bind, stored after the cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChangePhone2Code;

  @NonNull
  public final ImageView ivChangePhone2Back;

  @NonNull
  public final TextView tvChangePhone2CurrentPhone;

  @NonNull
  public final TextView tvChangePhone2ReSend;

  @NonNull
  public final TextView tvChangePhone2Title;

  /**
   * tvCode1 through tvCode6 are six separate TextViews with ids tv_code_1 to tv_code_6; unlike the
   * other fields, their ids carry no changePhone2 prefix, and each field's number follows its id's
   * suffix.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  /**
   * Private, so only bind creates an instance, and only after all eleven lookups succeed; no field
   * is ever null.
   */
  private ActivityChangePhone2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etChangePhone2Code, @NonNull ImageView ivChangePhone2Back,
      @NonNull TextView tvChangePhone2CurrentPhone, @NonNull TextView tvChangePhone2ReSend,
      @NonNull TextView tvChangePhone2Title, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvCode5,
      @NonNull TextView tvCode6) {
    this.rootView = rootView;
    this.etChangePhone2Code = etChangePhone2Code;
    this.ivChangePhone2Back = ivChangePhone2Back;
    this.tvChangePhone2CurrentPhone = tvChangePhone2CurrentPhone;
    this.tvChangePhone2ReSend = tvChangePhone2ReSend;
    this.tvChangePhone2Title = tvChangePhone2Title;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhone2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, while false leaves attachment to the optional addView
    // below.
    View root = inflater.inflate(R.layout.activity_change_phone2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhone2Binding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.et_changePhone2_code;
      EditText etChangePhone2Code = ViewBindings.findChildViewById(rootView, id);
      if (etChangePhone2Code == null) {
        break missingId;
      }

      id = R.id.iv_changePhone2_back;
      ImageView ivChangePhone2Back = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePhone2Back == null) {
        break missingId;
      }

      id = R.id.tv_changePhone2_currentPhone;
      TextView tvChangePhone2CurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone2CurrentPhone == null) {
        break missingId;
      }

      id = R.id.tv_changePhone2_reSend;
      TextView tvChangePhone2ReSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone2ReSend == null) {
        break missingId;
      }

      id = R.id.tv_changePhone2_title;
      TextView tvChangePhone2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone2Title == null) {
        break missingId;
      }

      // The six code views are looked up in ascending order, so if tv_code_3 and tv_code_5 are
      // both absent, the error reports tv_code_3.
      id = R.id.tv_code_1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code_4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code_5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code_6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of these TextViews would
      // still compile, because they share a type, but would bind the wrong views.
      return new ActivityChangePhone2Binding((LinearLayout) rootView, etChangePhone2Code,
          ivChangePhone2Back, tvChangePhone2CurrentPhone, tvChangePhone2ReSend, tvChangePhone2Title,
          tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6);
    }
    // Turns the failing id into its resource name for the message; the exception leaves bind, so
    // no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
