/*
 * Binds the fragment_result layout: a bet button, three text views, and four included rows that
 * each get their own ItemResultRoundBinding. inflate builds the tree and passes its root to bind.
 * bind looks up the plain views first. Then, for each included row, it finds the row's view and
 * binds it with ItemResultRoundBinding.bind before moving on to the next row. The result exposes
 * the nested bindings rather than the row views, so callers reach a row's contents through vgAm,
 * vgAm0930, vgPm and vgPm1400.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentResultBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btn2DBet;

  @NonNull
  public final TextView tv3D;

  @NonNull
  public final TextView tv3DDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ItemResultRoundBinding vgAm;

  @NonNull
  public final ItemResultRoundBinding vgAm0930;

  @NonNull
  public final ItemResultRoundBinding vgPm;

  @NonNull
  public final ItemResultRoundBinding vgPm1400;

  private FragmentResultBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btn2DBet, @NonNull TextView tv3D, @NonNull TextView tv3DDate, @NonNull TextView tvDate, @NonNull ItemResultRoundBinding vgAm, @NonNull ItemResultRoundBinding vgAm0930, @NonNull ItemResultRoundBinding vgPm, @NonNull ItemResultRoundBinding vgPm1400) {
    this.rootView = rootView;
    this.btn2DBet = btn2DBet;
    this.tv3D = tv3D;
    this.tv3DDate = tv3DDate;
    this.tvDate = tvDate;
    this.vgAm = vgAm;
    this.vgAm0930 = vgAm0930;
    this.vgPm = vgPm;
    this.vgPm1400 = vgPm1400;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn2DBet;
      AppCompatButton btn2DBet = ViewBindings.findChildViewById(rootView, id);
      if (btn2DBet == null) {
        break missingId;
      }

      id = R.id.tv3D;
      TextView tv3D = ViewBindings.findChildViewById(rootView, id);
      if (tv3D == null) {
        break missingId;
      }

      id = R.id.tv3DDate;
      TextView tv3DDate = ViewBindings.findChildViewById(rootView, id);
      if (tv3DDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vgAm;
      View vgAm = ViewBindings.findChildViewById(rootView, id);
      if (vgAm == null) {
        break missingId;
      }
      // This nested bind runs before vgAm0930 is looked up, so any exception it raises propagates
      // before the later rows are checked. id is not updated for views inside the row.
      ItemResultRoundBinding binding_vgAm = ItemResultRoundBinding.bind(vgAm);

      id = R.id.vgAm0930;
      View vgAm0930 = ViewBindings.findChildViewById(rootView, id);
      if (vgAm0930 == null) {
        break missingId;
      }
      ItemResultRoundBinding binding_vgAm0930 = ItemResultRoundBinding.bind(vgAm0930);

      id = R.id.vgPm;
      View vgPm = ViewBindings.findChildViewById(rootView, id);
      if (vgPm == null) {
        break missingId;
      }
      ItemResultRoundBinding binding_vgPm = ItemResultRoundBinding.bind(vgPm);

      id = R.id.vgPm1400;
      View vgPm1400 = ViewBindings.findChildViewById(rootView, id);
      if (vgPm1400 == null) {
        break missingId;
      }
      ItemResultRoundBinding binding_vgPm1400 = ItemResultRoundBinding.bind(vgPm1400);

      // Needs a NestedScrollView root. The four nested bindings go in as the last four arguments,
      // in the order vgAm, vgAm0930, vgPm, vgPm1400, matching the constructor.
      return new FragmentResultBinding((NestedScrollView) rootView, btn2DBet, tv3D, tv3DDate, tvDate, binding_vgAm, binding_vgAm0930, binding_vgPm, binding_vgPm1400);
    }
    // Reached only when one of the eight top-level lookups returns null. For example, if vgPm is
    // absent, id is R.id.vgPm, vgPm1400 is never searched, and the nested bindings already made
    // for vgAm and vgAm0930 are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
