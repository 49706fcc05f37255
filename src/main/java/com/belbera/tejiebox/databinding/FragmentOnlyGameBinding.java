/*
 * Wraps the fragment_only_game layout, whose FrameLayout root holds one required RecyclerView.
 * inflate creates the tree and defers to bind, which either returns a binding with
 * rvFragmentOnlyGameH5 set or throws a NullPointerException naming the missing id, so a held
 * binding never carries a null list view.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentOnlyGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentOnlyGameH5;

  /**
   * Private, and called only by bind once the RecyclerView lookup has succeeded.
   */
  private FragmentOnlyGameBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentOnlyGameH5) {
    this.rootView = rootView;
    this.rvFragmentOnlyGameH5 = rvFragmentOnlyGameH5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root rather than parent.
    // Attachment, if requested, happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_only_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyGameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // This is the only child id that must exist, and it is looked up among rootView's
      // descendants.
      id = R.id.rv_fragment_onlyGame_h5;
      RecyclerView rvFragmentOnlyGameH5 = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentOnlyGameH5 == null) {
        break missingId;
      }

      // Casting the root comes last, so a root that is not a FrameLayout fails with
      // ClassCastException only after the child was found.
      return new FragmentOnlyGameBinding((FrameLayout) rootView, rvFragmentOnlyGameH5);
    }
    // getResourceName gives the readable package:type/entry form of the id, and itself throws if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
