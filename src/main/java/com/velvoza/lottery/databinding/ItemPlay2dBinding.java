/*
 * Binds item_play_2d, a FrameLayout cell that holds the ConstraintLayout clBackground, the
 * LinearProgressIndicator lpiAmount and the TextView tvNumber. inflate inflates the layout and
 * calls bind, which resolves those three ids in that order. Only after all are found does bind
 * build the holder; the first missing one raises a NullPointerException with its resource name.
 * The holder sets no values on the views, so any progress or text is applied by the caller.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvoza.lottery.R;

/**
 * Binding for item_play_2d: one cell of the 2D number grid with its availability bar.
 */
public final class ItemPlay2dBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * Typed as the Material LinearProgressIndicator, so the layout element with this id must be that
   * class or a subclass of it, or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator lpiAmount;

  @NonNull
  public final TextView tvNumber;

  private ItemPlay2dBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBackground,
      @NonNull LinearProgressIndicator lpiAmount, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.lpiAmount = lpiAmount;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public FrameLayout getRoot() {
    // The root is a FrameLayout here, unlike most row bindings in this package.
    return rootView;
  }

  @NonNull
  public static ItemPlay2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the cell parent's layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.item_play_2d, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlay2dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: if clBackground and tvNumber are both missing, the
      // message names clBackground.
      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.lpiAmount;
      LinearProgressIndicator lpiAmount = ViewBindings.findChildViewById(rootView, id);
      if (lpiAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // This cast requires item_play_2d's root to be a FrameLayout.
      return new ItemPlay2dBinding((FrameLayout) rootView, clBackground, lpiAmount, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
