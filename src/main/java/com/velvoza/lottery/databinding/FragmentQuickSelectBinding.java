/*
 * Wraps fragment_quick_select so that callers reach the close icon and the groups container as
 * fields. inflate creates the layout, and bind checks ivClose and then llGroups, throwing with the
 * absent view's name if either lookup fails.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for fragment_quick_select: the close icon and the container the number groups are added to.
 */
public final class FragmentQuickSelectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the container itself is bound; child views added to it at run time get no fields here.
   */
  @NonNull
  public final LinearLayout llGroups;

  private FragmentQuickSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGroups) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llGroups = llGroups;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind then casts; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_quick_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickSelectBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is read after the block to build the error text.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llGroups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentQuickSelectBinding((LinearLayout) rootView, ivClose, llGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
