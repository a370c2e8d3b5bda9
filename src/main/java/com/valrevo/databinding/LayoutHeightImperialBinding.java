/*
 * Binds an inflated layout_height_imperial layout: a LinearLayout root holding the feet and inch
 * PickerViews. inflate creates the tree and passes it to bind, which looks up the two pickers in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id. The private constructor only stores what bind hands it.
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
 * Binding for layout_height_imperial: the feet and inch pickers of the height screen.
 */
public final class LayoutHeightImperialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes the root for both, so the root itself serves as the
   * imperial panel.
   */
  @NonNull
  public final LinearLayout imperialPanel;

  @NonNull
  public final PickerView feetPicker;

  @NonNull
  public final PickerView inchPicker;

  private LayoutHeightImperialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imperialPanel,
      @NonNull PickerView feetPicker,
      @NonNull PickerView inchPicker) {
    this.rootView = rootView;
    this.imperialPanel = imperialPanel;
    this.feetPicker = feetPicker;
    this.inchPicker = inchPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeightImperialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeightImperialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_height_imperial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeightImperialBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view, so the
    // message below names it, e.g. inch_picker when only that one is absent.
    missingId: {
      id = R.id.feet_picker;
      PickerView feetPicker = ViewBindings.findChildViewById(rootView, id);
      if (feetPicker == null) {
        break missingId;
      }
      id = R.id.inch_picker;
      PickerView inchPicker = ViewBindings.findChildViewById(rootView, id);
      if (inchPicker == null) {
        break missingId;
      }
      return new LayoutHeightImperialBinding((LinearLayout) rootView,
          (LinearLayout) rootView,
          feetPicker,
          inchPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
