/*
 * Gives typed access to the views of the feedback form layout, so callers need no findViewById
 * calls of their own. Either inflate overload turns R.layout.fragment_feedback into a view tree
 * and passes it to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID. Once built, the binding cannot change: every view reference is final and
 * points into the tree given to bind, and getRoot returns that tree's top ConstraintLayout.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brariro.android.R;
import com.brariro.android.widget.XRadioGroup;

/**
 * One instance belongs to one inflated tree; binding the same root a second time creates a new
 * object that points at the same view instances rather than at new views.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Top view of the bound tree, exposed only through getRoot, whose return type narrows the
   * interface's View to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button submitButton;

  public final EditText questionDesc;

  public final TextView uploadPic;

  public final MaterialRadioButton bugRadio;

  public final MaterialRadioButton functionNeedRadio;

  public final MaterialRadioButton othersRadio;

  public final MaterialRadioButton productUseRadio;

  public final XRadioGroup feedbackGroup;

  public final RecyclerView picList;

  public final TextView bugTip;

  public final TextView feedTypeTip;

  public final TextView functionNeedTip;

  public final TextView othersTip;

  public final TextView productUseTip;

  public final TextView uploadPicTip;

  public final View divider;

  /**
   * Private, so instances come only from bind, which calls this only after confirming that every
   * view argument is non-null.
   */
  private FragmentFeedbackBinding(ConstraintLayout rootView, Button submitButton,
      EditText questionDesc, TextView uploadPic, MaterialRadioButton bugRadio,
      MaterialRadioButton functionNeedRadio, MaterialRadioButton othersRadio,
      MaterialRadioButton productUseRadio, XRadioGroup feedbackGroup,
      RecyclerView picList, TextView bugTip, TextView feedTypeTip,
      TextView functionNeedTip, TextView othersTip, TextView productUseTip,
      TextView uploadPicTip, View divider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.questionDesc = questionDesc;
    this.uploadPic = uploadPic;
    this.bugRadio = bugRadio;
    this.functionNeedRadio = functionNeedRadio;
    this.othersRadio = othersRadio;
    this.productUseRadio = productUseRadio;
    this.feedbackGroup = feedbackGroup;
    this.picList = picList;
    this.bugTip = bugTip;
    this.feedTypeTip = feedTypeTip;
    this.functionNeedTip = functionNeedTip;
    this.othersTip = othersTip;
    this.productUseTip = productUseTip;
    this.uploadPicTip = uploadPicTip;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached, and root layout attributes that need a parent
   * to build layout params are not applied.
   */
  public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called
   * directly; with false, the parent is used only to build the root's layout params.
   */
  public static FragmentFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, because
    // inflating with attach set to true would return the parent rather than this layout's root,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, including a tree inflated elsewhere. The root must be a
   * ConstraintLayout that contains every required ID. A null root fails with a
   * NullPointerException at the first findViewById call.
   */
  public static FragmentFeedbackBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    // Labeled block: a failed lookup breaks out while missingId still names that ID, which skips
    // the return and falls through to the throw. For example, if etQuestionDesc is absent, the
    // btnSubmitFeedback lookup passes, missingId becomes etQuestionDesc, findViewById returns
    // null, and the message reads "Missing required view with ID: etQuestionDesc".
    missingId: {
      missingId = "btnSubmitFeedback";
      // findViewById searches the root and all its descendants; the cast throws ClassCastException
      // if the view with this ID is not a Button or a subclass of it.
      Button submitButton = (Button) rootView.findViewById(R.id.btnSubmitFeedback);
      if (submitButton == null) {
        break missingId;
      }

      missingId = "etQuestionDesc";
      EditText questionDesc = (EditText) rootView.findViewById(R.id.etQuestionDesc);
      if (questionDesc == null) {
        break missingId;
      }

      missingId = "ivUploadPic";
      TextView uploadPic = (TextView) rootView.findViewById(R.id.ivUploadPic);
      if (uploadPic == null) {
        break missingId;
      }

      missingId = "rbBug";
      MaterialRadioButton bugRadio = (MaterialRadioButton) rootView.findViewById(R.id.rbBug);
      if (bugRadio == null) {
        break missingId;
      }

      missingId = "rbFunctionNeed";
      MaterialRadioButton functionNeedRadio =
          (MaterialRadioButton) rootView.findViewById(R.id.rbFunctionNeed);
      if (functionNeedRadio == null) {
        break missingId;
      }

      missingId = "rbOthers";
      MaterialRadioButton othersRadio = (MaterialRadioButton) rootView.findViewById(R.id.rbOthers);
      if (othersRadio == null) {
        break missingId;
      }

      missingId = "rbProductUse";
      MaterialRadioButton productUseRadio =
          (MaterialRadioButton) rootView.findViewById(R.id.rbProductUse);
      if (productUseRadio == null) {
        break missingId;
      }

      missingId = "rgFeedback";
      XRadioGroup feedbackGroup = (XRadioGroup) rootView.findViewById(R.id.rgFeedback);
      if (feedbackGroup == null) {
        break missingId;
      }

      missingId = "rvPicFeedback";
      RecyclerView picList = (RecyclerView) rootView.findViewById(R.id.rvPicFeedback);
      if (picList == null) {
        break missingId;
      }

      missingId = "tvBugTip";
      TextView bugTip = (TextView) rootView.findViewById(R.id.tvBugTip);
      if (bugTip == null) {
        break missingId;
      }

      missingId = "tvFeedTypeTip";
      TextView feedTypeTip = (TextView) rootView.findViewById(R.id.tvFeedTypeTip);
      if (feedTypeTip == null) {
        break missingId;
      }

      missingId = "tvFunctionNeedTip";
      TextView functionNeedTip = (TextView) rootView.findViewById(R.id.tvFunctionNeedTip);
      if (functionNeedTip == null) {
        break missingId;
      }

      missingId = "tvOthersTip";
      TextView othersTip = (TextView) rootView.findViewById(R.id.tvOthersTip);
      if (othersTip == null) {
        break missingId;
      }

      missingId = "tvProductUseTip";
      TextView productUseTip = (TextView) rootView.findViewById(R.id.tvProductUseTip);
      if (productUseTip == null) {
        break missingId;
      }

      missingId = "tvUploadPicTip";
      TextView uploadPicTip = (TextView) rootView.findViewById(R.id.tvUploadPicTip);
      if (uploadPicTip == null) {
        break missingId;
      }

      missingId = "vDivider";
      // No cast here: the field type is plain View, so a view of any type under this ID is
      // accepted.
      View divider = rootView.findViewById(R.id.vDivider);
      if (divider == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, submitButton, questionDesc,
          uploadPic, bugRadio, functionNeedRadio, othersRadio, productUseRadio, feedbackGroup,
          picList, bugTip, feedTypeTip, functionNeedTip, othersTip, productUseTip, uploadPicTip,
          divider);
    }
    // Reached only through a break, so missingId always holds the first ID that was not found; IDs
    // after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
