/*
 * Holds typed references to the views of the password-change layout so callers can use fields
 * instead of repeated lookups. inflate builds the view tree from R.layout.fragment_password_change
 * and hands it to bind. bind looks up each of the ten required children by id in a fixed order,
 * and only when every one is found passes them, with the root, to the private constructor. A
 * binding is therefore either complete or never created: the first absent id ends bind with a
 * NullPointerException naming it.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentPasswordChangeBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; it is kept private and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPasswordChange;

  @NonNull
  public final EditText edtPasswordNew;

  @NonNull
  public final EditText edtPasswordOld;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPasswordNewLabel;

  @NonNull
  public final TextView tvPasswordOldLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPasswordChange, @NonNull EditText edtPasswordNew,
      @NonNull EditText edtPasswordOld, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvPasswordNewLabel, @NonNull TextView tvPasswordOldLabel,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgPassword, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnPasswordChange = btnPasswordChange;
    this.edtPasswordNew = edtPasswordNew;
    this.edtPasswordOld = edtPasswordOld;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvPasswordNewLabel = tvPasswordNewLabel;
    this.tvPasswordOldLabel = tvPasswordOldLabel;
    this.tvTitle = tvTitle;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params that suit the
    // parent without adding the view. Attaching, when asked for, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_password_change, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding that lookup's id. For example, if edtPasswordOld is absent, id is
    // R.id.edtPasswordOld and the seven views after it are never searched.
    missingId: {
      id = R.id.btnPasswordChange;
      AppCompatButton btnPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordChange == null) {
        break missingId;
      }

      id = R.id.edtPasswordNew;
      EditText edtPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordNew == null) {
        break missingId;
      }

      id = R.id.edtPasswordOld;
      EditText edtPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordOld == null) {
        break missingId;
      }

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

      id = R.id.tvPasswordNewLabel;
      TextView tvPasswordNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNewLabel == null) {
        break missingId;
      }

      id = R.id.tvPasswordOldLabel;
      TextView tvPasswordOldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordOldLabel == null) {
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

      // Reached only when all ten lookups succeeded. The layout root itself must be a
      // ConstraintLayout, otherwise this cast throws a ClassCastException instead of the
      // NullPointerException below.
      return new FragmentPasswordChangeBinding((ConstraintLayout) rootView, btnPasswordChange,
          edtPasswordNew, edtPasswordOld, ivBack, ivLogo, tvPasswordNewLabel, tvPasswordOldLabel,
          tvTitle, vgPassword, vgToolbar);
    }
    // getResourceName turns the numeric id into its readable package:id/entry form, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
