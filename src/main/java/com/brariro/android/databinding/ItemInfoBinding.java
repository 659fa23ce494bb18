/*
 * Binds the item_info layout: a FrameLayout root holding two text views and a divider view, each
 * found by ID and kept in a final public field. inflate builds the tree and hands it to bind. bind
 * checks the three IDs in order and either returns a binding or throws NullPointerException naming
 * the first one that is missing.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View divider;

  private ItemInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull View divider) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false even when a parent is given, and the explicit
    // addView below does the attaching. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvLeft";
      TextView leftText = rootView.findViewById(R.id.tvLeft);
      if (leftText == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView rightText = rootView.findViewById(R.id.tvRight);
      if (rightText == null) {
        break missingId;
      }

      missingId = "vDivider";
      // divider is typed as a plain View, so any view class that carries vDivider satisfies this
      // lookup.
      View divider = rootView.findViewById(R.id.vDivider);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new ItemInfoBinding((FrameLayout) rootView, leftText, rightText, divider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
