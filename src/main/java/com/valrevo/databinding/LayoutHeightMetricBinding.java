/*
 * Binds an inflated layout_height_metric layout: a LinearLayout root holding a single PickerView.
 * bind looks the picker up and either builds the binding or throws a NullPointerException naming
 * the missing id; both inflate overloads end in bind, and the private constructor only stores its
 * arguments.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.widget.PickerView;

/**
 * Binding for layout_height_metric: the centimetre picker of the height screen.
 */
public final class LayoutHeightMetricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself, so metricPanel and rootView are one object.
   */
  @NonNull
  public final LinearLayout metricPanel;

  @NonNull
  public final PickerView metricPicker;

  private LayoutHeightMetricBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout metricPanel,
      @NonNull PickerView metricPicker) {
    this.rootView = rootView;
    this.metricPanel = metricPanel;
    this.metricPicker = metricPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeightMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeightMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent decides the adding, and a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_height_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeightMetricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.metric_picker;
      PickerView metricPicker = ViewBindings.findChildViewById(rootView, id);
      if (metricPicker == null) {
        break missingId;
      }
      return new LayoutHeightMetricBinding((LinearLayout) rootView,
          (LinearLayout) rootView,
          metricPicker);
    }
    // getResourceName gives the id in package:id/name form, so a missing picker is reported ending
    // in id/metric_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
