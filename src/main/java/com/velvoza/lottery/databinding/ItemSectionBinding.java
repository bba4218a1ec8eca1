/*
 * Binds item_section, a LinearLayout holding one TextView, tvSection. inflate inflates the layout
 * and delegates to bind. bind either finds tvSection and returns the holder, or throws a
 * NullPointerException with tvSection's resource name.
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

/**
 * Binding for item_section: one round row showing its name.
 */
public final class ItemSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSection;

  private ItemSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind stored, so a caller can add it to a parent.
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets the row's layout params here.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only children of rootView are searched, so the id must sit on a view below the root.
      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemSectionBinding((LinearLayout) rootView, tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
