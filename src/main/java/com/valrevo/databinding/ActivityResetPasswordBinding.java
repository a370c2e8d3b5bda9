/*
 * Holds the back button, the two password inputs and the done button of the reset-password screen.
 * inflate builds the tree, bind casts its root, and the private constructor looks up each child by
 * id once.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_reset_password: the views its screen uses, found by id.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final Button btnDone;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each findViewById result is stored in a final field, so the fields stay tied to this one
    // tree.
    ibBack = rootView.findViewById(R.id.ib_back);
    etPassword = rootView.findViewById(R.id.et_password);
    etPasswordAgain = rootView.findViewById(R.id.et_password_again);
    btnDone = rootView.findViewById(R.id.btn_done);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned and parent only shapes its layout
    // params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityResetPasswordBinding((LinearLayout) rootView);
  }
}
