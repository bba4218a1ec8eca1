/*
 * Binds the payment-methods layout, whose root is a LinearLayout, to twenty final fields covering
 * a swipe-to-refresh container, a payment list, an amount field, balance and limit texts, warning
 * texts, account and holder buttons and their containers. inflate loads
 * R.layout.fragment_payment_methods, optionally attaches it, and delegates to bind. bind resolves
 * nineteen fields by id lookup in a fixed order. The twentieth, llContent, is the root itself and
 * is taken by cast partway through. The binding is built only when every lookup succeeds; the
 * first missing id ends bind with a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentPaymentMethodsBinding {
  /**
   * Root of the layout, which bind requires to be a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAccountNumber;

  @NonNull
  public final AppCompatButton btnHolderName;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPaymentMethodLogo;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPaymentDetails;

  @NonNull
  public final RecyclerView rvPayment;

  /**
   * Found like the other views, as a descendant of the root, not as the root.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankInformationWarning;

  @NonNull
  public final TextView tvCashIn;

  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvVelvoZaAccountNumberLabel;

  @NonNull
  public final TextView tvVelvoZaHolderNameLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final LinearLayout vgBankInformation;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so every instance comes from bind, after all nineteen lookups have returned non-null.
   */
  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAccountNumber, @NonNull AppCompatButton btnHolderName,
      @NonNull EditText edtAmount, @NonNull ImageView ivBack,
      @NonNull ImageView ivPaymentMethodLogo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPaymentDetails, @NonNull RecyclerView rvPayment,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvAmountLabel, @NonNull TextView tvBalance,
      @NonNull TextView tvBankInformationWarning, @NonNull TextView tvCashIn,
      @NonNull TextView tvMinAmount,
      @NonNull TextView tvVelvoZaAccountNumberLabel,
      @NonNull TextView tvVelvoZaHolderNameLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning, @NonNull LinearLayout vgBankInformation,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnAccountNumber = btnAccountNumber;
    this.btnHolderName = btnHolderName;
    this.edtAmount = edtAmount;
    this.ivBack = ivBack;
    this.ivPaymentMethodLogo = ivPaymentMethodLogo;
    this.llContent = llContent;
    this.llPaymentDetails = llPaymentDetails;
    this.rvPayment = rvPayment;
    this.srl = srl;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvBankInformationWarning = tvBankInformationWarning;
    this.tvCashIn = tvCashIn;
    this.tvMinAmount = tvMinAmount;
    this.tvVelvoZaAccountNumberLabel = tvVelvoZaAccountNumberLabel;
    this.tvVelvoZaHolderNameLabel = tvVelvoZaHolderNameLabel;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.vgBankInformation = vgBankInformation;
    this.vgToolbar = vgToolbar;
  }

  /**
   * Returns the same LinearLayout that llContent holds.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to the parent without
    // attaching it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The label lets any failed lookup break out with id still holding that lookup's id. For
    // example, if ivPaymentMethodLogo is absent, id is R.id.ivPaymentMethodLogo, and neither the
    // cast nor the fourteen lookups after it run.
    missingId: {
      id = R.id.btnAccountNumber;
      AppCompatButton btnAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountNumber == null) {
        break missingId;
      }

      id = R.id.btnHolderName;
      AppCompatButton btnHolderName = ViewBindings.findChildViewById(rootView, id);
      if (btnHolderName == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodLogo;
      ImageView ivPaymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodLogo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so the root itself cannot
      // be found by id and is taken directly. Because this cast comes before the remaining
      // fourteen lookups, a root that is not a LinearLayout throws a ClassCastException here, and
      // no id is reported.
      LinearLayout llContent = (LinearLayout) rootView;

      // The lookups after the cast still report through id in the same way; for example, a missing
      // srl leaves id at R.id.srl.
      id = R.id.llPaymentDetails;
      LinearLayout llPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDetails == null) {
        break missingId;
      }

      id = R.id.rvPayment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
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

      id = R.id.tvBankInformationWarning;
      TextView tvBankInformationWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInformationWarning == null) {
        break missingId;
      }

      id = R.id.tvCashIn;
      TextView tvCashIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCashIn == null) {
        break missingId;
      }

      id = R.id.tvMinAmount;
      TextView tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      id = R.id.tvVelvoZaAccountNumberLabel;
      TextView tvVelvoZaAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVelvoZaAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvVelvoZaHolderNameLabel;
      TextView tvVelvoZaHolderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVelvoZaHolderNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vgBankInformation;
      LinearLayout vgBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (vgBankInformation == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // rootView is passed as both the root and llContent, so both fields end up holding the same
      // LinearLayout.
      return new FragmentPaymentMethodsBinding((LinearLayout) rootView, btnAccountNumber,
          btnHolderName, edtAmount, ivBack, ivPaymentMethodLogo, llContent, llPaymentDetails,
          rvPayment, srl, tvAmountLabel, tvBalance, tvBankInformationWarning, tvCashIn, tvMinAmount,
          tvVelvoZaAccountNumberLabel, tvVelvoZaHolderNameLabel, tvTitle, tvWarning,
          vgBankInformation, vgToolbar);
    }
    // Converts the stored numeric id into its package:id/entry resource name. Only the first
    // missing view is named, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
