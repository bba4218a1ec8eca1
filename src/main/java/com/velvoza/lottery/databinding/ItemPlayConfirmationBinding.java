/*
 * Binds item_play_confirmation, a LinearLayout row with the three ImageViews ivMinus, ivPlus and
 * ivRemove and the three TextViews tvAmount, tvMultiply and tvNumber. inflate inflates and
 * optionally attaches the row, then calls bind. bind resolves the six ids in declaration order and
 * builds the holder through the private constructor only when all six exist. The first missing id
 * stops bind with a NullPointerException carrying its resource name. Click listeners and text are
 * not set here and must be applied by the caller to the exposed fields.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for item_play_confirmation: one bet row (number, multiplier, amount) with its remove and +/- icons.
 */
public final class ItemPlayConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three icons are plain ImageViews; this holder attaches no listeners to them.
   */
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvNumber;

  private ItemPlayConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivRemove, @NonNull TextView tvAmount,
      @NonNull TextView tvMultiply, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivRemove = ivRemove;
    this.tvAmount = tvAmount;
    this.tvMultiply = tvMultiply;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, so it is never null once a holder
    // exists.
    return rootView;
  }

  @NonNull
  public static ItemPlayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent supplies layout params only; the optional add follows.
    View root = inflater.inflate(R.layout.item_play_confirmation, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookups run before the text lookups. When an icon and a text view are both
      // missing, the icon is the one reported; for example, with ivRemove and tvAmount both
      // absent, the message names ivRemove.
      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Each view was type-checked when it was assigned
      // above, so a mismatched element type would already have thrown.
      return new ItemPlayConfirmationBinding((LinearLayout) rootView, ivMinus, ivPlus, ivRemove,
          tvAmount, tvMultiply, tvNumber);
    }
    // id still holds the value from the lookup that failed, which is the only one bind names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
