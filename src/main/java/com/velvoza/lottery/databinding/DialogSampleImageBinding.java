/*
 * Binds the sample-image dialog, whose root is a FrameLayout rather than a LinearLayout, so
 * getRoot and the cast in bind use that type. bind requires both the image view and the close
 * icon, and it throws on the first one missing.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Holds the sample screenshot and its close button of dialog_sample_image.
 */
public final class DialogSampleImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  private DialogSampleImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns this layout's root; addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_sample_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is found before the close icon, so if both are absent the message names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A layout whose root is anything but a FrameLayout fails this cast with ClassCastException.
      return new DialogSampleImageBinding((FrameLayout) rootView, iv, ivClose);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
