/*
 * Binds the item_private_rule_tip layout: a LinearLayout root with an input EditText, cancel and
 * confirm text views, title and content text views, and two divider views. A binding is made
 * through inflate, which inflates and then delegates, or directly through bind on an existing
 * tree. bind checks seven IDs in sequence and builds the binding only when all of them resolve.
 * Every field is final and public, so callers reach the views directly through the binding.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemPrivateRuleTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, like dividerHorizontal below, so bind accepts any view class that
   * carries the ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerHorizontal;

  private ItemPrivateRuleTipBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView content,
      @NonNull TextView title, @NonNull View divider, @NonNull View dividerHorizontal) {
    this.rootView = rootView;
    this.input = input;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.title = title;
    this.divider = divider;
    this.dividerHorizontal = dividerHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateRuleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateRuleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_private_rule_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateRuleTipBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup stores its name first, and a null result breaks to the throw, which reports the
    // first of the seven views that is missing. The names are camel-case while the lookups use
    // underscore IDs: for example, R.id.xpopup_divider_h is reported as xpopupDividerH and
    // R.id.et_input as etInput.
    missingId: {
      missingId = "etInput";
      EditText input = rootView.findViewById(R.id.et_input);
      if (input == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView cancelButton = rootView.findViewById(R.id.tv_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView confirmButton = rootView.findViewById(R.id.tv_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView content = rootView.findViewById(R.id.tv_content);
      if (content == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "xpopupDivider";
      View divider = rootView.findViewById(R.id.xpopup_divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "xpopupDividerH";
      View dividerHorizontal = rootView.findViewById(R.id.xpopup_divider_h);
      if (dividerHorizontal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ItemPrivateRuleTipBinding((LinearLayout) rootView, input, cancelButton,
          confirmButton, content, title, divider, dividerHorizontal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
