/*
 * Holds the views of the activity_login layout. These are the phone and password entry with its
 * area code label and visibility image, the login button, the register and forgotten-password
 * links, third-party login images and a visitor entry. Both inflate overloads lead to bind, which
 * casts the root to LinearLayout and calls the private constructor. The constructor finds all
 * twelve views by id once.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_login: the views its screen uses, found by id.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCodeActivityLogin;

  @NonNull
  public final EditText phoneActivityLogin;

  /**
   * A LinearLayout, not the password EditText; the field itself is passwordActivityLogin.
   */
  @NonNull
  public final LinearLayout passwordEditActivityLogin;

  @NonNull
  public final EditText passwordActivityLogin;

  /**
   * Only the view is held here; nothing in this binding changes the password field's visibility.
   */
  @NonNull
  public final ImageView passwordIsvisibleActivityLogin;

  @NonNull
  public final Button loginActivityLogin;

  @NonNull
  public final TextView registActivityLogin;

  @NonNull
  public final TextView forgetpasswordActivityLogin;

  @NonNull
  public final TextView thirdPartyLoginActivityLogin;

  @NonNull
  public final ImageView qqActivityLogin;

  @NonNull
  public final ImageView wechatActivityLogin;

  @NonNull
  public final TextView tvLoginByVisitor;

  /**
   * No id is checked here. An id absent from the layout leaves its field null, and the problem
   * only shows when that field is first used.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    areaCodeActivityLogin = rootView.findViewById(R.id.area_code_activity_login);
    phoneActivityLogin = rootView.findViewById(R.id.phone_activity_login);
    passwordEditActivityLogin = rootView.findViewById(R.id.password_edit_activity_login);
    passwordActivityLogin = rootView.findViewById(R.id.password_activity_login);
    passwordIsvisibleActivityLogin = rootView.findViewById(R.id.password_isvisible_activity_login);
    loginActivityLogin = rootView.findViewById(R.id.login_activity_login);
    registActivityLogin = rootView.findViewById(R.id.regist_activity_login);
    forgetpasswordActivityLogin = rootView.findViewById(R.id.forgetpassword_activity_login);
    thirdPartyLoginActivityLogin = rootView.findViewById(R.id.third_party_login_activity_login);
    qqActivityLogin = rootView.findViewById(R.id.qq_activity_login);
    wechatActivityLogin = rootView.findViewById(R.id.wechat_activity_login);
    tvLoginByVisitor = rootView.findViewById(R.id.tv_login_by_visitor);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root even when a parent is given; the parent then
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityLoginBinding((LinearLayout) rootView);
  }
}
