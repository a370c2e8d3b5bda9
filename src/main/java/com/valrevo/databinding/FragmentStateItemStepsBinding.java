/*
 * Binds the steps item layout into final, typed view fields. inflate creates the tree detached,
 * adds it to parent only on request, and hands it to bind. bind looks up eight child ids in turn
 * and stops at the first missing one by throwing with that id's resource name. The root is used
 * twice: it becomes both rootView and stepsLayout, so changes made through either field affect the
 * same ConstraintLayout.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.widget.CircleProgressBar;
import com.valrevo.widget.barchart.RoundCornerBarChart;

/**
 * Binds fragment_state_item_steps. bind requires every view it looks up, including circleBar,
 * stepsTipTxt and timeTxt, which the constructor takes but does not keep as fields.
 */
public final class FragmentStateItemStepsBinding implements ViewBinding {
  /**
   * Same object as stepsLayout; both fields hold the view that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final RoundCornerBarChart stepsBarchart;

  /**
   * Holds the root layout itself, not a separate child view, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout stepsLayout;

  @NonNull
  public final TextView stepsNumTxt;

  @NonNull
  public final TextView stepsTargetTxt;

  public FragmentStateItemStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar circleBar, @NonNull TextView distanceTxt,
      @NonNull TextView endTimeTxt, @NonNull RoundCornerBarChart stepsBarchart,
      @NonNull ConstraintLayout stepsLayout, @NonNull TextView stepsNumTxt,
      @NonNull TextView stepsTargetTxt, @NonNull TextView stepsTipTxt,
      @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.distanceTxt = distanceTxt;
    this.endTimeTxt = endTimeTxt;
    this.stepsBarchart = stepsBarchart;
    this.stepsLayout = stepsLayout;
    this.stepsNumTxt = stepsNumTxt;
    this.stepsTargetTxt = stepsTargetTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params. addView below
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_state_item_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemStepsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // In this labeled block, any null lookup jumps past the return to the throw, with id left on
    // the failing view. The exception therefore names the first gap in this order: a missing
    // stepsBarchart is reported even if timeTxt is also absent.
    missingId: {
      id = R.id.circleBar;
      CircleProgressBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.distanceTxt;
      TextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.endTimeTxt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.stepsBarchart;
      RoundCornerBarChart stepsBarchart = ViewBindings.findChildViewById(rootView, id);
      if (stepsBarchart == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it can never be reported missing. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout stepsLayout = (ConstraintLayout) rootView;

      id = R.id.stepsNumTxt;
      TextView stepsNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (stepsNumTxt == null) {
        break missingId;
      }

      id = R.id.stepsTargetTxt;
      TextView stepsTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (stepsTargetTxt == null) {
        break missingId;
      }

      id = R.id.stepsTipTxt;
      TextView stepsTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (stepsTipTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // The arguments are positional and several share the TextView type. Their order must match
      // the constructor's parameter list, or views would be swapped with no compile error.
      return new FragmentStateItemStepsBinding((ConstraintLayout) rootView, circleBar, distanceTxt,
          endTimeTxt, stepsBarchart, stepsLayout, stepsNumTxt, stepsTargetTxt, stepsTipTxt, timeTxt
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
