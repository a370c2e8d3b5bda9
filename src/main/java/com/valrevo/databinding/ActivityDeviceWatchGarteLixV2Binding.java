/*
 * Gives a screen direct references to the views of the activity_device_watch_garte_lix_v2 layout.
 * Both inflate overloads inflate the layout and pass its root to bind, which calls the private
 * constructor. The constructor finds each child by id once and wraps the reload_layout subtree in
 * its own LayoutReloadBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/** Binding for activity_device_watch_garte_lix_v2: the views its screen uses. */
public final class ActivityDeviceWatchGarteLixV2Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TouchelxToolbar titleBar;
  @NonNull public final ImageView ivWallpaper;
  @NonNull public final ImageView ivTime;
  @NonNull public final RecyclerView rvStyle;
  @NonNull public final RecyclerView rvColor;
  @NonNull public final TextView tvChangeWallpaper;
  @NonNull public final TextView tvDownload;
  @NonNull public final ProgressBar barProgress;
  @NonNull public final TextView tvApply;
  @NonNull public final LayoutReloadBinding reloadLayout;

  private ActivityDeviceWatchGarteLixV2Binding(@NonNull View root) {
    // The cast throws ClassCastException if the layout's root is any view type other than
    // LinearLayout.
    this.rootView = (LinearLayout) root;
    this.titleBar = root.findViewById(R.id.title_bar);
    this.ivWallpaper = root.findViewById(R.id.iv_wallpaper);
    this.ivTime = root.findViewById(R.id.iv_time);
    this.rvStyle = root.findViewById(R.id.rv_style);
    this.rvColor = root.findViewById(R.id.rv_color);
    this.tvChangeWallpaper = root.findViewById(R.id.tv_change_wallpaper);
    this.tvDownload = root.findViewById(R.id.tv_download);
    this.barProgress = root.findViewById(R.id.bar_progress);
    this.tvApply = root.findViewById(R.id.tv_apply);
    // The reload section is a nested layout, so it is stored as its own binding object built over
    // the view at reload_layout, not as a plain view field.
    this.reloadLayout = LayoutReloadBinding.Companion.bind(root.findViewById(R.id.reload_layout));
  }

  @Override @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityDeviceWatchGarteLixV2Binding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityDeviceWatchGarteLixV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_device_watch_garte_lix_v2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityDeviceWatchGarteLixV2Binding bind(@NonNull View root) { return new ActivityDeviceWatchGarteLixV2Binding(root); }
}
