/*
 * Holds typed references to the two required children of the fragment_home_web layout, a TextView
 * and a WebView, under a FrameLayout root. inflate builds the tree and passes its root to bind,
 * which finds each child by id and either builds the holder or throws NullPointerException naming
 * the first id it could not find.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentHomeWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHomeForumEmpty;

  @NonNull
  public final WebView webHomeForum;

  private FragmentHomeWebBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHomeForumEmpty, @NonNull WebView webHomeForum) {
    this.rootView = rootView;
    this.tvHomeForumEmpty = tvHomeForumEmpty;
    this.webHomeForum = webHomeForum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the inflated FrameLayout is what
    // gets bound either way; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWebBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor with id still set to the missing view;
    // tv_home_forum_empty is checked before web_home_forum, so if both are absent only the first
    // is named.
    missingId: {
      id = R.id.tv_home_forum_empty;
      TextView tvHomeForumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeForumEmpty == null) {
        break missingId;
      }

      id = R.id.web_home_forum;
      WebView webHomeForum = ViewBindings.findChildViewById(rootView, id);
      if (webHomeForum == null) {
        break missingId;
      }

      return new FragmentHomeWebBinding((FrameLayout) rootView, tvHomeForumEmpty, webHomeForum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
