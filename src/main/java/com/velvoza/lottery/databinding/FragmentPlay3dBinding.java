/*
 * Binds the fragment_play_3d layout: its outer LinearLayout and seventeen required child views,
 * including a CheckBox and an EditText, kept as final fields. inflate inflates the layout without
 * attaching, adds it to the parent when asked, and then calls bind. bind searches for each view in
 * declaration order and stops at the first one it cannot find, throwing with that id's resource
 * name. Only when all are found does it call the private constructor. getRoot returns the root
 * view for the fragment to display.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentPlay3dBinding {
  /**
   * Accessible only through getRoot. bind casts its argument to LinearLayout, so passing a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare a CheckBox, or a subclass, under this id. A view of another type makes
   * the assignment in bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CheckBox cbRound;

  /**
   * Same type rule as cbRound, here for an EditText.
   */
  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RecyclerView rv3dNumber;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvDate2D;

  @NonNull
  public final TextView tvNumberAdd;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private so that the only path to an instance is bind, which has already checked each argument
   * for null.
   */
  private FragmentPlay3dBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRound,
      @NonNull EditText edtNumber, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull RecyclerView rv3dNumber,
      @NonNull TextView tvCashBack, @NonNull TextView tvCloseTime, @NonNull TextView tvDate2D,
      @NonNull TextView tvNumberAdd, @NonNull TextView tvNumberLabel, @NonNull TextView tvPlay,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvTotalAmount,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.cbRound = cbRound;
    this.edtNumber = edtNumber;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.rv3dNumber = rv3dNumber;
    this.tvCashBack = tvCashBack;
    this.tvCloseTime = tvCloseTime;
    this.tvDate2D = tvDate2D;
    this.tvNumberAdd = tvNumberAdd;
    this.tvNumberLabel = tvNumberLabel;
    this.tvPlay = tvPlay;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTotalAmount = tvTotalAmount;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlay3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still shapes the root's layout params, even though attaching is
    // deferred. This keeps the value handed to bind the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_play_3d, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlay3dBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id holding the first absent view.
      // For example, if cbRound is present but edtNumber is not, id is R.id.edtNumber and the
      // remaining fifteen lookups are skipped.
      id = R.id.cbRound;
      CheckBox cbRound = ViewBindings.findChildViewById(rootView, id);
      if (cbRound == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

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

      id = R.id.rv3dNumber;
      RecyclerView rv3dNumber = ViewBindings.findChildViewById(rootView, id);
      if (rv3dNumber == null) {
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

      id = R.id.tvNumberAdd;
      TextView tvNumberAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAdd == null) {
        break missingId;
      }

      id = R.id.tvNumberLabel;
      TextView tvNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      // Reached only if none of the seventeen lookups returned null.
      return new FragmentPlay3dBinding((LinearLayout) rootView, cbRound, edtNumber, ivBack, ivClear,
          ivMinus, ivPlus, rv3dNumber, tvCashBack, tvCloseTime, tvDate2D, tvNumberAdd,
          tvNumberLabel, tvPlay, tvPrice, tvQty, tvTotalAmount, vgToolbar);
    }
    // Executes only after a break. It converts id to its resource name for the message, so the
    // error names the view the layout is lacking.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
