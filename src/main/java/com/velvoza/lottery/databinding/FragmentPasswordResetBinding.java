/*
 * Binds the password-reset layout, which has no input fields, only the toolbar images, a title, an
 * OTP label, two containers and a RecyclerView for a list of phones. inflate loads
 * R.layout.fragment_password_reset and passes the root to bind. bind resolves the seven children
 * in order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentPasswordResetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Only the list container is bound here; the views of its rows are not among these fields.
   */
  @NonNull
  public final RecyclerView rvPhones;

  @NonNull
  public final TextView tvOTPLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentPasswordResetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rvPhones, @NonNull TextView tvOTPLabel,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgPassword, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.rvPhones = rvPhones;
    this.tvOTPLabel = tvOTPLabel;
    this.tvTitle = tvTitle;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only to derive layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each break leaves id at the lookup that failed. For example, if rvPhones is absent, the
    // message names R.id.rvPhones and tvOTPLabel, tvTitle, vgPassword and vgToolbar are not
    // searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rvPhones;
      RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvPhones == null) {
        break missingId;
      }

      id = R.id.tvOTPLabel;
      TextView tvOTPLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgPassword;
      LinearLayout vgPassword = ViewBindings.findChildViewById(rootView, id);
      if (vgPassword == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // seven lookups succeeded.
      return new FragmentPasswordResetBinding((ConstraintLayout) rootView, ivBack, ivLogo,
          rvPhones, tvOTPLabel, tvTitle, vgPassword, vgToolbar);
    }
    // getResourceName gives the id's package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
