/*
 * Binds the section-picker dialog. inflate creates dialog_choosing_section, and bind locates the
 * back icon, the list and the title by ID. bind throws a NullPointerException naming the first of
 * them that is absent. The RecyclerView is handed over with no adapter or layout manager set by
 * this class, so its owner must supply both before any rows appear.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for dialog_choosing_section: the title, back icon and list of playable rounds.
 */
public final class DialogChoosingSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final TextView tvTitle;

  private DialogChoosingSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSections, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvSections = rvSections;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_choosing_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosingSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search means a break leaves it pointing at the missing view.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all three views are found; the root is cast, so the layout must keep a
      // LinearLayout at its top.
      return new DialogChoosingSectionBinding((LinearLayout) rootView, ivBack, rvSections, tvTitle);
    }
    // The numeric ID is resolved to its resource name so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
