package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.deepblu.deeprio.R;

/** Binding for layout_reload: the views its screen uses. */
public final class LayoutReloadBinding implements ViewBinding {
  @NonNull public final TextView rootView;

  private LayoutReloadBinding(@NonNull View root) {
    this.rootView = (TextView) root;
  }

  @Override @NonNull
  public TextView getRoot() { return rootView; }

  @NonNull public static LayoutReloadBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutReloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reload, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static LayoutReloadBinding bind(@NonNull View root) { return new LayoutReloadBinding(root); }
}
