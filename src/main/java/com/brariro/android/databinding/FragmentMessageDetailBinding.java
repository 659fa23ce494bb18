/*
 * Binds the layout R.layout.fragment_message_detail, a NestedScrollView root exposing one
 * ImageView and three TextViews. The inflate overloads build the tree and call bind. bind resolves
 * the four IDs in order and returns a binding only if every one is found, otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class FragmentMessageDetailBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ImageView picImage;

  public final TextView title;

  public final TextView content;

  public final TextView date;

  private FragmentMessageDetailBinding(NestedScrollView rootView, ImageView picImage,
      TextView title, TextView content, TextView date) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.title = title;
    this.content = content;
    this.date = date;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentMessageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null; the root is added to it only after
   * inflation.
   */
  public static FragmentMessageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessageDetailBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "ivPic";
      ImageView picImage = (ImageView) rootView.findViewById(R.id.ivPic);
      if (picImage == null) {
        break missingId;
      }

      // IDs are matched exactly as spelled here, including tvMessagTitle and the tvMessge prefix
      // below; a spelling change in the XML alone makes this lookup return null.
      missingId = "tvMessagTitle";
      TextView title = (TextView) rootView.findViewById(R.id.tvMessagTitle);
      if (title == null) {
        break missingId;
      }

      missingId = "tvMessgeContent";
      TextView content = (TextView) rootView.findViewById(R.id.tvMessgeContent);
      if (content == null) {
        break missingId;
      }

      missingId = "tvMessgeDate";
      TextView date = (TextView) rootView.findViewById(R.id.tvMessgeDate);
      if (date == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the top element to be a
      // NestedScrollView.
      return new FragmentMessageDetailBinding((NestedScrollView) rootView, picImage, title,
          content, date);
    }
    // Only a break reaches here; for example, a missing tvMessgeDate is reported after the first
    // three lookups pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
