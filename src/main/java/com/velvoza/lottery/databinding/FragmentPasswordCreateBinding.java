/*
 * Wraps the password-create layout with final fields for its eleven required views, following the
 * same inflate-then-bind flow as the password-change binding. inflate loads
 * R.layout.fragment_password_create, optionally attaches it, and delegates to bind. bind fetches
 * the username and password fields, their labels, the information text, the button, the images and
 * the two containers one by one. Any absent id stops the sequence and raises a
 * NullPointerException carrying that id's resource name, so a returned binding always has every
 * field set.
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

public final class FragmentPasswordCreateBinding {
  /**
   * The inflated root; bind requires it to be a ConstraintLayout and getRoot hands back this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPasswordCreate;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPasswordInformation;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameLabel;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentPasswordCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPasswordCreate, @NonNull EditText edtPassword,
      @NonNull EditText edtUsername, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvPasswordInformation, @NonNull TextView tvPasswordLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUsernameLabel, @NonNull LinearLayout vgPassword,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnPasswordCreate = btnPasswordCreate;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvPasswordInformation = tvPasswordInformation;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvTitle = tvTitle;
    this.tvUsernameLabel = tvUsernameLabel;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  /**
   * Returns the same root on every call; all public fields point into this view's subtree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it; the false flag keeps
    // the inflater from attaching.
    View root = inflater.inflate(R.layout.fragment_password_create, parent, false);
    // With attachToParent true, a null parent would fail here, so callers that pass null must pass
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search beneath the root, so attaching it to a parent first does not change what bind
    // finds.
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the failing view. If
    // only tvUsernameLabel is absent, the first eight lookups succeed, id is left at
    // R.id.tvUsernameLabel, and vgPassword and vgToolbar are never searched.
    missingId: {
      id = R.id.btnPasswordCreate;
      AppCompatButton btnPasswordCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCreate == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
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

      id = R.id.tvPasswordInformation;
      TextView tvPasswordInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordInformation == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsernameLabel;
      TextView tvUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLabel == null) {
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

      // Runs only after all eleven lookups found their views. The cast of the root throws a
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentPasswordCreateBinding((ConstraintLayout) rootView, btnPasswordCreate,
          edtPassword, edtUsername, ivBack, ivLogo, tvPasswordInformation, tvPasswordLabel, tvTitle,
          tvUsernameLabel, vgPassword, vgToolbar);
    }
    // Only the first missing id is reported, since the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
