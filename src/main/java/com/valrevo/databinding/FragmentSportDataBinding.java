/*
 * Holds direct references to the views of the fragment_sport_data layout: a NestedScrollView root
 * and thirty TextViews, three per metric (value, label, unit) for ten metrics. The inflate
 * overloads build the view tree and pass its root to bind, which searches the tree for each child
 * id in a fixed order. bind stops at the first id it cannot find and throws a NullPointerException
 * naming it, so a binding is built only once all thirty lookups succeed. Every field is final, so
 * a binding keeps referring to the views it was built with.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; all view fields are public and are assigned exactly once, in the constructor.
 */
public final class FragmentSportDataBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind gets it by casting the view it is given, so that view must be a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Each metric is a triple in the fixed order value, label, unit. Here calorieValue is the view
   * under R.id.tvCalorie, calorieLabel the one under R.id.tvCalorieLab and calorieUnit the one
   * under R.id.tvCalorieUnit, and every metric below follows the same pattern.
   */
  @NonNull
  public final TextView calorieValue;

  @NonNull
  public final TextView calorieLabel;

  @NonNull
  public final TextView calorieUnit;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationUnit;

  @NonNull
  public final TextView fastspeedValue;

  @NonNull
  public final TextView fastspeedLabel;

  @NonNull
  public final TextView fastspeedUnit;

  @NonNull
  public final TextView heartrateValue;

  @NonNull
  public final TextView heartrateLabel;

  @NonNull
  public final TextView heartrateUnit;

  /**
   * The pace triple breaks the id pattern: its value and unit ids use underscores (tv_pace,
   * tv_pace_unit) while its label id is tvPaceLab, so a rename in the layout must keep these exact
   * spellings in bind.
   */
  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceLabel;

  @NonNull
  public final TextView tvPaceUnit;

  @NonNull
  public final TextView slowspeedValue;

  @NonNull
  public final TextView slowspeedLabel;

  @NonNull
  public final TextView slowspeedUnit;

  @NonNull
  public final TextView stepsValue;

  @NonNull
  public final TextView stepsLabel;

  @NonNull
  public final TextView stepsUnit;

  /**
   * The stride fields are named strideFreq and strideRange, but bind looks them up under ids
   * spelled with a lowercase letter, such as tvStridefreq and tvStriderange.
   */
  @NonNull
  public final TextView strideFreqValue;

  @NonNull
  public final TextView strideFreqLabel;

  @NonNull
  public final TextView strideFreqUnit;

  @NonNull
  public final TextView strideRangeValue;

  @NonNull
  public final TextView strideRangeLabel;

  @NonNull
  public final TextView strideRangeUnit;

  /**
   * Stores the views as given, without checking them; bind is the caller that makes sure none is
   * null. All thirty parameters after the root share the TextView type, so arguments in the wrong
   * order still compile and would put, for example, a unit view into a value field. The order in
   * bind's call must therefore match this list.
   */
  public FragmentSportDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView calorieValue, @NonNull TextView calorieLabel, @NonNull TextView calorieUnit,
      @NonNull TextView distanceValue, @NonNull TextView distanceLabel,
      @NonNull TextView distanceUnit, @NonNull TextView durationValue,
      @NonNull TextView durationLabel, @NonNull TextView durationUnit,
      @NonNull TextView fastspeedValue, @NonNull TextView fastspeedLabel,
      @NonNull TextView fastspeedUnit, @NonNull TextView heartrateValue,
      @NonNull TextView heartrateLabel, @NonNull TextView heartrateUnit,
      @NonNull TextView tvPace, @NonNull TextView tvPaceLabel, @NonNull TextView tvPaceUnit,
      @NonNull TextView slowspeedValue, @NonNull TextView slowspeedLabel,
      @NonNull TextView slowspeedUnit, @NonNull TextView stepsValue, @NonNull TextView stepsLabel,
      @NonNull TextView stepsUnit, @NonNull TextView strideFreqValue,
      @NonNull TextView strideFreqLabel, @NonNull TextView strideFreqUnit,
      @NonNull TextView strideRangeValue, @NonNull TextView strideRangeLabel,
      @NonNull TextView strideRangeUnit) {
    this.rootView = rootView;
    this.calorieValue = calorieValue;
    this.calorieLabel = calorieLabel;
    this.calorieUnit = calorieUnit;
    this.distanceValue = distanceValue;
    this.distanceLabel = distanceLabel;
    this.distanceUnit = distanceUnit;
    this.durationValue = durationValue;
    this.durationLabel = durationLabel;
    this.durationUnit = durationUnit;
    this.fastspeedValue = fastspeedValue;
    this.fastspeedLabel = fastspeedLabel;
    this.fastspeedUnit = fastspeedUnit;
    this.heartrateValue = heartrateValue;
    this.heartrateLabel = heartrateLabel;
    this.heartrateUnit = heartrateUnit;
    this.tvPace = tvPace;
    this.tvPaceLabel = tvPaceLabel;
    this.tvPaceUnit = tvPaceUnit;
    this.slowspeedValue = slowspeedValue;
    this.slowspeedLabel = slowspeedLabel;
    this.slowspeedUnit = slowspeedUnit;
    this.stepsValue = stepsValue;
    this.stepsLabel = stepsLabel;
    this.stepsUnit = stepsUnit;
    this.strideFreqValue = strideFreqValue;
    this.strideFreqLabel = strideFreqLabel;
    this.strideFreqUnit = strideFreqUnit;
    this.strideRangeValue = strideRangeValue;
    this.strideRangeLabel = strideRangeLabel;
    this.strideRangeUnit = strideRangeUnit;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one later.
   */
  @NonNull
  public static FragmentSportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added to it
   * directly.
   */
  @NonNull
  public static FragmentSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the layout's own root instead of parent, while
    // parent still supplies layout params. The manual addView below does the attaching, so bind
    // always receives the NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_sport_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so inflate fails rather than returning a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, so it can also wrap a tree inflated elsewhere, provided
   * that tree has a NestedScrollView root and all thirty ids.
   */
  @NonNull
  public static FragmentSportDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its search, which keeps id valid after a break. For example, with
    // tvCalorie and tvCalorieLab found but tvCalorieUnit absent, the block exits holding
    // R.id.tvCalorieUnit and the remaining twenty-seven lookups never run.
    missingId: {
      id = R.id.tvCalorie;
      TextView calorieValue = ViewBindings.findChildViewById(rootView, id);
      if (calorieValue == null) {
        break missingId;
      }

      id = R.id.tvCalorieLab;
      TextView calorieLabel = ViewBindings.findChildViewById(rootView, id);
      if (calorieLabel == null) {
        break missingId;
      }

      id = R.id.tvCalorieUnit;
      TextView calorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (calorieUnit == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.tvDistanceLab;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.tvDurationLab;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.tvDurationUnit;
      TextView durationUnit = ViewBindings.findChildViewById(rootView, id);
      if (durationUnit == null) {
        break missingId;
      }

      id = R.id.tvFastspeed;
      TextView fastspeedValue = ViewBindings.findChildViewById(rootView, id);
      if (fastspeedValue == null) {
        break missingId;
      }

      id = R.id.tvFastspeedLab;
      TextView fastspeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (fastspeedLabel == null) {
        break missingId;
      }

      id = R.id.tvFastspeedUnit;
      TextView fastspeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (fastspeedUnit == null) {
        break missingId;
      }

      id = R.id.tvHeartrate;
      TextView heartrateValue = ViewBindings.findChildViewById(rootView, id);
      if (heartrateValue == null) {
        break missingId;
      }

      id = R.id.tvHeartrateLab;
      TextView heartrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (heartrateLabel == null) {
        break missingId;
      }

      id = R.id.tvHeartrateUnit;
      TextView heartrateUnit = ViewBindings.findChildViewById(rootView, id);
      if (heartrateUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tvPaceLab;
      TextView tvPaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceLabel == null) {
        break missingId;
      }

      id = R.id.tv_pace_unit;
      TextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      id = R.id.tvSlowspeed;
      TextView slowspeedValue = ViewBindings.findChildViewById(rootView, id);
      if (slowspeedValue == null) {
        break missingId;
      }

      id = R.id.tvSlowspeedLab;
      TextView slowspeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (slowspeedLabel == null) {
        break missingId;
      }

      id = R.id.tvSlowspeedUnit;
      TextView slowspeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (slowspeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView stepsValue = ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      id = R.id.tvStepsLab;
      TextView stepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepsLabel == null) {
        break missingId;
      }

      id = R.id.tvStepsUnit;
      TextView stepsUnit = ViewBindings.findChildViewById(rootView, id);
      if (stepsUnit == null) {
        break missingId;
      }

      id = R.id.tvStridefreq;
      TextView strideFreqValue = ViewBindings.findChildViewById(rootView, id);
      if (strideFreqValue == null) {
        break missingId;
      }

      id = R.id.tvStridefreqLab;
      TextView strideFreqLabel = ViewBindings.findChildViewById(rootView, id);
      if (strideFreqLabel == null) {
        break missingId;
      }

      id = R.id.tvStridefreqUnit;
      TextView strideFreqUnit = ViewBindings.findChildViewById(rootView, id);
      if (strideFreqUnit == null) {
        break missingId;
      }

      id = R.id.tvStriderange;
      TextView strideRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (strideRangeValue == null) {
        break missingId;
      }

      id = R.id.tvStriderangeLab;
      TextView strideRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (strideRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvStriderangeUnit;
      TextView strideRangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (strideRangeUnit == null) {
        break missingId;
      }

      // Reached only when all thirty searches succeeded. The cast comes after them, so a root of
      // another type that has every child still fails here with a ClassCastException, not the
      // missing-view error.
      return new FragmentSportDataBinding((NestedScrollView) rootView, calorieValue, calorieLabel,
          calorieUnit, distanceValue, distanceLabel, distanceUnit, durationValue, durationLabel,
          durationUnit, fastspeedValue, fastspeedLabel, fastspeedUnit, heartrateValue,
          heartrateLabel, heartrateUnit, tvPace, tvPaceLabel, tvPaceUnit, slowspeedValue,
          slowspeedLabel, slowspeedUnit, stepsValue, stepsLabel, stepsUnit, strideFreqValue,
          strideFreqLabel, strideFreqUnit, strideRangeValue, strideRangeLabel, strideRangeUnit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; if several are absent, fixing one reveals the next on
    // the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
