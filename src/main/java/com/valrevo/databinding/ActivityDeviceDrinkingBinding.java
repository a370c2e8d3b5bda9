/*
 * Holds typed references to the views of the activity_device_drinking layout, so a screen can
 * reach them without doing its own lookups. A caller gets an instance from either inflate overload
 * or from bind on a view that is already inflated, and both inflate overloads end in bind. bind
 * finds sixteen child views by ID in a fixed order and passes them with the root to the private
 * constructor, so every field of a returned instance is set. If any ID is absent, no instance is
 * made and a NullPointerException names the first missing ID.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

/**
 * Binding for activity_device_drinking: the drinking reminder: switch, times, interval and the noon break.
 */
public final class ActivityDeviceDrinkingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so the layout's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final SwitchCompat drinkingSwitch;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final LinearLayout startTimeItem;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final LinearLayout stopTimeItem;

  @NonNull
  public final TextView stopTimeText;

  @NonNull
  public final LinearLayout intervalContainer;

  @NonNull
  public final LinearLayout intervalItem;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final SwitchCompat subSwitch;

  @NonNull
  public final LinearLayout secondStartTimeItem;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final LinearLayout secondStopTimeItem;

  @NonNull
  public final TextView stopTimeLabel;

  @NonNull
  public final TextView closeButton;

  /**
   * Private, so bind is the only caller. It stores the references as given and checks nothing,
   * because bind has already rejected nulls.
   */
  private ActivityDeviceDrinkingBinding(@NonNull LinearLayout rootView, @NonNull TouchelxToolbar toolbar, @NonNull SwitchCompat drinkingSwitch, @NonNull LinearLayout timeContainer, @NonNull LinearLayout startTimeItem, @NonNull TextView startTimeText, @NonNull LinearLayout stopTimeItem, @NonNull TextView stopTimeText, @NonNull LinearLayout intervalContainer, @NonNull LinearLayout intervalItem, @NonNull TextView intervalText, @NonNull SwitchCompat subSwitch, @NonNull LinearLayout secondStartTimeItem, @NonNull TextView startTimeLabel, @NonNull LinearLayout secondStopTimeItem, @NonNull TextView stopTimeLabel, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.drinkingSwitch = drinkingSwitch;
    this.timeContainer = timeContainer;
    this.startTimeItem = startTimeItem;
    this.startTimeText = startTimeText;
    this.stopTimeItem = stopTimeItem;
    this.stopTimeText = stopTimeText;
    this.intervalContainer = intervalContainer;
    this.intervalItem = intervalItem;
    this.intervalText = intervalText;
    this.subSwitch = subSwitch;
    this.secondStartTimeItem = secondStartTimeItem;
    this.startTimeLabel = startTimeLabel;
    this.secondStopTimeItem = secondStopTimeItem;
    this.stopTimeLabel = stopTimeLabel;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityDeviceDrinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDrinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater uses the parent only to build the root's
    // layout parameters, and adding happens in the next step. Passing attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_drinking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups always run against the inflated root, not the parent, whether or not the root
    // was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDrinkingBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup fails, the code after the
    // labelled block reads it to know which ID to report.
    int id;
    // Each failed lookup leaves this block through break, and only the path where all sixteen
    // views are found reaches the return at its end. findChildViewById searches inside the root's
    // children and returns null when nothing matches.
    missingId: {
      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // For example, if the layout has a toolbar but no drinking_switch, id is left at
      // R.id.drinking_switch when the break runs. That is the ID the exception reports, and the
      // views after it are never looked up.
      id = R.id.drinking_switch;
      SwitchCompat drinkingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (drinkingSwitch == null) {
        break missingId;
      }
      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }
      id = R.id.start_time_item;
      LinearLayout startTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (startTimeItem == null) {
        break missingId;
      }
      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }
      id = R.id.stop_time_item;
      LinearLayout stopTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeItem == null) {
        break missingId;
      }
      id = R.id.stop_time_text;
      TextView stopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeText == null) {
        break missingId;
      }
      id = R.id.interval_container;
      LinearLayout intervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalContainer == null) {
        break missingId;
      }
      id = R.id.interval_item;
      LinearLayout intervalItem = ViewBindings.findChildViewById(rootView, id);
      if (intervalItem == null) {
        break missingId;
      }
      id = R.id.interval_text;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }
      id = R.id.sub_switch;
      SwitchCompat subSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subSwitch == null) {
        break missingId;
      }
      id = R.id.second_start_time_item;
      LinearLayout secondStartTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (secondStartTimeItem == null) {
        break missingId;
      }
      id = R.id.start_time_label;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }
      id = R.id.second_stop_time_item;
      LinearLayout secondStopTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (secondStopTimeItem == null) {
        break missingId;
      }
      id = R.id.stop_time_label;
      TextView stopTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLabel == null) {
        break missingId;
      }
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // Even when every child was found, this cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityDeviceDrinkingBinding((LinearLayout) rootView, toolbar, drinkingSwitch, timeContainer, startTimeItem, startTimeText, stopTimeItem, stopTimeText, intervalContainer, intervalItem, intervalText, subSwitch, secondStartTimeItem, startTimeLabel, secondStopTimeItem, stopTimeLabel, closeButton);
    }
    // Reached only through a break. getResourceName turns the stored ID into its full
    // package:id/name form for the message, and it would throw Resources.NotFoundException for an
    // ID these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // The method fails here instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
