/*
 * Binds the friend-code update screen, whose root is a ConstraintLayout. inflate creates
 * fragment_friend_code_update and hands the root to bind. bind finds the update button, code
 * field, back icon and information label in that order and throws on the first that is absent. The
 * object only exposes these views; submitting the code is not handled here.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentFriendCodeUpdateBinding {
  /**
   * A ConstraintLayout rather than a LinearLayout, so getRoot returns that type and bind casts to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an AppCompatButton or a subclass in the layout, because bind assigns the lookup result
   * to this type.
   */
  @NonNull
  public final AppCompatButton btnFriendCodeUpdate;

  @NonNull
  public final EditText edtFriendCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFriendCodeInformation;

  private FragmentFriendCodeUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnFriendCodeUpdate, @NonNull EditText edtFriendCode, @NonNull ImageView ivBack, @NonNull TextView tvFriendCodeInformation) {
    this.rootView = rootView;
    this.btnFriendCodeUpdate = btnFriendCodeUpdate;
    this.edtFriendCode = edtFriendCode;
    this.ivBack = ivBack;
    this.tvFriendCodeInformation = tvFriendCodeInformation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendCodeUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only; the view is attached solely through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_code_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendCodeUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error names when more than one view is missing.
      id = R.id.btnFriendCodeUpdate;
      AppCompatButton btnFriendCodeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendCodeUpdate == null) {
        break missingId;
      }

      id = R.id.edtFriendCode;
      EditText edtFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (edtFriendCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvFriendCodeInformation;
      TextView tvFriendCodeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCodeInformation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a layout with any other root type fails this
      // cast with ClassCastException.
      return new FragmentFriendCodeUpdateBinding((ConstraintLayout) rootView, btnFriendCodeUpdate, edtFriendCode, ivBack, tvFriendCodeInformation);
    }
    // The ID left in id after the break is turned into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
