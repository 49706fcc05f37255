/*
 * Binds the fragment_login_second layout. inflate inflates the layout and hands its root to bind,
 * which looks up ten child IDs in a fixed order. Six of those are tv_code_1 through tv_code_6.
 * bind throws at the first absent ID; otherwise it returns an instance whose public fields hold
 * the views and whose getRoot gives the top LinearLayout.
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

/**
 * Instances exist only through bind, so each field of an instance holds a view that was found
 * under the root.
 */
public final class FragmentLoginSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLoginSecondCode;

  @NonNull
  public final ImageView ivLoginSecondBack;

  /**
   * tvCode1 to tvCode6 are six separate TextView fields, each bound from its own numbered ID
   * rather than gathered in an array.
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

  @NonNull
  public final TextView tvLoginSecondPhone;

  @NonNull
  public final TextView tvLoginSecondReSend;

  /**
   * The private constructor stores the views without checks, since bind passes only non-null
   * results.
   */
  private FragmentLoginSecondBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLoginSecondCode, @NonNull ImageView ivLoginSecondBack,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3,
      @NonNull TextView tvCode4, @NonNull TextView tvCode5, @NonNull TextView tvCode6,
      @NonNull TextView tvLoginSecondPhone, @NonNull TextView tvLoginSecondReSend) {
    this.rootView = rootView;
    this.etLoginSecondCode = etLoginSecondCode;
    this.ivLoginSecondBack = ivLoginSecondBack;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvLoginSecondPhone = tvLoginSecondPhone;
    this.tvLoginSecondReSend = tvLoginSecondReSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; with a null parent its XML layout_ attributes give no
    // layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_second, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup skips the return and falls to the code after the block.
    missingId: {
      id = R.id.et_login_second_code;
      EditText etLoginSecondCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginSecondCode == null) {
        break missingId;
      }

      id = R.id.iv_login_second_back;
      ImageView ivLoginSecondBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginSecondBack == null) {
        break missingId;
      }

      // The numbered IDs are checked from 1 to 6. If tv_code_4 is absent, tv_code_1 through
      // tv_code_3 are found first and the break leaves id set to tv_code_4.
      id = R.id.tv_code_1;
      // A view under this ID that is not a TextView throws ClassCastException when assigned here.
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

      id = R.id.tv_login_second_phone;
      TextView tvLoginSecondPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSecondPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_second_reSend;
      TextView tvLoginSecondReSend = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSecondReSend == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and runs only after all ten lookups
      // succeed.
      return new FragmentLoginSecondBinding((LinearLayout) rootView, etLoginSecondCode,
          ivLoginSecondBack, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvLoginSecondPhone,
          tvLoginSecondReSend);
    }
    // Only the first missing ID reaches the message, in the form com.belbera.tejiebox:id/<entry>.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the failed ID, which helps match the message to the
    // layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
