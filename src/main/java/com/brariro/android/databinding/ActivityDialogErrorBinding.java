/*
 * Binds the views of the activity_dialog_error layout to typed fields. The inflate overloads build
 * the view tree with a LayoutInflater and hand its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up five child views by ID and passes them, with the root, to
 * the private constructor. Every field is final and set once there, so a binding either holds all
 * five views or is never created.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brariro.android.R;

public final class ActivityDialogErrorBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final LinearLayout llMain;

  @androidx.annotation.NonNull
  public final TextView tvAlltips;

  @androidx.annotation.NonNull
  public final TextView tvClose;

  @androidx.annotation.NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way in, and bind supplies only views it has already checked for
   * null.
   */
  private ActivityDialogErrorBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull LinearLayout llMain,
      @androidx.annotation.NonNull TextView tvAlltips, @androidx.annotation.NonNull TextView tvClose,
      @androidx.annotation.NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llMain = llMain;
    this.tvAlltips = tvAlltips;
    this.tvClose = tvClose;
    this.tvTips = tvTips;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDialogErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDialogErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_dialog_error, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDialogErrorBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the binding name of the first view that is not found
    String missingId;
    // Labeled block: a failed lookup breaks out to the throw with missingId still naming the view
    // that was not found, and reaching the return means all five were found. Example: with
    // iv_close present but ll_main absent, the message ends in "llMain" and the later IDs are
    // never searched.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llMain";
      LinearLayout llMain = rootView.findViewById(R.id.ll_main);
      if (llMain == null) {
        break missingId;
      }

      missingId = "tvAlltips";
      TextView tvAlltips = rootView.findViewById(R.id.tv_alltips);
      if (tvAlltips == null) {
        break missingId;
      }

      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityDialogErrorBinding((RelativeLayout) rootView, ivClose, llMain, tvAlltips,
          tvClose, tvTips);
    }
    // The field name, not the resource ID, goes into the message, because missingId holds the
    // binding name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
