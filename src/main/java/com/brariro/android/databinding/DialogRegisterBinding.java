/*
 * Holds typed references to the views of the registration dialog layout, so callers use fields
 * instead of repeated lookups. Either inflate method builds the layout and hands its root to bind.
 * bind looks up twenty-eight views by ID in a fixed order and builds the binding only if all of
 * them are found; otherwise it throws, naming the first one that is absent. All fields are final
 * and set once by the private constructor, so a binding always refers to the view tree it was
 * bound to, and getRoot returns that tree's root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;
import com.brariro.android.widget.CounterDownTextview;

/**
 * Instances come only from bind, since the constructor is private. A binding keeps strong
 * references to every bound view, so holding it beyond the life of the view tree keeps those views
 * in memory.
 */
public final class DialogRegisterBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button step2Button;

  @NonNull
  public final CheckBox registerCheckBox;

  /**
   * This field, idNameText and idNumberText are bound as TextView, so only TextView methods are
   * available on them without a cast; an EditText with the same ID would still satisfy the lookup,
   * because it extends TextView.
   */
  @NonNull
  public final TextView bankCardUserText;

  @NonNull
  public final EditText bankNameEdit;

  @NonNull
  public final EditText bankNumberEdit;

  @NonNull
  public final TextView idNameText;

  @NonNull
  public final TextView idNumberText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText passwordAgainEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText validCodeEdit;

  /**
   * The three Group fields are ConstraintLayout groups: setting a group's visibility applies it to
   * every view the group references in the layout.
   */
  @NonNull
  public final Group step1Group;

  @NonNull
  public final Group step2Group;

  @NonNull
  public final Group step3Group;

  @NonNull
  public final ImageView closeDialogImage;

  @NonNull
  public final ImageView idCardFrontImage;

  @NonNull
  public final ImageView idCardReserveImage;

  @NonNull
  public final RelativeLayout bankCardUserLayout;

  @NonNull
  public final RelativeLayout registerTipLayout;

  @NonNull
  public final CounterDownTextview getValidCodeButton;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final TextView dialogTitleStep2Text;

  @NonNull
  public final TextView dialogTitleStep3Text;

  @NonNull
  public final TextView loginTipText;

  @NonNull
  public final TextView loginTip2Text;

  @NonNull
  public final TextView orgLocationText;

  /**
   * Stores each view exactly as bind found it and does no null checks of its own; it relies on
   * bind having rejected any missing view before this call.
   */
  private DialogRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextStepButton,
      @NonNull Button registerButton, @NonNull Button step2Button,
      @NonNull CheckBox registerCheckBox, @NonNull TextView bankCardUserText,
      @NonNull EditText bankNameEdit, @NonNull EditText bankNumberEdit,
      @NonNull TextView idNameText, @NonNull TextView idNumberText, @NonNull EditText passwordEdit,
      @NonNull EditText passwordAgainEdit, @NonNull EditText phoneEdit,
      @NonNull EditText validCodeEdit, @NonNull Group step1Group, @NonNull Group step2Group,
      @NonNull Group step3Group, @NonNull ImageView closeDialogImage,
      @NonNull ImageView idCardFrontImage, @NonNull ImageView idCardReserveImage,
      @NonNull RelativeLayout bankCardUserLayout, @NonNull RelativeLayout registerTipLayout,
      @NonNull CounterDownTextview getValidCodeButton, @NonNull TextView dialogTitleText,
      @NonNull TextView dialogTitleStep2Text, @NonNull TextView dialogTitleStep3Text,
      @NonNull TextView loginTipText, @NonNull TextView loginTip2Text,
      @NonNull TextView orgLocationText) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.registerButton = registerButton;
    this.step2Button = step2Button;
    this.registerCheckBox = registerCheckBox;
    this.bankCardUserText = bankCardUserText;
    this.bankNameEdit = bankNameEdit;
    this.bankNumberEdit = bankNumberEdit;
    this.idNameText = idNameText;
    this.idNumberText = idNumberText;
    this.passwordEdit = passwordEdit;
    this.passwordAgainEdit = passwordAgainEdit;
    this.phoneEdit = phoneEdit;
    this.validCodeEdit = validCodeEdit;
    this.step1Group = step1Group;
    this.step2Group = step2Group;
    this.step3Group = step3Group;
    this.closeDialogImage = closeDialogImage;
    this.idCardFrontImage = idCardFrontImage;
    this.idCardReserveImage = idCardReserveImage;
    this.bankCardUserLayout = bankCardUserLayout;
    this.registerTipLayout = registerTipLayout;
    this.getValidCodeButton = getValidCodeButton;
    this.dialogTitleText = dialogTitleText;
    this.dialogTitleStep2Text = dialogTitleStep2Text;
    this.dialogTitleStep3Text = dialogTitleStep3Text;
    this.loginTipText = loginTipText;
    this.loginTip2Text = loginTip2Text;
    this.orgLocationText = orgLocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already typed as ConstraintLayout, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, and
    // nothing is attached. Use the three-argument form with a parent when the root's layout_
    // attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build LayoutParams for the root, and the
    // call returns the layout root itself rather than the parent, so bind always receives the
    // layout's own root. The attach is done separately below.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException; the
    // @Nullable on parent holds only when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, whether or not it came from inflate. The tree must contain
   * every ID below, and its root must be a ConstraintLayout.
   */
  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so that a failed lookup can report it.
    String missingId;
    // Any break leaves this block and falls to the throw, with missingId still holding the name of
    // the view that failed; only a full run reaches the return inside. For example, if btnNextStep
    // and btnRegister are found but btnStep2 is not, the third check breaks, the message ends in
    // btnStep2, and the twenty-five views after it are never looked up.
    missingId: {
      missingId = "btnNextStep";
      // findViewById searches the root and all its descendants and returns the first match it
      // meets, so an ID used twice in the layout binds only one of those views.
      Button nextStepButton = rootView.findViewById(R.id.btnNextStep);
      if (nextStepButton == null) {
        break missingId;
      }

      missingId = "btnRegister";
      Button registerButton = rootView.findViewById(R.id.btnRegister);
      if (registerButton == null) {
        break missingId;
      }

      missingId = "btnStep2";
      Button step2Button = rootView.findViewById(R.id.btnStep2);
      if (step2Button == null) {
        break missingId;
      }

      missingId = "cbregister";
      CheckBox registerCheckBox = rootView.findViewById(R.id.cbregister);
      if (registerCheckBox == null) {
        break missingId;
      }

      missingId = "etBankCardUser";
      TextView bankCardUserText = rootView.findViewById(R.id.etBankCardUser);
      if (bankCardUserText == null) {
        break missingId;
      }

      missingId = "etBankName";
      EditText bankNameEdit = rootView.findViewById(R.id.etBankName);
      if (bankNameEdit == null) {
        break missingId;
      }

      missingId = "etBankNumber";
      EditText bankNumberEdit = rootView.findViewById(R.id.etBankNumber);
      if (bankNumberEdit == null) {
        break missingId;
      }

      missingId = "etIdName";
      TextView idNameText = rootView.findViewById(R.id.etIdName);
      if (idNameText == null) {
        break missingId;
      }

      missingId = "etIdNumber";
      TextView idNumberText = rootView.findViewById(R.id.etIdNumber);
      if (idNumberText == null) {
        break missingId;
      }

      missingId = "etInputPassword";
      EditText passwordEdit = rootView.findViewById(R.id.etInputPassword);
      if (passwordEdit == null) {
        break missingId;
      }

      missingId = "etInputPasswordAgain";
      EditText passwordAgainEdit = rootView.findViewById(R.id.etInputPasswordAgain);
      if (passwordAgainEdit == null) {
        break missingId;
      }

      missingId = "etInputPhone";
      EditText phoneEdit = rootView.findViewById(R.id.etInputPhone);
      if (phoneEdit == null) {
        break missingId;
      }

      missingId = "etInputValideCode";
      EditText validCodeEdit = rootView.findViewById(R.id.etInputValideCode);
      if (validCodeEdit == null) {
        break missingId;
      }

      missingId = "gpRegisterStep1";
      Group step1Group = rootView.findViewById(R.id.gpRegisterStep1);
      if (step1Group == null) {
        break missingId;
      }

      missingId = "gpRegisterStep2";
      Group step2Group = rootView.findViewById(R.id.gpRegisterStep2);
      if (step2Group == null) {
        break missingId;
      }

      missingId = "gpRegisterStep3";
      Group step3Group = rootView.findViewById(R.id.gpRegisterStep3);
      if (step3Group == null) {
        break missingId;
      }

      missingId = "ivBtnCloseDialog";
      ImageView closeDialogImage = rootView.findViewById(R.id.ivBtnCloseDialog);
      if (closeDialogImage == null) {
        break missingId;
      }

      missingId = "ivIdCardFront";
      ImageView idCardFrontImage = rootView.findViewById(R.id.ivIdCardFront);
      if (idCardFrontImage == null) {
        break missingId;
      }

      missingId = "ivIdCardReserve";
      ImageView idCardReserveImage = rootView.findViewById(R.id.ivIdCardReserve);
      if (idCardReserveImage == null) {
        break missingId;
      }

      missingId = "rlBankcarduser";
      RelativeLayout bankCardUserLayout = rootView.findViewById(R.id.rl_bankcarduser);
      if (bankCardUserLayout == null) {
        break missingId;
      }

      missingId = "rlRegisterTip";
      RelativeLayout registerTipLayout = rootView.findViewById(R.id.rlRegisterTip);
      if (registerTipLayout == null) {
        break missingId;
      }

      missingId = "tvBtnGetValidecode";
      // The layout must declare this view as CounterDownTextview or a subclass. A view of another
      // class with this ID makes the assignment throw ClassCastException before the null check is
      // reached.
      CounterDownTextview getValidCodeButton = rootView.findViewById(R.id.tvBtnGetValidecode);
      if (getValidCodeButton == null) {
        break missingId;
      }

      missingId = "tvDialogTitle";
      TextView dialogTitleText = rootView.findViewById(R.id.tvDialogTitle);
      if (dialogTitleText == null) {
        break missingId;
      }

      missingId = "tvDialogTitleStep2";
      TextView dialogTitleStep2Text = rootView.findViewById(R.id.tvDialogTitleStep2);
      if (dialogTitleStep2Text == null) {
        break missingId;
      }

      missingId = "tvDialogTitleStep3";
      TextView dialogTitleStep3Text = rootView.findViewById(R.id.tvDialogTitleStep3);
      if (dialogTitleStep3Text == null) {
        break missingId;
      }

      missingId = "tvLoginTip";
      TextView loginTipText = rootView.findViewById(R.id.tvLoginTip);
      if (loginTipText == null) {
        break missingId;
      }

      missingId = "tvLoginTip2";
      TextView loginTip2Text = rootView.findViewById(R.id.tvLoginTip2);
      if (loginTip2Text == null) {
        break missingId;
      }

      missingId = "tvOrgLocation";
      TextView orgLocationText = rootView.findViewById(R.id.tvOrgLocation);
      if (orgLocationText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new DialogRegisterBinding((ConstraintLayout) rootView, nextStepButton, registerButton,
          step2Button, registerCheckBox, bankCardUserText, bankNameEdit, bankNumberEdit,
          idNameText, idNumberText, passwordEdit, passwordAgainEdit, phoneEdit, validCodeEdit,
          step1Group, step2Group, step3Group, closeDialogImage, idCardFrontImage,
          idCardReserveImage, bankCardUserLayout, registerTipLayout, getValidCodeButton,
          dialogTitleText, dialogTitleStep2Text, dialogTitleStep3Text, loginTipText, loginTip2Text,
          orgLocationText);
    }
    // Reached only through a break; the message names the string that was recorded just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
