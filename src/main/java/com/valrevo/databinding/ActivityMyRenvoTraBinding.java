/*
 * Binds the screen's toolbar, preview images, color list, three radio groups and two switches to
 * typed fields. inflate builds the tree, bind passes it to the private constructor, and the
 * constructor casts the root and looks up each child by id once. The fields are final, so a
 * binding stays tied to the tree it was built from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/** Binding for activity_my_renvo_tra: the views its screen uses. */
public final class ActivityMyRenvoTraBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TouchelxToolbar toolbar;
  @NonNull public final ImageView ivWallpaper;
  @NonNull public final ImageView ivTime;
  @NonNull public final ImageView ivTimeTopContent;
  @NonNull public final ImageView ivTimeBottomContent;
  @NonNull public final ConstraintLayout preview;
  @NonNull public final RecyclerView recyclerColor;
  @NonNull public final RadioGroup rgDialTimeStyle;
  @NonNull public final RadioGroup rgDialTimeTopContent;
  @NonNull public final RadioGroup rgDialTimeBottomContent;
  @NonNull public final SwitchCompat swTopContent;
  @NonNull public final SwitchCompat swBottomContent;

  /**
   * Takes a plain View so bind can pass any inflated root; the cast to LinearLayout happens here.
   */
  private ActivityMyRenvoTraBinding(@NonNull View root) {
    // Throws ClassCastException if the layout's root is not a LinearLayout, before any lookup
    // runs.
    this.rootView = (LinearLayout) root;
    // findViewById returns the first view with the id among the root and its descendants, so each
    // id should appear once in the layout for the intended view to be bound.
    this.toolbar = root.findViewById(R.id.toolbar);
    this.ivWallpaper = root.findViewById(R.id.iv_wallpaper);
    this.ivTime = root.findViewById(R.id.iv_time);
    this.ivTimeTopContent = root.findViewById(R.id.iv_time_top_content);
    this.ivTimeBottomContent = root.findViewById(R.id.iv_time_bottom_content);
    this.preview = root.findViewById(R.id.preview);
    this.recyclerColor = root.findViewById(R.id.recycler_color);
    this.rgDialTimeStyle = root.findViewById(R.id.rg_dial_time_style);
    this.rgDialTimeTopContent = root.findViewById(R.id.rg_dial_time_top_content);
    this.rgDialTimeBottomContent = root.findViewById(R.id.rg_dial_time_bottom_content);
    this.swTopContent = root.findViewById(R.id.sw_top_content);
    this.swBottomContent = root.findViewById(R.id.sw_bottom_content);
  }

  @Override @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityMyRenvoTraBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityMyRenvoTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_renvo_tra, parent, false);
    // A true attachToParent needs a non-null parent. inflate itself never attaches, so parent only
    // shapes layout params.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Builds a binding around a root inflated elsewhere, as long as that root is a LinearLayout.
   */
  @NonNull public static ActivityMyRenvoTraBinding bind(@NonNull View root) { return new ActivityMyRenvoTraBinding(root); }
}
