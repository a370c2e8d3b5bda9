/*
 * Binds the activity_weight layout: a toolbar, a PickerView, a unit label and a next button under
 * a LinearLayout root. bind checks every view before building anything: it looks the four ids up
 * in order, constructs the binding only once all are present, and otherwise throws naming the
 * first missing id.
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
import com.valrevo.widget.PickerView;

/**
 * Binding for activity_weight: the weight step of the profile wizard.
 */
public final class ActivityWeightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final PickerView weightPicker;

  @NonNull
  public final TextView weightUnit;

  @NonNull
  public final Button nextButton;

  /**
   * Stores the four views that bind already found and checked, so the constructor does no lookups
   * and cannot fail.
   */
  private ActivityWeightBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar,
      @NonNull PickerView weightPicker,
      @NonNull TextView weightUnit,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.weightPicker = weightPicker;
    this.weightUnit = weightUnit;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. Lookups
    // stop at the first missing view, so only one id is reported even when several are absent.
    missingId: {
      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.weight_picker;
      PickerView weightPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightPicker == null) {
        break missingId;
      }
      id = R.id.weight_unit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The root is cast only after all four views were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityWeightBinding((LinearLayout) rootView,
          titleBar,
          weightPicker,
          weightUnit,
          nextButton);
    }
    // Example: if title_bar is found but weight_picker is not, id is R.id.weight_picker, and
    // because getResourceName returns package:type/entry, the message ends with id/weight_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
