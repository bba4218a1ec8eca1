/*
 * Builds a typed holder for the fragment_cash_in_by_bank layout: the root LinearLayout plus
 * fourteen child views, each in a non-null final field. Callers get an instance in one of two
 * ways. inflate creates the view tree and hands its root to bind, or bind is called directly on a
 * tree that already exists. bind looks up every child by ID in a fixed order and gives up at the
 * first one that is absent, so any binding it returns holds every view. All fields are set once in
 * the private constructor, which ties the binding to the single tree it was built from.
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

public final class FragmentCashInByBankBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtBankAccount;

  @NonNull
  public final EditText edtHolderName;

  @NonNull
  public final EditText edtReferenceNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankAccountLabel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHolderNameLabel;

  @NonNull
  public final TextView tvReferenceNumberLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgBalance;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private FragmentCashInByBankBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAmount,
      @NonNull EditText edtBankAccount, @NonNull EditText edtHolderName,
      @NonNull EditText edtReferenceNumber, @NonNull ImageView ivBack,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvBalance,
      @NonNull TextView tvBankAccountLabel, @NonNull TextView tvConfirm,
      @NonNull TextView tvHolderNameLabel, @NonNull TextView tvReferenceNumberLabel,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgBalance,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.edtBankAccount = edtBankAccount;
    this.edtHolderName = edtHolderName;
    this.edtReferenceNumber = edtReferenceNumber;
    this.ivBack = ivBack;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvBankAccountLabel = tvBankAccountLabel;
    this.tvConfirm = tvConfirm;
    this.tvHolderNameLabel = tvHolderNameLabel;
    this.tvReferenceNumberLabel = tvReferenceNumberLabel;
    this.tvTitle = tvTitle;
    this.vgBalance = vgBalance;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for two things: the inflater uses it to generate layout params for the root,
   * and it receives the view when attachToParent is true.
   */
  @NonNull
  public static FragmentCashInByBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the View returned here is the layout's own root and
    // not parent; that root is what bind needs to search.
    View root = inflater.inflate(R.layout.fragment_cash_in_by_bank, parent, false);
    // Attaching by hand with addView means parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and never matches rootView
   * itself, so a root that is not a ViewGroup fails on the first lookup.
   */
  @NonNull
  public static FragmentCashInByBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and drop into the error path, with
    // id still set to the ID being searched.
    missingId: {
      // Lookups follow declaration order: if both edtAmount and tvTitle are absent, the error
      // names edtAmount because it is checked first.
      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtBankAccount;
      EditText edtBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAccount == null) {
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

      id = R.id.tvBankAccountLabel;
      TextView tvBankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountLabel == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type raises ClassCastException
      // here, even after every child was found.
      return new FragmentCashInByBankBinding((LinearLayout) rootView, edtAmount, edtBankAccount,
          edtHolderName, edtReferenceNumber, ivBack, tvAmountLabel, tvBalance, tvBankAccountLabel,
          tvConfirm, tvHolderNameLabel, tvReferenceNumberLabel, tvTitle, vgBalance, vgToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name in
    // package:type/entry form, ending in id/edtBankAccount when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
