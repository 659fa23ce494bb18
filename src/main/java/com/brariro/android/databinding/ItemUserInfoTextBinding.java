/*
 * Binds the item_user_info_text layout: a ConstraintLayout root with an arrow image and two text
 * views. Callers either inflate it, which delegates to bind, or pass an existing tree to bind,
 * which checks three IDs in a fixed order before building the binding.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemUserInfoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView leftItem;

  @NonNull
  public final TextView rightItem;

  private ItemUserInfoTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView leftItem, @NonNull TextView rightItem) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoTextBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks to the throw with missingId naming that view. ivRightMore is tried
    // first, so it is the one reported when several views are missing.
    missingId: {
      missingId = "ivRightMore";
      ImageView arrow = rootView.findViewById(R.id.ivRightMore);
      if (arrow == null) {
        break missingId;
      }

      // These two IDs are the same ones ItemUserInfoEditBinding looks up. Here the right item is
      // typed as TextView, and because EditText extends TextView, an EditText under that ID also
      // passes.
      missingId = "tvUserInfoEditLeftItem";
      TextView leftItem = rootView.findViewById(R.id.tvUserInfoEditLeftItem);
      if (leftItem == null) {
        break missingId;
      }

      missingId = "tvUserInfoEditRightItem";
      TextView rightItem = rootView.findViewById(R.id.tvUserInfoEditRightItem);
      if (rightItem == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException.
      return new ItemUserInfoTextBinding((ConstraintLayout) rootView, arrow, leftItem, rightItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
