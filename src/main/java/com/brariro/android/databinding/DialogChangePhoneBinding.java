/*
 * Binds the dialog_change_phone layout: bind finds six child views under a ConstraintLayout root
 * and passes them to the private constructor, and the inflate overloads inflate the layout and
 * then call bind. Other bindings use some of the same ID names, but each bind searches only the
 * subtree under the root it is given, so they do not interfere. A missing view makes bind throw a
 * NullPointerException naming the field instead of returning a partial binding.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brariro.android.R;
import com.brariro.android.widget.CounterDownTextview;

public final class DialogChangePhoneBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final Button btnNextStep;

  @androidx.annotation.NonNull
  public final EditText etInputPhone;

  @androidx.annotation.NonNull
  public final EditText etInputValideCode;

  @androidx.annotation.NonNull
  public final ImageView ivBtnCloseDialog;

  @androidx.annotation.NonNull
  public final CounterDownTextview tvBtnGetValidecode;

  @androidx.annotation.NonNull
  public final TextView tvDialogTitle;

  /**
   * Private and called only from bind, after all six lookups have succeeded.
   */
  private DialogChangePhoneBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Button btnNextStep, @androidx.annotation.NonNull EditText etInputPhone,
      @androidx.annotation.NonNull EditText etInputValideCode, @androidx.annotation.NonNull ImageView ivBtnCloseDialog,
      @androidx.annotation.NonNull CounterDownTextview tvBtnGetValidecode,
      @androidx.annotation.NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etInputPhone = etInputPhone;
    this.etInputValideCode = etInputValideCode;
    this.ivBtnCloseDialog = ivBtnCloseDialog;
    this.tvBtnGetValidecode = tvBtnGetValidecode;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogChangePhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogChangePhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind; the parent is only
    // consulted for layout params.
    View root = inflater.inflate(R.layout.dialog_change_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogChangePhoneBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the binding name of the first view that is not found
    String missingId;
    // A break carries out whatever name was last stored in missingId. Example: if btnNextStep and
    // etInputPhone are found but etInputValideCode is missing, the message ends in
    // "etInputValideCode".
    missingId: {
      missingId = "btnNextStep";
      Button btnNextStep = rootView.findViewById(R.id.btnNextStep);
      if (btnNextStep == null) {
        break missingId;
      }

      missingId = "etInputPhone";
      EditText etInputPhone = rootView.findViewById(R.id.etInputPhone);
      if (etInputPhone == null) {
        break missingId;
      }

      missingId = "etInputValideCode";
      EditText etInputValideCode = rootView.findViewById(R.id.etInputValideCode);
      if (etInputValideCode == null) {
        break missingId;
      }

      missingId = "ivBtnCloseDialog";
      ImageView ivBtnCloseDialog = rootView.findViewById(R.id.ivBtnCloseDialog);
      if (ivBtnCloseDialog == null) {
        break missingId;
      }

      missingId = "tvBtnGetValidecode";
      // The view found under this ID must be a CounterDownTextview, since the result is assigned
      // to that type.
      CounterDownTextview tvBtnGetValidecode = rootView.findViewById(R.id.tvBtnGetValidecode);
      if (tvBtnGetValidecode == null) {
        break missingId;
      }

      missingId = "tvDialogTitle";
      TextView tvDialogTitle = rootView.findViewById(R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogChangePhoneBinding((ConstraintLayout) rootView, btnNextStep, etInputPhone,
          etInputValideCode, ivBtnCloseDialog, tvBtnGetValidecode, tvDialogTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
