/*
 * Binds the fragment_state_item_calorie layout, a ConstraintLayout holding a RoundCornerBarChart,
 * an ImageView and five text views. Its single inflate method builds the tree and passes the root
 * to bind, which looks up seven children in order. bind throws a NullPointerException naming the
 * first missing id. Otherwise it casts the root and constructs the binding, which exposes three of
 * those views as fields.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.widget.barchart.RoundCornerBarChart;

public final class FragmentStateItemCalorieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBarChart calorieChart;

  @NonNull
  public final TextView noDataTxt;

  /**
   * Declared as AppCompatTextView rather than TextView, matching the type bind requests for
   * R.id.spoTxt.
   */
  @NonNull
  public final AppCompatTextView spoTxt;

  public FragmentStateItemCalorieBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBarChart calorieChart, @NonNull ImageView calorieImg,
      @NonNull TextView calorieTxt, @NonNull TextView endTimeTxt, @NonNull TextView noDataTxt,
      @NonNull AppCompatTextView spoTxt, @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.calorieChart = calorieChart;
    this.noDataTxt = noDataTxt;
    this.spoTxt = spoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers must pass a parent, which may be null,
   * and an attach flag; with the flag true the parent must be non-null.
   */
  @NonNull
  public static FragmentStateItemCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_item_calorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemCalorieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if calorieChart and calorieImg are found but calorieTxt is not, the block exits
    // with id equal to R.id.calorieTxt and the four later lookups are skipped.
    missingId: {
      id = R.id.calorieChart;
      RoundCornerBarChart calorieChart = ViewBindings.findChildViewById(rootView, id);
      if (calorieChart == null) {
        break missingId;
      }

      id = R.id.calorieImg;
      ImageView calorieImg = ViewBindings.findChildViewById(rootView, id);
      if (calorieImg == null) {
        break missingId;
      }

      id = R.id.calorieTxt;
      TextView calorieTxt = ViewBindings.findChildViewById(rootView, id);
      if (calorieTxt == null) {
        break missingId;
      }

      id = R.id.endTimeTxt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.spoTxt;
      AppCompatTextView spoTxt = ViewBindings.findChildViewById(rootView, id);
      if (spoTxt == null) {
        break missingId;
      }

      id = R.id.startTimeTxt;
      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all seven searches succeed.
      return new FragmentStateItemCalorieBinding((ConstraintLayout) rootView, calorieChart,
          calorieImg, calorieTxt, endTimeTxt, noDataTxt, spoTxt, startTimeTxt);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
