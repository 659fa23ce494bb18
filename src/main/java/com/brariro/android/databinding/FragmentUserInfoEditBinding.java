/*
 * Binds the fragment_user_info_edit layout, rooted in a NestedScrollView, to a save button, a head
 * ImageView and two RecyclerViews. inflate creates the tree and calls bind, which checks the four
 * ids in field order. bind either builds the holder or throws NullPointerException. No adapter,
 * listener or content is set here, only view references.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class FragmentUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSaveUserInfo;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RecyclerView rvBankInfo;

  @NonNull
  public final RecyclerView rvUserInfo;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentUserInfoEditBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSaveUserInfo, @NonNull ImageView ivUserHead,
      @NonNull RecyclerView rvBankInfo, @NonNull RecyclerView rvUserInfo) {
    this.rootView = rootView;
    this.btnSaveUserInfo = btnSaveUserInfo;
    this.ivUserHead = ivUserHead;
    this.rvBankInfo = rvBankInfo;
    this.rvUserInfo = rvUserInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only when attach is false, which is what bind needs.
    // Attaching is then done through addView when asked.
    View root = inflater.inflate(R.layout.fragment_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // The order of checks decides the message. With both RecyclerViews absent, the exception
      // names rvBankInfo, the first one checked.
      id = R.id.btnSaveUserInfo;
      missingId = "btnSaveUserInfo";
      Button btnSaveUserInfo = rootView.findViewById(id);
      if (btnSaveUserInfo == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      missingId = "ivUserHead";
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rvBankInfo;
      missingId = "rvBankInfo";
      RecyclerView rvBankInfo = rootView.findViewById(id);
      if (rvBankInfo == null) {
        break missingId;
      }

      id = R.id.rvUserInfo;
      missingId = "rvUserInfo";
      RecyclerView rvUserInfo = rootView.findViewById(id);
      if (rvUserInfo == null) {
        break missingId;
      }

      // All four views are non-null here. The root cast requires a NestedScrollView.
      return new FragmentUserInfoEditBinding((NestedScrollView) rootView, btnSaveUserInfo,
          ivUserHead, rvBankInfo, rvUserInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
