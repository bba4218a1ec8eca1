/*
 * Binds the amount-entry dialog's four child views. inflate creates dialog_amount_input and passes
 * its root to bind. bind finds the OK button, amount field, close icon and label by ID in that
 * order and throws on the first that is absent. The object only holds references; this class has
 * no listeners, parsing or validation of its own.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for dialog_amount_input: the amount field, its label, the OK button and the close icon.
 */
public final class DialogAmountInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Only the view is held; nothing here reads, parses or checks the amount typed into it.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmountLabel;

  private DialogAmountInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtAmount, @NonNull ImageView ivClose, @NonNull TextView tvAmountLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.ivClose = ivClose;
    this.tvAmountLabel = tvAmountLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it receives the view only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_amount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnOk, edtAmount, ivClose, tvAmountLabel. If several views are
      // missing, the exception names only the first of them.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new DialogAmountInputBinding((LinearLayout) rootView, btnOk, edtAmount, ivClose,
          tvAmountLabel);
    }
    // getResourceName turns the numeric ID into its full name, so a missing amount field is
    // reported as com.velvoza.lottery:id/edtAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
