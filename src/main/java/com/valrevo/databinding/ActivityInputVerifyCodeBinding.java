/*
 * Holds the views of the activity_input_verify_code layout, each found by id once in the private
 * constructor. Both inflate overloads go through bind, which only casts the root to LinearLayout
 * and constructs the binding. No id is checked, so a view absent from the layout leaves its field
 * null instead of raising an error.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_input_verify_code: the views its screen uses, found by id.
 */
public final class ActivityInputVerifyCodeBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvNotReceive;

  private ActivityInputVerifyCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ibBack = rootView.findViewById(R.id.ib_back);
    tvAccount = rootView.findViewById(R.id.tv_account);
    etCode = rootView.findViewById(R.id.et_code);
    tvResend = rootView.findViewById(R.id.tv_resend);
    btnNext = rootView.findViewById(R.id.btn_next);
    tvNotReceive = rootView.findViewById(R.id.tv_not_receive);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root. Attaching is left to the line below, so
    // the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_input_verify_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding bind(@NonNull View rootView) {
    // A root of any other type fails this cast with ClassCastException.
    return new ActivityInputVerifyCodeBinding((LinearLayout) rootView);
  }
}
