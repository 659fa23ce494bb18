/*
 * Wraps the item_message_head layout, a FrameLayout root with a single date text view. inflate
 * creates the tree and calls bind, which finds that view and builds the binding.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemMessageHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  private ItemMessageHeadBinding(@NonNull FrameLayout rootView, @NonNull TextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens in the branch that follows,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHeadBinding bind(@NonNull View rootView) {
    // With only one required view there is no label block: a missing tvMessgeDate throws at once,
    // with that name in the message.
    TextView date = rootView.findViewById(R.id.tvMessgeDate);
    if (date == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvMessgeDate"));
    }

    return new ItemMessageHeadBinding((FrameLayout) rootView, date);
  }
}
