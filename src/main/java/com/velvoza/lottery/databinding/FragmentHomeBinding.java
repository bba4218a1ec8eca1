/*
 * Binds the fragment_home layout, whose root is a NestedScrollView, to thirteen typed view fields.
 * These cover a login button, image views, profile texts, a profile group, and a banner pager with
 * its dots indicator. inflate builds the layout and passes the root to bind. bind looks each ID up
 * in the order the fields are declared and throws on the first absent one, naming it. All fields
 * are final and set once in the private constructor, so an instance can only be obtained through
 * inflate or bind.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.velvoza.lottery.R;

public final class FragmentHomeBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageView iv2D3D;

  @NonNull
  public final ImageView iv2DBet;

  @NonNull
  public final ImageView iv3DBet;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivWinner;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout vgProfile;

  @NonNull
  public final ViewPager2 vpgBanner;

  /**
   * Held separately from vpgBanner; this class does not link the indicator to the pager.
   */
  @NonNull
  public final DotsIndicator vpiBanner;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnLogin, @NonNull ImageView iv2D3D, @NonNull ImageView iv2DBet, @NonNull ImageView iv3DBet, @NonNull ImageView ivCalendar, @NonNull ImageView ivProfilePic, @NonNull ImageView ivWinner, @NonNull TextView tvBalance, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull LinearLayout vgProfile, @NonNull ViewPager2 vpgBanner, @NonNull DotsIndicator vpiBanner) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.iv2D3D = iv2D3D;
    this.iv2DBet = iv2DBet;
    this.iv3DBet = iv3DBet;
    this.ivCalendar = ivCalendar;
    this.ivProfilePic = ivProfilePic;
    this.ivWinner = ivWinner;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vgProfile = vgProfile;
    this.vpgBanner = vpgBanner;
    this.vpiBanner = vpiBanner;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself comes back for bind; parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error code after it can read the last ID tried.
    int id;
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv2D3D;
      ImageView iv2D3D = ViewBindings.findChildViewById(rootView, id);
      if (iv2D3D == null) {
        break missingId;
      }

      id = R.id.iv2DBet;
      ImageView iv2DBet = ViewBindings.findChildViewById(rootView, id);
      if (iv2DBet == null) {
        break missingId;
      }

      id = R.id.iv3DBet;
      ImageView iv3DBet = ViewBindings.findChildViewById(rootView, id);
      if (iv3DBet == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivWinner;
      ImageView ivWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivWinner == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.vgProfile;
      // If the view under R.id.vgProfile exists but is not a LinearLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout vgProfile = ViewBindings.findChildViewById(rootView, id);
      if (vgProfile == null) {
        break missingId;
      }

      id = R.id.vpgBanner;
      ViewPager2 vpgBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpgBanner == null) {
        break missingId;
      }

      id = R.id.vpiBanner;
      DotsIndicator vpiBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpiBanner == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a NestedScrollView; a root of any other type
      // throws ClassCastException here.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnLogin, iv2D3D, iv2DBet, iv3DBet, ivCalendar, ivProfilePic, ivWinner, tvBalance, tvName, tvPhone, vgProfile, vpgBanner, vpiBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, with every view up to tvPhone present but vgProfile absent, id equals
    // R.id.vgProfile. vpgBanner and vpiBanner are never searched, and the exception message ends
    // with vgProfile's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
