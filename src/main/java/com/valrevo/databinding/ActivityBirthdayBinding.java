/*
 * Gives the birthday step's toolbar, date picker and next button as typed fields, and checks them.
 * bind looks up each view among the root's children and throws if any is absent, so a constructed
 * binding never holds a null field. Both inflate overloads go through bind.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding for activity_birthday: the birthday step of the profile wizard.
 */
public final class ActivityBirthdayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button nextButton;

  /**
   * The constructor only stores views that bind has already checked. Because it is private, every
   * instance comes from bind.
   */
  private ActivityBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar,
      @NonNull DatePicker datePicker,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.datePicker = datePicker;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labelled block is left early, id still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.title_bar;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself.
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // This is reached only when all three lookups succeed. The root must be a LinearLayout, or
      // the cast throws.
      return new ActivityBirthdayBinding((LinearLayout) rootView,
          titleBar,
          datePicker,
          nextButton);
    }
    // Only the first missing view is reported, checked in the order titleBar, datePicker,
    // nextButton. For example, with both the picker and the button absent, the message names
    // date_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
