/*
 * Binds the second steps item layout into typed view fields. inflate produces the tree detached,
 * attaches it to parent only when asked, and hands it to bind. bind looks up nineteen child ids in
 * a fixed order and takes stepsLayout as the root itself. It either constructs the binding or
 * throws with the resource name of the first absent id. The constructor receives twenty-one views
 * but keeps fifteen; the other six are only checked to exist.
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
import com.valrevo.widget.ActivityProgressBar;

public final class FragmentStateItemStepsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calorieNumTxt;

  @NonNull
  public final TextView calorieTargetTxt;

  /**
   * One of two ActivityProgressBar children. bind finds it from R.id.durationStandNumCircleBar and
   * throws there if it is absent, before any sport or stand views are looked up.
   */
  @NonNull
  public final ActivityProgressBar durationStandNumCircleBar;

  @NonNull
  public final ImageView sportDurationImg;

  @NonNull
  public final TextView sportDurationTargetTxt;

  @NonNull
  public final TextView sportDurationTipTxt;

  @NonNull
  public final TextView sportDurationTxt;

  @NonNull
  public final ImageView standNumImg;

  @NonNull
  public final TextView standNumTargetTxt;

  @NonNull
  public final TextView standNumTipTxt;

  @NonNull
  public final TextView standNumTxt;

  /**
   * The second ActivityProgressBar. It is found from R.id.stepCalorieCircleBar, after standNumTxt
   * in bind's lookup order.
   */
  @NonNull
  public final ActivityProgressBar stepCalorieCircleBar;

  @NonNull
  public final TextView stepsNumTxt;

  @NonNull
  public final TextView stepsTargetTxt;

  /**
   * When called from bind, this receives the root twice, as rootView and as stepsLayout.
   * calorieImg, calorieTipTxt, stepsImg, stepsLayout, stepsTipTxt and todayActivityTxt are
   * accepted but not stored, so no field exposes them.
   */
  public FragmentStateItemStepsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calorieImg, @NonNull TextView calorieNumTxt,
      @NonNull TextView calorieTargetTxt, @NonNull TextView calorieTipTxt,
      @NonNull ActivityProgressBar durationStandNumCircleBar, @NonNull ImageView sportDurationImg,
      @NonNull TextView sportDurationTargetTxt, @NonNull TextView sportDurationTipTxt,
      @NonNull TextView sportDurationTxt, @NonNull ImageView standNumImg,
      @NonNull TextView standNumTargetTxt, @NonNull TextView standNumTipTxt,
      @NonNull TextView standNumTxt, @NonNull ActivityProgressBar stepCalorieCircleBar,
      @NonNull ImageView stepsImg, @NonNull ConstraintLayout stepsLayout,
      @NonNull TextView stepsNumTxt, @NonNull TextView stepsTargetTxt,
      @NonNull TextView stepsTipTxt, @NonNull TextView todayActivityTxt) {
    this.rootView = rootView;
    this.calorieNumTxt = calorieNumTxt;
    this.calorieTargetTxt = calorieTargetTxt;
    this.durationStandNumCircleBar = durationStandNumCircleBar;
    this.sportDurationImg = sportDurationImg;
    this.sportDurationTargetTxt = sportDurationTargetTxt;
    this.sportDurationTipTxt = sportDurationTipTxt;
    this.sportDurationTxt = sportDurationTxt;
    this.standNumImg = standNumImg;
    this.standNumTargetTxt = standNumTargetTxt;
    this.standNumTipTxt = standNumTipTxt;
    this.standNumTxt = standNumTxt;
    this.stepCalorieCircleBar = stepCalorieCircleBar;
    this.stepsNumTxt = stepsNumTxt;
    this.stepsTargetTxt = stepsTargetTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemStepsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so parent only supplies layout params. The addView below
    // does the attaching and dereferences parent, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_state_item_steps_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemStepsV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id before checking the result. A null result breaks out of this labeled
    // block, skipping the return, so the throw below names exactly the view that failed.
    missingId: {
      id = R.id.calorieImg;
      ImageView calorieImg = ViewBindings.findChildViewById(rootView, id);
      if (calorieImg == null) {
        break missingId;
      }

      id = R.id.calorieNumTxt;
      TextView calorieNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (calorieNumTxt == null) {
        break missingId;
      }

      id = R.id.calorieTargetTxt;
      TextView calorieTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (calorieTargetTxt == null) {
        break missingId;
      }

      id = R.id.calorieTipTxt;
      TextView calorieTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (calorieTipTxt == null) {
        break missingId;
      }

      id = R.id.durationStandNumCircleBar;
      ActivityProgressBar durationStandNumCircleBar = ViewBindings.findChildViewById(rootView, id);
      if (durationStandNumCircleBar == null) {
        break missingId;
      }

      id = R.id.sportDurationImg;
      ImageView sportDurationImg = ViewBindings.findChildViewById(rootView, id);
      if (sportDurationImg == null) {
        break missingId;
      }

      id = R.id.sportDurationTargetTxt;
      TextView sportDurationTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (sportDurationTargetTxt == null) {
        break missingId;
      }

      id = R.id.sportDurationTipTxt;
      TextView sportDurationTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (sportDurationTipTxt == null) {
        break missingId;
      }

      id = R.id.sportDurationTxt;
      TextView sportDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (sportDurationTxt == null) {
        break missingId;
      }

      id = R.id.standNumImg;
      ImageView standNumImg = ViewBindings.findChildViewById(rootView, id);
      if (standNumImg == null) {
        break missingId;
      }

      id = R.id.standNumTargetTxt;
      TextView standNumTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (standNumTargetTxt == null) {
        break missingId;
      }

      id = R.id.standNumTipTxt;
      TextView standNumTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (standNumTipTxt == null) {
        break missingId;
      }

      id = R.id.standNumTxt;
      TextView standNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (standNumTxt == null) {
        break missingId;
      }

      id = R.id.stepCalorieCircleBar;
      ActivityProgressBar stepCalorieCircleBar = ViewBindings.findChildViewById(rootView, id);
      if (stepCalorieCircleBar == null) {
        break missingId;
      }

      id = R.id.stepsImg;
      ImageView stepsImg = ViewBindings.findChildViewById(rootView, id);
      if (stepsImg == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so this entry can never be the missing id. A root
      // of another type fails here with ClassCastException.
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

      // This is the last lookup. Reaching the return below means all nineteen ids were found under
      // the root.
      id = R.id.todayActivityTxt;
      TextView todayActivityTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityTxt == null) {
        break missingId;
      }

      // These twenty-one positional arguments, many of type TextView, must follow the
      // constructor's parameter order exactly. Swapping two, such as calorieNumTxt and
      // calorieTargetTxt, still compiles but binds the wrong views to the fields.
      return new FragmentStateItemStepsV2Binding((ConstraintLayout) rootView, calorieImg,
          calorieNumTxt, calorieTargetTxt, calorieTipTxt, durationStandNumCircleBar, sportDurationImg,
          sportDurationTargetTxt, sportDurationTipTxt, sportDurationTxt, standNumImg,
          standNumTargetTxt, standNumTipTxt, standNumTxt, stepCalorieCircleBar, stepsImg,
          stepsLayout, stepsNumTxt, stepsTargetTxt, stepsTipTxt, todayActivityTxt);
    }
    // For example, with stepCalorieCircleBar absent, id was last set to R.id.stepCalorieCircleBar,
    // so that resource name appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
