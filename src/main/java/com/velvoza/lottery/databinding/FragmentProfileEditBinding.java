/*
 * Gives typed access to the eleven views of the fragment_profile_edit layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind; bind can also be
 * called on an existing tree. bind searches for each ID in turn, stops at the first one not found,
 * and throws a NullPointerException naming it. Otherwise it returns a binding in which every field
 * is non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.velvoza.lottery.R;

/**
 * Built only through bind, so a binding never exists with a missing view.
 */
public final class FragmentProfileEditBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvEditPhoto;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameLabel;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextInputEditText edtPhone,
      @NonNull EditText edtUsername, @NonNull ImageView ivBack, @NonNull ImageView ivProfilePic,
      @NonNull TextView tvEditPhoto, @NonNull TextView tvPhoneLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvUsernameLabel, @NonNull LinearLayout vgPassword,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtPhone = edtPhone;
    this.edtUsername = edtUsername;
    this.ivBack = ivBack;
    this.ivProfilePic = ivProfilePic;
    this.tvEditPhoto = tvEditPhoto;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTitle = tvTitle;
    this.tvUsernameLabel = tvUsernameLabel;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so that LayoutInflater returns the layout root itself. parent must be
   * non-null when attachToParent is true, because addView is then called on it before bind runs.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so after a break it names the view that failed. Example: if
   * btnConfirm and edtPhone are found but edtUsername is not, id ends as R.id.edtUsername and the
   * last eight IDs are never searched.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      // The found view is assigned to TextInputEditText, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvEditPhoto;
      TextView tvEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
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

      // Reached only when all eleven lookups succeeded; the root is cast here.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnConfirm, edtPhone,
          edtUsername, ivBack, ivProfilePic, tvEditPhoto, tvPhoneLabel, tvTitle, tvUsernameLabel,
          vgPassword, vgToolbar);
    }
    // getResourceName gives the full package:type/entry name for the failed ID, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
