/*
 * Wraps the layout_item_search_sugrec layout: a LinearLayout root with two text views and one
 * plain View. Both inflate overloads create the root detached and hand it to bind, which resolves
 * the game ID text, the game name text and the plain view in that order. The private constructor
 * runs only after all three lookups succeed. Otherwise bind throws NullPointerException with the
 * first missing ID's resource name.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutItemSearchSugrecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view under R.id.tv_item_search_sugrec_gameId; never null in a built binding.
   */
  @NonNull
  public final TextView tvItemSearchSugrecGameId;

  /**
   * Text view under R.id.tv_item_search_sugrec_gameName; never null in a built binding.
   */
  @NonNull
  public final TextView tvItemSearchSugrecGameName;

  /**
   * Typed only as View, so callers get no widget methods on it without a cast.
   */
  @NonNull
  public final View viewItemSearchSugrec;

  private LayoutItemSearchSugrecBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSearchSugrecGameId, @NonNull TextView tvItemSearchSugrecGameName,
      @NonNull View viewItemSearchSugrec) {
    this.rootView = rootView;
    this.tvItemSearchSugrecGameId = tvItemSearchSugrecGameId;
    this.tvItemSearchSugrecGameName = tvItemSearchSugrecGameName;
    this.viewItemSearchSugrec = viewItemSearchSugrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchSugrecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchSugrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only for a true
    // attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_search_sugrec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchSugrecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. If the name text and the plain view are both absent, id is
    // left at R.id.tv_item_search_sugrec_gameName and the third lookup never runs.
    missingId: {
      id = R.id.tv_item_search_sugrec_gameId;
      TextView tvItemSearchSugrecGameId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchSugrecGameId == null) {
        break missingId;
      }

      id = R.id.tv_item_search_sugrec_gameName;
      TextView tvItemSearchSugrecGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchSugrecGameName == null) {
        break missingId;
      }

      id = R.id.view_item_search_sugrec;
      // The lookup's type parameter is inferred as View here, so any view carrying this ID is
      // accepted.
      View viewItemSearchSugrec = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSearchSugrec == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutItemSearchSugrecBinding((LinearLayout) rootView, tvItemSearchSugrecGameId,
          tvItemSearchSugrecGameName, viewItemSearchSugrec);
    }
    // getResourceName gives the full name of whichever ID broke out, for example one ending in
    // id/view_item_search_sugrec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
