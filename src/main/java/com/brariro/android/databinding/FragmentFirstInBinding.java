/*
 * Binds the layout R.layout.fragment_first_in, exposing a Guideline and three TextViews named for
 * login, register and a tip. The inflate overloads build the tree and delegate to bind. bind
 * checks the four IDs in a fixed order and constructs the binding only if all of them are present;
 * the first absent ID ends the search and is reported in a NullPointerException.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class FragmentFirstInBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final TextView loginButton;

  public final TextView registerButton;

  public final TextView tipText;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentFirstInBinding(ConstraintLayout rootView, Guideline guideline,
      TextView loginButton, TextView registerButton, TextView tipText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.tipText = tipText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFirstInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null because addView is called on it;
   * inflation itself never attaches.
   */
  public static FragmentFirstInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFirstInBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "guideLine";
      // A Guideline is itself a View, so it is found by ID like the others even though it only
      // positions other views.
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideLine);
      if (guideline == null) {
        break missingId;
      }

      missingId = "tvBtnLogin";
      // Login and register are plain TextViews, and this class sets no listeners on them.
      TextView loginButton = (TextView) rootView.findViewById(R.id.tvBtnLogin);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "tvBtnRegister";
      TextView registerButton = (TextView) rootView.findViewById(R.id.tvBtnRegister);
      if (registerButton == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tipText = (TextView) rootView.findViewById(R.id.tvTip);
      if (tipText == null) {
        break missingId;
      }

      return new FragmentFirstInBinding((ConstraintLayout) rootView, guideline, loginButton,
          registerButton, tipText);
    }
    // Reached only through a break; for example, a layout lacking tvTip passes the first three
    // lookups and reports tvTip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
