/*
 * Typed access to the page_month layout, which holds a BarChart from com.github.mikephil.charting,
 * a RecyclerView and several TextViews under a ConstraintLayout root. inflate inflates the layout
 * and delegates to bind. bind resolves nine child IDs in a fixed order and builds the binding only
 * when all are present, so none of its public fields is ever null. The first missing ID ends
 * binding with a NullPointerException that names it.
 */
package com.lansadex.module_jiZhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_jiZhang.R;
import com.github.mikephil.charting.charts.BarChart;

public final class PageMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * Holds the child whose ID is R.id.layout. The field name layout_2 and the constructor parameter
   * layout2 both differ from the ID, so search for layout when matching this field to the XML.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillCount;

  @NonNull
  public final TextView tvDate;

  /**
   * Bound like every other child, so page_month must contain tv_empty whatever its visibility; if
   * it is absent, bind throws.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvModeShouru;

  @NonNull
  public final TextView tvModeZhichu;

  private PageMonthBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
      @NonNull ConstraintLayout layout2, @NonNull RecyclerView rv, @NonNull TextView tvAmount,
      @NonNull TextView tvBillCount, @NonNull TextView tvDate, @NonNull TextView tvEmpty,
      @NonNull TextView tvModeShouru, @NonNull TextView tvModeZhichu) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.layout_2 = layout2;
    this.rv = rv;
    this.tvAmount = tvAmount;
    this.tvBillCount = tvBillCount;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvModeShouru = tvModeShouru;
    this.tvModeZhichu = tvModeZhichu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMonthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById returns the match cast to the declared type, so a bar_chart element of
      // another class fails with ClassCastException at this assignment.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // If this view is absent, the message names layout, not layout_2, because it is built from
      // the resource ID.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // rv and tv_date are also IDs in fragment_ji_zhang1, but the search stays inside this page's
      // root, so the other layout's views are never picked up.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_count;
      TextView tvBillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mode_shouru;
      TextView tvModeShouru = ViewBindings.findChildViewById(rootView, id);
      if (tvModeShouru == null) {
        break missingId;
      }

      id = R.id.tv_mode_zhichu;
      TextView tvModeZhichu = ViewBindings.findChildViewById(rootView, id);
      if (tvModeZhichu == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes the cast throw
      // ClassCastException.
      return new PageMonthBinding((ConstraintLayout) rootView, barChart, layout2, rv, tvAmount,
          tvBillCount, tvDate, tvEmpty, tvModeShouru, tvModeZhichu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
