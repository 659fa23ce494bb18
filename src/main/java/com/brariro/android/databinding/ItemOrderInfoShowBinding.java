/*
 * Binds the item_order_info_show layout, a FrameLayout root with two text views found by the IDs
 * tvLeftTitle and tvRightContent. inflate produces the tree and calls bind, which checks both
 * views and returns a binding holding final references to them.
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

public final class ItemOrderInfoShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightContent;

  private ItemOrderInfoShowBinding(@NonNull FrameLayout rootView, @NonNull TextView leftTitle,
      @NonNull TextView rightContent) {
    this.rootView = rootView;
    this.leftTitle = leftTitle;
    this.rightContent = rightContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the root's layout parameters. Adding the root to it is
    // left to the branch that follows.
    View root = inflater.inflate(R.layout.item_order_info_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoShowBinding bind(@NonNull View rootView) {
    String missingId;
    // The block exits with missingId set to the name just tried. So the throw reports tvLeftTitle
    // if the first lookup fails, and tvRightContent if only the second one does.
    missingId: {
      missingId = "tvLeftTitle";
      TextView leftTitle = rootView.findViewById(R.id.tvLeftTitle);
      if (leftTitle == null) {
        break missingId;
      }

      missingId = "tvRightContent";
      TextView rightContent = rootView.findViewById(R.id.tvRightContent);
      if (rightContent == null) {
        break missingId;
      }

      return new ItemOrderInfoShowBinding((FrameLayout) rootView, leftTitle, rightContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
