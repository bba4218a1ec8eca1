/*
 * Binds the transactions screen layout, which pairs a toolbar with a TabLayout and a ViewPager,
 * into final typed fields. inflate creates the view tree and passes it to bind. bind resolves
 * ivBack, tl, vgToolbar and vpg by id in that order, reuses the root itself as llContent, and
 * throws with the name of the first id it cannot find.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvoza.lottery.R;

public final class FragmentTransactionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as the root: bind casts rootView into this field rather than searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final LinearLayout vgToolbar;

  @NonNull
  public final ViewPager vpg;

  private FragmentTransactionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull TabLayout tl, @NonNull LinearLayout vgToolbar,
      @NonNull ViewPager vpg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.tl = tl;
    this.vgToolbar = vgToolbar;
    this.vpg = vpg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the flag says. The addView call below does the attaching, so
    // bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    // With attachToParent true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Casts the root view. A root that is not a LinearLayout raises ClassCastException here
      // rather than the missing-view exception.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      id = R.id.vpg;
      ViewPager vpg = ViewBindings.findChildViewById(rootView, id);
      if (vpg == null) {
        break missingId;
      }

      return new FragmentTransactionsBinding((LinearLayout) rootView, ivBack, llContent, tl,
          vgToolbar, vpg);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
