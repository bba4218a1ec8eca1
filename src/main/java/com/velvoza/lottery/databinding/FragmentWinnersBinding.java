/*
 * Binds the winners screen layout into final typed fields. These cover a toolbar with a back icon,
 * plus three parallel groups for first, second and third place. Each group is a container, a
 * profile picture, a name and a reward amount. A RecyclerView and a SwipeRefreshLayout complete
 * the set. inflate builds the view tree and passes it to bind, which resolves seventeen children
 * by id and reuses the root LinearLayout itself as llContent. Lookups run in declaration order, so
 * if several ids are absent, the exception names only the earliest; for example,
 * ivProfilePicSecond is reported before tvNameThird.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentWinnersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * First of three matching sets of ImageView, TextView and LinearLayout, suffixed First, Second
   * and Third. Every member of every set must be present, or bind throws.
   */
  @NonNull
  public final ImageView ivProfilePicFirst;

  @NonNull
  public final ImageView ivProfilePicSecond;

  @NonNull
  public final ImageView ivProfilePicThird;

  /**
   * Not found by id: it is the root view cast to LinearLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvCommission;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvRewardAmountFirst;

  @NonNull
  public final TextView tvRewardAmountSecond;

  @NonNull
  public final TextView tvRewardAmountThird;

  @NonNull
  public final LinearLayout vgFirst;

  @NonNull
  public final LinearLayout vgSecond;

  @NonNull
  public final LinearLayout vgThird;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Takes eighteen views in a fixed order that bind's call must match exactly. Many share a type,
   * so swapping two arguments still compiles but wires the wrong views to the fields.
   */
  private FragmentWinnersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivProfilePicFirst, @NonNull ImageView ivProfilePicSecond,
      @NonNull ImageView ivProfilePicThird, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvCommission, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvNameFirst,
      @NonNull TextView tvNameSecond, @NonNull TextView tvNameThird,
      @NonNull TextView tvRewardAmountFirst, @NonNull TextView tvRewardAmountSecond,
      @NonNull TextView tvRewardAmountThird, @NonNull LinearLayout vgFirst,
      @NonNull LinearLayout vgSecond, @NonNull LinearLayout vgThird, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProfilePicFirst = ivProfilePicFirst;
    this.ivProfilePicSecond = ivProfilePicSecond;
    this.ivProfilePicThird = ivProfilePicThird;
    this.llContent = llContent;
    this.rvCommission = rvCommission;
    this.srl = srl;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvRewardAmountFirst = tvRewardAmountFirst;
    this.tvRewardAmountSecond = tvRewardAmountSecond;
    this.tvRewardAmountThird = tvRewardAmountThird;
    this.vgFirst = vgFirst;
    this.vgSecond = vgSecond;
    this.vgThird = vgThird;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but never attaches here; the addView call
    // below does that.
    View root = inflater.inflate(R.layout.fragment_winners, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinnersBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the child that was missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfilePicFirst;
      ImageView ivProfilePicFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicFirst == null) {
        break missingId;
      }

      id = R.id.ivProfilePicSecond;
      ImageView ivProfilePicSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicSecond == null) {
        break missingId;
      }

      id = R.id.ivProfilePicThird;
      ImageView ivProfilePicThird = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicThird == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after the four image checks have already passed.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rvCommission;
      RecyclerView rvCommission = ViewBindings.findChildViewById(rootView, id);
      if (rvCommission == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvNameFirst;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tvNameSecond;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tvNameThird;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountFirst;
      TextView tvRewardAmountFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountFirst == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountSecond;
      TextView tvRewardAmountSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountSecond == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountThird;
      TextView tvRewardAmountThird = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountThird == null) {
        break missingId;
      }

      id = R.id.vgFirst;
      LinearLayout vgFirst = ViewBindings.findChildViewById(rootView, id);
      if (vgFirst == null) {
        break missingId;
      }

      id = R.id.vgSecond;
      LinearLayout vgSecond = ViewBindings.findChildViewById(rootView, id);
      if (vgSecond == null) {
        break missingId;
      }

      id = R.id.vgThird;
      LinearLayout vgThird = ViewBindings.findChildViewById(rootView, id);
      if (vgThird == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with llContent between ivProfilePicThird and
      // rvCommission even though it came from the root.
      return new FragmentWinnersBinding((LinearLayout) rootView, ivBack, ivProfilePicFirst,
          ivProfilePicSecond, ivProfilePicThird, llContent, rvCommission, srl, tvNameFirst,
          tvNameSecond, tvNameThird, tvRewardAmountFirst, tvRewardAmountSecond, tvRewardAmountThird,
          vgFirst, vgSecond, vgThird, vgToolbar);
    }
    // Turns the failing id into its resource name so the exception message points at the absent
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
