/*
 * Gives typed access to the views of the fragment_profile layout, whose root is a
 * NestedScrollView. A caller either calls inflate, which creates the layout and hands its root to
 * bind, or calls bind directly on a view tree it already holds. bind looks up twenty child views
 * by ID in a fixed order and builds an instance only when every lookup succeeds, so each public
 * field of a returned binding is non-null. If any lookup fails, no instance is made and a
 * NullPointerException names the first ID that was not found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Instances are created only by bind through the private constructor, so a binding never exists
 * with a missing view. The fields are final and keep the same view objects for the binding's whole
 * life.
 */
public final class FragmentProfileBinding {
  /**
   * The layout's top view, handed out by getRoot. bind casts its argument to NestedScrollView, so
   * the view passed to bind must be of that type or a ClassCastException is thrown.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btn2d3dHistory;

  @NonNull
  public final AppCompatButton btnAddFriendCode;

  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final TextView btnCommission;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final AppCompatButton btnFriendCode;

  @NonNull
  public final AppCompatButton btnHowTo;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final AppCompatButton btnReferralCopy;

  @NonNull
  public final TextView btnTransactionHistory;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final RecyclerView rvPhones;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReferenceBenefits;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout vgLogin;

  @NonNull
  public final LinearLayout vgProfile;

  @NonNull
  public final LinearLayout vgSupport;

  /**
   * Private so that only bind can call it, and only after all twenty lookups have returned
   * non-null views. Arguments follow the same order as the field declarations.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView btn2d3dHistory,
      @NonNull AppCompatButton btnAddFriendCode, @NonNull TextView btnChangePassword,
      @NonNull TextView btnCommission, @NonNull TextView btnEditProfile,
      @NonNull AppCompatButton btnFriendCode, @NonNull AppCompatButton btnHowTo,
      @NonNull AppCompatButton btnLogin, @NonNull TextView btnLogout,
      @NonNull AppCompatButton btnReferralCopy, @NonNull TextView btnTransactionHistory,
      @NonNull ImageView ivProfilePic, @NonNull RecyclerView rvPhones, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvReferenceBenefits, @NonNull TextView tvVersion,
      @NonNull LinearLayout vgLogin, @NonNull LinearLayout vgProfile,
      @NonNull LinearLayout vgSupport) {
    this.rootView = rootView;
    this.btn2d3dHistory = btn2d3dHistory;
    this.btnAddFriendCode = btnAddFriendCode;
    this.btnChangePassword = btnChangePassword;
    this.btnCommission = btnCommission;
    this.btnEditProfile = btnEditProfile;
    this.btnFriendCode = btnFriendCode;
    this.btnHowTo = btnHowTo;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnReferralCopy = btnReferralCopy;
    this.btnTransactionHistory = btnTransactionHistory;
    this.ivProfilePic = ivProfilePic;
    this.rvPhones = rvPhones;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReferenceBenefits = tvReferenceBenefits;
    this.tvVersion = tvVersion;
    this.vgLogin = vgLogin;
    this.vgProfile = vgProfile;
    this.vgSupport = vgSupport;
  }

  /**
   * Returns the root stored at construction; every call gives the same object.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that LayoutInflater returns the layout's own root rather
   * than parent, which is what bind needs. parent is still passed so the root's layout parameters
   * are resolved against it. When attachToParent is true, parent must be non-null because addView
   * is called on it. The root is added before bind runs, so if bind throws, the view stays
   * attached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing, so it also works on a view inflated elsewhere, as long as its descendants
   * contain all twenty IDs. Each step stores its ID in id before searching, so when the labeled
   * block is left by break, id holds exactly the ID that was not found.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below;
    // reaching the return means every lookup succeeded. Example: if btn2d3dHistory is found but
    // btnAddFriendCode is not, the second break fires with id set to R.id.btnAddFriendCode, and no
    // later IDs are searched.
    missingId: {
      id = R.id.btn2d3dHistory;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches. The result is assigned to the declared view type, so a view of another class
      // under this ID fails with a ClassCastException here rather than taking the null path.
      TextView btn2d3dHistory = ViewBindings.findChildViewById(rootView, id);
      if (btn2d3dHistory == null) {
        break missingId;
      }

      id = R.id.btnAddFriendCode;
      AppCompatButton btnAddFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriendCode == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      TextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnCommission;
      TextView btnCommission = ViewBindings.findChildViewById(rootView, id);
      if (btnCommission == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      TextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFriendCode;
      AppCompatButton btnFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendCode == null) {
        break missingId;
      }

      id = R.id.btnHowTo;
      AppCompatButton btnHowTo = ViewBindings.findChildViewById(rootView, id);
      if (btnHowTo == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnReferralCopy;
      AppCompatButton btnReferralCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnReferralCopy == null) {
        break missingId;
      }

      id = R.id.btnTransactionHistory;
      TextView btnTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionHistory == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.rvPhones;
      RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvPhones == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReferenceBenefits;
      TextView tvReferenceBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceBenefits == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vgLogin;
      LinearLayout vgLogin = ViewBindings.findChildViewById(rootView, id);
      if (vgLogin == null) {
        break missingId;
      }

      id = R.id.vgProfile;
      LinearLayout vgProfile = ViewBindings.findChildViewById(rootView, id);
      if (vgProfile == null) {
        break missingId;
      }

      id = R.id.vgSupport;
      LinearLayout vgSupport = ViewBindings.findChildViewById(rootView, id);
      if (vgSupport == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed, so a root of the wrong type is
      // detected only once every child view has been found.
      return new FragmentProfileBinding((NestedScrollView) rootView, btn2d3dHistory,
          btnAddFriendCode, btnChangePassword, btnCommission, btnEditProfile, btnFriendCode,
          btnHowTo, btnLogin, btnLogout, btnReferralCopy, btnTransactionHistory, ivProfilePic,
          rvPhones, tvName, tvPhone, tvReferenceBenefits, tvVersion, vgLogin, vgProfile, vgSupport);
    }
    // Runs only when a lookup returned null. getResourceName turns the integer ID into its full
    // package:type/entry name, so the message shows which layout ID is absent instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
