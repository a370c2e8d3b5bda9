/*
 * Wraps an inflated fragment_dial_list layout, whose root must be a LinearLayout, keeping direct
 * references to its RecyclerView and its tv_more text view. Both inflate overloads end in bind,
 * which runs the private constructor; that casts the root and looks up each child once, by id.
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

/** Binding for fragment_dial_list: the views its screen uses. */
public final class FragmentDialListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final RecyclerView rvDial;
  @NonNull public final TextView tvMore;

  private FragmentDialListBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.rvDial = root.findViewById(R.id.rv_dial);
    this.tvMore = root.findViewById(R.id.tv_more);
  }

  @Override @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentDialListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentDialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params; attaching
    // happens on the next line, and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dial_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentDialListBinding bind(@NonNull View root) { return new FragmentDialListBinding(root); }
}
