/*
 * Binds the device add fragment layout, a LinearLayout root holding two buttons, a remark edit
 * field, two RecyclerViews and a count text view. bind looks up these six views by ID in order and
 * builds the binding only when all of them exist, so callers can use the fields without null
 * checks. The RecyclerViews are returned with no adapter or layout manager set by this code.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class FragmentDeviceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText remarkEdit;

  /**
   * Both RecyclerViews need a layout manager and an adapter from the caller before they can show
   * any items.
   */
  @NonNull
  public final RecyclerView deviceInfoRecycler;

  @NonNull
  public final RecyclerView devicePhotoRecycler;

  @NonNull
  public final TextView inputCountText;

  private FragmentDeviceAddBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton,
      @NonNull Button submitButton, @NonNull EditText remarkEdit,
      @NonNull RecyclerView deviceInfoRecycler, @NonNull RecyclerView devicePhotoRecycler,
      @NonNull TextView inputCountText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.submitButton = submitButton;
    this.remarkEdit = remarkEdit;
    this.deviceInfoRecycler = deviceInfoRecycler;
    this.devicePhotoRecycler = devicePhotoRecycler;
    this.inputCountText = inputCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's LayoutParams and returns the layout root,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_device_add, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAddBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so that a failed lookup can report it.
    String missingId;
    // A null result breaks straight to the throw. For example, a layout without rvDeviceInfo
    // yields the message ending in rvDeviceInfo, after btnDelete, btnSubmit and etRemark have been
    // found and before the last two views are searched.
    missingId: {
      missingId = "btnDelete";
      Button deleteButton = rootView.findViewById(R.id.btnDelete);
      if (deleteButton == null) {
        break missingId;
      }

      missingId = "btnSubmit";
      Button submitButton = rootView.findViewById(R.id.btnSubmit);
      if (submitButton == null) {
        break missingId;
      }

      missingId = "etRemark";
      EditText remarkEdit = rootView.findViewById(R.id.etRemark);
      if (remarkEdit == null) {
        break missingId;
      }

      missingId = "rvDeviceInfo";
      RecyclerView deviceInfoRecycler = rootView.findViewById(R.id.rvDeviceInfo);
      if (deviceInfoRecycler == null) {
        break missingId;
      }

      missingId = "rvDevicePhoto";
      RecyclerView devicePhotoRecycler = rootView.findViewById(R.id.rvDevicePhoto);
      if (devicePhotoRecycler == null) {
        break missingId;
      }

      missingId = "tvInputCount";
      TextView inputCountText = rootView.findViewById(R.id.tvInputCount);
      if (inputCountText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
      // after all six views have been found.
      return new FragmentDeviceAddBinding((LinearLayout) rootView, deleteButton, submitButton,
          remarkEdit, deviceInfoRecycler, devicePhotoRecycler, inputCountText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
