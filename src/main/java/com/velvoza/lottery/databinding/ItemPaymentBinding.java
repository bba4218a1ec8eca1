/*
 * Binds item_payment, a LinearLayout root with one RecyclerView, rv. inflate inflates the layout
 * and delegates to bind. bind fails with a NullPointerException naming rv if that child is absent,
 * and otherwise returns the holder. Filling rv with an adapter and layout manager is left to the
 * caller.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Holds the nested list of payment methods of one payment group (item_payment).
 */
public final class ItemPaymentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holder only exposes the list view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  private ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attachment happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPaymentBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
