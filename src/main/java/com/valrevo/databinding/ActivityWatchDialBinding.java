/*
 * Binds the activity_watch_dial layout: a LinearLayout root holding a toolbar and two FrameLayout
 * containers, one for categories and one for dials. bind accepts a root inflated anywhere; the
 * inflate overloads inflate the layout first and then delegate to it.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/** Binding for activity_watch_dial: the views its screen uses. */
public final class ActivityWatchDialBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TouchelxToolbar titleBar;
  @NonNull public final FrameLayout categoryContainer;
  @NonNull public final FrameLayout dialContainer;

  private ActivityWatchDialBinding(@NonNull View root) {
    // The cast requires the layout root to be a LinearLayout; the children are then looked up by
    // id, once each.
    this.rootView = (LinearLayout) root;
    this.titleBar = root.findViewById(R.id.title_bar);
    this.categoryContainer = root.findViewById(R.id.category_container);
    this.dialContainer = root.findViewById(R.id.dial_container);
  }

  @Override @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityWatchDialBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityWatchDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only with a non-null parent. Inflating against parent without
    // attaching still gives the root LayoutParams generated from parent.
    View root = inflater.inflate(R.layout.activity_watch_dial, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityWatchDialBinding bind(@NonNull View root) { return new ActivityWatchDialBinding(root); }
}
