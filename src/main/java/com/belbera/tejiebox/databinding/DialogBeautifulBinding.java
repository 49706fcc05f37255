/*
 * Binds the dialog_beautiful layout to its LinearLayout root, a LoadingView from the app's own
 * widget package, and an AppCompatTextView. inflate parses the layout and calls bind, which finds
 * av_dialog then tv_message by id and either builds the instance or throws naming the first absent
 * view.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.loading.LoadingView;

public final class DialogBeautifulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView avDialog;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogBeautifulBinding(@NonNull LinearLayout rootView, @NonNull LoadingView avDialog,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.avDialog = avDialog;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautifulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautifulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always what inflate returns here, since attachToRoot is false. A true
    // attachToParent then adds it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_beautiful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautifulBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.av_dialog;
      // Assigning to a LoadingView variable throws ClassCastException if the view with this id is
      // some other class.
      LoadingView avDialog = ViewBindings.findChildViewById(rootView, id);
      if (avDialog == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogBeautifulBinding((LinearLayout) rootView, avDialog, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
