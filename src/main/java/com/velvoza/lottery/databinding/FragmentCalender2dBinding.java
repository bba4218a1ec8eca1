/*
 * Binds the 2D calendar fragment's views. inflate creates fragment_calender_2d, and bind looks up
 * the next and previous containers, the grid RecyclerView and the month label in that order. It
 * throws a NullPointerException naming the first ID it cannot find. The binding stores only
 * references; it does no month navigation or grid filling itself.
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
 * Holds the month header with its previous/next buttons and the weekday grid of the 2D calendar.
 */
public final class FragmentCalender2dBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a button, so any click handling has to be set on the container
   * itself.
   */
  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPre;

  /**
   * Handed over without an adapter or layout manager; nothing is drawn until the owner sets both.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMonth;

  private FragmentCalender2dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llPre, @NonNull RecyclerView rv, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.llPre = llPre;
    this.rv = rv;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalender2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_calender_2d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalender2dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both llNext and llPre are missing, only llNext is reported, because the search stops at
      // the first failure.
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout for this cast to succeed.
      return new FragmentCalender2dBinding((LinearLayout) rootView, llNext, llPre, rv, tvMonth);
    }
    // Builds the error from the resource name of whichever ID the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
