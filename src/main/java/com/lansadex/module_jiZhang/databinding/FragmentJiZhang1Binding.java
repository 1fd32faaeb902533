/*
 * Holds typed references to the views of the fragment_ji_zhang1 layout, so callers avoid repeated
 * findViewById lookups. Callers get an instance through one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or by calling bind on a view already inflated from
 * that layout. bind resolves all eighteen child IDs in a fixed order and calls the private
 * constructor only when every one is found, so a constructed binding never holds a null field. A
 * missing child stops binding with a NullPointerException that names its ID.
 */
package com.lansadex.module_jiZhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_jiZhang.R;

public final class FragmentJiZhang1Binding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. bind casts the supplied view to ConstraintLayout,
   * so the layout's top element must be one, or bind throws ClassCastException after all child
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivAddBill;

  @NonNull
  public final ConstraintLayout ivBanner;

  @NonNull
  public final ImageView ivBillCalendar;

  @NonNull
  public final ConstraintLayout lAppBarContent;

  /**
   * Typed as ShapeLinearLayout from com.allen.library, so the l_selected_month element must be
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout lSelectedMonth;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShengyu;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhichu;

  @NonNull
  public final TextView v1;

  @NonNull
  public final ImageView v2;

  @NonNull
  public final TextView v22;

  @NonNull
  public final ImageView v3;

  @NonNull
  public final TextView v33;

  private FragmentJiZhang1Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivAddBill, @NonNull ConstraintLayout ivBanner,
      @NonNull ImageView ivBillCalendar, @NonNull ConstraintLayout lAppBarContent,
      @NonNull ShapeLinearLayout lSelectedMonth, @NonNull View line, @NonNull RecyclerView rv,
      @NonNull TextView tvDate, @NonNull TextView tvShengyu, @NonNull TextView tvShouru,
      @NonNull TextView tvTitle, @NonNull TextView tvZhichu, @NonNull TextView v1,
      @NonNull ImageView v2, @NonNull TextView v22, @NonNull ImageView v3, @NonNull TextView v33) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivAddBill = ivAddBill;
    this.ivBanner = ivBanner;
    this.ivBillCalendar = ivBillCalendar;
    this.lAppBarContent = lAppBarContent;
    this.lSelectedMonth = lSelectedMonth;
    this.line = line;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvShengyu = tvShengyu;
    this.tvShouru = tvShouru;
    this.tvTitle = tvTitle;
    this.tvZhichu = tvZhichu;
    this.v1 = v1;
    this.v2 = v2;
    this.v22 = v22;
    this.v3 = v3;
    this.v33 = v33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiZhang1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left detached and has no parent to build
    // LayoutParams from its layout_ attributes; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiZhang1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root. A given parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ji_zhang1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here, so that combination needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiZhang1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup so that a break leaves id naming the view not found.
      // For example, if rv is absent while ad through line exist, the block exits with id equal to
      // R.id.rv, and tv_date through v33 are never searched.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_add_bill;
      ImageView ivAddBill = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBill == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ConstraintLayout ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_bill_calendar;
      ImageView ivBillCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivBillCalendar == null) {
        break missingId;
      }

      id = R.id.l_app_bar_content;
      ConstraintLayout lAppBarContent = ViewBindings.findChildViewById(rootView, id);
      if (lAppBarContent == null) {
        break missingId;
      }

      id = R.id.l_selected_month;
      ShapeLinearLayout lSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (lSelectedMonth == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_shengyu;
      TextView tvShengyu = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyu == null) {
        break missingId;
      }

      id = R.id.tv_shouru;
      TextView tvShouru = ViewBindings.findChildViewById(rootView, id);
      if (tvShouru == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhichu;
      TextView tvZhichu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhichu == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      ImageView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v22;
      TextView v22 = ViewBindings.findChildViewById(rootView, id);
      if (v22 == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v33;
      TextView v33 = ViewBindings.findChildViewById(rootView, id);
      if (v33 == null) {
        break missingId;
      }

      return new FragmentJiZhang1Binding((ConstraintLayout) rootView, ad, ivAddBill, ivBanner,
          ivBillCalendar, lAppBarContent, lSelectedMonth, line, rv, tvDate, tvShengyu, tvShouru,
          tvTitle, tvZhichu, v1, v2, v22, v3, v33);
    }
    // getResourceName returns the full name in the form package:id/name, so the message reads like
    // Missing required view with ID: package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that wants to handle a layout lacking a required child has to catch
    // NullPointerException, since that is what bind raises for a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
