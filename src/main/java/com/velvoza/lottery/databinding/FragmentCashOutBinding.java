/*
 * Holds the views of the fragment_cash_out layout: the root LinearLayout and twelve children,
 * including three EditTexts, the balance and toolbar rows, and their labels. inflate produces the
 * view tree and hands it to bind; bind may also wrap a tree that was inflated elsewhere. Each
 * child is located by ID in declaration order, and the first missing one aborts the bind with an
 * exception. A returned binding therefore has every field set to a real view, assigned once and
 * never changed.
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

public final class FragmentCashOutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtHolderName;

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
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgBalance;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Only bind constructs this, and only once every one of its twelve lookups has succeeded.
   */
  private FragmentCashOutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtAmount,
      @NonNull EditText edtHolderName, @NonNull ImageView ivBack,
      @NonNull TextView tvAccountNumberLabel, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvHolderNameLabel, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgBalance, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAmount = edtAmount;
    this.edtHolderName = edtHolderName;
    this.ivBack = ivBack;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvHolderNameLabel = tvHolderNameLabel;
    this.tvTitle = tvTitle;
    this.vgBalance = vgBalance;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params and, when attachToParent is true, becomes the view's parent.
   */
  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the result is the layout's root, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_cash_out, parent, false);
    // Here parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, since ViewBindings.findChildViewById walks its children; a leaf
   * view therefore fails on edtAccountNumber.
   */
  @NonNull
  public static FragmentCashOutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from inside the block jumps to the lines after it, where id still identifies the
    // failed lookup.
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

      // The order matters only for reporting: with ivBack and vgToolbar both absent, the message
      // names ivBack.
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

      // This cast raises ClassCastException when the root is any view other than a LinearLayout.
      return new FragmentCashOutBinding((LinearLayout) rootView, edtAccountNumber, edtAmount,
          edtHolderName, ivBack, tvAccountNumberLabel, tvAmountLabel, tvBalance, tvConfirm,
          tvHolderNameLabel, tvTitle, vgBalance, vgToolbar);
    }
    // getResourceName turns id into package:type/entry form, so the message ends in, for example,
    // id/edtAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
