/*
 * Binds the views of the activity_health_detail layout: inflate builds the layout with no parent
 * and passes its root to the private constructor, which looks up each view once by id and keeps it
 * in a final field. Callers reach the views through these fields and put getRoot on screen
 * themselves.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for activity_health_detail: the title bar, the day/week/month/year tabs and the tab's
 * page.
 */
public final class ActivityHealthDetailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView back;
  @NonNull public final TextView title;
  @NonNull public final TextView explain;
  @NonNull public final TextView tabDay;
  @NonNull public final TextView tabWeek;
  @NonNull public final TextView tabMonth;
  @NonNull public final TextView tabYear;
  @NonNull public final FrameLayout container;

  private ActivityHealthDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    title = rootView.findViewById(R.id.title);
    explain = rootView.findViewById(R.id.explain);
    tabDay = rootView.findViewById(R.id.tab_day);
    tabWeek = rootView.findViewById(R.id.tab_week);
    tabMonth = rootView.findViewById(R.id.tab_month);
    tabYear = rootView.findViewById(R.id.tab_year);
    // The tab's page is found under the id detail_container, not container.
    container = rootView.findViewById(R.id.detail_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root must be a LinearLayout or this cast throws ClassCastException; with no
    // parent and attachToRoot false, nothing attaches the root.
    return new ActivityHealthDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_health_detail, null, false));
  }
}
