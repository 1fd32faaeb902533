/*
 * Typed access to the item_shouzhi layout, a ConstraintLayout root with item_index, iv, tv_amount,
 * tv_desc and tv_title children. Both inflate overloads end in bind, which resolves those five IDs
 * in that order. It calls the private constructor only when all five exist and reports the first
 * absent ID in a NullPointerException.
 */
package com.lansadex.module_jiZhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_jiZhang.R;

public final class ItemShouzhiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike ItemJiZhangBillBinding, this layout adds the item_index TextView ahead of the same iv,
   * tv_amount, tv_desc and tv_title set.
   */
  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its sole caller, so each field is set exactly once from a view that has
   * already been null-checked.
   */
  private ItemShouzhiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemIndex,
      @NonNull ImageView iv, @NonNull TextView tvAmount, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemIndex = itemIndex;
    this.iv = iv;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the item's own root; the addView call below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shouzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouzhiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // item_index is checked first, so a layout that lacks it fails at once, with id still
      // R.id.item_index and no other lookup made.
      id = R.id.item_index;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShouzhiBinding((ConstraintLayout) rootView, itemIndex, iv, tvAmount, tvDesc,
          tvTitle);
    }
    // Builds the message from the full resource name, for example package:id/tv_desc when tv_desc
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
