/*
 * Binds the calendar screen's tab strip and pager. bind finds both by ID and throws a
 * NullPointerException naming the first one missing. Linking the tabs to the pager and giving the
 * pager an adapter are not done here.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvoza.lottery.R;

/**
 * Holds the tab strip and pager of the calendar screen, which switches between the 2D and 3D calendars.
 */
public final class FragmentCalenderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tl;

  /**
   * This is the androidx ViewPager, not ViewPager2, so it needs a PagerAdapter rather than a
   * RecyclerView adapter.
   */
  @NonNull
  public final ViewPager vpg;

  private FragmentCalenderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tl,
      @NonNull ViewPager vpg) {
    this.rootView = rootView;
    this.tl = tl;
    this.vpg = vpg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab strip is looked up first, so if both views are absent the message names tl.
      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vpg;
      ViewPager vpg = ViewBindings.findChildViewById(rootView, id);
      if (vpg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new FragmentCalenderBinding((LinearLayout) rootView, tl, vpg);
    }
    // Converts the failing ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
