/*
 * Binds the layout R.layout.fragment_message, a SmartRefreshLayout root holding a RecyclerView.
 * The inflate overloads build the tree and pass it to bind. bind resolves both IDs and either
 * returns a complete binding or throws with the first missing ID.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brariro.android.R;

public final class FragmentMessageBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView messageList;

  private FragmentMessageBinding(SmartRefreshLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView messageList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at parent.addView.
   */
  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessageBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      // findViewById checks the root itself before its children, so a root carrying this ID makes
      // refreshLayout and rootView the same object.
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvMessage";
      RecyclerView messageList = (RecyclerView) rootView.findViewById(R.id.rvMessage);
      if (messageList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top element is a SmartRefreshLayout or
      // a subclass of it.
      return new FragmentMessageBinding((SmartRefreshLayout) rootView, refreshLayout, messageList);
    }
    // missingId names the failed lookup; for example, a tree missing rvMessage reports rvMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
