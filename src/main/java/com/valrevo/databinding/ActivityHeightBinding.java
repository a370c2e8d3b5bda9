/*
 * Binds the activity_height layout: a title bar, two unit buttons, two nested picker groups and a
 * next button. inflate passes the inflated root to bind, which finds each child by id in order and
 * stops at the first missing one with a NullPointerException naming it. Each picker group view is
 * passed to the bind method of its own layout binding, and that result is stored instead of the
 * raw view.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding for activity_height: the unit buttons and the metric or imperial pickers of the height step.
 */
public final class ActivityHeightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView metricButton;

  @NonNull
  public final TextView unitImperial;

  @NonNull
  public final LayoutHeightMetricBinding metricGroup;

  @NonNull
  public final LayoutHeightImperialBinding imperialGroup;

  @NonNull
  public final Button nextButton;

  private ActivityHeightBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar,
      @NonNull TextView metricButton,
      @NonNull TextView unitImperial,
      @NonNull LayoutHeightMetricBinding metricGroup,
      @NonNull LayoutHeightImperialBinding imperialGroup,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.metricButton = metricButton;
    this.unitImperial = unitImperial;
    this.metricGroup = metricGroup;
    this.imperialGroup = imperialGroup;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeightBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception below can name whichever view was absent.
    int id;
    missingId: {
      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.metric_button;
      TextView metricButton = ViewBindings.findChildViewById(rootView, id);
      if (metricButton == null) {
        break missingId;
      }
      id = R.id.unit_imperial;
      TextView unitImperial = ViewBindings.findChildViewById(rootView, id);
      if (unitImperial == null) {
        break missingId;
      }
      id = R.id.metric_group;
      // The group is found as a plain View first, so its absence can be reported by id before any
      // nested binding is made.
      View metricGroupView = ViewBindings.findChildViewById(rootView, id);
      if (metricGroupView == null) {
        break missingId;
      }
      // The nested binding is made before imperial_group is looked up. If metric_group exists but
      // imperial_group does not, this binding is built and then dropped when the exception is
      // thrown.
      LayoutHeightMetricBinding metricGroup = LayoutHeightMetricBinding.bind(metricGroupView);
      id = R.id.imperial_group;
      View imperialGroupView = ViewBindings.findChildViewById(rootView, id);
      if (imperialGroupView == null) {
        break missingId;
      }
      LayoutHeightImperialBinding imperialGroup = LayoutHeightImperialBinding.bind(imperialGroupView);
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // All six children were found. Only now is the root cast to LinearLayout and the binding
      // built.
      return new ActivityHeightBinding((LinearLayout) rootView,
          titleBar,
          metricButton,
          unitImperial,
          metricGroup,
          imperialGroup,
          nextButton);
    }
    // Turns the failed id into its resource name, for example one ending in id/next_button, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
