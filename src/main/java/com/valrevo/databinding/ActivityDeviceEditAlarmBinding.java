/*
 * Holds typed references to the views of the activity_device_edit_alarm layout: a toolbar, three
 * NumberPickers, seven CheckBoxes from cb0 to cb6, and a save text. Both inflate overloads end in
 * bind, which finds each view by ID in declaration order and passes them to the private
 * constructor. A missing ID stops the lookups at that view and throws a NullPointerException
 * naming it, so every returned instance has all thirteen fields set.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

/**
 * Binding for activity_device_edit_alarm: the alarm editor: time pickers, weekdays and save.
 */
public final class ActivityDeviceEditAlarmBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final NumberPicker pickerAmPm;

  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  @NonNull
  public final CheckBox cb0;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final TextView tvSave;

  /**
   * Reached only from bind after every lookup has succeeded, so it stores the references without
   * checking them.
   */
  private ActivityDeviceEditAlarmBinding(@NonNull LinearLayout rootView, @NonNull TouchelxToolbar toolbar, @NonNull NumberPicker pickerAmPm, @NonNull NumberPicker pickerHour, @NonNull NumberPicker pickerMinute, @NonNull CheckBox cb0, @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5, @NonNull CheckBox cb6, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pickerAmPm = pickerAmPm;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.cb0 = cb0;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityDeviceEditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_edit_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditAlarmBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the block can name the first one that
    // failed.
    int id;
    // findChildViewById searches the root's children and yields null on no match. Any null leaves
    // the block through break and skips the return.
    missingId: {
      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.picker_am_pm;
      NumberPicker pickerAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerAmPm == null) {
        break missingId;
      }
      id = R.id.picker_hour;
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }
      id = R.id.picker_minute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }
      // The seven check boxes are looked up one after another. If cb3 is absent, cb0 to cb2 are
      // found, id stays R.id.cb3 at the break and the message names cb3, while cb4 to cb6 are
      // never looked up.
      id = R.id.cb0;
      CheckBox cb0 = ViewBindings.findChildViewById(rootView, id);
      if (cb0 == null) {
        break missingId;
      }
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }
      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }
      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }
      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }
      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }
      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityDeviceEditAlarmBinding((LinearLayout) rootView, toolbar, pickerAmPm, pickerHour, pickerMinute, cb0, cb1, cb2, cb3, cb4, cb5, cb6, tvSave);
    }
    // getResourceName expands the failed ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
