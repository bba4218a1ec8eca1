/*
 * Binds item_winner, a LinearLayout row with the ImageView ivProfilePic and the TextViews tvName,
 * tvRank and tvRewardAmount. inflate inflates the layout and hands its root to bind. bind looks up
 * the four ids in that order and builds the holder through the private constructor only when all
 * four exist. A missing one ends bind with a NullPointerException carrying its resource name. No
 * image or text is loaded here.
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
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for item_winner: one winner row below the top three.
 */
public final class ItemWinnerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text view in the row. It must be an ImageView or a subclass of it, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRewardAmount;

  private ItemWinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfilePic,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvRewardAmount) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRewardAmount = tvRewardAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind stored, ready to be added to a parent.
    return rootView;
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot set to false applies parent's layout params while
    // deferring the add.
    View root = inflater.inflate(R.layout.item_winner, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // ivProfilePic is checked first, so if it and tvRank are both missing, the message names
      // ivProfilePic.
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      // The cast requires item_winner's root to be a LinearLayout.
      return new ItemWinnerBinding((LinearLayout) rootView, ivProfilePic, tvName, tvRank,
          tvRewardAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
