/*
 * Binds the transaction OTP dialog's verify button, password field and back icon. inflate creates
 * dialog_transaction_otp and passes the root to bind. bind looks the three views up in that order
 * and throws on the first that is missing. The object then only exposes them as final fields.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class DialogTransactionOtpBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the view with this ID must be that class or a subclass, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnVerifyOTP;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivBack;

  private DialogTransactionOtpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnVerifyOTP, @NonNull EditText edtPassword, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.edtPassword = edtPassword;
    this.ivBack = ivBack;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; the view joins it only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transaction_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that was not found.
      id = R.id.btnVerifyOTP;
      AppCompatButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new DialogTransactionOtpBinding((LinearLayout) rootView, btnVerifyOTP, edtPassword, ivBack);
    }
    // Reports the absent view by its resource name rather than its bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
