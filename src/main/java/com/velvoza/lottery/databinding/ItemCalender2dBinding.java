/*
 * Binds item_calender_2d, giving typed access to its date text, three LinearLayout groups and four
 * other texts. inflate creates the view, and bind resolves all eight child IDs in sequence. It
 * fails with a NullPointerException that names the first absent ID. llOpen and llClose are both
 * required, so a returned binding always holds both.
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
 * Holds one day cell of the 2D calendar: the date, the four results and the closed panel.
 */
public final class ItemCalender2dBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvAM;

  @NonNull
  public final TextView tvAM930;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPM;

  @NonNull
  public final TextView tvPM2;

  /**
   * Private, so instances come only from bind, which makes sure each argument is non-null.
   */
  private ItemCalender2dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llOpen, @NonNull TextView tvAM,
      @NonNull TextView tvAM930, @NonNull TextView tvDate, @NonNull TextView tvPM,
      @NonNull TextView tvPM2) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llDate = llDate;
    this.llOpen = llOpen;
    this.tvAM = tvAM;
    this.tvAM930 = tvAM930;
    this.tvDate = tvDate;
    this.tvPM = tvPM;
    this.tvPM2 = tvPM2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalender2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method, not the inflater, decides whether to
    // add it to parent; the root is the tree that bind searches.
    View root = inflater.inflate(R.layout.item_calender_2d, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalender2dBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after it can report the ID whose lookup failed.
    int id;
    missingId: {
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tvAM;
      TextView tvAM = ViewBindings.findChildViewById(rootView, id);
      if (tvAM == null) {
        break missingId;
      }

      id = R.id.tvAM930;
      TextView tvAM930 = ViewBindings.findChildViewById(rootView, id);
      if (tvAM930 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPM;
      TextView tvPM = ViewBindings.findChildViewById(rootView, id);
      if (tvPM == null) {
        break missingId;
      }

      id = R.id.tvPM2;
      TextView tvPM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPM2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The arguments follow the constructor's order, where
      // five TextViews in a row could be swapped without a compile error.
      return new ItemCalender2dBinding((LinearLayout) rootView, llClose, llDate, llOpen, tvAM,
          tvAM930, tvDate, tvPM, tvPM2);
    }
    // For example, with llClose, llDate and llOpen present but tvAM missing, id is R.id.tvAM and
    // the remaining four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
