/*
 * Gives typed access to the nineteen child views of the fragment_register_login layout, plus its
 * ConstraintLayout root. Callers obtain an instance through inflate, which creates the layout and
 * then binds it, or through bind on a view tree they already have. bind looks up each ID in a
 * fixed order and builds the binding only if all are present, so no public field of a returned
 * instance is null. The first ID that is not found ends the search and is reported in a
 * NullPointerException.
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
 * The private constructor is reachable only from bind, after every lookup has succeeded. Because
 * the fields are final, a binding keeps the same view references for as long as it is held.
 */
public final class FragmentRegisterLoginBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccountCreate;

  @NonNull
  public final AppCompatButton btnForgotPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText edtFriendCode;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLoginSwitch;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvReferralLabel;

  @NonNull
  public final TextView tvRegisterSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgLogin;

  @NonNull
  public final LinearLayout vgPhone;

  @NonNull
  public final LinearLayout vgRegister;

  @NonNull
  public final LinearLayout vgSwitch;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Takes the root and the nineteen views in field order; it does no checks of its own and relies
   * on bind having found each one.
   */
  private FragmentRegisterLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccountCreate, @NonNull AppCompatButton btnForgotPassword,
      @NonNull AppCompatButton btnLogin, @NonNull EditText edtFriendCode,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull TextView tvLoginSwitch,
      @NonNull TextView tvPasswordLabel, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvReferralLabel, @NonNull TextView tvRegisterSwitch,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgLogin, @NonNull LinearLayout vgPhone,
      @NonNull LinearLayout vgRegister, @NonNull LinearLayout vgSwitch,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnAccountCreate = btnAccountCreate;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.edtFriendCode = edtFriendCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvLoginSwitch = tvLoginSwitch;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvReferralLabel = tvReferralLabel;
    this.tvRegisterSwitch = tvRegisterSwitch;
    this.tvTitle = tvTitle;
    this.vgLogin = vgLogin;
    this.vgPhone = vgPhone;
    this.vgRegister = vgRegister;
    this.vgSwitch = vgSwitch;
    this.vgToolbar = vgToolbar;
  }

  /**
   * Returns the stored root; repeated calls give the same object.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false makes LayoutInflater return the layout's root instead of
   * parent, which bind requires. Passing parent still lets the root's layout parameters be built
   * for it. If attachToParent is true, parent must not be null because addView is called on it.
   * The view is added before bind, so it stays in parent even if bind then throws.
   */
  @NonNull
  public static FragmentRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation; it only searches the given view's descendants, so any tree containing all
   * nineteen IDs can be bound. id is updated before each search, so after a break it holds the ID
   * of the view that was missing.
   */
  @NonNull
  public static FragmentRegisterLoginBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and lands on the throw after the block. Example: with
    // btnAccountCreate, btnForgotPassword and btnLogin found but edtFriendCode missing, the fourth
    // check breaks with id equal to R.id.edtFriendCode, and the remaining fifteen IDs are not
    // searched.
    missingId: {
      id = R.id.btnAccountCreate;
      AppCompatButton btnAccountCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCreate == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      AppCompatButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtFriendCode;
      EditText edtFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (edtFriendCode == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      // The search returns null when no descendant has the ID. A view found under the ID but of
      // another class is still assigned to TextInputEditText, so it throws ClassCastException
      // rather than breaking out.
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      id = R.id.tvLoginSwitch;
      TextView tvLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralLabel;
      TextView tvReferralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLabel == null) {
        break missingId;
      }

      id = R.id.tvRegisterSwitch;
      TextView tvRegisterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgLogin;
      LinearLayout vgLogin = ViewBindings.findChildViewById(rootView, id);
      if (vgLogin == null) {
        break missingId;
      }

      id = R.id.vgPhone;
      LinearLayout vgPhone = ViewBindings.findChildViewById(rootView, id);
      if (vgPhone == null) {
        break missingId;
      }

      id = R.id.vgRegister;
      LinearLayout vgRegister = ViewBindings.findChildViewById(rootView, id);
      if (vgRegister == null) {
        break missingId;
      }

      id = R.id.vgSwitch;
      LinearLayout vgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vgSwitch == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views. The root cast happens here, so a
      // wrong root type shows up only after every child has been found.
      return new FragmentRegisterLoginBinding((ConstraintLayout) rootView, btnAccountCreate,
          btnForgotPassword, btnLogin, edtFriendCode, edtPassword, edtPhone, ivBack, ivLogo,
          tvLoginSwitch, tvPasswordLabel, tvPhoneLabel, tvReferralLabel, tvRegisterSwitch, tvTitle,
          vgLogin, vgPhone, vgRegister, vgSwitch, vgToolbar);
    }
    // Runs only on the break path. getResourceName converts the integer ID to its
    // package:type/entry name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
