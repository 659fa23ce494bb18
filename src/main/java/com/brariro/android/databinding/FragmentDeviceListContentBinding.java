/*
 * Binds the device list content layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. bind looks up the refresh layout and the list by ID and builds the binding from
 * them and the root, throwing with the first missing ID.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brariro.android.R;

public final class FragmentDeviceListContentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * findViewById checks the root itself before its children, so when the root carries the
   * refreshLayout ID, this field and rootView are the same object.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView deviceListRecycler;

  private FragmentDeviceListContentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView deviceListRecycler) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.deviceListRecycler = deviceListRecycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's SmartRefreshLayout root, never the
    // parent, and that root is what bind casts.
    View root = inflater.inflate(R.layout.fragment_device_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListContentBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so that a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvDeviceList";
      RecyclerView deviceListRecycler = rootView.findViewById(R.id.rvDeviceList);
      if (deviceListRecycler == null) {
        break missingId;
      }

      // Casts the root to SmartRefreshLayout only after both lookups succeed; a root of any other
      // type throws ClassCastException here.
      return new FragmentDeviceListContentBinding((SmartRefreshLayout) rootView, refreshLayout,
          deviceListRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
