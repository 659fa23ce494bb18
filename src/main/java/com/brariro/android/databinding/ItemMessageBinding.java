/*
 * Binds the item_message layout, whose root is a SwipeMenuLayout from the swipemenulib library,
 * and exposes a delete image, three text views and a content LinearLayout. Callers either go
 * through inflate or hand an existing tree to bind. bind resolves five IDs in a fixed order, and
 * the private constructor runs only once all five are found. The fields are final, so the binding
 * stays tied to the one view tree it was built from.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.brariro.android.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * getRoot returns this field with its concrete SwipeMenuLayout type, so callers can use that
   * class's own methods without casting.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView messageType;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final LinearLayout itemContent;

  private ItemMessageBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView deleteButton,
      @NonNull TextView messageType, @NonNull TextView messageContent,
      @NonNull TextView orderNumber, @NonNull LinearLayout itemContent) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.messageType = messageType;
    this.messageContent = messageContent;
    this.orderNumber = orderNumber;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step assigns missingId before its lookup, and a null result breaks to the throw below.
    // For example, if only tvMessgeContent is missing, the first two lookups succeed and the
    // exception text ends in tvMessgeContent.
    missingId: {
      missingId = "btnDelete";
      ImageView deleteButton = rootView.findViewById(R.id.btnDelete);
      if (deleteButton == null) {
        break missingId;
      }

      missingId = "tvMessagType";
      TextView messageType = rootView.findViewById(R.id.tvMessagType);
      if (messageType == null) {
        break missingId;
      }

      missingId = "tvMessgeContent";
      TextView messageContent = rootView.findViewById(R.id.tvMessgeContent);
      if (messageContent == null) {
        break missingId;
      }

      missingId = "tvMessgeOrderNumber";
      TextView orderNumber = rootView.findViewById(R.id.tvMessgeOrderNumber);
      if (orderNumber == null) {
        break missingId;
      }

      missingId = "vItemContent";
      LinearLayout itemContent = rootView.findViewById(R.id.vItemContent);
      if (itemContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SwipeMenuLayout.
      return new ItemMessageBinding((SwipeMenuLayout) rootView, deleteButton, messageType,
          messageContent, orderNumber, itemContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
