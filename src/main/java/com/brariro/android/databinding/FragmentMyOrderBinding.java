/*
 * Binds the layout R.layout.fragment_my_order, a LinearLayout root exposing a TabLayout and a
 * ViewPager2. The inflate overloads create the tree and pass it to bind. bind returns a binding
 * only if both IDs are found, and otherwise throws with the missing one.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brariro.android.R;

public final class FragmentMyOrderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the layout's top element must be a LinearLayout for bind's cast to
   * succeed.
   */
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 contentPager;

  private FragmentMyOrderBinding(LinearLayout rootView, TabLayout tabLayout,
      ViewPager2 contentPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it.
   */
  public static FragmentMyOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyOrderBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "tabLayout";
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "vpContent";
      // vpContent is also looked up in FragmentMainBinding, but each search covers only the tree
      // it is called on, so the shared ID does not mix the two layouts.
      ViewPager2 contentPager = (ViewPager2) rootView.findViewById(R.id.vpContent);
      if (contentPager == null) {
        break missingId;
      }

      return new FragmentMyOrderBinding((LinearLayout) rootView, tabLayout, contentPager);
    }
    // Reached only through a break; missingId then holds tabLayout or vpContent, whichever lookup
    // failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
