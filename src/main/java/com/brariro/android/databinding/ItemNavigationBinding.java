/*
 * Binds the item_navigation layout: a LinearLayout root holding an icon image and a text label.
 * The views come either from inflate, which inflates and then delegates to bind, or from a tree
 * passed directly to bind, and both paths end in the same ID checks.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to be resolved
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationBinding bind(@NonNull View rootView) {
    String missingId;
    // ivNav is checked before tvNav, so when both are absent the exception reports only ivNav.
    missingId: {
      missingId = "ivNav";
      ImageView icon = rootView.findViewById(R.id.ivNav);
      if (icon == null) {
        break missingId;
      }

      missingId = "tvNav";
      TextView text = rootView.findViewById(R.id.tvNav);
      if (text == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemNavigationBinding((LinearLayout) rootView, icon, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
