/*
 * Binds item_calender_3d so that a month cell's container, nested list and label are available as
 * fields. inflate creates the view, and bind looks up llMonth, rvNumbers and tvMonth in that
 * order, throwing on the first one not found. The RecyclerView is only located here; no adapter or
 * layout manager is set on it.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Holds one month cell of the 3D calendar: its name and the list of draws.
 */
public final class ItemCalender3dBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView tvMonth;

  private ItemCalender3dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMonth,
      @NonNull RecyclerView rvNumbers, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.llMonth = llMonth;
    this.rvNumbers = rvNumbers;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalender3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root, which is the tree
    // bind searches.
    View root = inflater.inflate(R.layout.item_calender_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalender3dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMonth;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ItemCalender3dBinding((LinearLayout) rootView, llMonth, rvNumbers, tvMonth);
    }
    // If only tvMonth is absent, id is R.id.tvMonth when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
