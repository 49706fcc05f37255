/*
 * Holds the views of the id card layout: two text inputs, a button, a back image and two text
 * views. Callers get an instance from either inflate overload, which inflates the layout and
 * delegates to bind, or by calling bind directly on an inflated root. bind requires every child to
 * be present and throws, naming the first absent id, before any instance exists.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Every field is final and assigned once in the private constructor, so the bound views cannot be
 * swapped after bind returns.
 */
public final class ActivityIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIdCardIssue;

  @NonNull
  public final EditText etIdCardId;

  @NonNull
  public final EditText etIdCardName;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final TextView tvIdCardNext;

  @NonNull
  public final TextView tvIdCardQuestion;

  private ActivityIdCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnIdCardIssue,
      @NonNull EditText etIdCardId, @NonNull EditText etIdCardName, @NonNull ImageView ivIdCardBack,
      @NonNull TextView tvIdCardNext, @NonNull TextView tvIdCardQuestion) {
    this.rootView = rootView;
    this.btnIdCardIssue = btnIdCardIssue;
    this.etIdCardId = etIdCardId;
    this.etIdCardName = etIdCardName;
    this.ivIdCardBack = ivIdCardBack;
    this.tvIdCardNext = tvIdCardNext;
    this.tvIdCardQuestion = tvIdCardQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below runs only when asked for, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardBinding bind(@NonNull View rootView) {
    // Always holds the id tried most recently. If et_idCard_name is the only missing view, the
    // block breaks right after et_idCard_id succeeded, and the message names et_idCard_name.
    int id;
    missingId: {
      id = R.id.btn_idCard_issue;
      // findChildViewById looks only beneath rootView, so each of these ids must belong to a
      // descendant.
      Button btnIdCardIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnIdCardIssue == null) {
        break missingId;
      }

      id = R.id.et_idCard_id;
      EditText etIdCardId = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardId == null) {
        break missingId;
      }

      id = R.id.et_idCard_name;
      EditText etIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardName == null) {
        break missingId;
      }

      id = R.id.iv_idCard_back;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.tv_idCard_next;
      TextView tvIdCardNext = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNext == null) {
        break missingId;
      }

      id = R.id.tv_idCard_question;
      TextView tvIdCardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardQuestion == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivityIdCardBinding((LinearLayout) rootView, btnIdCardIssue, etIdCardId,
          etIdCardName, ivIdCardBack, tvIdCardNext, tvIdCardQuestion);
    }
    // Maps the missing id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
