/*
 * Binds the fragment_setting layout, whose root is a ScrollView, to eight ItemInfoView fields, one
 * per settings row. inflate creates the tree and delegates to bind. bind looks the rows up in a
 * fixed order and either returns a holder with all eight or throws NullPointerException. The
 * binding keeps no other state and its fields are final, so each inflated tree needs a new
 * binding.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;
import com.brariro.android.widget.ItemInfoView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemInfoView itemAboutUs;

  @NonNull
  public final ItemInfoView itemCancellation;

  @NonNull
  public final ItemInfoView itemClearCache;

  @NonNull
  public final ItemInfoView itemFeedback;

  @NonNull
  public final ItemInfoView itemPrivacy;

  @NonNull
  public final ItemInfoView itemPushSetting;

  @NonNull
  public final ItemInfoView itemUserAgreement;

  @NonNull
  public final ItemInfoView itemVersionInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ItemInfoView itemAboutUs,
      @NonNull ItemInfoView itemCancellation, @NonNull ItemInfoView itemClearCache,
      @NonNull ItemInfoView itemFeedback, @NonNull ItemInfoView itemPrivacy,
      @NonNull ItemInfoView itemPushSetting, @NonNull ItemInfoView itemUserAgreement,
      @NonNull ItemInfoView itemVersionInfo) {
    this.rootView = rootView;
    this.itemAboutUs = itemAboutUs;
    this.itemCancellation = itemCancellation;
    this.itemClearCache = itemClearCache;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemPushSetting = itemPushSetting;
    this.itemUserAgreement = itemUserAgreement;
    this.itemVersionInfo = itemVersionInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root receives no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by inflate, so the child gets the
    // parent's layout params either way. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Each step sets id and missingId before its lookup, so a break leaves missingId naming the
      // view that failed. For example, if itemFeedback and itemPrivacy are both absent, the
      // message ends with itemFeedback, because the later rows are never searched.
      id = R.id.itemAboutUs;
      missingId = "itemAboutUs";
      ItemInfoView itemAboutUs = rootView.findViewById(id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.itemCancellation;
      missingId = "itemCancellation";
      ItemInfoView itemCancellation = rootView.findViewById(id);
      if (itemCancellation == null) {
        break missingId;
      }

      id = R.id.itemClearCache;
      missingId = "itemClearCache";
      ItemInfoView itemClearCache = rootView.findViewById(id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      missingId = "itemFeedback";
      ItemInfoView itemFeedback = rootView.findViewById(id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      missingId = "itemPrivacy";
      ItemInfoView itemPrivacy = rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.itemPushSetting;
      missingId = "itemPushSetting";
      ItemInfoView itemPushSetting = rootView.findViewById(id);
      if (itemPushSetting == null) {
        break missingId;
      }

      id = R.id.itemUserAgreement;
      missingId = "itemUserAgreement";
      ItemInfoView itemUserAgreement = rootView.findViewById(id);
      if (itemUserAgreement == null) {
        break missingId;
      }

      id = R.id.itemVersionInfo;
      missingId = "itemVersionInfo";
      ItemInfoView itemVersionInfo = rootView.findViewById(id);
      if (itemVersionInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, itemAboutUs, itemCancellation,
          itemClearCache, itemFeedback, itemPrivacy, itemPushSetting, itemUserAgreement,
          itemVersionInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
