/*
 * Binds the upush_notification layout: a RelativeLayout root plus six child views, two ImageViews,
 * two TextViews and two nested RelativeLayouts. inflate builds the tree without attaching it and
 * hands the root to bind, which finds each ID in turn and passes the views to the private
 * constructor. The first missing ID makes bind throw a NullPointerException naming that field, so
 * the fields of a constructed binding are never null.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brariro.android.R;

public final class UpushNotificationBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView notificationLargeIcon1;

  @androidx.annotation.NonNull
  public final ImageView notificationLargeIcon2;

  @androidx.annotation.NonNull
  public final TextView notificationText;

  @androidx.annotation.NonNull
  public final TextView notificationTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout upushNotification1;

  @androidx.annotation.NonNull
  public final RelativeLayout upushNotification2;

  /**
   * Private and reached only through bind after all six lookups have succeeded.
   */
  private UpushNotificationBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView notificationLargeIcon1,
      @androidx.annotation.NonNull ImageView notificationLargeIcon2,
      @androidx.annotation.NonNull TextView notificationText,
      @androidx.annotation.NonNull TextView notificationTitle,
      @androidx.annotation.NonNull RelativeLayout upushNotification1,
      @androidx.annotation.NonNull RelativeLayout upushNotification2) {
    this.rootView = rootView;
    this.notificationLargeIcon1 = notificationLargeIcon1;
    this.notificationLargeIcon2 = notificationLargeIcon2;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.upushNotification1 = upushNotification1;
    this.upushNotification2 = upushNotification2;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UpushNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UpushNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.upush_notification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UpushNotificationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the binding name of the first view that is not found
    String missingId;
    // The labeled block exits to the throw on the first failed lookup, carrying the name stored
    // just before it. Example: with both icons found but notification_text missing, the message
    // ends in "notificationText", and the title and both nested layouts are not searched.
    missingId: {
      missingId = "notificationLargeIcon1";
      ImageView notificationLargeIcon1 = rootView.findViewById(R.id.notification_large_icon1);
      if (notificationLargeIcon1 == null) {
        break missingId;
      }

      missingId = "notificationLargeIcon2";
      ImageView notificationLargeIcon2 = rootView.findViewById(R.id.notification_large_icon2);
      if (notificationLargeIcon2 == null) {
        break missingId;
      }

      missingId = "notificationText";
      TextView notificationText = rootView.findViewById(R.id.notification_text);
      if (notificationText == null) {
        break missingId;
      }

      missingId = "notificationTitle";
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      missingId = "upushNotification1";
      // The view under this ID must be a RelativeLayout to match the field type, and the same
      // holds for upush_notification2 below.
      RelativeLayout upushNotification1 = rootView.findViewById(R.id.upush_notification1);
      if (upushNotification1 == null) {
        break missingId;
      }

      missingId = "upushNotification2";
      RelativeLayout upushNotification2 = rootView.findViewById(R.id.upush_notification2);
      if (upushNotification2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new UpushNotificationBinding((RelativeLayout) rootView, notificationLargeIcon1,
          notificationLargeIcon2, notificationText, notificationTitle, upushNotification1,
          upushNotification2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
