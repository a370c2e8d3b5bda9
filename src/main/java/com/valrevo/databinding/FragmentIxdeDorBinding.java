/*
 * Wraps an inflated fragment_ixde_dor layout, whose root must be a HorizontalScrollView, keeping a
 * direct reference to the ll_category LinearLayout inside it. Both inflate overloads end in bind,
 * which runs the private constructor to cast the root and look the child up once.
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

/** Binding for fragment_ixde_dor: the views its screen uses. */
public final class FragmentIxdeDorBinding implements ViewBinding {
  @NonNull public final HorizontalScrollView rootView;
  @NonNull public final LinearLayout llCategory;

  private FragmentIxdeDorBinding(@NonNull View root) {
    this.rootView = (HorizontalScrollView) root;
    this.llCategory = root.findViewById(R.id.ll_category);
  }

  @Override @NonNull
  public HorizontalScrollView getRoot() { return rootView; }

  @NonNull public static FragmentIxdeDorBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentIxdeDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides whether the root is added; a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ixde_dor, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentIxdeDorBinding bind(@NonNull View root) { return new FragmentIxdeDorBinding(root); }
}
