/*
 * Binds the item_device_photo layout, a ConstraintLayout with an upload FrameLayout, a photo
 * ImageView and a tips TextView. inflate builds it and calls bind, which looks the three up in
 * order. bind either returns the holder or throws NullPointerException.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemDevicePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flUpload;

  @NonNull
  public final ImageView ivDevicePhoto;

  @NonNull
  public final TextView tvTips;

  private ItemDevicePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flUpload, @NonNull ImageView ivDevicePhoto,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flUpload = flUpload;
    this.ivDevicePhoto = ivDevicePhoto;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false lets bind receive and cast the item's own root. addView then attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePhotoBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // flUpload is checked first, so it is the one named when several views are absent.
      id = R.id.flUpload;
      missingId = "flUpload";
      FrameLayout flUpload = rootView.findViewById(id);
      if (flUpload == null) {
        break missingId;
      }

      id = R.id.ivDevicePhoto;
      missingId = "ivDevicePhoto";
      ImageView ivDevicePhoto = rootView.findViewById(id);
      if (ivDevicePhoto == null) {
        break missingId;
      }

      // Both the resource id and the message are tvtips in lower case, while the field is tvTips.
      // Search the layout for tvtips when this message appears.
      id = R.id.tvtips;
      missingId = "tvtips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout.
      return new ItemDevicePhotoBinding((ConstraintLayout) rootView, flUpload, ivDevicePhoto,
          tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
