/*
 * Binds the upush_bar_image_notification layout, a LinearLayout root with a single notification
 * image view. inflate creates the tree and hands it to bind, which finds that image view or
 * throws.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class UpushBarImageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationImage;

  private UpushBarImageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationImage) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout parameters, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upush_bar_image_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushBarImageNotificationBinding bind(@NonNull View rootView) {
    // The lookup uses R.id.notification_bar_image, but a miss is reported under the camel-case
    // name notificationBarImage.
    ImageView notificationImage = rootView.findViewById(R.id.notification_bar_image);
    if (notificationImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("notificationBarImage"));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new UpushBarImageNotificationBinding((LinearLayout) rootView, notificationImage);
  }
}
