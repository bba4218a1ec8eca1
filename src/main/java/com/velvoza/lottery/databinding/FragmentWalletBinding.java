/*
 * Binds the wallet screen layout, whose root is a NestedScrollView, into final typed fields. These
 * cover the cash-in, cash-out, history and login buttons, the profile picture, the phone list and
 * the balance, name, operating-hour and phone text. Callers reach it through inflate, which builds
 * the tree and hands it to bind, or through bind with an existing view. bind resolves fourteen
 * children by id in declaration order, then either returns a complete holder or throws with the
 * resource name of the first missing child. No field aliases the root, so getRoot is the only
 * handle to the scroll container.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentWalletBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCashIn;

  /**
   * Typed as TextView, not Button, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView btnCashInVideo;

  @NonNull
  public final Button btnCashOut;

  @NonNull
  public final TextView btnCashOutVideo;

  /**
   * Declared as AppCompatButton, so the view under this id must be an AppCompatButton or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final Button btnTransactionHistory;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final RecyclerView rvPhones;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperationHour;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout vgLogin;

  @NonNull
  public final LinearLayout vgWallet;

  private FragmentWalletBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCashIn,
      @NonNull TextView btnCashInVideo, @NonNull Button btnCashOut,
      @NonNull TextView btnCashOutVideo, @NonNull AppCompatButton btnLogin,
      @NonNull Button btnTransactionHistory, @NonNull ImageView ivProfilePic,
      @NonNull RecyclerView rvPhones, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvOperationHour, @NonNull TextView tvPhone, @NonNull LinearLayout vgLogin,
      @NonNull LinearLayout vgWallet) {
    this.rootView = rootView;
    this.btnCashIn = btnCashIn;
    this.btnCashInVideo = btnCashInVideo;
    this.btnCashOut = btnCashOut;
    this.btnCashOutVideo = btnCashOutVideo;
    this.btnLogin = btnLogin;
    this.btnTransactionHistory = btnTransactionHistory;
    this.ivProfilePic = ivProfilePic;
    this.rvPhones = rvPhones;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvOperationHour = tvOperationHour;
    this.tvPhone = tvPhone;
    this.vgLogin = vgLogin;
    this.vgWallet = vgWallet;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added to parent below,
    // which therefore must not be null.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it carries the id that could not be found.
    int id;
    missingId: {
      id = R.id.btnCashIn;
      // Each lookup is cast to the variable's declared type on assignment. A view with the right
      // id but an incompatible class throws ClassCastException instead of reaching the
      // missing-view path.
      Button btnCashIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCashIn == null) {
        break missingId;
      }

      id = R.id.btnCashInVideo;
      TextView btnCashInVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCashInVideo == null) {
        break missingId;
      }

      id = R.id.btnCashOut;
      Button btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.btnCashOutVideo;
      TextView btnCashOutVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOutVideo == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTransactionHistory;
      Button btnTransactionHistory = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperationHour;
      TextView tvOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationHour == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.vgLogin;
      LinearLayout vgLogin = ViewBindings.findChildViewById(rootView, id);
      if (vgLogin == null) {
        break missingId;
      }

      id = R.id.vgWallet;
      LinearLayout vgWallet = ViewBindings.findChildViewById(rootView, id);
      if (vgWallet == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null, so every field of the holder is
      // set.
      return new FragmentWalletBinding((NestedScrollView) rootView, btnCashIn, btnCashInVideo,
          btnCashOut, btnCashOutVideo, btnLogin, btnTransactionHistory, ivProfilePic, rvPhones,
          tvBalance, tvName, tvOperationHour, tvPhone, vgLogin, vgWallet);
    }
    // Converts the failing id to its resource name for the message. Because checks run in order, a
    // layout lacking both btnLogin and vgWallet reports btnLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
