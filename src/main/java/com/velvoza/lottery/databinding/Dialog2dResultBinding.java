/*
 * Binds the fourteen child views of the 2D result dialog to typed final fields in one pass.
 * inflate builds dialog_2d_result and hands its root to bind. bind looks up each required view by
 * ID in a fixed order inside a labelled block. The first lookup that returns null breaks out, and
 * the ID it was seeking becomes the resource name in the exception message. After construction
 * nothing changes, and callers read the public fields directly.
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
import androidx.viewbinding.ViewBindings;

import com.velvoza.lottery.R;

/**
 * Holds the views of the dialog showing one day's 2D results.
 */
public final class Dialog2dResultBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so a layout with any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Like every field here, this is assigned once by the constructor and cannot be null, because
   * bind returns only after all its lookups succeed.
   */
  @NonNull
  public final TextView tv2DResultFourThirty;

  @NonNull
  public final TextView tv2DResultNineThirty;

  @NonNull
  public final TextView tv2DResultTwelve;

  @NonNull
  public final TextView tv2DResultTwo;

  @NonNull
  public final TextView tvDate2D;

  @NonNull
  public final TextView tvInternetEvening;

  @NonNull
  public final TextView tvInternetMorning;

  @NonNull
  public final TextView tvModernEvening;

  @NonNull
  public final TextView tvModernMorning;

  @NonNull
  public final TextView tvSetFourThirty;

  @NonNull
  public final TextView tvSetTwelve;

  @NonNull
  public final TextView tvValueFourThirty;

  @NonNull
  public final TextView tvValueTwelve;

  /**
   * Private, so instances come only from bind, which supplies each argument already checked.
   */
  private Dialog2dResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tv2DResultFourThirty, @NonNull TextView tv2DResultNineThirty,
      @NonNull TextView tv2DResultTwelve, @NonNull TextView tv2DResultTwo,
      @NonNull TextView tvDate2D, @NonNull TextView tvInternetEvening,
      @NonNull TextView tvInternetMorning, @NonNull TextView tvModernEvening,
      @NonNull TextView tvModernMorning, @NonNull TextView tvSetFourThirty,
      @NonNull TextView tvSetTwelve, @NonNull TextView tvValueFourThirty,
      @NonNull TextView tvValueTwelve) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tv2DResultFourThirty = tv2DResultFourThirty;
    this.tv2DResultNineThirty = tv2DResultNineThirty;
    this.tv2DResultTwelve = tv2DResultTwelve;
    this.tv2DResultTwo = tv2DResultTwo;
    this.tvDate2D = tvDate2D;
    this.tvInternetEvening = tvInternetEvening;
    this.tvInternetMorning = tvInternetMorning;
    this.tvModernEvening = tvModernEvening;
    this.tvModernMorning = tvModernMorning;
    this.tvSetFourThirty = tvSetFourThirty;
    this.tvSetTwelve = tvSetTwelve;
    this.tvValueFourThirty = tvValueFourThirty;
    this.tvValueTwelve = tvValueTwelve;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2dResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps parent's layout params while returning the
    // layout's own root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_2d_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2dResultBinding bind(@NonNull View rootView) {
    // Each lookup rewrites id first, so when a break happens it still holds the ID of the view
    // that was not found.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only when some
    // break fired.
    missingId: {
      id = R.id.ivClose;
      // A null result means the ID is absent under rootView, or the layout lacks the view
      // entirely.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv2DResultFourThirty;
      TextView tv2DResultFourThirty = ViewBindings.findChildViewById(rootView, id);
      if (tv2DResultFourThirty == null) {
        break missingId;
      }

      id = R.id.tv2DResultNineThirty;
      TextView tv2DResultNineThirty = ViewBindings.findChildViewById(rootView, id);
      if (tv2DResultNineThirty == null) {
        break missingId;
      }

      id = R.id.tv2DResultTwelve;
      TextView tv2DResultTwelve = ViewBindings.findChildViewById(rootView, id);
      if (tv2DResultTwelve == null) {
        break missingId;
      }

      id = R.id.tv2DResultTwo;
      TextView tv2DResultTwo = ViewBindings.findChildViewById(rootView, id);
      if (tv2DResultTwo == null) {
        break missingId;
      }

      id = R.id.tvDate2D;
      TextView tvDate2D = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2D == null) {
        break missingId;
      }

      id = R.id.tvInternetEvening;
      TextView tvInternetEvening = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetEvening == null) {
        break missingId;
      }

      id = R.id.tvInternetMorning;
      TextView tvInternetMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetMorning == null) {
        break missingId;
      }

      id = R.id.tvModernEvening;
      TextView tvModernEvening = ViewBindings.findChildViewById(rootView, id);
      if (tvModernEvening == null) {
        break missingId;
      }

      id = R.id.tvModernMorning;
      TextView tvModernMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvModernMorning == null) {
        break missingId;
      }

      id = R.id.tvSetFourThirty;
      TextView tvSetFourThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvSetFourThirty == null) {
        break missingId;
      }

      id = R.id.tvSetTwelve;
      TextView tvSetTwelve = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTwelve == null) {
        break missingId;
      }

      id = R.id.tvValueFourThirty;
      TextView tvValueFourThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFourThirty == null) {
        break missingId;
      }

      id = R.id.tvValueTwelve;
      TextView tvValueTwelve = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwelve == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. Eleven arguments are TextViews, so
      // swapping two would still compile but would point fields at the wrong text.
      return new Dialog2dResultBinding((LinearLayout) rootView, ivClose, tv2DResultFourThirty,
          tv2DResultNineThirty, tv2DResultTwelve, tv2DResultTwo, tvDate2D, tvInternetEvening,
          tvInternetMorning, tvModernEvening, tvModernMorning, tvSetFourThirty, tvSetTwelve,
          tvValueFourThirty, tvValueTwelve);
    }
    // Example: if only tvSetTwelve is absent, the first eleven lookups succeed and the twelfth
    // breaks. id is left at R.id.tvSetTwelve, and the message names that resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding lets every caller rely on all fields being
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
