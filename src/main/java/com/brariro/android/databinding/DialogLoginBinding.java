/*
 * Binds the dialog_login layout. bind resolves seventeen child views, including two
 * ConstraintLayout Group helpers, under a ConstraintLayout root and passes them to the private
 * constructor, and the inflate overloads inflate the layout and then call bind. Lookups run in
 * declaration order and stop at the first missing ID, which ends in a NullPointerException naming
 * that field. Several ID names also appear in other bindings, but each lookup is limited to the
 * subtree under the root passed in.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brariro.android.R;
import com.brariro.android.widget.CounterDownTextview;

public final class DialogLoginBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final Button btnChangePwd;

  @androidx.annotation.NonNull
  public final Button btnLogin;

  @androidx.annotation.NonNull
  public final CheckBox cbLogin;

  @androidx.annotation.NonNull
  public final EditText etInputPassword;

  @androidx.annotation.NonNull
  public final EditText etInputPasswordAgain;

  @androidx.annotation.NonNull
  public final EditText etInputPasswordNew;

  @androidx.annotation.NonNull
  public final EditText etInputPhone;

  @androidx.annotation.NonNull
  public final EditText etInputValideCode;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references; gpLogin
   * is the same kind of helper.
   */
  @androidx.annotation.NonNull
  public final Group gpForgetPassword;

  @androidx.annotation.NonNull
  public final Group gpLogin;

  @androidx.annotation.NonNull
  public final ImageView ivBtnCloseDialog;

  @androidx.annotation.NonNull
  public final RelativeLayout rlLoginTips;

  @androidx.annotation.NonNull
  public final TextView tvBtnForgetPassword;

  @androidx.annotation.NonNull
  public final CounterDownTextview tvBtnGetValidecode;

  @androidx.annotation.NonNull
  public final TextView tvDialogTitle;

  @androidx.annotation.NonNull
  public final TextView tvDialogTitleForgetPwd;

  @androidx.annotation.NonNull
  public final TextView tvLoginTip;

  /**
   * Private; bind is its only caller and passes the seventeen views in the order the fields are
   * declared.
   */
  private DialogLoginBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Button btnChangePwd, @androidx.annotation.NonNull Button btnLogin,
      @androidx.annotation.NonNull CheckBox cbLogin, @androidx.annotation.NonNull EditText etInputPassword,
      @androidx.annotation.NonNull EditText etInputPasswordAgain,
      @androidx.annotation.NonNull EditText etInputPasswordNew, @androidx.annotation.NonNull EditText etInputPhone,
      @androidx.annotation.NonNull EditText etInputValideCode, @androidx.annotation.NonNull Group gpForgetPassword,
      @androidx.annotation.NonNull Group gpLogin, @androidx.annotation.NonNull ImageView ivBtnCloseDialog,
      @androidx.annotation.NonNull RelativeLayout rlLoginTips,
      @androidx.annotation.NonNull TextView tvBtnForgetPassword,
      @androidx.annotation.NonNull CounterDownTextview tvBtnGetValidecode,
      @androidx.annotation.NonNull TextView tvDialogTitle,
      @androidx.annotation.NonNull TextView tvDialogTitleForgetPwd, @androidx.annotation.NonNull TextView tvLoginTip) {
    this.rootView = rootView;
    this.btnChangePwd = btnChangePwd;
    this.btnLogin = btnLogin;
    this.cbLogin = cbLogin;
    this.etInputPassword = etInputPassword;
    this.etInputPasswordAgain = etInputPasswordAgain;
    this.etInputPasswordNew = etInputPasswordNew;
    this.etInputPhone = etInputPhone;
    this.etInputValideCode = etInputValideCode;
    this.gpForgetPassword = gpForgetPassword;
    this.gpLogin = gpLogin;
    this.ivBtnCloseDialog = ivBtnCloseDialog;
    this.rlLoginTips = rlLoginTips;
    this.tvBtnForgetPassword = tvBtnForgetPassword;
    this.tvBtnGetValidecode = tvBtnGetValidecode;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTitleForgetPwd = tvDialogTitleForgetPwd;
    this.tvLoginTip = tvLoginTip;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root that bind casts; a given parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, since nothing checks the
      // parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogLoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the binding name of the first view that is not found
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view just searched.
    // Example: if the first seven views resolve but etInputValideCode does not, the message ends
    // in "etInputValideCode", and the nine later IDs, including both groups, are never searched.
    missingId: {
      missingId = "btnChangePwd";
      Button btnChangePwd = rootView.findViewById(R.id.btnChangePwd);
      if (btnChangePwd == null) {
        break missingId;
      }

      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "cbLogin";
      CheckBox cbLogin = rootView.findViewById(R.id.cbLogin);
      if (cbLogin == null) {
        break missingId;
      }

      missingId = "etInputPassword";
      EditText etInputPassword = rootView.findViewById(R.id.etInputPassword);
      if (etInputPassword == null) {
        break missingId;
      }

      missingId = "etInputPasswordAgain";
      EditText etInputPasswordAgain = rootView.findViewById(R.id.etInputPasswordAgain);
      if (etInputPasswordAgain == null) {
        break missingId;
      }

      missingId = "etInputPasswordNew";
      EditText etInputPasswordNew = rootView.findViewById(R.id.etInputPasswordNew);
      if (etInputPasswordNew == null) {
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

      missingId = "gpForgetPassword";
      Group gpForgetPassword = rootView.findViewById(R.id.gpForgetPassword);
      if (gpForgetPassword == null) {
        break missingId;
      }

      missingId = "gpLogin";
      Group gpLogin = rootView.findViewById(R.id.gpLogin);
      if (gpLogin == null) {
        break missingId;
      }

      missingId = "ivBtnCloseDialog";
      ImageView ivBtnCloseDialog = rootView.findViewById(R.id.ivBtnCloseDialog);
      if (ivBtnCloseDialog == null) {
        break missingId;
      }

      missingId = "rlLoginTips";
      RelativeLayout rlLoginTips = rootView.findViewById(R.id.rlLoginTips);
      if (rlLoginTips == null) {
        break missingId;
      }

      missingId = "tvBtnForgetPassword";
      TextView tvBtnForgetPassword = rootView.findViewById(R.id.tvBtnForgetPassword);
      if (tvBtnForgetPassword == null) {
        break missingId;
      }

      missingId = "tvBtnGetValidecode";
      // The view under this ID must be a CounterDownTextview, because the lookup result is
      // assigned to that type.
      CounterDownTextview tvBtnGetValidecode = rootView.findViewById(R.id.tvBtnGetValidecode);
      if (tvBtnGetValidecode == null) {
        break missingId;
      }

      missingId = "tvDialogTitle";
      TextView tvDialogTitle = rootView.findViewById(R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      missingId = "tvDialogTitleForgetPwd";
      TextView tvDialogTitleForgetPwd = rootView.findViewById(R.id.tvDialogTitleForgetPwd);
      if (tvDialogTitleForgetPwd == null) {
        break missingId;
      }

      missingId = "tvLoginTip";
      TextView tvLoginTip = rootView.findViewById(R.id.tvLoginTip);
      if (tvLoginTip == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogLoginBinding((ConstraintLayout) rootView, btnChangePwd, btnLogin, cbLogin,
          etInputPassword, etInputPasswordAgain, etInputPasswordNew, etInputPhone, etInputValideCode,
          gpForgetPassword, gpLogin, ivBtnCloseDialog, rlLoginTips, tvBtnForgetPassword,
          tvBtnGetValidecode, tvDialogTitle, tvDialogTitleForgetPwd, tvLoginTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
