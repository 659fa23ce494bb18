/*
 * Binds the company information fragment layout, whose ConstraintLayout root holds nine views
 * reached by ID. inflate creates the tree without attaching it during inflation, adds it to the
 * parent afterwards if asked, and passes the root to bind. bind looks up the views in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find, so a
 * returned binding never holds a null view.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class FragmentCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button updateInfoButton;

  @NonNull
  public final EditText orgNameEdit;

  @NonNull
  public final EditText orgNumberEdit;

  @NonNull
  public final ImageView businessLicenseImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView uploadPicText;

  @NonNull
  public final TextView orgLocationText;

  @NonNull
  public final TextView orgLicenseTitleText;

  @NonNull
  public final TextView saveTipText;

  /**
   * Private, so bind is the only way to get an instance, and every view stored here has already
   * passed bind's null check.
   */
  private FragmentCompanyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button updateInfoButton, @NonNull EditText orgNameEdit,
      @NonNull EditText orgNumberEdit, @NonNull ImageView businessLicenseImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView uploadPicText,
      @NonNull TextView orgLocationText, @NonNull TextView orgLicenseTitleText,
      @NonNull TextView saveTipText) {
    this.rootView = rootView;
    this.updateInfoButton = updateInfoButton;
    this.orgNameEdit = orgNameEdit;
    this.orgNumberEdit = orgNumberEdit;
    this.businessLicenseImage = businessLicenseImage;
    this.contentLayout = contentLayout;
    this.uploadPicText = uploadPicText;
    this.orgLocationText = orgLocationText;
    this.orgLicenseTitleText = orgLicenseTitleText;
    this.saveTipText = saveTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build the root's LayoutParams from
    // the parent and return the root itself; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_company_info, parent, false);
    // When this flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyInfoBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so that a failed lookup can report it.
    String missingId;
    // The first lookup that returns null breaks to the throw. For example, if ivYingYeZhiZhao is
    // absent, the three views before it have been found, the five after it are never searched, and
    // the message ends in ivYingYeZhiZhao.
    missingId: {
      missingId = "btnUpdateInfo";
      // A view with this ID but of a class other than Button makes the assignment throw
      // ClassCastException instead of reaching the null check; the same holds for each typed
      // lookup below.
      Button updateInfoButton = rootView.findViewById(R.id.btnUpdateInfo);
      if (updateInfoButton == null) {
        break missingId;
      }

      missingId = "etOrgName";
      EditText orgNameEdit = rootView.findViewById(R.id.etOrgName);
      if (orgNameEdit == null) {
        break missingId;
      }

      missingId = "etOrgNumber";
      EditText orgNumberEdit = rootView.findViewById(R.id.etOrgNumber);
      if (orgNumberEdit == null) {
        break missingId;
      }

      missingId = "ivYingYeZhiZhao";
      ImageView businessLicenseImage = rootView.findViewById(R.id.ivYingYeZhiZhao);
      if (businessLicenseImage == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout contentLayout = rootView.findViewById(R.id.llContent);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "tvBtnUploadPic";
      TextView uploadPicText = rootView.findViewById(R.id.tvBtnUploadPic);
      if (uploadPicText == null) {
        break missingId;
      }

      missingId = "tvOrgLocation";
      TextView orgLocationText = rootView.findViewById(R.id.tvOrgLocation);
      if (orgLocationText == null) {
        break missingId;
      }

      missingId = "tvOrgYingYeZhiZhaoTitle";
      TextView orgLicenseTitleText = rootView.findViewById(R.id.tvOrgYingYeZhiZhaoTitle);
      if (orgLicenseTitleText == null) {
        break missingId;
      }

      missingId = "tvSaveTip";
      TextView saveTipText = rootView.findViewById(R.id.tvSaveTip);
      if (saveTipText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed, so a root of another
      // type surfaces as ClassCastException here, not as a missing-view error.
      return new FragmentCompanyInfoBinding((ConstraintLayout) rootView, updateInfoButton,
          orgNameEdit, orgNumberEdit, businessLicenseImage, contentLayout, uploadPicText,
          orgLocationText, orgLicenseTitleText, saveTipText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
