/*
 * Binds the fragment_order_detail layout into one holder whose public fields give direct access to
 * each required child. inflate builds the tree from the layout resource, optionally attaches it to
 * a parent, and passes it to bind. bind looks up the twenty-eight children one by one in field
 * order. It either builds the holder or throws a NullPointerException naming the first one
 * missing. The root must be a LinearLayout.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot, which returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget under this ID without a cast; a caller needing
   * a specific type must cast it themselves.
   */
  public final View ivDeviceQuantity;

  /**
   * Also a plain View, accepted by bind with no type check, like ivDeviceQuantity.
   */
  public final View ivLessorNumber;

  public final ImageView ivOrderStatus;

  public final LinearLayout llDeductionDescription;

  public final LinearLayout llOver;

  public final TextView tvConstructionSite;

  public final TextView tvConstructionUnit;

  public final TextView tvConstructionValue;

  public final TextView tvCostPrice;

  public final TextView tvDeductionDescription;

  public final TextView tvDeviceName;

  public final TextView tvDeviceNumber;

  public final TextView tvDeviceQuantity;

  public final TextView tvLesseeName;

  public final TextView tvLessorContractNumber;

  public final TextView tvLessorName;

  public final TextView tvLessorNumber;

  public final TextView tvLessorTotalPrice;

  public final TextView tvLumpSumPrice;

  public final TextView tvOrderStatus;

  public final TextView tvProjectName;

  public final TextView tvRentAmount;

  public final TextView tvRentalPrice;

  public final TextView tvSpecificationModel;

  public final TextView tvTotal;

  public final TextView tvTotalU;

  public final TextView tvTotalUnitPrice;

  public final TextView tvUpdatedAt;

  /**
   * Only bind calls this. Neighbouring parameters often share a type (two Views, two
   * LinearLayouts, then twenty-three TextViews), so a swapped pair would still compile and bind
   * the wrong view to a field.
   */
  private FragmentOrderDetailBinding(LinearLayout rootView, View ivDeviceQuantity,
      View ivLessorNumber, ImageView ivOrderStatus,
      LinearLayout llDeductionDescription, LinearLayout llOver,
      TextView tvConstructionSite, TextView tvConstructionUnit,
      TextView tvConstructionValue, TextView tvCostPrice,
      TextView tvDeductionDescription, TextView tvDeviceName,
      TextView tvDeviceNumber, TextView tvDeviceQuantity,
      TextView tvLesseeName, TextView tvLessorContractNumber,
      TextView tvLessorName, TextView tvLessorNumber,
      TextView tvLessorTotalPrice, TextView tvLumpSumPrice,
      TextView tvOrderStatus, TextView tvProjectName,
      TextView tvRentAmount, TextView tvRentalPrice,
      TextView tvSpecificationModel, TextView tvTotal, TextView tvTotalU,
      TextView tvTotalUnitPrice, TextView tvUpdatedAt) {
    this.rootView = rootView;
    this.ivDeviceQuantity = ivDeviceQuantity;
    this.ivLessorNumber = ivLessorNumber;
    this.ivOrderStatus = ivOrderStatus;
    this.llDeductionDescription = llDeductionDescription;
    this.llOver = llOver;
    this.tvConstructionSite = tvConstructionSite;
    this.tvConstructionUnit = tvConstructionUnit;
    this.tvConstructionValue = tvConstructionValue;
    this.tvCostPrice = tvCostPrice;
    this.tvDeductionDescription = tvDeductionDescription;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvDeviceQuantity = tvDeviceQuantity;
    this.tvLesseeName = tvLesseeName;
    this.tvLessorContractNumber = tvLessorContractNumber;
    this.tvLessorName = tvLessorName;
    this.tvLessorNumber = tvLessorNumber;
    this.tvLessorTotalPrice = tvLessorTotalPrice;
    this.tvLumpSumPrice = tvLumpSumPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProjectName = tvProjectName;
    this.tvRentAmount = tvRentAmount;
    this.tvRentalPrice = tvRentalPrice;
    this.tvSpecificationModel = tvSpecificationModel;
    this.tvTotal = tvTotal;
    this.tvTotalU = tvTotalU;
    this.tvTotalUnitPrice = tvTotalUnitPrice;
    this.tvUpdatedAt = tvUpdatedAt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderDetailBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height are not applied as
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  public static FragmentOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the
    // parent's type without attaching. Attaching is done below, so parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing child in declaration order. For example, if both
   * tv_device_name and tv_updated_at are absent, only tvDeviceName is reported because its check
   * runs first.
   */
  public static FragmentOrderDetailBinding bind(View rootView) {
    // Holds the name of the first required view that is missing
    String id;
    // The labelled block gives one exit for every failure: each null result breaks out with id
    // still holding the name set just before that lookup. Only the path where all lookups succeed
    // returns from inside the block.
    missingId: {
      id = "ivDeviceQuantity";
      // No cast here, so any view type passes. The typed lookups below instead throw
      // ClassCastException, not the NullPointerException, if the layout holds a different widget
      // under their ID.
      View ivDeviceQuantity = rootView.findViewById(R.id.iv_device_quantity);
      if (ivDeviceQuantity == null) {
        break missingId;
      }

      // The id strings are the camelCase field names, not the snake_case resource names, so the
      // error message points at the binding field rather than the XML ID.
      id = "ivLessorNumber";
      View ivLessorNumber = rootView.findViewById(R.id.iv_lessor_number);
      if (ivLessorNumber == null) {
        break missingId;
      }

      id = "ivOrderStatus";
      ImageView ivOrderStatus = (ImageView) rootView.findViewById(R.id.iv_order_status);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = "llDeductionDescription";
      LinearLayout llDeductionDescription = (LinearLayout) rootView.findViewById(R.id.ll_deduction_description);
      if (llDeductionDescription == null) {
        break missingId;
      }

      id = "llOver";
      LinearLayout llOver = (LinearLayout) rootView.findViewById(R.id.ll_over);
      if (llOver == null) {
        break missingId;
      }

      id = "tvConstructionSite";
      TextView tvConstructionSite = (TextView) rootView.findViewById(R.id.tv_construction_site);
      if (tvConstructionSite == null) {
        break missingId;
      }

      id = "tvConstructionUnit";
      TextView tvConstructionUnit = (TextView) rootView.findViewById(R.id.tv_construction_unit);
      if (tvConstructionUnit == null) {
        break missingId;
      }

      id = "tvConstructionValue";
      TextView tvConstructionValue = (TextView) rootView.findViewById(R.id.tv_construction_value);
      if (tvConstructionValue == null) {
        break missingId;
      }

      id = "tvCostPrice";
      TextView tvCostPrice = (TextView) rootView.findViewById(R.id.tv_cost_price);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = "tvDeductionDescription";
      TextView tvDeductionDescription = (TextView) rootView.findViewById(R.id.tv_deduction_description);
      if (tvDeductionDescription == null) {
        break missingId;
      }

      id = "tvDeviceName";
      TextView tvDeviceName = (TextView) rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = "tvDeviceNumber";
      TextView tvDeviceNumber = (TextView) rootView.findViewById(R.id.tv_device_number);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = "tvDeviceQuantity";
      TextView tvDeviceQuantity = (TextView) rootView.findViewById(R.id.tv_device_quantity);
      if (tvDeviceQuantity == null) {
        break missingId;
      }

      id = "tvLesseeName";
      TextView tvLesseeName = (TextView) rootView.findViewById(R.id.tv_lessee_name);
      if (tvLesseeName == null) {
        break missingId;
      }

      id = "tvLessorContractNumber";
      TextView tvLessorContractNumber = (TextView) rootView.findViewById(R.id.tv_lessor_contract_number);
      if (tvLessorContractNumber == null) {
        break missingId;
      }

      id = "tvLessorName";
      TextView tvLessorName = (TextView) rootView.findViewById(R.id.tv_lessor_name);
      if (tvLessorName == null) {
        break missingId;
      }

      id = "tvLessorNumber";
      TextView tvLessorNumber = (TextView) rootView.findViewById(R.id.tv_lessor_number);
      if (tvLessorNumber == null) {
        break missingId;
      }

      id = "tvLessorTotalPrice";
      TextView tvLessorTotalPrice = (TextView) rootView.findViewById(R.id.tv_lessor_total_price);
      if (tvLessorTotalPrice == null) {
        break missingId;
      }

      id = "tvLumpSumPrice";
      TextView tvLumpSumPrice = (TextView) rootView.findViewById(R.id.tv_lump_sum_price);
      if (tvLumpSumPrice == null) {
        break missingId;
      }

      id = "tvOrderStatus";
      TextView tvOrderStatus = (TextView) rootView.findViewById(R.id.tv_order_status);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = "tvProjectName";
      TextView tvProjectName = (TextView) rootView.findViewById(R.id.tv_project_name);
      if (tvProjectName == null) {
        break missingId;
      }

      id = "tvRentAmount";
      TextView tvRentAmount = (TextView) rootView.findViewById(R.id.tv_rent_amount);
      if (tvRentAmount == null) {
        break missingId;
      }

      id = "tvRentalPrice";
      TextView tvRentalPrice = (TextView) rootView.findViewById(R.id.tv_rental_price);
      if (tvRentalPrice == null) {
        break missingId;
      }

      id = "tvSpecificationModel";
      TextView tvSpecificationModel = (TextView) rootView.findViewById(R.id.tv_specification_model);
      if (tvSpecificationModel == null) {
        break missingId;
      }

      id = "tvTotal";
      TextView tvTotal = (TextView) rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      id = "tvTotalU";
      TextView tvTotalU = (TextView) rootView.findViewById(R.id.tv_total_u);
      if (tvTotalU == null) {
        break missingId;
      }

      id = "tvTotalUnitPrice";
      TextView tvTotalUnitPrice = (TextView) rootView.findViewById(R.id.tv_total_unit_price);
      if (tvTotalUnitPrice == null) {
        break missingId;
      }

      id = "tvUpdatedAt";
      TextView tvUpdatedAt = (TextView) rootView.findViewById(R.id.tv_updated_at);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      // The root is cast last, after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException here even though all twenty-eight children exist.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, ivDeviceQuantity, ivLessorNumber,
          ivOrderStatus, llDeductionDescription, llOver, tvConstructionSite, tvConstructionUnit,
          tvConstructionValue, tvCostPrice, tvDeductionDescription, tvDeviceName, tvDeviceNumber,
          tvDeviceQuantity, tvLesseeName, tvLessorContractNumber, tvLessorName, tvLessorNumber,
          tvLessorTotalPrice, tvLumpSumPrice, tvOrderStatus, tvProjectName, tvRentAmount,
          tvRentalPrice, tvSpecificationModel, tvTotal, tvTotalU, tvTotalUnitPrice, tvUpdatedAt);
    }
    // Reached only through a break, so id always holds a name here. The message ends with the
    // field name, for example "Missing required view with ID: tvTotalU".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
