/*
 * Binds a layout whose top view is a SmartRefreshLayout and which holds a RecyclerView. The
 * inflate overloads create the tree from R.layout.fragment_feedback_list and hand it to bind. bind
 * resolves both children by ID and throws with the first missing ID rather than return a partial
 * binding.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brariro.android.R;

public final class FragmentFeedbackListBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView feedbackList;

  private FragmentFeedbackListBinding(SmartRefreshLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView feedbackList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.feedbackList = feedbackList;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedbackListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with a NullPointerException;
   * the inflate call itself never attaches.
   */
  public static FragmentFeedbackListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedbackListBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      // findViewById also checks the view it is called on, so if the root itself carries this ID,
      // refreshLayout and rootView are the same object.
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvFeedback";
      RecyclerView feedbackList = (RecyclerView) rootView.findViewById(R.id.rvFeedback);
      if (feedbackList == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a SmartRefreshLayout or a subclass
      // of it, or it throws ClassCastException.
      return new FragmentFeedbackListBinding((SmartRefreshLayout) rootView, refreshLayout,
          feedbackList);
    }
    // missingId names the lookup that failed; for example, a tree without rvFeedback reports
    // rvFeedback after the refreshLayout check passes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
