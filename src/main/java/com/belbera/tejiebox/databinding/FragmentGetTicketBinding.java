/*
 * Gives typed, final handles to the 46 listed child views of fragment_get_ticket plus the root.
 * inflate builds the view tree, adds it to a parent if asked, and passes the root to bind. bind
 * looks each id up in a fixed order and throws on the first one absent. The constructor is
 * private, so bind is the only way to get an instance, and all fields are set once one exists.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

/**
 * Binds fragment_get_ticket: a NestedScrollView root with the seven weekday ticket rows (Monday
 * to Sunday) and the tips label. Each row has its background, week badge, shade and got icon;
 * rows 1 to 6 show one amount, the Sunday row four.
 */
public final class FragmentGetTicketBinding implements ViewBinding {
  /**
   * rootView is private and read through getRoot. It is typed as NestedScrollView, so callers get
   * the scroll container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;
  /**
   * Row 1's background image. Rows 2 to 7 repeat the same set of background, got icon and shade
   * under their own numbers.
   */
  @NonNull
  public final ImageView ivGetTicket1Bg;
  /**
   * Row 1's got icon, found through iv_getTicket_1_gotIcon. The id's mixed-case part carries over
   * into the field name.
   */
  @NonNull
  public final ImageView ivGetTicket1GotIcon;
  /**
   * Row 1's shade, the last of row 1's three image lookups in bind.
   */
  @NonNull
  public final ImageView ivGetTicket1Shade;
  /**
   * Row 2's background image, from iv_getTicket_2_bg. bind checks it right after row 1's shade.
   */
  @NonNull
  public final ImageView ivGetTicket2Bg;
  @NonNull
  public final ImageView ivGetTicket2GotIcon;
  @NonNull
  public final ImageView ivGetTicket2Shade;
  /**
   * Row 3's background image. bind checks it after all three of row 2's images.
   */
  @NonNull
  public final ImageView ivGetTicket3Bg;
  @NonNull
  public final ImageView ivGetTicket3GotIcon;
  @NonNull
  public final ImageView ivGetTicket3Shade;
  /**
   * Row 4's background image, from iv_getTicket_4_bg.
   */
  @NonNull
  public final ImageView ivGetTicket4Bg;
  @NonNull
  public final ImageView ivGetTicket4GotIcon;
  @NonNull
  public final ImageView ivGetTicket4Shade;
  /**
   * Row 5's background image, from iv_getTicket_5_bg.
   */
  @NonNull
  public final ImageView ivGetTicket5Bg;
  @NonNull
  public final ImageView ivGetTicket5GotIcon;
  @NonNull
  public final ImageView ivGetTicket5Shade;
  /**
   * Row 6's background image, from iv_getTicket_6_bg.
   */
  @NonNull
  public final ImageView ivGetTicket6Bg;
  @NonNull
  public final ImageView ivGetTicket6GotIcon;
  @NonNull
  public final ImageView ivGetTicket6Shade;
  /**
   * Row 7's background image. Its three images follow the same pattern as rows 1 to 6, although
   * its texts differ.
   */
  @NonNull
  public final ImageView ivGetTicket7Bg;
  @NonNull
  public final ImageView ivGetTicket7GotIcon;
  /**
   * Row 7's shade, the last of the twenty-one image lookups in bind.
   */
  @NonNull
  public final ImageView ivGetTicket7Shade;
  /**
   * Row 1's container. The seven containers are looked up after all twenty-one images, so a
   * missing image is reported before a missing container.
   */
  @NonNull
  public final LinearLayout llGetTicket1;
  @NonNull
  public final LinearLayout llGetTicket2;
  @NonNull
  public final LinearLayout llGetTicket3;
  @NonNull
  public final LinearLayout llGetTicket4;
  @NonNull
  public final LinearLayout llGetTicket5;
  @NonNull
  public final LinearLayout llGetTicket6;
  /**
   * The Sunday row's container, the last of the seven LinearLayout lookups.
   */
  @NonNull
  public final LinearLayout llGetTicket7;
  /**
   * Row 1's single amount text. Each of rows 1 to 6 pairs one money text with one week text.
   */
  @NonNull
  public final TextView tvGetTicket1Money;
  /**
   * Row 1's weekday badge text, looked up right after row 1's amount.
   */
  @NonNull
  public final TextView tvGetTicket1Week;
  /**
   * Row 2's amount text. The texts for rows 2 to 6 follow the same money-then-week order as row 1.
   */
  @NonNull
  public final TextView tvGetTicket2Money;
  @NonNull
  public final TextView tvGetTicket2Week;
  @NonNull
  public final TextView tvGetTicket3Money;
  @NonNull
  public final TextView tvGetTicket3Week;
  @NonNull
  public final TextView tvGetTicket4Money;
  @NonNull
  public final TextView tvGetTicket4Week;
  @NonNull
  public final TextView tvGetTicket5Money;
  @NonNull
  public final TextView tvGetTicket5Week;
  @NonNull
  public final TextView tvGetTicket6Money;
  /**
   * Row 6's week text, the last of the single-amount rows.
   */
  @NonNull
  public final TextView tvGetTicket6Week;
  /**
   * The first of the Sunday row's four amount texts. They are numbered 1 to 4 in place of the
   * single money field the other rows have.
   */
  @NonNull
  public final TextView tvGetTicket7Money1;
  @NonNull
  public final TextView tvGetTicket7Money2;
  @NonNull
  public final TextView tvGetTicket7Money3;
  /**
   * The last of the four Sunday amounts. Its week text follows it in bind.
   */
  @NonNull
  public final TextView tvGetTicket7Money4;
  /**
   * Sunday's badge text, looked up after its four amounts.
   */
  @NonNull
  public final TextView tvGetTicket7Week;
  /**
   * The tips label, tied to no row and the last id that bind checks.
   */
  @NonNull
  public final TextView tvGetTicketTips;
  private FragmentGetTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivGetTicket1Bg,
      @NonNull ImageView ivGetTicket1GotIcon,
      @NonNull ImageView ivGetTicket1Shade,
      @NonNull ImageView ivGetTicket2Bg,
      @NonNull ImageView ivGetTicket2GotIcon,
      @NonNull ImageView ivGetTicket2Shade,
      @NonNull ImageView ivGetTicket3Bg,
      @NonNull ImageView ivGetTicket3GotIcon,
      @NonNull ImageView ivGetTicket3Shade,
      @NonNull ImageView ivGetTicket4Bg,
      @NonNull ImageView ivGetTicket4GotIcon,
      @NonNull ImageView ivGetTicket4Shade,
      @NonNull ImageView ivGetTicket5Bg,
      @NonNull ImageView ivGetTicket5GotIcon,
      @NonNull ImageView ivGetTicket5Shade,
      @NonNull ImageView ivGetTicket6Bg,
      @NonNull ImageView ivGetTicket6GotIcon,
      @NonNull ImageView ivGetTicket6Shade,
      @NonNull ImageView ivGetTicket7Bg,
      @NonNull ImageView ivGetTicket7GotIcon,
      @NonNull ImageView ivGetTicket7Shade,
      @NonNull LinearLayout llGetTicket1,
      @NonNull LinearLayout llGetTicket2,
      @NonNull LinearLayout llGetTicket3,
      @NonNull LinearLayout llGetTicket4,
      @NonNull LinearLayout llGetTicket5,
      @NonNull LinearLayout llGetTicket6,
      @NonNull LinearLayout llGetTicket7,
      @NonNull TextView tvGetTicket1Money,
      @NonNull TextView tvGetTicket1Week,
      @NonNull TextView tvGetTicket2Money,
      @NonNull TextView tvGetTicket2Week,
      @NonNull TextView tvGetTicket3Money,
      @NonNull TextView tvGetTicket3Week,
      @NonNull TextView tvGetTicket4Money,
      @NonNull TextView tvGetTicket4Week,
      @NonNull TextView tvGetTicket5Money,
      @NonNull TextView tvGetTicket5Week,
      @NonNull TextView tvGetTicket6Money,
      @NonNull TextView tvGetTicket6Week,
      @NonNull TextView tvGetTicket7Money1,
      @NonNull TextView tvGetTicket7Money2,
      @NonNull TextView tvGetTicket7Money3,
      @NonNull TextView tvGetTicket7Money4,
      @NonNull TextView tvGetTicket7Week,
      @NonNull TextView tvGetTicketTips) {
    // These are plain assignments in parameter order. No view is changed or configured here.
    this.rootView = rootView;
    this.ivGetTicket1Bg = ivGetTicket1Bg;
    this.ivGetTicket1GotIcon = ivGetTicket1GotIcon;
    this.ivGetTicket1Shade = ivGetTicket1Shade;
    this.ivGetTicket2Bg = ivGetTicket2Bg;
    this.ivGetTicket2GotIcon = ivGetTicket2GotIcon;
    this.ivGetTicket2Shade = ivGetTicket2Shade;
    this.ivGetTicket3Bg = ivGetTicket3Bg;
    this.ivGetTicket3GotIcon = ivGetTicket3GotIcon;
    this.ivGetTicket3Shade = ivGetTicket3Shade;
    this.ivGetTicket4Bg = ivGetTicket4Bg;
    this.ivGetTicket4GotIcon = ivGetTicket4GotIcon;
    this.ivGetTicket4Shade = ivGetTicket4Shade;
    this.ivGetTicket5Bg = ivGetTicket5Bg;
    this.ivGetTicket5GotIcon = ivGetTicket5GotIcon;
    this.ivGetTicket5Shade = ivGetTicket5Shade;
    this.ivGetTicket6Bg = ivGetTicket6Bg;
    this.ivGetTicket6GotIcon = ivGetTicket6GotIcon;
    this.ivGetTicket6Shade = ivGetTicket6Shade;
    this.ivGetTicket7Bg = ivGetTicket7Bg;
    this.ivGetTicket7GotIcon = ivGetTicket7GotIcon;
    this.ivGetTicket7Shade = ivGetTicket7Shade;
    this.llGetTicket1 = llGetTicket1;
    this.llGetTicket2 = llGetTicket2;
    this.llGetTicket3 = llGetTicket3;
    this.llGetTicket4 = llGetTicket4;
    this.llGetTicket5 = llGetTicket5;
    this.llGetTicket6 = llGetTicket6;
    this.llGetTicket7 = llGetTicket7;
    this.tvGetTicket1Money = tvGetTicket1Money;
    this.tvGetTicket1Week = tvGetTicket1Week;
    this.tvGetTicket2Money = tvGetTicket2Money;
    this.tvGetTicket2Week = tvGetTicket2Week;
    this.tvGetTicket3Money = tvGetTicket3Money;
    this.tvGetTicket3Week = tvGetTicket3Week;
    this.tvGetTicket4Money = tvGetTicket4Money;
    this.tvGetTicket4Week = tvGetTicket4Week;
    this.tvGetTicket5Money = tvGetTicket5Money;
    this.tvGetTicket5Week = tvGetTicket5Week;
    this.tvGetTicket6Money = tvGetTicket6Money;
    this.tvGetTicket6Week = tvGetTicket6Week;
    this.tvGetTicket7Money1 = tvGetTicket7Money1;
    this.tvGetTicket7Money2 = tvGetTicket7Money2;
    this.tvGetTicket7Money3 = tvGetTicket7Money3;
    this.tvGetTicket7Money4 = tvGetTicket7Money4;
    this.tvGetTicket7Week = tvGetTicket7Week;
    this.tvGetTicketTips = tvGetTicketTips;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attach false, the inflater has no parent to build the root's layout
   * parameters from.
   */
  @NonNull
  public static FragmentGetTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach false, so it gets the layout's own root rather than the
    // parent. Any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_get_ticket, parent, false);
    // A null parent with attachToParent true makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when an id is missing the root may already sit in the
    // parent as the exception is thrown.
    return bind(root);
  }

  /**
   * bind accepts any view whose tree holds these ids. The root itself must be a NestedScrollView,
   * or the final cast throws.
   */
  @NonNull
  public static FragmentGetTicketBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // This labeled block is the single exit for failed lookups. A break skips the return and falls
    // through to the throw.
    missingId: {
      // Lookups go through the images, then the containers, then the texts. For example, with both
      // iv_getTicket_3_shade and tv_getTicket_tips absent, the message names iv_getTicket_3_shade.
      id = R.id.iv_getTicket_1_bg;
      // findChildViewById searches below the root for the id and yields null when no view matches.
      ImageView ivGetTicket1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket1Bg == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_1_gotIcon;
      ImageView ivGetTicket1GotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket1GotIcon == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_1_shade;
      ImageView ivGetTicket1Shade = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket1Shade == null) {
        break missingId;
      }

      // Row 2's images repeat row 1's pattern. Each row checks bg, then gotIcon, then shade.
      id = R.id.iv_getTicket_2_bg;
      ImageView ivGetTicket2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket2Bg == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_2_gotIcon;
      ImageView ivGetTicket2GotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket2GotIcon == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_2_shade;
      ImageView ivGetTicket2Shade = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket2Shade == null) {
        break missingId;
      }

      // Row 3's three images are checked in the same bg, gotIcon, shade order.
      id = R.id.iv_getTicket_3_bg;
      ImageView ivGetTicket3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket3Bg == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_3_gotIcon;
      ImageView ivGetTicket3GotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket3GotIcon == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_3_shade;
      ImageView ivGetTicket3Shade = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket3Shade == null) {
        break missingId;
      }

      // Row 4's three images, in the same order.
      id = R.id.iv_getTicket_4_bg;
      ImageView ivGetTicket4Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket4Bg == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_4_gotIcon;
      ImageView ivGetTicket4GotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket4GotIcon == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_4_shade;
      ImageView ivGetTicket4Shade = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket4Shade == null) {
        break missingId;
      }

      // Row 5's three images, in the same order.
      id = R.id.iv_getTicket_5_bg;
      ImageView ivGetTicket5Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket5Bg == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_5_gotIcon;
      ImageView ivGetTicket5GotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket5GotIcon == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_5_shade;
      ImageView ivGetTicket5Shade = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket5Shade == null) {
        break missingId;
      }

      // Row 6's three images, in the same order.
      id = R.id.iv_getTicket_6_bg;
      ImageView ivGetTicket6Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket6Bg == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_6_gotIcon;
      ImageView ivGetTicket6GotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket6GotIcon == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_6_shade;
      ImageView ivGetTicket6Shade = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket6Shade == null) {
        break missingId;
      }

      // Row 7's images are checked like the others. The Sunday row differs only in its texts.
      id = R.id.iv_getTicket_7_bg;
      ImageView ivGetTicket7Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket7Bg == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_7_gotIcon;
      ImageView ivGetTicket7GotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket7GotIcon == null) {
        break missingId;
      }

      id = R.id.iv_getTicket_7_shade;
      ImageView ivGetTicket7Shade = ViewBindings.findChildViewById(rootView, id);
      if (ivGetTicket7Shade == null) {
        break missingId;
      }

      // After all twenty-one images come the seven row containers, ll_getTicket_1 to
      // ll_getTicket_7, in row order.
      id = R.id.ll_getTicket_1;
      LinearLayout llGetTicket1 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket1 == null) {
        break missingId;
      }

      id = R.id.ll_getTicket_2;
      LinearLayout llGetTicket2 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket2 == null) {
        break missingId;
      }

      id = R.id.ll_getTicket_3;
      LinearLayout llGetTicket3 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket3 == null) {
        break missingId;
      }

      id = R.id.ll_getTicket_4;
      LinearLayout llGetTicket4 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket4 == null) {
        break missingId;
      }

      id = R.id.ll_getTicket_5;
      LinearLayout llGetTicket5 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket5 == null) {
        break missingId;
      }

      id = R.id.ll_getTicket_6;
      LinearLayout llGetTicket6 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket6 == null) {
        break missingId;
      }

      // The last container. From here on only TextViews are looked up.
      id = R.id.ll_getTicket_7;
      LinearLayout llGetTicket7 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket7 == null) {
        break missingId;
      }

      // The texts for rows 1 to 6 come in money-then-week pairs, row by row.
      id = R.id.tv_getTicket_1_money;
      TextView tvGetTicket1Money = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket1Money == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_1_week;
      TextView tvGetTicket1Week = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket1Week == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_2_money;
      TextView tvGetTicket2Money = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket2Money == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_2_week;
      TextView tvGetTicket2Week = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket2Week == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_3_money;
      TextView tvGetTicket3Money = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket3Money == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_3_week;
      TextView tvGetTicket3Week = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket3Week == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_4_money;
      TextView tvGetTicket4Money = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket4Money == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_4_week;
      TextView tvGetTicket4Week = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket4Week == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_5_money;
      TextView tvGetTicket5Money = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket5Money == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_5_week;
      TextView tvGetTicket5Week = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket5Week == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_6_money;
      TextView tvGetTicket6Money = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket6Money == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_6_week;
      TextView tvGetTicket6Week = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket6Week == null) {
        break missingId;
      }

      // Row 7 has four money texts, money1 to money4, checked in that order before its week text.
      id = R.id.tv_getTicket_7_money1;
      TextView tvGetTicket7Money1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket7Money1 == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_7_money2;
      TextView tvGetTicket7Money2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket7Money2 == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_7_money3;
      TextView tvGetTicket7Money3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket7Money3 == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_7_money4;
      TextView tvGetTicket7Money4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket7Money4 == null) {
        break missingId;
      }

      id = R.id.tv_getTicket_7_week;
      TextView tvGetTicket7Week = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicket7Week == null) {
        break missingId;
      }

      // The tips label is the final lookup. Reaching the return means all 46 child views were
      // found.
      id = R.id.tv_getTicket_tips;
      TextView tvGetTicketTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTicketTips == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, after all lookups. A wrong root type therefore
      // shows up as ClassCastException only when every id is present.
      return new FragmentGetTicketBinding((NestedScrollView) rootView, ivGetTicket1Bg,
          ivGetTicket1GotIcon, ivGetTicket1Shade, ivGetTicket2Bg, ivGetTicket2GotIcon,
          ivGetTicket2Shade, ivGetTicket3Bg, ivGetTicket3GotIcon, ivGetTicket3Shade,
          ivGetTicket4Bg, ivGetTicket4GotIcon, ivGetTicket4Shade, ivGetTicket5Bg,
          ivGetTicket5GotIcon, ivGetTicket5Shade, ivGetTicket6Bg, ivGetTicket6GotIcon,
          ivGetTicket6Shade, ivGetTicket7Bg, ivGetTicket7GotIcon, ivGetTicket7Shade,
          llGetTicket1, llGetTicket2, llGetTicket3, llGetTicket4, llGetTicket5, llGetTicket6,
          llGetTicket7, tvGetTicket1Money, tvGetTicket1Week, tvGetTicket2Money,
          tvGetTicket2Week, tvGetTicket3Money, tvGetTicket3Week, tvGetTicket4Money,
          tvGetTicket4Week, tvGetTicket5Money, tvGetTicket5Week, tvGetTicket6Money,
          tvGetTicket6Week, tvGetTicket7Money1, tvGetTicket7Money2, tvGetTicket7Money3,
          tvGetTicket7Money4, tvGetTicket7Week, tvGetTicketTips);
    }
    // Reached only through a break. getResourceName turns id into a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as null, so
    // callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
