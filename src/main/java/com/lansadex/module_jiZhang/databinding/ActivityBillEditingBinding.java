/*
 * Binds the activity_bill_editing layout, which holds an edit field, a title bar, a RecyclerView
 * and several text views, to final typed fields. Control always ends in bind: inflate creates the
 * tree and forwards its root, and bind resolves thirteen required children in a fixed order. It
 * builds the object only when all of them are found. A missing child stops the search at once and
 * raises an exception naming that child's resource id, so a half-built binding never reaches the
 * caller.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_jiZhang.R;

/**
 * Every public field refers to a view inside getRoot()'s tree. The references stay valid for as
 * long as that tree is in use and are never reassigned.
 */
public final class ActivityBillEditingBinding implements ViewBinding {
  /**
   * Returned by getRoot() and never exposed directly, so callers cannot replace the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final AppCompatEditText etvAmount;

  @NonNull
  public final ShapeConstraintLayout lAmount;

  @NonNull
  public final ShapeConstraintLayout lDate;

  @NonNull
  public final ShapeLinearLayout lSegment;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvZhichu;

  /**
   * Reachable only from bind, after each of the thirteen child lookups has returned a non-null
   * view.
   */
  private ActivityBillEditingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow,
      @NonNull AppCompatEditText etvAmount, @NonNull ShapeConstraintLayout lAmount,
      @NonNull ShapeConstraintLayout lDate, @NonNull ShapeLinearLayout lSegment,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvAmountType,
      @NonNull TextView tvDate, @NonNull ShapeTextView tvSave, @NonNull TextView tvShouru,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvZhichu) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.etvAmount = etvAmount;
    this.lAmount = lAmount;
    this.lDate = lDate;
    this.lSegment = lSegment;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAmountType = tvAmountType;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvShouru = tvShouru;
    this.tvTypeTitle = tvTypeTitle;
    this.tvZhichu = tvZhichu;
  }

  /**
   * Gives callers the root to install as content. Its LinearLayout type is guaranteed by the cast
   * in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no parent exists yet; the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the inflater hands back the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_bill_editing, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillEditingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Each step records the id before the lookup, so that after a break id still names the view
      // that failed.
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.etv_amount;
      // The lookup result is typed by the variable it is assigned to. A view with this id but of
      // an unrelated class fails with a ClassCastException rather than a break.
      AppCompatEditText etvAmount = ViewBindings.findChildViewById(rootView, id);
      if (etvAmount == null) {
        break missingId;
      }

      id = R.id.l_amount;
      ShapeConstraintLayout lAmount = ViewBindings.findChildViewById(rootView, id);
      if (lAmount == null) {
        break missingId;
      }

      id = R.id.l_date;
      ShapeConstraintLayout lDate = ViewBindings.findChildViewById(rootView, id);
      if (lDate == null) {
        break missingId;
      }

      id = R.id.l_segment;
      ShapeLinearLayout lSegment = ViewBindings.findChildViewById(rootView, id);
      if (lSegment == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_shouru;
      TextView tvShouru = ViewBindings.findChildViewById(rootView, id);
      if (tvShouru == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhichu;
      TextView tvZhichu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhichu == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found, so a wrong root
      // type surfaces as a ClassCastException, not as a missing-view error.
      return new ActivityBillEditingBinding((LinearLayout) rootView, adFlow, etvAmount, lAmount,
          lDate, lSegment, rv, titleBar, tvAmountType, tvDate, tvSave, tvShouru, tvTypeTitle,
          tvZhichu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines fixed text with the resource name, for example "Missing required view
    // with ID: " followed by text ending in :id/tv_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
