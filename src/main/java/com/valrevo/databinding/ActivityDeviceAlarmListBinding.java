/*
 * Binds the alarm-list screen to typed fields and checks them. bind looks up the toolbar,
 * empty-state text, RecyclerView and add button among the root's children, in that order, and
 * throws if any is missing, so an instance exists only when all four are present. The inflate
 * overloads delegate to bind, and the constructor just stores the results.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

/**
 * Binding for activity_device_alarm_list: the alarm list: the watch's alarms, empty hint and add button.
 */
public final class ActivityDeviceAlarmListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddAlarm;

  /**
   * Private; only bind calls it, after each argument has been found non-null.
   */
  private ActivityDeviceAlarmListBinding(@NonNull LinearLayout rootView, @NonNull TouchelxToolbar toolbar, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull TextView tvAddAlarm) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.tvAddAlarm = tvAddAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_alarm_list, parent, false);
    // With attachToParent true, parent must not be null, because the root is added by addView
    // after inflation rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAlarmListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. A break out of the missingId block skips the return and
    // leaves id at the view that failed.
    int id;
    missingId: {
      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tv_add_alarm;
      TextView tvAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAlarm == null) {
        break missingId;
      }
      // All four views were found. The cast throws ClassCastException unless the layout's root is
      // a LinearLayout.
      return new ActivityDeviceAlarmListBinding((LinearLayout) rootView, toolbar, emptyView, recyclerView, tvAddAlarm);
    }
    // Worked case: if recycler_view is absent, the first two lookups pass and id is
    // R.id.recycler_view at the break. The message then ends with that id's resource name, and
    // tv_add_alarm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
