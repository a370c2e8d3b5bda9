/*
 * Binds the activity_fill_profile form, which has two radio groups with their buttons, a date
 * picker, height and weight fields with unit labels, and a save button. inflate inflates the
 * layout and hands its root to bind. bind checks thirteen child ids in a fixed order and builds
 * the binding only if every one is found. The first missing id stops the search and is reported by
 * name in a NullPointerException, so later ids are never checked.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding for activity_fill_profile: gender, birthday, units, height and weight in one form.
 */
public final class ActivityFillProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RadioGroup rgUnit;

  @NonNull
  public final RadioButton rbMetric;

  @NonNull
  public final RadioButton rbImperial;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final Button saveButton;

  /**
   * The constructor does no lookups of its own. bind passes it views already found, and because it
   * is private it cannot be reached any other way.
   */
  private ActivityFillProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar,
      @NonNull RadioGroup rgGender,
      @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWoman,
      @NonNull DatePicker datePicker,
      @NonNull RadioGroup rgUnit,
      @NonNull RadioButton rbMetric,
      @NonNull RadioButton rbImperial,
      @NonNull EditText etHeight,
      @NonNull TextView tvHeightUnit,
      @NonNull EditText etWeight,
      @NonNull TextView tvWeightUnit,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rgGender = rgGender;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.datePicker = datePicker;
    this.rgUnit = rgUnit;
    this.rbMetric = rbMetric;
    this.rbImperial = rbImperial;
    this.etHeight = etHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.etWeight = etWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the form's own root rather than
    // the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_fill_profile, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillProfileBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup fails, id still identifies that view
    // for the message below.
    int id;
    missingId: {
      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }
      // The radio buttons are searched from the root, not from their RadioGroup, so they only need
      // to sit somewhere below the root.
      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }
      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }
      // Order decides the message: if date_picker and rg_unit were both absent, the exception
      // would name date_picker only.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }
      id = R.id.rg_unit;
      RadioGroup rgUnit = ViewBindings.findChildViewById(rootView, id);
      if (rgUnit == null) {
        break missingId;
      }
      id = R.id.rb_metric;
      RadioButton rbMetric = ViewBindings.findChildViewById(rootView, id);
      if (rbMetric == null) {
        break missingId;
      }
      id = R.id.rb_imperial;
      RadioButton rbImperial = ViewBindings.findChildViewById(rootView, id);
      if (rbImperial == null) {
        break missingId;
      }
      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }
      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }
      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }
      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups returned views. The root is cast here, so a root
      // that is not a LinearLayout fails with ClassCastException.
      return new ActivityFillProfileBinding((LinearLayout) rootView,
          titleBar,
          rgGender,
          rbMan,
          rbWoman,
          datePicker,
          rgUnit,
          rbMetric,
          rbImperial,
          etHeight,
          tvHeightUnit,
          etWeight,
          tvWeightUnit,
          saveButton);
    }
    // getResourceName maps the int id to a name such as one ending in id/et_weight, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
