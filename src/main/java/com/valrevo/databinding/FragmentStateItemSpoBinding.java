/*
 * Wraps the fragment_state_item_spo layout and exposes its root, a ScatterChart from the charting
 * library, and two text views. Callers go through inflate, which creates and then binds the view,
 * or call bind directly on an existing view. bind checks seven children in a fixed order and
 * throws at the first absent one.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.github.mikephil.charting.charts.ScatterChart;

public final class FragmentStateItemSpoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is bound to the id spelled nodataTxt, which is a separate resource from the
   * noDataTxt id used by the heartrate and sleep layouts.
   */
  @NonNull
  public final TextView nodataTxt;

  @NonNull
  public final ScatterChart spoChart;

  @NonNull
  public final TextView spoTxt;

  /**
   * Arguments arrive in the same order that bind looks the views up, with the root first.
   */
  public FragmentStateItemSpoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endTimeTxt, @NonNull TextView nodataTxt, @NonNull ScatterChart spoChart,
      @NonNull ImageView spoImg, @NonNull TextView spoTitleTxt, @NonNull TextView spoTxt,
      @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.nodataTxt = nodataTxt;
    this.spoChart = spoChart;
    this.spoTxt = spoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemSpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the view joins the parent through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_state_item_spo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemSpoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup stores that view's id and breaks out of this block, so the return
    // below runs only after all seven views are found.
    missingId: {
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, R.id.endTimeTxt);
      if (endTimeTxt == null) {
        id = R.id.endTimeTxt;
        break missingId;
      }

      TextView nodataTxt = ViewBindings.findChildViewById(rootView, R.id.nodataTxt);
      if (nodataTxt == null) {
        id = R.id.nodataTxt;
        break missingId;
      }

      // The result is assigned to a ScatterChart, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      ScatterChart spoChart = ViewBindings.findChildViewById(rootView, R.id.spoChart);
      if (spoChart == null) {
        id = R.id.spoChart;
        break missingId;
      }

      ImageView spoImg = ViewBindings.findChildViewById(rootView, R.id.spoImg);
      if (spoImg == null) {
        id = R.id.spoImg;
        break missingId;
      }

      TextView spoTitleTxt = ViewBindings.findChildViewById(rootView, R.id.spoTitleTxt);
      if (spoTitleTxt == null) {
        id = R.id.spoTitleTxt;
        break missingId;
      }

      TextView spoTxt = ViewBindings.findChildViewById(rootView, R.id.spoTxt);
      if (spoTxt == null) {
        id = R.id.spoTxt;
        break missingId;
      }

      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, R.id.startTimeTxt);
      if (startTimeTxt == null) {
        id = R.id.startTimeTxt;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentStateItemSpoBinding((ConstraintLayout) rootView, endTimeTxt, nodataTxt,
          spoChart, spoImg, spoTitleTxt, spoTxt, startTimeTxt);
    }
    // The message appends the full resource name of the first missing id, for example spoImg if
    // endTimeTxt, nodataTxt and spoChart were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
