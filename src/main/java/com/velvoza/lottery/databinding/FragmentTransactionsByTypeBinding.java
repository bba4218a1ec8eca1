/*
 * Binds the per-type transaction list layout, exposing its RecyclerView and SwipeRefreshLayout as
 * final fields alongside the root LinearLayout. inflate produces the view tree and passes it to
 * bind. bind checks rvTransaction and then srl, and throws naming the first absent id.
 */
package com.velvoza.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

public final class FragmentTransactionsByTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentTransactionsByTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvTransaction,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvTransaction = rvTransaction;
    this.srl = srl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transactions_by_type, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsByTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first assigned. This compiles because no break can happen
      // until id is set in the next step. A root of any other type fails here with
      // ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentTransactionsByTypeBinding((LinearLayout) rootView, llContent, rvTransaction,
          srl);
    }
    // Only reached by a break, so id names either rvTransaction or srl, whichever was checked
    // first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
