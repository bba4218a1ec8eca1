/*
 * Binds the item_history row layout to eight final TextView fields, one of which, btnDetails, is a
 * TextView rather than a Button. inflate creates the tree and delegates to bind. bind can also be
 * called directly on a row view that was inflated elsewhere. bind resolves the eight ids one by
 * one in declaration order and builds the holder only after all of them are found. The first
 * absent id ends the search with a NullPointerException that carries its resource name, and the
 * holder keeps no state beyond these references.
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
 * Binding for item_history: one play log row with its details button.
 */
public final class ItemHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because this is typed as TextView, the generic lookup in bind casts on assignment. The layout
   * element with this id must therefore be a TextView or a subclass of it, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvTransactionNo;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetails,
      @NonNull TextView tvAmount, @NonNull TextView tvCashBack, @NonNull TextView tvDate,
      @NonNull TextView tvMultiply, @NonNull TextView tvQty, @NonNull TextView tvRewardAmount,
      @NonNull TextView tvTransactionNo) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.tvAmount = tvAmount;
    this.tvCashBack = tvCashBack;
    this.tvDate = tvDate;
    this.tvMultiply = tvMultiply;
    this.tvQty = tvQty;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTransactionNo = tvTransactionNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, which is the view a caller adds to a parent or hands to
    // a list row.
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot set to false applies parent's layout params to
    // the root and defers adding it to the check below.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be given; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the exception names
      // only the first of them. For example, if tvDate and tvQty are both missing, the message
      // names tvDate.
      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCashBack;
      TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionNo;
      TextView tvTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNo == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast assumes the layout's root is a LinearLayout.
      return new ItemHistoryBinding((LinearLayout) rootView, btnDetails, tvAmount, tvCashBack,
          tvDate, tvMultiply, tvQty, tvRewardAmount, tvTransactionNo);
    }
    // getResourceName turns the numeric id into the form package:id/name for the message, for
    // example com.velvoza.lottery:id/tvCashBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
