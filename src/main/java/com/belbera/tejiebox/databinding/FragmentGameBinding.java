/*
 * Binds the inflated game layout to twenty typed child-view fields plus its LinearLayout root, so
 * screen code reaches each view through a field instead of repeated lookups. Inflation through
 * either inflate overload ends in bind, which can also be handed an existing view. bind resolves
 * the ids one after another and records the current id before each lookup. On the first miss it
 * exits the labeled block and throws with that id's resource name. A binding exists only when
 * every lookup succeeded, so all of its final fields point at views under the same root.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.FloatView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView whatever its prefix suggests, so any TextView subclass at this id is
   * accepted and only the TextView API is available through this field.
   */
  @NonNull
  public final TextView etSearchStr;

  /**
   * Uses the app's own FloatView class, so the view at this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final FloatView fvGameFragmentTicket;

  @NonNull
  public final ImageView imNewyearCard;

  /**
   * A LinearLayout, not an image view, even though it shares its naming pattern with imNewyearCard
   * above.
   */
  @NonNull
  public final LinearLayout ivNewYearCard;

  /**
   * An AppCompatTextView; a plain TextView at this id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView ivServer;

  @NonNull
  public final LinearLayout llGameFragmentFreeTitle;

  @NonNull
  public final LinearLayout llGameFragmentFreeTitle2;

  @NonNull
  public final LinearLayout llGameFragmentSearch;

  /**
   * Refresh container from the SmartRefreshLayout library; the layout must use that class for bind
   * to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshGameFragmentGame;

  @NonNull
  public final RelativeLayout rlGameFragmentTitle;

  @NonNull
  public final RecyclerView rvGameFragmentGame;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvGameFragmentBalance;

  @NonNull
  public final TextView tvGameFragmentCancel;

  @NonNull
  public final TextView tvGameFragmentIntegral;

  @NonNull
  public final TextView tvGameFragmentNothing;

  @NonNull
  public final TextView tvGameFragmentSignIn;

  @NonNull
  public final TextView tvGameFragmentTenTimesRecharge;

  @NonNull
  public final TextView tvGameFragmentTitle;

  /**
   * Declared as plain View, so the lookup for it never fails on type; only its absence can stop
   * bind.
   */
  @NonNull
  public final View viewGameFragmentSpace;

  /**
   * Private; bind calls it only after all twenty views are found, passing them in the same order
   * as the fields.
   */
  private FragmentGameBinding(@NonNull LinearLayout rootView, @NonNull TextView etSearchStr,
      @NonNull FloatView fvGameFragmentTicket, @NonNull ImageView imNewyearCard,
      @NonNull LinearLayout ivNewYearCard, @NonNull AppCompatTextView ivServer,
      @NonNull LinearLayout llGameFragmentFreeTitle, @NonNull LinearLayout llGameFragmentFreeTitle2,
      @NonNull LinearLayout llGameFragmentSearch,
      @NonNull SmartRefreshLayout refreshGameFragmentGame,
      @NonNull RelativeLayout rlGameFragmentTitle, @NonNull RecyclerView rvGameFragmentGame,
      @NonNull RecyclerView rvGrid, @NonNull TextView tvGameFragmentBalance,
      @NonNull TextView tvGameFragmentCancel, @NonNull TextView tvGameFragmentIntegral,
      @NonNull TextView tvGameFragmentNothing, @NonNull TextView tvGameFragmentSignIn,
      @NonNull TextView tvGameFragmentTenTimesRecharge, @NonNull TextView tvGameFragmentTitle,
      @NonNull View viewGameFragmentSpace) {
    this.rootView = rootView;
    this.etSearchStr = etSearchStr;
    this.fvGameFragmentTicket = fvGameFragmentTicket;
    this.imNewyearCard = imNewyearCard;
    this.ivNewYearCard = ivNewYearCard;
    this.ivServer = ivServer;
    this.llGameFragmentFreeTitle = llGameFragmentFreeTitle;
    this.llGameFragmentFreeTitle2 = llGameFragmentFreeTitle2;
    this.llGameFragmentSearch = llGameFragmentSearch;
    this.refreshGameFragmentGame = refreshGameFragmentGame;
    this.rlGameFragmentTitle = rlGameFragmentTitle;
    this.rvGameFragmentGame = rvGameFragmentGame;
    this.rvGrid = rvGrid;
    this.tvGameFragmentBalance = tvGameFragmentBalance;
    this.tvGameFragmentCancel = tvGameFragmentCancel;
    this.tvGameFragmentIntegral = tvGameFragmentIntegral;
    this.tvGameFragmentNothing = tvGameFragmentNothing;
    this.tvGameFragmentSignIn = tvGameFragmentSignIn;
    this.tvGameFragmentTenTimesRecharge = tvGameFragmentTenTimesRecharge;
    this.tvGameFragmentTitle = tvGameFragmentTitle;
    this.viewGameFragmentSpace = viewGameFragmentSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent, which bind would
    // then search and cast; attaching is done after inflation instead, while the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order sets which id the error names: if both et_search_str and rv_grid are missing,
      // only et_search_str is reported.
      id = R.id.et_search_str;
      TextView etSearchStr = ViewBindings.findChildViewById(rootView, id);
      if (etSearchStr == null) {
        break missingId;
      }

      id = R.id.fv_gameFragment_ticket;
      FloatView fvGameFragmentTicket = ViewBindings.findChildViewById(rootView, id);
      if (fvGameFragmentTicket == null) {
        break missingId;
      }

      id = R.id.im_newyear_card;
      ImageView imNewyearCard = ViewBindings.findChildViewById(rootView, id);
      if (imNewyearCard == null) {
        break missingId;
      }

      id = R.id.iv_new_year_card;
      // The found view is cast to LinearLayout on assignment, so any other class here throws
      // ClassCastException instead of reaching the break.
      LinearLayout ivNewYearCard = ViewBindings.findChildViewById(rootView, id);
      if (ivNewYearCard == null) {
        break missingId;
      }

      id = R.id.iv_server;
      AppCompatTextView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.ll_gameFragment_freeTitle;
      LinearLayout llGameFragmentFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGameFragmentFreeTitle == null) {
        break missingId;
      }

      // Both freeTitle containers are required independently; having ll_gameFragment_freeTitle
      // does not satisfy this second id.
      id = R.id.ll_game_fragment_free_title_2;
      LinearLayout llGameFragmentFreeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (llGameFragmentFreeTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_gameFragment_search;
      LinearLayout llGameFragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llGameFragmentSearch == null) {
        break missingId;
      }

      id = R.id.refresh_gameFragment_game;
      SmartRefreshLayout refreshGameFragmentGame = ViewBindings.findChildViewById(rootView, id);
      if (refreshGameFragmentGame == null) {
        break missingId;
      }

      id = R.id.rl_gameFragment_title;
      RelativeLayout rlGameFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlGameFragmentTitle == null) {
        break missingId;
      }

      id = R.id.rv_gameFragment_game;
      RecyclerView rvGameFragmentGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGameFragmentGame == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.tv_gameFragment_balance;
      TextView tvGameFragmentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFragmentBalance == null) {
        break missingId;
      }

      id = R.id.tv_gameFragment_cancel;
      TextView tvGameFragmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFragmentCancel == null) {
        break missingId;
      }

      id = R.id.tv_gameFragment_integral;
      TextView tvGameFragmentIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFragmentIntegral == null) {
        break missingId;
      }

      id = R.id.tv_gameFragment_nothing;
      TextView tvGameFragmentNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFragmentNothing == null) {
        break missingId;
      }

      id = R.id.tv_gameFragment_signIn;
      TextView tvGameFragmentSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFragmentSignIn == null) {
        break missingId;
      }

      id = R.id.tv_gameFragment_tenTimesRecharge;
      TextView tvGameFragmentTenTimesRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFragmentTenTimesRecharge == null) {
        break missingId;
      }

      id = R.id.tv_gameFragment_title;
      TextView tvGameFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFragmentTitle == null) {
        break missingId;
      }

      id = R.id.view_gameFragment_space;
      View viewGameFragmentSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewGameFragmentSpace == null) {
        break missingId;
      }

      // Reached only with all twenty views found; the root must also be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentGameBinding((LinearLayout) rootView, etSearchStr, fvGameFragmentTicket,
          imNewyearCard, ivNewYearCard, ivServer, llGameFragmentFreeTitle, llGameFragmentFreeTitle2,
          llGameFragmentSearch, refreshGameFragmentGame, rlGameFragmentTitle, rvGameFragmentGame,
          rvGrid, tvGameFragmentBalance, tvGameFragmentCancel, tvGameFragmentIntegral,
          tvGameFragmentNothing, tvGameFragmentSignIn, tvGameFragmentTenTimesRecharge,
          tvGameFragmentTitle, viewGameFragmentSpace);
    }
    // Only a break reaches this point. For example, a layout without the grid list fails with
    // "Missing required view with ID: com.belbera.tejiebox:id/rv_grid".
    String missingId = rootView.getResources().getResourceName(id);
    // Always a NullPointerException carrying the resource name, so callers cannot tell a missing
    // view apart from other null errors by exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
