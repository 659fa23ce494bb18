/*
 * Binds the item_user_info_edit layout, a ConstraintLayout root with a label text view and an
 * editable field. inflate builds the tree and calls bind, which resolves both views in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

/**
 * 个人信息模块
 */
public final class ItemUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftItem;

  @NonNull
  public final EditText rightItem;

  private ItemUserInfoEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftItem,
      @NonNull EditText rightItem) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoEditBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvUserInfoEditLeftItem";
      TextView leftItem = rootView.findViewById(R.id.tvUserInfoEditLeftItem);
      if (leftItem == null) {
        break missingId;
      }

      missingId = "tvUserInfoEditRightItem";
      // findViewById is generic, so this assignment casts the result to EditText. If the view
      // under tvUserInfoEditRightItem is a plain TextView, as ItemUserInfoTextBinding expects for
      // the same ID, this line throws ClassCastException instead of returning null.
      EditText rightItem = rootView.findViewById(R.id.tvUserInfoEditRightItem);
      if (rightItem == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new ItemUserInfoEditBinding((ConstraintLayout) rootView, leftItem, rightItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
