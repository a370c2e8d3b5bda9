/*
 * Holds typed references to the toolbar, a name, a cover image, download, apply and delete texts,
 * and a ProgressBar of activity_device_watch_brile_nia. Both inflate overloads end in bind, and
 * bind only calls the private constructor, which does every lookup. Unlike bindings that check
 * each view, nothing here compares the lookups against null before storing them.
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

/** Binding for activity_device_watch_brile_nia: the views its screen uses. */
public final class ActivityDeviceWatchBrileNiaBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TouchelxToolbar toolbar;
  @NonNull public final TextView tvName;
  @NonNull public final ImageView ivCover;
  @NonNull public final TextView tvDownload;
  @NonNull public final ProgressBar barProgress;
  @NonNull public final TextView tvApply;
  @NonNull public final TextView tvDelete;

  /**
   * Casts the root to LinearLayout, so any other root type throws ClassCastException. findViewById
   * also checks the root itself and searches the whole tree below it.
   */
  private ActivityDeviceWatchBrileNiaBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.tvName = root.findViewById(R.id.tv_name);
    this.ivCover = root.findViewById(R.id.iv_cover);
    this.tvDownload = root.findViewById(R.id.tv_download);
    this.barProgress = root.findViewById(R.id.bar_progress);
    this.tvApply = root.findViewById(R.id.tv_apply);
    this.tvDelete = root.findViewById(R.id.tv_delete);
  }

  @Override @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityDeviceWatchBrileNiaBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityDeviceWatchBrileNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so the parent only shapes the layout parameters.
    // When attachToParent is true, the root is added by hand, and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_watch_brile_nia, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Adds no checks of its own and hands the view straight to the constructor. It works on a view
   * that is already inflated as well as on one from inflate.
   */
  @NonNull public static ActivityDeviceWatchBrileNiaBinding bind(@NonNull View root) { return new ActivityDeviceWatchBrileNiaBinding(root); }
}
