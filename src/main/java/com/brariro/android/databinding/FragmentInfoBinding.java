/*
 * Binds the layout R.layout.fragment_info, whose top view is a NestedScrollView containing image
 * views, linear layouts and text views. The inflate overloads create the tree and pass it to bind.
 * bind resolves each required ID in order and, only if all are found, builds a binding whose final
 * fields point into that tree. A missing ID stops the search at once and is reported by name in a
 * NullPointerException, so callers never receive a binding with null fields.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

/**
 * Field names often differ from the layout IDs, for example businessLicenseImage for
 * ivYingYeZhiZhao, so match fields to the XML by the ID strings in bind, not by field names.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with the narrowed type NestedScrollView.
   */
  private final NestedScrollView rootView;

  public final ImageView userHead;

  public final ImageView businessLicenseImage;

  public final LinearLayout editOrgInfo;

  public final LinearLayout orgInfo;

  public final LinearLayout orgNameLayout;

  public final LinearLayout orgNumberLayout;

  public final LinearLayout businessLicenseLayout;

  public final TextView editButton;

  public final TextView orgLocation;

  public final TextView orgName;

  public final TextView orgNumber;

  public final TextView businessLicenseTitle;

  public final TextView platformId;

  public final TextView platformName;

  public final TextView userBank;

  public final TextView userBankNumber;

  public final TextView userIdCardNumber;

  public final TextView userName;

  public final TextView userPhone;

  /**
   * Private; its arguments arrive from bind in the same order as the lookups there, and all of
   * them are non-null by then.
   */
  private FragmentInfoBinding(NestedScrollView rootView, ImageView userHead,
      ImageView businessLicenseImage, LinearLayout editOrgInfo,
      LinearLayout orgInfo, LinearLayout orgNameLayout,
      LinearLayout orgNumberLayout, LinearLayout businessLicenseLayout,
      TextView editButton, TextView orgLocation, TextView orgName,
      TextView orgNumber, TextView businessLicenseTitle, TextView platformId,
      TextView platformName, TextView userBank, TextView userBankNumber,
      TextView userIdCardNumber, TextView userName, TextView userPhone) {
    this.rootView = rootView;
    this.userHead = userHead;
    this.businessLicenseImage = businessLicenseImage;
    this.editOrgInfo = editOrgInfo;
    this.orgInfo = orgInfo;
    this.orgNameLayout = orgNameLayout;
    this.orgNumberLayout = orgNumberLayout;
    this.businessLicenseLayout = businessLicenseLayout;
    this.editButton = editButton;
    this.orgLocation = orgLocation;
    this.orgName = orgName;
    this.orgNumber = orgNumber;
    this.businessLicenseTitle = businessLicenseTitle;
    this.platformId = platformId;
    this.platformName = platformName;
    this.userBank = userBank;
    this.userBankNumber = userBankNumber;
    this.userIdCardNumber = userIdCardNumber;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since parent.addView is called on
   * it directly.
   */
  public static FragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is fixed to false, so inflate returns this layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must contain every ID looked up below and be a NestedScrollView; a null root fails at
   * the first findViewById with a NullPointerException.
   */
  public static FragmentInfoBinding bind(View rootView) {
    // Name of the ID being looked up; reported if that view is missing.
    String missingId;
    // Each lookup sets missingId before searching, so a break always leaves the name of the view
    // that failed. For example, if llOrgName is missing, the four lookups before it pass, and the
    // message ends with llOrgName.
    missingId: {
      missingId = "ivUserHead";
      ImageView userHead = (ImageView) rootView.findViewById(R.id.ivUserHead);
      if (userHead == null) {
        break missingId;
      }

      // The ID string is used exactly as written, both as the lookup key and in the error message.
      missingId = "ivYingYeZhiZhao";
      ImageView businessLicenseImage = (ImageView) rootView.findViewById(R.id.ivYingYeZhiZhao);
      if (businessLicenseImage == null) {
        break missingId;
      }

      missingId = "llEditOrgInfo";
      // llEditOrgInfo and llOrgInfo are separate IDs that bind to separate fields; renaming either
      // in the XML breaks only its own lookup.
      LinearLayout editOrgInfo = (LinearLayout) rootView.findViewById(R.id.llEditOrgInfo);
      if (editOrgInfo == null) {
        break missingId;
      }

      missingId = "llOrgInfo";
      LinearLayout orgInfo = (LinearLayout) rootView.findViewById(R.id.llOrgInfo);
      if (orgInfo == null) {
        break missingId;
      }

      missingId = "llOrgName";
      LinearLayout orgNameLayout = (LinearLayout) rootView.findViewById(R.id.llOrgName);
      if (orgNameLayout == null) {
        break missingId;
      }

      missingId = "llOrgNumber";
      LinearLayout orgNumberLayout = (LinearLayout) rootView.findViewById(R.id.llOrgNumber);
      if (orgNumberLayout == null) {
        break missingId;
      }

      missingId = "llYingYeZhiZhao";
      // Bound to businessLicenseLayout; it is a different view from businessLicenseImage, although
      // both IDs end in YingYeZhiZhao.
      LinearLayout businessLicenseLayout =
          (LinearLayout) rootView.findViewById(R.id.llYingYeZhiZhao);
      if (businessLicenseLayout == null) {
        break missingId;
      }

      missingId = "tvBtnEdit";
      TextView editButton = (TextView) rootView.findViewById(R.id.tvBtnEdit);
      if (editButton == null) {
        break missingId;
      }

      missingId = "tvOrgLocation";
      TextView orgLocation = (TextView) rootView.findViewById(R.id.tvOrgLocation);
      if (orgLocation == null) {
        break missingId;
      }

      missingId = "tvOrgName";
      TextView orgName = (TextView) rootView.findViewById(R.id.tvOrgName);
      if (orgName == null) {
        break missingId;
      }

      missingId = "tvOrgNumber";
      TextView orgNumber = (TextView) rootView.findViewById(R.id.tvOrgNumber);
      if (orgNumber == null) {
        break missingId;
      }

      missingId = "tvOrgYingYeZhiZhaoTitle";
      // The cast requires the view under this ID to be a TextView or a subclass of it, or it
      // throws ClassCastException.
      TextView businessLicenseTitle =
          (TextView) rootView.findViewById(R.id.tvOrgYingYeZhiZhaoTitle);
      if (businessLicenseTitle == null) {
        break missingId;
      }

      missingId = "tvPlatformId";
      TextView platformId = (TextView) rootView.findViewById(R.id.tvPlatformId);
      if (platformId == null) {
        break missingId;
      }

      missingId = "tvPlatformName";
      TextView platformName = (TextView) rootView.findViewById(R.id.tvPlatformName);
      if (platformName == null) {
        break missingId;
      }

      missingId = "tvUserBank";
      TextView userBank = (TextView) rootView.findViewById(R.id.tvUserBank);
      if (userBank == null) {
        break missingId;
      }

      missingId = "tvUserBankNumber";
      TextView userBankNumber = (TextView) rootView.findViewById(R.id.tvUserBankNumber);
      if (userBankNumber == null) {
        break missingId;
      }

      missingId = "tvUserIdCardNumber";
      TextView userIdCardNumber = (TextView) rootView.findViewById(R.id.tvUserIdCardNumber);
      if (userIdCardNumber == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView userName = (TextView) rootView.findViewById(R.id.tvUserName);
      if (userName == null) {
        break missingId;
      }

      missingId = "tvUserPhone";
      TextView userPhone = (TextView) rootView.findViewById(R.id.tvUserPhone);
      if (userPhone == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root cast throws ClassCastException if the top
      // element is not a NestedScrollView.
      return new FragmentInfoBinding((NestedScrollView) rootView, userHead, businessLicenseImage,
          editOrgInfo, orgInfo, orgNameLayout, orgNumberLayout, businessLicenseLayout, editButton,
          orgLocation, orgName, orgNumber, businessLicenseTitle, platformId, platformName, userBank,
          userBankNumber, userIdCardNumber, userName, userPhone);
    }
    // Reached only through a break, so later IDs are not checked and only the first missing one is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
