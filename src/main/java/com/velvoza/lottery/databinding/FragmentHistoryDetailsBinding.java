/*
 * Collects the root and ten child views of fragment_history_details into final fields, so header
 * texts and the list can be filled without repeated lookups. inflate produces the view tree and
 * passes its root to bind. bind resolves each ID in a fixed sequence, from ivBack first to tvTitle
 * last. It stops at the first ID that is not found and reports it by resource name in a
 * NullPointerException. A binding is returned only when every view exists and the root is a
 * LinearLayout.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for fragment_history_details: the play log header and the list of its numbers.
 */
public final class FragmentHistoryDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCommission;

  @NonNull
  public final SwipeRefreshLayout srl;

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
  public final TextView tvTitle;

  private FragmentHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvCommission, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvAmount, @NonNull TextView tvCashBack, @NonNull TextView tvDate,
      @NonNull TextView tvMultiply, @NonNull TextView tvQty, @NonNull TextView tvRewardAmount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvCommission = rvCommission;
    this.srl = srl;
    this.tvAmount = tvAmount;
    this.tvCashBack = tvCashBack;
    this.tvDate = tvDate;
    this.tvMultiply = tvMultiply;
    this.tvQty = tvQty;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that bind received, cast to LinearLayout, not the parent passed to inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent instead of this
    // layout's root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_history_details, parent, false);
    // When this is true, parent must be non-null; the view is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only the
    // return inside the block exits normally.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvCommission;
      RecyclerView rvCommission = ViewBindings.findChildViewById(rootView, id);
      if (rvCommission == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments are
      // TextViews, so a swap would still compile but would bind the wrong views.
      return new FragmentHistoryDetailsBinding((LinearLayout) rootView, ivBack, rvCommission, srl,
          tvAmount, tvCashBack, tvDate, tvMultiply, tvQty, tvRewardAmount, tvTitle);
    }
    // Example: if tvAmount through tvMultiply exist but tvQty does not, the lookups of
    // tvRewardAmount and tvTitle never run and the message carries the name of tvQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
