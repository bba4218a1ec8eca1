/*
 * Binds item_result_round, a LinearLayout row with the five TextViews tvRound, tvSet, tvTwoD,
 * tvUpdatedTime and tvVal. inflate inflates the layout and passes the root to bind. bind looks up
 * the five ids in that order and returns the holder only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id. The fields are final references and nothing
 * here writes text into them.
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

public final class ItemResultRoundBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTwoD;

  @NonNull
  public final TextView tvUpdatedTime;

  @NonNull
  public final TextView tvVal;

  /**
   * Private, so every instance comes from bind and has all five views resolved.
   */
  private ItemResultRoundBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRound, @NonNull TextView tvSet, @NonNull TextView tvTwoD, @NonNull TextView tvUpdatedTime, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.tvRound = tvRound;
    this.tvSet = tvSet;
    this.tvTwoD = tvTwoD;
    this.tvUpdatedTime = tvUpdatedTime;
    this.tvVal = tvVal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot set to false lets parent provide layout params
    // while the add is left to attachToParent.
    View root = inflater.inflate(R.layout.item_result_round, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultRoundBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so at the throw it still holds the one that returned null.
    int id;
    missingId: {
      // With several ids missing, the earliest in this sequence is reported; for example, tvSet is
      // named before tvVal.
      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvTwoD;
      TextView tvTwoD = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoD == null) {
        break missingId;
      }

      id = R.id.tvUpdatedTime;
      TextView tvUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedTime == null) {
        break missingId;
      }

      id = R.id.tvVal;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemResultRoundBinding((LinearLayout) rootView, tvRound, tvSet, tvTwoD, tvUpdatedTime, tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
