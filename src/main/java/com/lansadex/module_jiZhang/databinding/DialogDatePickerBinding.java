/*
 * Binds the dialog_date_picker layout: two text views and three wheel pickers for year, month and
 * day inside a ShapeConstraintLayout root. inflate creates the tree and forwards it to bind, which
 * requires all five children before calling the private constructor. The result exposes the
 * pickers and buttons as final, non-null fields, and a missing child causes an exception instead
 * of a return.
 */
package com.lansadex.module_jiZhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_jiZhang.R;

public final class DialogDatePickerBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot() with the ShapeConstraintLayout type that bind casts to.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelDayPicker wheelDay;

  @NonNull
  public final WheelMonthPicker wheelMonth;

  @NonNull
  public final WheelYearPicker wheelYear;

  /**
   * Private, so the only way to obtain an instance is through bind's checked lookups.
   */
  private DialogDatePickerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull WheelDayPicker wheelDay,
      @NonNull WheelMonthPicker wheelMonth, @NonNull WheelYearPicker wheelYear) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the inflater returns the layout root; when attachToParent is
    // true, a non-null parent is then required by addView.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checks run buttons first, then day, month and year wheels. The first missing id in that
      // order is the one reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelDayPicker wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelMonthPicker wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelYearPicker wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // The constructor receives the views in declaration order, and each is stored once in its
      // matching final field.
      return new DialogDatePickerBinding((ShapeConstraintLayout) rootView, tvCancel, tvOk, wheelDay,
          wheelMonth, wheelYear);
    }
    // getResourceName yields package:type/entry text for the failing id, such as a name ending in
    // :id/wheel_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
