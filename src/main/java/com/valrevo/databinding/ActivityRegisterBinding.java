/*
 * Exposes the register screen's toolbar, account, code and password inputs, get-code text,
 * register button and code-not-received text. inflate builds the tree, bind casts it to
 * LinearLayout, and the private constructor finds each child by id once.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_register: the views its screen uses, found by id.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView tvCodeNotReceived;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants and returns the first view with the id.
    titleBar = rootView.findViewById(R.id.title_bar);
    etAccount = rootView.findViewById(R.id.et_account);
    etCode = rootView.findViewById(R.id.et_code);
    tvGetCode = rootView.findViewById(R.id.tv_get_code);
    etPassword = rootView.findViewById(R.id.et_password);
    btnRegister = rootView.findViewById(R.id.btn_register);
    tvCodeNotReceived = rootView.findViewById(R.id.tv_code_not_received);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a parent, if given, only supplies layout params. Attaching happens
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityRegisterBinding((LinearLayout) rootView);
  }
}
