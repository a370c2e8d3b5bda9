/*
 * Holds the views of the contact-number screen: a choice between a mobile and a fixed-line number,
 * each with its own region-code label and input row, plus finish and skip buttons. bind casts an
 * inflated R.layout.activity_bind_contact_number root to LinearLayout, and the private constructor
 * fills every field by id in one pass. Both inflate overloads end in bind.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_bind_contact_number: the views its screen uses, found by id.
 */
public final class ActivityBindContactNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  /**
   * rgPhoneType, rbPhoneNumber and rbFixedTelephone are held side by side with llPhoneEditor and
   * llFixedTelephone. The binding never switches between the two rows, so showing the one that
   * matches the checked button is up to the caller.
   */
  @NonNull
  public final RadioGroup rgPhoneType;

  @NonNull
  public final RadioButton rbPhoneNumber;

  @NonNull
  public final RadioButton rbFixedTelephone;

  @NonNull
  public final LinearLayout llPhoneEditor;

  @NonNull
  public final TextView tvPhoneRegionCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llFixedTelephone;

  @NonNull
  public final TextView tvFixedTelephoneRegionCode;

  @NonNull
  public final EditText etFixedTelephone;

  @NonNull
  public final Button btnCompletar;

  @NonNull
  public final Button btnSkip;

  /**
   * Lookups use findViewById on the root, so ids match anywhere below it. These ids are camelCase,
   * unlike the snake_case ids of the neighbouring bindings, so a rename in the layout must be
   * mirrored here.
   */
  private ActivityBindContactNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.titleBar);
    rgPhoneType = rootView.findViewById(R.id.rgPhoneType);
    rbPhoneNumber = rootView.findViewById(R.id.rbPhoneNumber);
    rbFixedTelephone = rootView.findViewById(R.id.rbFixedTelephone);
    llPhoneEditor = rootView.findViewById(R.id.llPhoneEditor);
    tvPhoneRegionCode = rootView.findViewById(R.id.tvPhoneRegionCode);
    etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
    llFixedTelephone = rootView.findViewById(R.id.llFixedTelephone);
    tvFixedTelephoneRegionCode = rootView.findViewById(R.id.tvFixedTelephoneRegionCode);
    etFixedTelephone = rootView.findViewById(R.id.etFixedTelephone);
    btnCompletar = rootView.findViewById(R.id.btnCompletar);
    btnSkip = rootView.findViewById(R.id.btnSkip);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindContactNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_contact_number, parent, false);
    // attachToParent true needs a non-null parent. The root is added only after inflation, so the
    // inflater itself never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindContactNumberBinding bind(@NonNull View rootView) {
    return new ActivityBindContactNumberBinding((LinearLayout) rootView);
  }
}
