/*
 * Binds the dialog_device_detail layout to seven typed child views under a FrameLayout root. The
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * pass the root to bind. bind searches the IDs in declaration order, and the private constructor
 * stores the results. The first missing view stops bind with a NullPointerException naming its
 * field, so a constructed binding never holds a null view.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.brariro.android.R;

public final class DialogDeviceDetailBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final Banner bannerDevicePhoto;

  @androidx.annotation.NonNull
  public final Button btnCloseDialog;

  @androidx.annotation.NonNull
  public final Button btnLeft;

  @androidx.annotation.NonNull
  public final RecyclerView rvDeviceInfo;

  @androidx.annotation.NonNull
  public final TextView tvDeviceStatus;

  @androidx.annotation.NonNull
  public final TextView tvRemark;

  @androidx.annotation.NonNull
  public final TextView tvShenHeBrief;

  /**
   * Private; reached only from bind once every lookup has returned non-null.
   */
  private DialogDeviceDetailBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull Banner bannerDevicePhoto, @androidx.annotation.NonNull Button btnCloseDialog,
      @androidx.annotation.NonNull Button btnLeft, @androidx.annotation.NonNull RecyclerView rvDeviceInfo,
      @androidx.annotation.NonNull TextView tvDeviceStatus, @androidx.annotation.NonNull TextView tvRemark,
      @androidx.annotation.NonNull TextView tvShenHeBrief) {
    this.rootView = rootView;
    this.bannerDevicePhoto = bannerDevicePhoto;
    this.btnCloseDialog = btnCloseDialog;
    this.btnLeft = btnLeft;
    this.rvDeviceInfo = rvDeviceInfo;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvRemark = tvRemark;
    this.tvShenHeBrief = tvShenHeBrief;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogDeviceDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogDeviceDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this layout's root; any parent only provides layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_device_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogDeviceDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the binding name of the first view that is not found
    String missingId;
    // The labeled block turns the first failed lookup into a jump to the throw, with missingId set
    // just before that lookup. Example: if bannerDevicePhoto and btnCloseDialog resolve but
    // btnLeft does not, the exception names "btnLeft".
    missingId: {
      missingId = "bannerDevicePhoto";
      // The view found under this ID must be a Banner, the type this field is declared with.
      Banner bannerDevicePhoto = rootView.findViewById(R.id.bannerDevicePhoto);
      if (bannerDevicePhoto == null) {
        break missingId;
      }

      missingId = "btnCloseDialog";
      Button btnCloseDialog = rootView.findViewById(R.id.btnCloseDialog);
      if (btnCloseDialog == null) {
        break missingId;
      }

      missingId = "btnLeft";
      Button btnLeft = rootView.findViewById(R.id.btnLeft);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "rvDeviceInfo";
      RecyclerView rvDeviceInfo = rootView.findViewById(R.id.rvDeviceInfo);
      if (rvDeviceInfo == null) {
        break missingId;
      }

      missingId = "tvDeviceStatus";
      TextView tvDeviceStatus = rootView.findViewById(R.id.tvDeviceStatus);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      missingId = "tvRemark";
      TextView tvRemark = rootView.findViewById(R.id.tvRemark);
      if (tvRemark == null) {
        break missingId;
      }

      missingId = "tvShenHeBrief";
      TextView tvShenHeBrief = rootView.findViewById(R.id.tvShenHeBrief);
      if (tvShenHeBrief == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new DialogDeviceDetailBinding((FrameLayout) rootView, bannerDevicePhoto, btnCloseDialog,
          btnLeft, rvDeviceInfo, tvDeviceStatus, tvRemark, tvShenHeBrief);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
