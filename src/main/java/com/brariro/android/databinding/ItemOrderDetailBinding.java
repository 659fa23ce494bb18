/*
 * Binds the item_order_detail layout, a ConstraintLayout root with a status icon, a LinearLayout
 * group, a RecyclerView and nine text views, each exposed as a final public field. inflate builds
 * the tree and passes it to bind. bind looks up the twelve views one after another and constructs
 * the binding only when every lookup succeeds. Any failure surfaces as a NullPointerException
 * carrying a view name, so a tree that lacks one of these views fails at bind time rather than
 * later when a field is used.
 */
package com.brariro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brariro.android.R;

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orderStatusIcon;

  @NonNull
  public final LinearLayout settledLayout;

  @NonNull
  public final RecyclerView orderDetailList;

  @NonNull
  public final TextView allSumTip;

  @NonNull
  public final TextView contractNumber;

  @NonNull
  public final TextView lesseeName;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView receivePayment;

  @NonNull
  public final TextView remainingPayment;

  @NonNull
  public final TextView total;

  /**
   * The constructor is private, and bind is its only caller, after each argument has been checked
   * for null. The parameter order must match the argument order in the call at the end of bind.
   */
  private ItemOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orderStatusIcon, @NonNull LinearLayout settledLayout,
      @NonNull RecyclerView orderDetailList, @NonNull TextView allSumTip,
      @NonNull TextView contractNumber, @NonNull TextView lesseeName,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus, @NonNull TextView orderSum,
      @NonNull TextView receivePayment, @NonNull TextView remainingPayment,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.orderStatusIcon = orderStatusIcon;
    this.settledLayout = settledLayout;
    this.orderDetailList = orderDetailList;
    this.allSumTip = allSumTip;
    this.contractNumber = contractNumber;
    this.lesseeName = lesseeName;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.orderSum = orderSum;
    this.receivePayment = receivePayment;
    this.remainingPayment = remainingPayment;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the branch below adds the
    // root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is rewritten before each lookup, so breaking out leaves it holding the name of the
    // view that just failed, and the remaining lookups are skipped.
    missingId: {
      missingId = "ivOrderStatus";
      ImageView orderStatusIcon = rootView.findViewById(R.id.ivOrderStatus);
      if (orderStatusIcon == null) {
        break missingId;
      }

      // The reported names are camel-case, while several lookups use underscore resource IDs. For
      // example, a missing R.id.ll_settled is reported as llSettled and R.id.tv_lessee_name as
      // tvLesseeName, so search the layout for the underscore form.
      missingId = "llSettled";
      LinearLayout settledLayout = rootView.findViewById(R.id.ll_settled);
      if (settledLayout == null) {
        break missingId;
      }

      missingId = "rvOderDetail";
      RecyclerView orderDetailList = rootView.findViewById(R.id.rvOderDetail);
      if (orderDetailList == null) {
        break missingId;
      }

      missingId = "tvAllSumTip";
      TextView allSumTip = rootView.findViewById(R.id.tvAllSumTip);
      if (allSumTip == null) {
        break missingId;
      }

      // The field is named contractNumber, but the message reports the ID name tvHeTongNumber.
      missingId = "tvHeTongNumber";
      TextView contractNumber = rootView.findViewById(R.id.tvHeTongNumber);
      if (contractNumber == null) {
        break missingId;
      }

      missingId = "tvLesseeName";
      TextView lesseeName = rootView.findViewById(R.id.tv_lessee_name);
      if (lesseeName == null) {
        break missingId;
      }

      missingId = "tvOrderNumber";
      TextView orderNumber = rootView.findViewById(R.id.tvOrderNumber);
      if (orderNumber == null) {
        break missingId;
      }

      missingId = "tvOrderStatus";
      TextView orderStatus = rootView.findViewById(R.id.tvOrderStatus);
      if (orderStatus == null) {
        break missingId;
      }

      missingId = "tvOrderSum";
      TextView orderSum = rootView.findViewById(R.id.tvOrderSum);
      if (orderSum == null) {
        break missingId;
      }

      missingId = "tvReceivePayment";
      TextView receivePayment = rootView.findViewById(R.id.tv_receive_payment);
      if (receivePayment == null) {
        break missingId;
      }

      missingId = "tvRemainingPayment";
      TextView remainingPayment = rootView.findViewById(R.id.tv_remaining_payment);
      if (remainingPayment == null) {
        break missingId;
      }

      missingId = "tvTotal";
      TextView total = rootView.findViewById(R.id.tv_total);
      if (total == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The arguments are matched
      // to the constructor parameters purely by position.
      return new ItemOrderDetailBinding((ConstraintLayout) rootView, orderStatusIcon,
          settledLayout, orderDetailList, allSumTip, contractNumber, lesseeName, orderNumber,
          orderStatus, orderSum, receivePayment, remainingPayment, total);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
