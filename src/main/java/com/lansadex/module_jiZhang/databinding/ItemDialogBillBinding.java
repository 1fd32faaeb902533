/*
 * Typed access to the item_dialog_bill layout, whose root is a ShapeConstraintLayout from
 * com.allen.library. inflate creates the view and hands it to bind, which finds item_count,
 * item_menu and item_title in that order. An instance is built only when all three are present, so
 * its public fields are never null.
 */
package com.lansadex.module_jiZhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_jiZhang.R;

public final class ItemDialogBillBinding implements ViewBinding {
  /**
   * Declared as ShapeConstraintLayout, so getRoot returns that type and callers need no further
   * cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemMenu;

  @NonNull
  public final TextView itemTitle;

  private ItemDialogBillBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView itemCount, @NonNull ImageView itemMenu, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemMenu = itemMenu;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done separately below so that bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_dialog_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // A missing item_count ends the search at once with id still R.id.item_count; item_menu and
      // item_title are not checked.
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_menu;
      ImageView itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root element is not a ShapeConstraintLayout, and a plain
      // ConstraintLayout does not qualify.
      return new ItemDialogBillBinding((ShapeConstraintLayout) rootView, itemCount, itemMenu,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
