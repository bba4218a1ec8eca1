/*
 * Binds item_transaction_history, a LinearLayout row with seven TextViews: btnDetails,
 * tvAccountHolderName, tvAmount, tvBank, tvDate, tvProcessedTime and tvStatus. inflate inflates
 * the layout, optionally attaches it, and calls bind. bind looks up the seven ids in declaration
 * order and builds the holder only after every lookup returns a view. The first null lookup ends
 * bind with a NullPointerException that names that id. Text, colours and click handling for these
 * fields are left to the caller.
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
 * Holds the views of one transaction row (item_transaction_history).
 */
public final class ItemTransactionHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the element with this id must be a TextView or a subclass of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProcessedTime;

  @NonNull
  public final TextView tvStatus;

  private ItemTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDetails, @NonNull TextView tvAccountHolderName,
      @NonNull TextView tvAmount, @NonNull TextView tvBank, @NonNull TextView tvDate,
      @NonNull TextView tvProcessedTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvDate = tvDate;
    this.tvProcessedTime = tvProcessedTime;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the row parent's layout params without
    // adding it.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so it always refers to the most recent lookup. After a
    // break, that is the lookup that returned null.
    int id;
    missingId: {
      // The order sets which id is reported: if tvBank and tvStatus are both absent, the message
      // names tvBank because it is looked up first.
      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.tvAccountHolderName;
      TextView tvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProcessedTime;
      TextView tvProcessedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All seven views were found; the cast still requires the layout root to be a LinearLayout.
      return new ItemTransactionHistoryBinding((LinearLayout) rootView, btnDetails,
          tvAccountHolderName, tvAmount, tvBank, tvDate, tvProcessedTime, tvStatus);
    }
    // getResourceName converts the int id into package:id/name text, for example
    // com.velvoza.lottery:id/tvStatus, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
