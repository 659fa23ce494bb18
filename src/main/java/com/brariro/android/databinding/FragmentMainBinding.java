/*
 * Binds the layout R.layout.fragment_main, exposing a ShadowLayout, a TabLayout, a nested
 * ConstraintLayout and a ViewPager2. The inflate overloads create the tree and call bind. bind
 * resolves the four IDs in order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException carrying the first missing ID.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.brariro.android.R;

public final class FragmentMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShadowLayout shadowLayout;

  public final TabLayout tabLayout;

  /**
   * Typed like the root; if the root itself carries the viewMain ID, findViewById returns the
   * root, and this field and rootView are the same object.
   */
  public final ConstraintLayout mainView;

  public final ViewPager2 contentPager;

  private FragmentMainBinding(ConstraintLayout rootView, ShadowLayout shadowLayout,
      TabLayout tabLayout, ConstraintLayout mainView, ViewPager2 contentPager) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.tabLayout = tabLayout;
    this.mainView = mainView;
    this.contentPager = contentPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "shadowLayout";
      // ShadowLayout comes from the com.lihang library; the cast fails with ClassCastException if
      // the view under shadowLayout is another type.
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(R.id.shadowLayout);
      if (shadowLayout == null) {
        break missingId;
      }

      missingId = "tabNav";
      // The field is named tabLayout but the layout ID is tabNav; edits to the XML must keep the
      // ID string, not the field name.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabNav);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewMain";
      ConstraintLayout mainView = (ConstraintLayout) rootView.findViewById(R.id.viewMain);
      if (mainView == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager2 contentPager = (ViewPager2) rootView.findViewById(R.id.vpContent);
      if (contentPager == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the root cast requires a ConstraintLayout at the
      // top of the layout.
      return new FragmentMainBinding((ConstraintLayout) rootView, shadowLayout, tabLayout,
          mainView, contentPager);
    }
    // Only a break reaches here; for example, a tree lacking vpContent reports vpContent after the
    // first three lookups pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
