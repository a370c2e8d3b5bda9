/*
 * Holds the views of the activity_login_regist layout. These are the region label, account and
 * password fields, the login button, the register and forgotten-password links, a list of
 * third-party options and a visitor entry. inflate leads to bind, which casts the root and calls
 * the private constructor, where each view is found by id once.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_login_regist: the views its screen uses, found by id.
 */
public final class ActivityLoginRegistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * The third-party options are a RecyclerView, so whoever uses the binding must give it an
   * adapter and a layout manager before anything is shown.
   */
  @NonNull
  public final RecyclerView rvThirdParty;

  @NonNull
  public final TextView tvVisitor;

  /**
   * These lookups never throw; a missing id just leaves a null field.
   */
  private ActivityLoginRegistBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvRegion = rootView.findViewById(R.id.tv_region);
    etAccount = rootView.findViewById(R.id.et_account);
    etPassword = rootView.findViewById(R.id.et_password);
    btnLogin = rootView.findViewById(R.id.btn_login);
    tvRegister = rootView.findViewById(R.id.tv_register);
    tvForgetPassword = rootView.findViewById(R.id.tv_forget_password);
    rvThirdParty = rootView.findViewById(R.id.rv_third_party);
    tvVisitor = rootView.findViewById(R.id.tv_visitor);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_regist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegistBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout fails this cast.
    return new ActivityLoginRegistBinding((LinearLayout) rootView);
  }
}
