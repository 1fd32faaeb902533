/*
 * Binds the fragment_bill_tongjitu layout, a LinearLayout root holding a FrameLayout, a tab
 * container with a TabLayout, a title text view and a ViewPager2, to final fields. inflate builds
 * the tree and passes the root to bind. bind finds each of the five children before constructing
 * the object and throws at the first one that is absent, so a caller never receives a binding with
 * a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_jiZhang.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Suited to inflating inside a parent container: use the three-argument inflate with
 * attachToParent false so that layout params come from the parent.
 */
public final class FragmentBillTongjituBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeConstraintLayout layoutTab;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBillTongjituBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull ShapeConstraintLayout layoutTab, @NonNull TabLayout tab, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ad = ad;
    this.layoutTab = layoutTab;
    this.tab = tab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillTongjituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillTongjituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from the parent while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.fragment_bill_tongjitu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillTongjituBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Each check sets id first, so a break leaves id naming the view that was not found.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ShapeConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type with all five ids present fails here
      // with a ClassCastException.
      return new FragmentBillTongjituBinding((LinearLayout) rootView, ad, layoutTab, tab, tvTitle,
          viewPager);
    }
    // Reached only through a break. The resource name in the message lets a caller see which id
    // the layout lacks, for example one ending in :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
