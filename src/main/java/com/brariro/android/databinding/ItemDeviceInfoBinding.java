/*
 * Binds the item_device_info layout. It is a ConstraintLayout containing a nested content
 * ConstraintLayout, an EditText and a TextView for the item content, a title TextView and two
 * ImageViews. inflate creates the tree and delegates to bind, which finds the six children in
 * field order and either builds the holder or throws. Both the editable and the read-only content
 * views are bound; the binding itself sets no visibility or text on them.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etItemContent;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private; only bind calls it, after every view has been checked.
   */
  private ItemDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etItemContent,
      @NonNull ImageView ivDot, @NonNull ImageView ivRightMore, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etItemContent = etItemContent;
    this.ivDot = ivDot;
    this.ivRightMore = ivRightMore;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the item's own root for bind. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.clContent;
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etItemContent;
      missingId = "etItemContent";
      // Typed lookup: a view under etItemContent that is not an EditText throws ClassCastException
      // at this assignment instead of reaching the null check.
      EditText etItemContent = rootView.findViewById(id);
      if (etItemContent == null) {
        break missingId;
      }

      // The XML id is iv_dot, while the message uses ivDot, the field name.
      id = R.id.iv_dot;
      missingId = "ivDot";
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivRightMore;
      missingId = "ivRightMore";
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      missingId = "tvItemContent";
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      missingId = "tvItemTitle";
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // All six children are non-null here. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemDeviceInfoBinding((ConstraintLayout) rootView, clContent, etItemContent, ivDot,
          ivRightMore, tvItemContent, tvItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
