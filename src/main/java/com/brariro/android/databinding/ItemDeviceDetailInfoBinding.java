/*
 * Binds the item_device_detail_info layout, a FrameLayout holding a left title TextView and a
 * right content TextView. inflate creates it and calls bind, which requires both ids and checks
 * tvLeftTitle before tvRightContent.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemDeviceDetailInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightContent;

  /**
   * Private, so reached only through bind.
   */
  private ItemDeviceDetailInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root that bind casts. Attaching, when asked,
    // happens afterwards through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_device_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDetailInfoBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvLeftTitle;
      missingId = "tvLeftTitle";
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // Only reached once tvLeftTitle was found, so an exception naming tvRightContent means the
      // title exists.
      id = R.id.tvRightContent;
      missingId = "tvRightContent";
      TextView tvRightContent = rootView.findViewById(id);
      if (tvRightContent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemDeviceDetailInfoBinding((FrameLayout) rootView, tvLeftTitle, tvRightContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
