/*
 * Binds the activity_verifycode_solution layout: a back button, a title and a tip under a
 * LinearLayout root. bind casts the given view and passes it to the private constructor, which
 * finds the three children by id; both inflate overloads inflate the layout and then call bind.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_verifycode_solution: the views its screen uses, found by id.
 */
public final class ActivityVerifycodeSolutionBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTip;

  private ActivityVerifycodeSolutionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ibBack = rootView.findViewById(R.id.ib_back);
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvTip = rootView.findViewById(R.id.tv_tip);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifycodeSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifycodeSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; addView attaches
    // it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verifycode_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifycodeSolutionBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root view is a LinearLayout.
    return new ActivityVerifycodeSolutionBinding((LinearLayout) rootView);
  }
}
