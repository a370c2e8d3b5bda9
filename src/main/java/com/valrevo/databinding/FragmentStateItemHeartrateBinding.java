/*
 * Wraps the fragment_state_item_heartrate layout and exposes its root, a LineChart from the
 * charting library, and two text views. inflate builds the view and defers to bind. bind checks
 * seven children in order and either returns a binding built from all of them or throws a
 * NullPointerException naming the first one it cannot find.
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
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentStateItemHeartrateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart heartrateChart;

  @NonNull
  public final TextView heartrateTxt;

  @NonNull
  public final TextView noDataTxt;

  /**
   * The arguments follow the same order in which bind looks the views up. bind is the only caller
   * shown, and it passes each view after a non-null check.
   */
  public FragmentStateItemHeartrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endTimeTxt, @NonNull LineChart heartrateChart,
      @NonNull ImageView heartrateImg, @NonNull TextView heartrateTitleTxt,
      @NonNull TextView heartrateTxt, @NonNull TextView noDataTxt, @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.heartrateChart = heartrateChart;
    this.heartrateTxt = heartrateTxt;
    this.noDataTxt = noDataTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; addView below attaches it only when asked, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_state_item_heartrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemHeartrateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup returns null when no view with that id is found. A null ends the block with id
    // set to that view's resource id, and the later lookups are skipped.
    missingId: {
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, R.id.endTimeTxt);
      if (endTimeTxt == null) {
        id = R.id.endTimeTxt;
        break missingId;
      }

      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a LineChart fails with a ClassCastException instead of the missing-view error.
      LineChart heartrateChart = ViewBindings.findChildViewById(rootView, R.id.heartrateChart);
      if (heartrateChart == null) {
        id = R.id.heartrateChart;
        break missingId;
      }

      ImageView heartrateImg = ViewBindings.findChildViewById(rootView, R.id.heartrateImg);
      if (heartrateImg == null) {
        id = R.id.heartrateImg;
        break missingId;
      }

      TextView heartrateTitleTxt = ViewBindings.findChildViewById(rootView, R.id.heartrateTitleTxt);
      if (heartrateTitleTxt == null) {
        id = R.id.heartrateTitleTxt;
        break missingId;
      }

      TextView heartrateTxt = ViewBindings.findChildViewById(rootView, R.id.heartrateTxt);
      if (heartrateTxt == null) {
        id = R.id.heartrateTxt;
        break missingId;
      }

      TextView noDataTxt = ViewBindings.findChildViewById(rootView, R.id.noDataTxt);
      if (noDataTxt == null) {
        id = R.id.noDataTxt;
        break missingId;
      }

      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, R.id.startTimeTxt);
      if (startTimeTxt == null) {
        id = R.id.startTimeTxt;
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentStateItemHeartrateBinding((ConstraintLayout) rootView, endTimeTxt,
          heartrateChart, heartrateImg, heartrateTitleTxt, heartrateTxt, noDataTxt, startTimeTxt);
    }
    // This line is reached only through a break, so id always holds the first missing view's id
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
