/*
 * Binds item_commission to seven TextView fields. inflate creates the row and passes its root to
 * bind. bind resolves the fields from tvAmount to tvTransactionNo in field order and throws a
 * NullPointerException naming the first one that is missing. Every field is final and non-null
 * once a binding is returned, so text can be set on any of them without a null check.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for item_commission: one commission row.
 */
public final class ItemCommissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommissionAmount;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTransactionNo;

  /**
   * All seven view parameters share the TextView type, so the compiler gives no warning if two
   * arguments are swapped; bind passes them in field order.
   */
  private ItemCommissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCommissionAmount, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDate, @NonNull TextView tvPercentage, @NonNull TextView tvQty,
      @NonNull TextView tvTransactionNo) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvPercentage = tvPercentage;
    this.tvQty = tvQty;
    this.tvTransactionNo = tvTransactionNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this row's root rather than parent, which bind relies on;
    // parent still sets the layout params.
    View root = inflater.inflate(R.layout.item_commission, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommissionAmount;
      TextView tvCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvTransactionNo;
      TextView tvTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNo == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of any other type throws ClassCastException.
      return new ItemCommissionBinding((LinearLayout) rootView, tvAmount, tvCommissionAmount,
          tvCustomerName, tvDate, tvPercentage, tvQty, tvTransactionNo);
    }
    // Example: with tvAmount through tvDate found but tvPercentage absent, id equals
    // R.id.tvPercentage. tvQty and tvTransactionNo are never looked up, and getResourceName turns
    // the int into the view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
