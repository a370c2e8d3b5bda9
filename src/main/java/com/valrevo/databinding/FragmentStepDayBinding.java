/*
 * Binds the step day layout, whose root is a FrameLayout. Callers can inflate with only a
 * LayoutInflater, which passes no parent and no attach, or with a parent and an attach flag; both
 * paths end in bind. bind finds eleven child ids in a fixed order and throws with the resource
 * name of the first missing id. The constructor stores nine of those children plus the root and
 * drops the two title TextViews.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentStepDayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found from R.id.bar_chart. Several fields have names that differ from their ids, such as
   * noDataImg from iv_no_data and hasDataLayout from ll_has_data, so search by id when tracing a
   * field back to the layout.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView dayTxt;

  @NonNull
  public final TextView highestStepsNumTxt;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final ImageButton lastImg;

  @NonNull
  public final LinearLayout hasDataLayout;

  @NonNull
  public final ImageButton nextImg;

  @NonNull
  public final TextView totalStepsNumTxt;

  /**
   * Found from R.id.tv_no_data. It is a separate view from noDataImg, which comes from
   * R.id.iv_no_data.
   */
  @NonNull
  public final TextView noDataTxt;

  public FragmentStepDayBinding(@NonNull FrameLayout rootView, @NonNull BarChart barChart,
      @NonNull TextView dayTxt, @NonNull TextView highestStepsNumTxt,
      @NonNull TextView highestStepsTitleTxt, @NonNull ImageView noDataImg,
      @NonNull ImageButton lastImg, @NonNull LinearLayout hasDataLayout,
      @NonNull ImageButton nextImg, @NonNull TextView totalStepsNumTxt,
      @NonNull TextView totalStepsTitleTxt, @NonNull TextView noDataTxt) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.dayTxt = dayTxt;
    this.highestStepsNumTxt = highestStepsNumTxt;
    this.noDataImg = noDataImg;
    this.lastImg = lastImg;
    this.hasDataLayout = hasDataLayout;
    this.nextImg = nextImg;
    this.totalStepsNumTxt = totalStepsNumTxt;
    this.noDataTxt = noDataTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root is inflated without layout params taken from a
    // parent and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false lets parent supply layout params. The attaching happens below only when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_step_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block with id still naming the failing view.
    // Only a complete set of eleven reaches the return.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.dayTxt;
      TextView dayTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTxt == null) {
        break missingId;
      }

      id = R.id.highestStepsNumTxt;
      TextView highestStepsNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (highestStepsNumTxt == null) {
        break missingId;
      }

      id = R.id.highestStepsTitleTxt;
      TextView highestStepsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (highestStepsTitleTxt == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.lastImg;
      ImageButton lastImg = ViewBindings.findChildViewById(rootView, id);
      if (lastImg == null) {
        break missingId;
      }

      id = R.id.ll_has_data;
      LinearLayout hasDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasDataLayout == null) {
        break missingId;
      }

      id = R.id.nextImg;
      ImageButton nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.totalStepsNumTxt;
      TextView totalStepsNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsNumTxt == null) {
        break missingId;
      }

      id = R.id.totalStepsTitleTxt;
      TextView totalStepsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsTitleTxt == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      // Requires a FrameLayout root. The children are positional, so swapping the two ImageButtons
      // or any TextViews would compile but bind the wrong views.
      return new FragmentStepDayBinding((FrameLayout) rootView, barChart, dayTxt,
          highestStepsNumTxt, highestStepsTitleTxt, noDataImg, lastImg, hasDataLayout, nextImg,
          totalStepsNumTxt, totalStepsTitleTxt, noDataTxt);
    }
    // For example, a missing lastImg leaves id at R.id.lastImg, so the message names lastImg even
    // if later views such as nextImg are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
