/*
 * Binds the alert_dialog layout. inflate builds the tree and hands its root to bind, which
 * resolves fifteen child views by ID in a fixed order and passes them, with the LinearLayout root,
 * to the private constructor. The binding holds only final references, so code that shows or hides
 * the frames, buttons and texts works through these fields instead of repeating lookups. It is
 * all-or-nothing: the first ID that cannot be found ends bind with a NullPointerException naming
 * that field, and no binding is created.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.brariro.android.R;
import com.brariro.android.widget.dialog.SuccessTickView;

public final class AlertDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button cancelButton;

  @androidx.annotation.NonNull
  public final Button confirmButton;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final ImageView customImage;

  @androidx.annotation.NonNull
  public final FrameLayout errorFrame;

  @androidx.annotation.NonNull
  public final ImageView errorX;

  @androidx.annotation.NonNull
  public final LinearLayout loading;

  /**
   * Typed as plain View, so a view of any class with the mask_left ID satisfies the lookup; the
   * same holds for maskRight.
   */
  @androidx.annotation.NonNull
  public final View maskLeft;

  @androidx.annotation.NonNull
  public final View maskRight;

  @androidx.annotation.NonNull
  public final FrameLayout progressDialog;

  @androidx.annotation.NonNull
  public final ProgressWheel progressWheel;

  @androidx.annotation.NonNull
  public final FrameLayout successFrame;

  @androidx.annotation.NonNull
  public final SuccessTickView successTick;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final FrameLayout warningFrame;

  /**
   * Private and fed only by bind, which passes the fifteen views in the same order as the fields.
   */
  private AlertDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button cancelButton, @androidx.annotation.NonNull Button confirmButton,
      @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull ImageView customImage,
      @androidx.annotation.NonNull FrameLayout errorFrame, @androidx.annotation.NonNull ImageView errorX,
      @androidx.annotation.NonNull LinearLayout loading, @androidx.annotation.NonNull View maskLeft,
      @androidx.annotation.NonNull View maskRight, @androidx.annotation.NonNull FrameLayout progressDialog,
      @androidx.annotation.NonNull ProgressWheel progressWheel,
      @androidx.annotation.NonNull FrameLayout successFrame, @androidx.annotation.NonNull SuccessTickView successTick,
      @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.customImage = customImage;
    this.errorFrame = errorFrame;
    this.errorX = errorX;
    this.loading = loading;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.progressDialog = progressDialog;
    this.progressWheel = progressWheel;
    this.successFrame = successFrame;
    this.successTick = successTick;
    this.titleText = titleText;
    this.warningFrame = warningFrame;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AlertDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AlertDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AlertDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the binding name of the first view that is not found
    String missingId;
    // Each step stores the field name before searching, so a break leaves missingId naming the
    // view that failed. Lookups run top to bottom and stop at the first miss. Example: if
    // cancel_button and confirm_button are found but content_text is not, the exception reads
    // "Missing required view with ID: contentText", and the remaining twelve IDs are not checked.
    missingId: {
      missingId = "cancelButton";
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      Button confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "contentText";
      TextView contentText = rootView.findViewById(R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      missingId = "customImage";
      ImageView customImage = rootView.findViewById(R.id.custom_image);
      if (customImage == null) {
        break missingId;
      }

      missingId = "errorFrame";
      FrameLayout errorFrame = rootView.findViewById(R.id.error_frame);
      if (errorFrame == null) {
        break missingId;
      }

      missingId = "errorX";
      ImageView errorX = rootView.findViewById(R.id.error_x);
      if (errorX == null) {
        break missingId;
      }

      missingId = "loading";
      LinearLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "maskLeft";
      View maskLeft = rootView.findViewById(R.id.mask_left);
      if (maskLeft == null) {
        break missingId;
      }

      missingId = "maskRight";
      View maskRight = rootView.findViewById(R.id.mask_right);
      if (maskRight == null) {
        break missingId;
      }

      missingId = "progressDialog";
      FrameLayout progressDialog = rootView.findViewById(R.id.progress_dialog);
      if (progressDialog == null) {
        break missingId;
      }

      missingId = "progressWheel";
      // Unlike the other IDs, this lookup uses the progressWheel ID, so that exact ID must exist
      // in the layout.
      ProgressWheel progressWheel = rootView.findViewById(R.id.progressWheel);
      if (progressWheel == null) {
        break missingId;
      }

      missingId = "successFrame";
      FrameLayout successFrame = rootView.findViewById(R.id.success_frame);
      if (successFrame == null) {
        break missingId;
      }

      missingId = "successTick";
      SuccessTickView successTick = rootView.findViewById(R.id.success_tick);
      if (successTick == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      missingId = "warningFrame";
      FrameLayout warningFrame = rootView.findViewById(R.id.warning_frame);
      if (warningFrame == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout, which getRoot
      // relies on.
      return new AlertDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          contentText, customImage, errorFrame, errorX, loading, maskLeft, maskRight, progressDialog,
          progressWheel, successFrame, successTick, titleText, warningFrame);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
