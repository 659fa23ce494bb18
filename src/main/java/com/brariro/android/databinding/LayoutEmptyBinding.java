/*
 * Binds the layout_empty layout, a RelativeLayout root with a single image view. inflate builds
 * the tree and calls bind, which checks for the image view and wraps both views in the binding.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  private LayoutEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. A true attachToParent makes the next branch add
    // the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The view is looked up under R.id.iv_empty but reported as ivEmpty when absent, so search the
    // layout for the underscore form.
    ImageView emptyImage = rootView.findViewById(R.id.iv_empty);
    if (emptyImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivEmpty"));
    }

    return new LayoutEmptyBinding((RelativeLayout) rootView, emptyImage);
  }
}
