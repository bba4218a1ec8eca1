/*
 * Wraps an inflated item_commission_number layout so callers reach its three TextViews through
 * fields instead of repeated lookups. inflate builds the view tree and passes it to bind. bind
 * finds tvAmount, tvCommissionAmount and tvNumber in that order, and only then builds the holder
 * through the private constructor. A missing child stops bind with a NullPointerException naming
 * that id, so no holder is ever built with an unset view.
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
 * Binding for item_commission_number: one number with its amount and commission.
 */
public final class ItemCommissionNumberBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommissionAmount;

  @NonNull
  public final TextView tvNumber;

  private ItemCommissionNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCommissionAmount, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind, so adding it to a container shows every
    // TextView this holder refers to.
    return rootView;
  }

  @NonNull
  public static ItemCommissionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets parent supply the root's layout
    // params. Adding the root is left to the check below.
    View root = inflater.inflate(R.layout.item_commission_number, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionNumberBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommissionAmount;
      TextView tvCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the NullPointerException below.
      return new ItemCommissionNumberBinding((LinearLayout) rootView, tvAmount, tvCommissionAmount,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
