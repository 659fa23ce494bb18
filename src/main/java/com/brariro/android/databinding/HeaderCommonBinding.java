/*
 * Binds the header_common layout: a ConstraintLayout root holding a nested ConstraintLayout
 * header, a left ImageView, right and title TextViews, and a plain View named vStatusBar. inflate
 * produces the tree and calls bind, which looks the five children up in order. bind either builds
 * the holder or throws. Callers reach the root through getRoot and the children through the public
 * final fields.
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

public final class HeaderCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flHeader;

  @NonNull
  public final ImageView ivHeaderLeft;

  @NonNull
  public final TextView tvHeaderRight;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Typed as a plain View, so any view class in the layout satisfies its lookup.
   */
  @NonNull
  public final View vStatusBar;

  private HeaderCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flHeader, @NonNull ImageView ivHeaderLeft,
      @NonNull TextView tvHeaderRight, @NonNull TextView tvHeaderTitle, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivHeaderLeft = ivHeaderLeft;
    this.tvHeaderRight = tvHeaderRight;
    this.tvHeaderTitle = tvHeaderTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned header is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind sees the header's own root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.header_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommonBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.flHeader;
      missingId = "flHeader";
      // The generic findViewById result is cast to ConstraintLayout. A view of another class under
      // this id throws ClassCastException at this assignment rather than reaching the null check.
      ConstraintLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.ivHeaderLeft;
      missingId = "ivHeaderLeft";
      ImageView ivHeaderLeft = rootView.findViewById(id);
      if (ivHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tvHeaderRight;
      missingId = "tvHeaderRight";
      TextView tvHeaderRight = rootView.findViewById(id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      missingId = "tvHeaderTitle";
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      missingId = "vStatusBar";
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      // All five children are non-null here, and the root itself must be a ConstraintLayout.
      return new HeaderCommonBinding((ConstraintLayout) rootView, flHeader, ivHeaderLeft,
          tvHeaderRight, tvHeaderTitle, vStatusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
