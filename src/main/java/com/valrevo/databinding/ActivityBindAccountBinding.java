/*
 * Either inflate overload builds R.layout.activity_bind_account and passes the root to bind, which
 * casts it and calls the private constructor. The constructor resolves every field with
 * findViewById in one pass. The one-argument inflate is the detached case of the three-argument
 * one.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_bind_account: the views its screen uses, found by id.
 */
public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final CheckBox cbRegister;

  @NonNull
  public final EditText securityCodeEdit;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final Button btnBind;

  /**
   * Lookups search the whole tree under rootView, nested layouts included. Fields are final and
   * assigned once, so a rebuilt tree needs a new binding.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ibBack = rootView.findViewById(R.id.ib_back);
    emailEdit = rootView.findViewById(R.id.email_edit);
    cbRegister = rootView.findViewById(R.id.cb_register);
    securityCodeEdit = rootView.findViewById(R.id.security_code_edit);
    getCodeText = rootView.findViewById(R.id.get_code_text);
    passwordEdit = rootView.findViewById(R.id.password_edit);
    btnBind = rootView.findViewById(R.id.btn_bind);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach set to false and added by hand afterwards, so parent
    // only supplies layout parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityBindAccountBinding((LinearLayout) rootView);
  }
}
