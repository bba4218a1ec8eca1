/*
 * Binds the fragment_commission layout: the root LinearLayout, an ImageView, a RecyclerView, a
 * SwipeRefreshLayout and a toolbar LinearLayout. inflate builds the tree and passes it to bind,
 * which looks up four children by ID and stops at the first one missing. llContent is not looked
 * up; it refers to the root itself, so it and getRoot return the same object.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentCommissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Always the same object as rootView, so changes to one show in the other.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvCommission;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentCommissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvCommission,
      @NonNull SwipeRefreshLayout srl, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rvCommission = rvCommission;
    this.srl = srl;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the root, which bind casts; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only four lookups can fail here, since llContent comes from the root and not from a search.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root layout itself is the content container.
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

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; the earlier cast for llContent would
      // already have thrown for a root of another type.
      return new FragmentCommissionBinding((LinearLayout) rootView, ivBack, llContent, rvCommission,
          srl, vgToolbar);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
