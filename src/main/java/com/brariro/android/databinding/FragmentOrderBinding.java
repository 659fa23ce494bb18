/*
 * Binds the fragment_order layout. inflate builds the view tree and can attach it to a parent,
 * then hands it to bind. bind finds the two required children and keeps them, with the root, in
 * one immutable holder. The root must itself be a SmartRefreshLayout.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brariro.android.R;

public final class FragmentOrderBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvOrder;

  private FragmentOrderBinding(SmartRefreshLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rvOrder) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height are not turned into
    // LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching
    // happens separately. So parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderBinding bind(View rootView) {
    // Holds the name of the first required view that is missing
    String id;
    // Each failed lookup breaks out with id still naming that view, so the exception below reports
    // the first missing child.
    missingId: {
      id = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = "rvOrder";
      RecyclerView rvOrder = (RecyclerView) rootView.findViewById(R.id.rvOrder);
      if (rvOrder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SmartRefreshLayout; any other root type throws
      // ClassCastException here even if both children were found.
      return new FragmentOrderBinding((SmartRefreshLayout) rootView, refreshLayout, rvOrder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
