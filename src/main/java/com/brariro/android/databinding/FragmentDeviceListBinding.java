/*
 * Binds the device list fragment layout, whose ConstraintLayout root holds an add image, a
 * TabLayout, two plain divider Views and a ViewPager2. bind finds these five views by ID and
 * either returns a binding or throws, naming the first missing ID. Nothing here connects the tabs
 * to the pager; that link is left to the caller.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brariro.android.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDeviceImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Both dividers are typed as plain View, so any view class with these IDs satisfies the lookup,
   * and only a missing ID can make it fail.
   */
  @NonNull
  public final View dividerBottomView;

  @NonNull
  public final View dividerTopView;

  /**
   * A ViewPager2 shows nothing until an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 devicePager;

  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDeviceImage, @NonNull TabLayout tabLayout,
      @NonNull View dividerBottomView, @NonNull View dividerTopView,
      @NonNull ViewPager2 devicePager) {
    this.rootView = rootView;
    this.addDeviceImage = addDeviceImage;
    this.tabLayout = tabLayout;
    this.dividerBottomView = dividerBottomView;
    this.dividerTopView = dividerTopView;
    this.devicePager = devicePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, so bind always
    // receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so that a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "ivAddDevide";
      ImageView addDeviceImage = rootView.findViewById(R.id.ivAddDevide);
      if (addDeviceImage == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewDividerBottom";
      View dividerBottomView = rootView.findViewById(R.id.viewDividerBottom);
      if (dividerBottomView == null) {
        break missingId;
      }

      missingId = "viewDividerTop";
      View dividerTopView = rootView.findViewById(R.id.viewDividerTop);
      if (dividerTopView == null) {
        break missingId;
      }

      missingId = "vpDevice";
      ViewPager2 devicePager = rootView.findViewById(R.id.vpDevice);
      if (devicePager == null) {
        break missingId;
      }

      // The cast happens after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException here.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, addDeviceImage, tabLayout,
          dividerBottomView, dividerTopView, devicePager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
