/*
 * Binds item_phone, a LinearLayout row with the TextViews tvPhoneNumber and tvViber. inflate
 * inflates the layout and passes it to bind. bind looks up the two ids in that order and builds
 * the holder only when both exist. If either is absent, bind throws a NullPointerException naming
 * the first absent id.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class ItemPhoneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvViber;

  /**
   * Private, so the only way to get an instance is bind, which guarantees both views were found.
   */
  private ItemPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoneNumber, @NonNull TextView tvViber) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvViber = tvViber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; whether the row is added
    // depends on attachToParent.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are missing, only tvPhoneNumber is reported, because its lookup runs first.
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvViber;
      TextView tvViber = ViewBindings.findChildViewById(rootView, id);
      if (tvViber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemPhoneBinding((LinearLayout) rootView, tvPhoneNumber, tvViber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
