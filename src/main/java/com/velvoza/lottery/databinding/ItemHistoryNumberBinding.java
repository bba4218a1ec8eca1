/*
 * Resolves the three TextViews of an item_history_number row and holds them as final fields. The
 * work runs from inflate, which inflates the layout and optionally attaches it, to bind, which
 * looks up tvAmount, tvNumber and tvRewardAmount in that order. The private constructor runs only
 * after every lookup succeeds, so callers either get a complete holder or an exception that names
 * the first missing id.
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
 * Binding for item_history_number: one number of a play log with its amount and reward.
 */
public final class ItemHistoryNumberBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRewardAmount;

  private ItemHistoryNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvNumber, @NonNull TextView tvRewardAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvNumber = tvNumber;
    this.tvRewardAmount = tvRewardAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ItemHistoryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot set to false gives the root parent's layout params
    // without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_number, parent, false);
    if (attachToParent) {
      // This requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNumberBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // findChildViewById searches only the views below rootView, so an id placed on the root
      // itself would not be found.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      // The cast assumes the root of item_history_number is a LinearLayout; if it is not, a
      // ClassCastException is thrown here.
      return new ItemHistoryNumberBinding((LinearLayout) rootView, tvAmount, tvNumber,
          tvRewardAmount);
    }
    // The lookup is reached only after a break, and id still holds the value that failed. Turning
    // it into a resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
