/*
 * Collects the views of the fragment_play_2d layout into one object, so callers reach them as
 * final fields instead of looking each one up by id. inflate builds the layout, optionally adds it
 * to a parent, and passes the new root to bind. bind looks up the seventeen required child views
 * in a fixed order and calls the private constructor only when every lookup found a view. Callers
 * that already hold an inflated view can call bind directly. getRoot returns the outer
 * LinearLayout, which is the view to install as the fragment's content.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvoza.lottery.R;

public final class FragmentPlay2dBinding {
  /**
   * The layout's outer view, exposed only through getRoot. bind casts whatever view it is given to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llRound;

  @NonNull
  public final RecyclerView rv2DNumber;

  @NonNull
  public final TextView tvBetting;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvDate2D;

  /**
   * This is the only field typed MaterialTextView. If the layout declares a plain TextView under
   * this id, the assignment in bind fails with a ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final MaterialTextView tvLuckyNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQuickSelect;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentPlay2dBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull LinearLayout llRound, @NonNull RecyclerView rv2DNumber, @NonNull TextView tvBetting,
      @NonNull TextView tvCashBack, @NonNull TextView tvCloseTime, @NonNull TextView tvDate2D,
      @NonNull MaterialTextView tvLuckyNumber, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView tvQuickSelect, @NonNull TextView tvRound, @NonNull TextView tvTotalAmount,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llRound = llRound;
    this.rv2DNumber = rv2DNumber;
    this.tvBetting = tvBetting;
    this.tvCashBack = tvCashBack;
    this.tvCloseTime = tvCloseTime;
    this.tvDate2D = tvDate2D;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvQuickSelect = tvQuickSelect;
    this.tvRound = tvRound;
    this.tvTotalAmount = tvTotalAmount;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlay2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given. The parent still supplies the root's layout
    // params, but attaching happens separately so that bind always gets the inflated root. With
    // attach true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_play_2d, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null despite the @Nullable annotation;
      // with a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlay2dBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it names the first view that was not
      // found. For example, if ivBack and ivClear exist but ivMinus does not, the block exits with
      // id equal to R.id.ivMinus and the later views are never searched.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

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

      id = R.id.llRound;
      LinearLayout llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.rv2DNumber;
      RecyclerView rv2DNumber = ViewBindings.findChildViewById(rootView, id);
      if (rv2DNumber == null) {
        break missingId;
      }

      id = R.id.tvBetting;
      TextView tvBetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBetting == null) {
        break missingId;
      }

      id = R.id.tvCashBack;
      TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvDate2D;
      TextView tvDate2D = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2D == null) {
        break missingId;
      }

      id = R.id.tvLuckyNumber;
      MaterialTextView tvLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQuickSelect;
      TextView tvQuickSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSelect == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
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

      // Reached only when all seventeen lookups returned a view. The cast of rootView throws
      // ClassCastException if bind was handed a root of another type.
      return new FragmentPlay2dBinding((LinearLayout) rootView, ivBack, ivClear, ivMinus, ivPlus,
          llRound, rv2DNumber, tvBetting, tvCashBack, tvCloseTime, tvDate2D, tvLuckyNumber, tvPrice,
          tvQty, tvQuickSelect, tvRound, tvTotalAmount, vgToolbar);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a binding with some fields missing. A layout that lacks any
    // required view fails here on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
