/*
 * Exposes the root and the login button of the password-changed screen. inflate builds the tree,
 * bind wraps the root, and the constructor finds the button by id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_modify_pwd_success: the views its screen uses, found by id.
 */
public final class ActivityModifyPwdSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  private ActivityModifyPwdSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The button is found once here and kept; later changes to the tree do not update the field.
    btnLogin = rootView.findViewById(R.id.btn_login);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent, if given, only supplies layout params. The view is
    // added by hand below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdSuccessBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivityModifyPwdSuccessBinding((LinearLayout) rootView);
  }
}
