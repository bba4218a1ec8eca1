/*
 * Binds the update prompt. bind finds the update button and the version label by ID and wraps them
 * with the LinearLayout root. It throws a NullPointerException naming the first one absent.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class DialogUpdateBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AppCompatButton in the layout, since bind assigns the lookup result to that type.
   */
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextView tvVersionName;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnUpdate, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; attaching then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first failure, leaving id on that view's ID for the message below.
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when both views exist; any root other than a LinearLayout fails the cast.
      return new DialogUpdateBinding((LinearLayout) rootView, btnUpdate, tvVersionName);
    }
    // getResourceName resolves the ID so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
