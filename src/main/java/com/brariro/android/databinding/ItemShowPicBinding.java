/*
 * Binds the item_show_pic layout, whose root is itself an ImageView, and exposes the image view
 * found under the ID ivPicShow. inflate creates the view and passes it to bind for that single
 * lookup.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemShowPicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView picture;

  private ItemShowPicBinding(@NonNull ImageView rootView, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowPicBinding bind(@NonNull View rootView) {
    // View.findViewById also checks the view it is called on. So if the root itself carries
    // ivPicShow, picture and rootView refer to the same ImageView.
    ImageView picture = rootView.findViewById(R.id.ivPicShow);
    if (picture == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivPicShow"));
    }

    // The root must be an ImageView, or this cast throws.
    return new ItemShowPicBinding((ImageView) rootView, picture);
  }
}
