/*
 * Binds the base fragment layout, a LinearLayout root with one FrameLayout found by ID. inflate
 * builds the tree, and bind checks for the frame, throwing with the frame's name if it is absent.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frame found under the root; a layout without flRoot makes bind throw rather than leave
   * this null.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private FragmentBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so that a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "flRoot";
      FrameLayout frameLayout = rootView.findViewById(R.id.flRoot);
      if (frameLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type fails with
      // ClassCastException only once flRoot has been found.
      return new FragmentBaseBinding((LinearLayout) rootView, frameLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
