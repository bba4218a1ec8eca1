/*
 * Gives direct fields for the list and the refresh layout of fragment_history_by_type. inflate
 * builds the tree from that layout and passes the root to bind. bind looks up rvHistory and then
 * srl under that root and throws if either is absent, so a returned binding never holds a null
 * view.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Binding for fragment_history_by_type: one tab's play-log list inside its pull-to-refresh layout.
 */
public final class FragmentHistoryByTypeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentHistoryByTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.srl = srl;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which is what bind
    // needs; parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_history_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryByTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentHistoryByTypeBinding((FrameLayout) rootView, rvHistory, srl);
    }
    // getResourceName gives the full name of the first missing ID. For example, with rvHistory
    // found and srl absent, id is still R.id.srl and the message names srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
