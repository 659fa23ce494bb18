/*
 * Holds direct references to the views of the item_feedback layout, so callers do not have to look
 * them up again. A binding is made either by inflate, which inflates the layout and then calls
 * bind, or by passing an existing view tree straight to bind. bind finds the image list and three
 * text views under the root and throws if any of them is absent. The private constructor is called
 * only from bind after every lookup has succeeded, so each instance holds a full set of non-null
 * views.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

/**
 * 意见反馈模块
 */
public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView picFeedback;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final TextView feedbackTime;

  @NonNull
  public final TextView feedbackType;

  private ItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView picFeedback, @NonNull TextView feedbackContent,
      @NonNull TextView feedbackTime, @NonNull TextView feedbackType) {
    this.rootView = rootView;
    this.picFeedback = picFeedback;
    this.feedbackContent = feedbackContent;
    this.feedbackTime = feedbackTime;
    this.feedbackType = feedbackType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // parameters, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here, and the branch below does the
    // attaching. attachToParent may be true only when parent is non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records its name before its lookup. A null result breaks straight to the throw, so
    // missingId names the first absent view and the later lookups are skipped.
    missingId: {
      missingId = "rvPicFeedback";
      RecyclerView picFeedback = rootView.findViewById(R.id.rvPicFeedback);
      if (picFeedback == null) {
        break missingId;
      }

      missingId = "tvFeedbackContent";
      TextView feedbackContent = rootView.findViewById(R.id.tvFeedbackContent);
      if (feedbackContent == null) {
        break missingId;
      }

      missingId = "tvFeedbackTime";
      TextView feedbackTime = rootView.findViewById(R.id.tvFeedbackTime);
      if (feedbackTime == null) {
        break missingId;
      }

      missingId = "tvFeedbackType";
      TextView feedbackType = rootView.findViewById(R.id.tvFeedbackType);
      if (feedbackType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFeedbackBinding((ConstraintLayout) rootView, picFeedback, feedbackContent,
          feedbackTime, feedbackType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
