/*
 * Wraps the fragment_state_item_sleep layout and exposes its root, the start and end time texts,
 * the no-data and total texts, and a SleepView. inflate creates the view and hands it to bind.
 * bind checks eight children in a fixed order and throws a NullPointerException naming the first
 * one that is absent. A binding is returned only after every check passes.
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
import com.valrevo.mvvm.base.widget.RoundFrameLayout;
import com.valrevo.state.sleep.SleepView;

public final class FragmentStateItemSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final TextView noDataTxt;

  /**
   * This field is typed as AppCompatTextView, so the sleepTotalTxt view in the layout must be of
   * that class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView sleepTotalTxt;

  @NonNull
  public final SleepView sleepView;

  @NonNull
  public final TextView startTimeTxt;

  /**
   * The parameters are listed alphabetically by view id, which matches the lookup order in bind. A
   * caller building the binding directly must keep that order.
   */
  public FragmentStateItemSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endTimeTxt, @NonNull TextView noDataTxt, @NonNull ImageView sleepImg,
      @NonNull TextView sleepTitleTxt, @NonNull AppCompatTextView sleepTotalTxt,
      @NonNull SleepView sleepView, @NonNull RoundFrameLayout sleepViewLayout,
      @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.endTimeTxt = endTimeTxt;
    this.noDataTxt = noDataTxt;
    this.sleepTotalTxt = sleepTotalTxt;
    this.sleepView = sleepView;
    this.startTimeTxt = startTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachment happens only through the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_state_item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemSleepBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from endTimeTxt through startTimeTxt. The first null sets id and jumps past
    // the return, so with several views missing the one listed earliest is reported.
    missingId: {
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, R.id.endTimeTxt);
      if (endTimeTxt == null) {
        id = R.id.endTimeTxt;
        break missingId;
      }

      TextView noDataTxt = ViewBindings.findChildViewById(rootView, R.id.noDataTxt);
      if (noDataTxt == null) {
        id = R.id.noDataTxt;
        break missingId;
      }

      ImageView sleepImg = ViewBindings.findChildViewById(rootView, R.id.sleepImg);
      if (sleepImg == null) {
        id = R.id.sleepImg;
        break missingId;
      }

      TextView sleepTitleTxt = ViewBindings.findChildViewById(rootView, R.id.sleepTitleTxt);
      if (sleepTitleTxt == null) {
        id = R.id.sleepTitleTxt;
        break missingId;
      }

      AppCompatTextView sleepTotalTxt = ViewBindings.findChildViewById(rootView, R.id.sleepTotalTxt);
      if (sleepTotalTxt == null) {
        id = R.id.sleepTotalTxt;
        break missingId;
      }

      // The variable's type decides the cast, so the view with id sleepView must be a SleepView,
      // and sleepViewLayout below must be a RoundFrameLayout.
      SleepView sleepView = ViewBindings.findChildViewById(rootView, R.id.sleepView);
      if (sleepView == null) {
        id = R.id.sleepView;
        break missingId;
      }

      RoundFrameLayout sleepViewLayout = ViewBindings.findChildViewById(rootView, R.id.sleepViewLayout);
      if (sleepViewLayout == null) {
        id = R.id.sleepViewLayout;
        break missingId;
      }

      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, R.id.startTimeTxt);
      if (startTimeTxt == null) {
        id = R.id.startTimeTxt;
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the view passed to bind must be one. Any other
      // type throws ClassCastException after every child check has passed.
      return new FragmentStateItemSleepBinding((ConstraintLayout) rootView, endTimeTxt, noDataTxt,
          sleepImg, sleepTitleTxt, sleepTotalTxt, sleepView, sleepViewLayout, startTimeTxt);
    }
    // The missing int id is turned into its resource name for the exception message, for example
    // one naming sleepView when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
