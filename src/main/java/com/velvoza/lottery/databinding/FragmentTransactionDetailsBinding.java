/*
 * Holds typed references to the views of the transaction details layout, so callers can read and
 * fill them without repeated lookups. A caller either inflates the layout through inflate, which
 * then hands the new tree to bind, or passes an existing view straight to bind. bind looks up each
 * required child by id and builds the holder, or throws an exception naming the first id it could
 * not find. Every field is final and is set once in the private constructor, so one binding
 * describes one inflated view tree for its whole life.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentTransactionDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProcessedTime;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before calling it.
   */
  private FragmentTransactionDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvAccountHolderName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmount, @NonNull TextView tvBank, @NonNull TextView tvDate,
      @NonNull TextView tvProcessedTime, @NonNull TextView tvReferenceNumber,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.srl = srl;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvDate = tvDate;
    this.tvProcessedTime = tvProcessedTime;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout parameters can be resolved from it, but always with attach
    // set to false. Attaching is done separately below, so the returned view is the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break out of the block it names the view that was missing.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks here, skips the constructor
    // and falls through to the error path below.
    missingId: {
      id = R.id.ivBack;
      // ViewBindings.findChildViewById searches among the root's children rather than the root
      // itself, and returns null when no descendant has the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself serves as llContent. The cast runs before the remaining checks, so a root
      // that is not a LinearLayout fails with ClassCastException instead of the missing-view
      // error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvAccountHolderName;
      TextView tvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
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

      id = R.id.tvReferenceNumber;
      TextView tvReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      return new FragmentTransactionDetailsBinding((LinearLayout) rootView, ivBack, llContent, srl,
          tvAccountHolderName, tvAccountNumber, tvAmount, tvBank, tvDate, tvProcessedTime,
          tvReferenceNumber, tvStatus, tvTime, tvTitle, vgToolbar);
    }
    // Resolves the numeric id left by the failed step into its resource name, so the message
    // identifies the absent layout entry. Checks run in the order above, so only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
