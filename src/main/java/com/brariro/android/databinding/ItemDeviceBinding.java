/*
 * Binds the item_device layout: a LinearLayout row with a device image inside a RelativeLayout and
 * five TextViews for brand, model, name, status and location. inflate builds the row and calls
 * bind, which checks the seven ids in field order and returns a holder only when all exist. Each
 * inflated row needs its own binding, since the fields are final and tied to one tree.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private; bind is the only caller and ensures every argument is non-null.
   */
  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvBrandName,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.rlPic = rlPic;
    this.tvBrandName = tvBrandName;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the row's own LinearLayout root. The parent, if any,
    // only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, with ivDevice present
      // and rl_pic absent, the message ends with rlPic and the TextViews are never searched.
      id = R.id.ivDevice;
      missingId = "ivDevice";
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      // The resource id is rl_pic, but the reported name is rlPic, so a crash log names the field
      // rather than the XML id.
      id = R.id.rl_pic;
      missingId = "rlPic";
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      missingId = "tvBrandName";
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      missingId = "tvDeviceModel";
      TextView tvDeviceModel = rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      missingId = "tvDeviceName";
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      missingId = "tvDeviceStatus";
      TextView tvDeviceStatus = rootView.findViewById(id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; any other root type throws ClassCastException.
      return new ItemDeviceBinding((LinearLayout) rootView, ivDevice, rlPic, tvBrandName,
          tvDeviceModel, tvDeviceName, tvDeviceStatus, tvLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
