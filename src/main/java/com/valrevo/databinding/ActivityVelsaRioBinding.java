/*
 * Binds the activity_velsa_rio layout: a LinearLayout root with a toolbar, an image and a text
 * view. Both inflate overloads end in bind, which is also the entry point for a view inflated
 * elsewhere; the constructor casts the root and looks each child up by id.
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

/** Binding for activity_velsa_rio: the views its screen uses. */
public final class ActivityVelsaRioBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TouchelxToolbar titleBar;
  @NonNull public final ImageView ivWallpaper;
  @NonNull public final TextView tvCustom;

  private ActivityVelsaRioBinding(@NonNull View root) {
    // The cast needs the layout's root to be a LinearLayout, or construction throws
    // ClassCastException.
    this.rootView = (LinearLayout) root;
    this.titleBar = root.findViewById(R.id.title_bar);
    this.ivWallpaper = root.findViewById(R.id.iv_wallpaper);
    this.tvCustom = root.findViewById(R.id.tv_custom);
  }

  @Override @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityVelsaRioBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityVelsaRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, with LayoutParams from
    // parent, instead of parent itself. The next line attaches it by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_velsa_rio, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityVelsaRioBinding bind(@NonNull View root) { return new ActivityVelsaRioBinding(root); }
}
