/*
 * Binds the activity_bill_type layout, whose children are a title bar, two RecyclerViews, two text
 * views, a LinearLayout and a FrameLayout. inflate produces the tree and bind fills seven final
 * fields from it. bind either returns a complete object or throws at the first child it cannot
 * find.
 */
package com.lansadex.module_jiZhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_jiZhang.R;

public final class ActivityBillTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance passes through bind's seven null checks first.
   */
  private ActivityBillTypeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull TextView itemAmount, @NonNull TextView itemDate, @NonNull LinearLayout layoutMonth,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvMonth, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ad = ad;
    this.itemAmount = itemAmount;
    this.itemDate = itemDate;
    this.layoutMonth = layoutMonth;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_bill_type, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The order of the checks below fixes which view is named when more than one is missing.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A bind call on a different root type with all ids
      // present throws a ClassCastException here.
      return new ActivityBillTypeBinding((LinearLayout) rootView, ad, itemAmount, itemDate,
          layoutMonth, rv, rvMonth, titleBar);
    }
    // getResourceName converts the failing id into readable package:type/entry text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
