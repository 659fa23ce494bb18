/*
 * Holds the root of the activity_select_location layout and nothing else, because no child view is
 * bound to a field. inflate inflates the tree and passes its root to bind, which rejects null and
 * casts the root to ConstraintLayout.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brariro.android.R;

public final class ActivitySelectLocationBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  private ActivitySelectLocationBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySelectLocationBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySelectLocationBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root, which is what bind must receive; a true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySelectLocationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Rejects a null root up front with the message "rootView", before the cast could run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySelectLocationBinding((ConstraintLayout) rootView);
  }
}
