/*
 * Binds the activity_bill_calendar layout to typed view references. inflate builds the view tree
 * without attaching it inside the inflater, then passes the root to bind. bind looks up each
 * required child by resource id before calling the private constructor, so every public field is
 * set once and is never null afterwards. If any child is absent, bind throws instead of returning
 * a partly filled object. A caller either uses inflate and hands getRoot() to its screen, or calls
 * bind on a tree it has already inflated; both paths run the same lookups.
 */
package com.lansadex.module_jiZhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_jiZhang.R;
import com.haibin.calendarview.CalendarView;

/**
 * Holds only final references, so an instance stays tied to the single view tree it was built from
 * and cannot be pointed at a new one.
 */
public final class ActivityBillCalendarBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and reached through getRoot(), which returns it
   * typed as the LinearLayout that bind's cast checked.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivAddBill;

  @NonNull
  public final ConstraintLayout lContentCalendar;

  @NonNull
  public final ShapeLinearLayout lContentCalendarDesc;

  @NonNull
  public final ShapeLinearLayout lSelectedMonth;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSelectedMonth;

  @NonNull
  public final TextView tvShouruAmount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final TextView tvZhichuAmount;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument it passes in.
   */
  private ActivityBillCalendarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull CalendarView calendarView, @NonNull ImageView ivAddBill,
      @NonNull ConstraintLayout lContentCalendar, @NonNull ShapeLinearLayout lContentCalendarDesc,
      @NonNull ShapeLinearLayout lSelectedMonth, @NonNull RecyclerView rv,
      @NonNull TextView tvSelectedMonth, @NonNull TextView tvShouruAmount, @NonNull TextView tvTotal,
      @NonNull TextView tvYearMonth, @NonNull TextView tvZhichuAmount) {
    this.rootView = rootView;
    this.ad = ad;
    this.calendarView = calendarView;
    this.ivAddBill = ivAddBill;
    this.lContentCalendar = lContentCalendar;
    this.lContentCalendarDesc = lContentCalendarDesc;
    this.lSelectedMonth = lSelectedMonth;
    this.rv = rv;
    this.tvSelectedMonth = tvSelectedMonth;
    this.tvShouruAmount = tvShouruAmount;
    this.tvTotal = tvTotal;
    this.tvYearMonth = tvYearMonth;
    this.tvZhichuAmount = tvZhichuAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_* attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attachToParent is true. Attaching inside the inflater would make
    // it return the parent instead of the layout root, and bind needs the root. The parent is
    // still passed so layout params are built against it.
    View root = inflater.inflate(R.layout.activity_bill_calendar, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // callers must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in a fixed order. When several views are missing, only the first one in this
      // order is reported.
      id = R.id.ad;
      // The search runs below rootView, so an id placed on the root view itself would not satisfy
      // this check.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_add_bill;
      ImageView ivAddBill = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBill == null) {
        break missingId;
      }

      id = R.id.l_content_calendar;
      ConstraintLayout lContentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lContentCalendar == null) {
        break missingId;
      }

      id = R.id.l_content_calendar_desc;
      ShapeLinearLayout lContentCalendarDesc = ViewBindings.findChildViewById(rootView, id);
      if (lContentCalendarDesc == null) {
        break missingId;
      }

      id = R.id.l_selected_month;
      ShapeLinearLayout lSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (lSelectedMonth == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_selected_month;
      TextView tvSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMonth == null) {
        break missingId;
      }

      id = R.id.tv_shouru_amount;
      TextView tvShouruAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShouruAmount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.tv_zhichu_amount;
      TextView tvZhichuAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvZhichuAmount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Passing some other view with all these
      // ids present fails here with a ClassCastException.
      return new ActivityBillCalendarBinding((LinearLayout) rootView, ad, calendarView, ivAddBill,
          lContentCalendar, lContentCalendarDesc, lSelectedMonth, rv, tvSelectedMonth,
          tvShouruAmount, tvTotal, tvYearMonth, tvZhichuAmount);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry text,
    // so a missing total view is reported ending in :id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
