/*
 * Binds the 3D calendar fragment's views. bind looks up the next and previous containers, the
 * month grid and the year label in that order, and throws on the first missing one. The structure
 * matches the 2D calendar binding, but with a year header and a differently named RecyclerView.
 * Navigation and grid content are left to the code that holds the binding.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Holds the year header with its previous/next buttons and the month grid of the 3D calendar.
 */
public final class FragmentCalender3dBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPre;

  /**
   * No adapter or layout manager is attached here, so the grid stays empty until its owner sets
   * them.
   */
  @NonNull
  public final RecyclerView rv3DCalender;

  @NonNull
  public final TextView tvYear;

  private FragmentCalender3dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llPre, @NonNull RecyclerView rv3DCalender, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.llPre = llPre;
    this.rv3DCalender = rv3DCalender;
    this.tvYear = tvYear;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalender3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calender_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalender3dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llNext and llPre share IDs with the 2D calendar layout; the search is scoped to this
      // rootView, so each binding finds only its own views.
      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llPre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.rv3DCalender;
      RecyclerView rv3DCalender = ViewBindings.findChildViewById(rootView, id);
      if (rv3DCalender == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all four views exist; a non-LinearLayout root fails the cast.
      return new FragmentCalender3dBinding((LinearLayout) rootView, llNext, llPre, rv3DCalender,
          tvYear);
    }
    // The ID left in id after a break is resolved to its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
