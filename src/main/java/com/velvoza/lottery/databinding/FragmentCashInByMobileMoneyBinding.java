/*
 * Wraps the fragment_cash_in_by_mobile_money layout: its root LinearLayout and seventeen child
 * views, among them four EditTexts, the balance and toolbar rows, and tvSampleImage, tvTime and
 * tvTimeLabel. inflate creates the tree and passes it to bind; bind can also be called alone on a
 * tree inflated elsewhere. bind resolves each child by ID, in the order the fields are declared,
 * and throws at the first ID it cannot find. The instance it returns therefore never holds a null
 * view. Its fields are final and point into that one tree for as long as the binding lives.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentCashInByMobileMoneyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtHolderName;

  @NonNull
  public final EditText edtReferenceNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccountNumberLabel;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHolderNameLabel;

  @NonNull
  public final TextView tvReferenceNumberLabel;

  @NonNull
  public final TextView tvSampleImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgBalance;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private FragmentCashInByMobileMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtAmount,
      @NonNull EditText edtHolderName, @NonNull EditText edtReferenceNumber,
      @NonNull ImageView ivBack, @NonNull TextView tvAccountNumberLabel,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvHolderNameLabel, @NonNull TextView tvReferenceNumberLabel,
      @NonNull TextView tvSampleImage, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgBalance, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAmount = edtAmount;
    this.edtHolderName = edtHolderName;
    this.edtReferenceNumber = edtReferenceNumber;
    this.ivBack = ivBack;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvHolderNameLabel = tvHolderNameLabel;
    this.tvReferenceNumberLabel = tvReferenceNumberLabel;
    this.tvSampleImage = tvSampleImage;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
    this.vgBalance = vgBalance;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is false, parent is not modified; it only shapes the layout params the
   * inflater gives the new root.
   */
  @NonNull
  public static FragmentCashInByMobileMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so root is the layout's top view, which is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_cash_in_by_mobile_money, parent, false);
    // Adding the view manually requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view from any source, provided its descendants carry all seventeen IDs and the
   * view itself is a LinearLayout.
   */
  @NonNull
  public static FragmentCashInByMobileMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup assigns id before searching, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.edtAccountNumber;
      EditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtHolderName;
      EditText edtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtHolderName == null) {
        break missingId;
      }

      id = R.id.edtReferenceNumber;
      EditText edtReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtReferenceNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAccountNumberLabel;
      TextView tvAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHolderNameLabel;
      TextView tvHolderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderNameLabel == null) {
        break missingId;
      }

      id = R.id.tvReferenceNumberLabel;
      TextView tvReferenceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNumberLabel == null) {
        break missingId;
      }

      // tvSampleImage is checked like the rest; if it is the only absent view, sixteen lookups
      // succeed and the error still names it.
      id = R.id.tvSampleImage;
      TextView tvSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleImage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgBalance;
      LinearLayout vgBalance = ViewBindings.findChildViewById(rootView, id);
      if (vgBalance == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // rootView was never checked for type, so this cast throws ClassCastException when the root
      // is not a LinearLayout.
      return new FragmentCashInByMobileMoneyBinding((LinearLayout) rootView, edtAccountNumber,
          edtAmount, edtHolderName, edtReferenceNumber, ivBack, tvAccountNumberLabel,
          tvAmountLabel, tvBalance, tvConfirm, tvHolderNameLabel, tvReferenceNumberLabel,
          tvSampleImage, tvTime, tvTimeLabel, tvTitle, vgBalance, vgToolbar);
    }
    // Runs only after a break; the message ends with the full resource name, such as one ending in
    // id/tvTimeLabel if that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that the @NonNull result of bind holds in every case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
