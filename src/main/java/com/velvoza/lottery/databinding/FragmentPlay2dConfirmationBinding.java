/*
 * Binds the fragment_play_2d_confirmation layout: its outer LinearLayout plus seven required
 * children, held in final fields. inflate creates the layout, optionally attaches it, and defers
 * to bind. bind finds each child in the order listed and builds the object only if none is
 * missing; otherwise it throws with the missing id's name. getRoot returns the view to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentPlay2dConfirmationBinding {
  /**
   * Kept private. bind fills it by casting the given root to LinearLayout, which fails if the
   * layout's root element is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv3dNumber;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate2D;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * The constructor is reachable only from bind, which has already rejected every null view.
   */
  private FragmentPlay2dConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv3dNumber, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate2D, @NonNull TextView tvNumber, @NonNull TextView tvTotalAmount,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rv3dNumber = rv3dNumber;
    this.tvConfirm = tvConfirm;
    this.tvDate2D = tvDate2D;
    this.tvNumber = tvNumber;
    this.tvTotalAmount = tvTotalAmount;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlay2dConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so that bind receives the inflated root and not
    // the parent. A null parent combined with attachToParent true throws NullPointerException on
    // the next line.
    View root = inflater.inflate(R.layout.fragment_play_2d_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlay2dConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported when several views are absent:
      // only the first missing one is named.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv3dNumber;
      RecyclerView rv3dNumber = ViewBindings.findChildViewById(rootView, id);
      if (rv3dNumber == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate2D;
      TextView tvDate2D = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2D == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded.
      return new FragmentPlay2dConfirmationBinding((LinearLayout) rootView, ivBack, rv3dNumber,
          tvConfirm, tvDate2D, tvNumber, tvTotalAmount, vgToolbar);
    }
    // Reached only through a break. The resource name includes the package and entry, which
    // identifies the missing view more clearly than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
