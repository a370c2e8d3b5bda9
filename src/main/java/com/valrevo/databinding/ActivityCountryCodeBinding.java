/*
 * Gives the country-code picker's views as fields: a search box, a row showing the current country
 * and its code with a selection mark, and the RecyclerView of codes. bind casts an inflated
 * R.layout.activity_country_code root to LinearLayout, and the private constructor resolves every
 * field with findViewById. Both inflate overloads end in bind.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.activity_country_code: the views its screen uses, found by id.
 */
public final class ActivityCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final EditText etSearchCountry;

  /**
   * The current-country row is a RelativeLayout with its own name, code and check icon, held apart
   * from rvCountryCode. The caller therefore updates it separately from the list's adapter.
   */
  @NonNull
  public final RelativeLayout rlCurrentCountryCode;

  @NonNull
  public final TextView tvCurrentCountry;

  @NonNull
  public final TextView tvCurrentCountryCode;

  @NonNull
  public final ImageView ivCurrentCountrySelected;

  @NonNull
  public final RecyclerView rvCountryCode;

  /**
   * Fields are resolved once, from this root only, and are final; inflating the layout again
   * requires a new binding through bind.
   */
  private ActivityCountryCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    etSearchCountry = rootView.findViewById(R.id.et_search_country);
    rlCurrentCountryCode = rootView.findViewById(R.id.rl_current_country_code);
    tvCurrentCountry = rootView.findViewById(R.id.tv_current_country);
    tvCurrentCountryCode = rootView.findViewById(R.id.tv_current_country_code);
    ivCurrentCountrySelected = rootView.findViewById(R.id.iv_current_country_selected);
    rvCountryCode = rootView.findViewById(R.id.rv_country_code);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_code, parent, false);
    // Attaching happens after inflation through addView, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the layout's root is not a LinearLayout.
    return new ActivityCountryCodeBinding((LinearLayout) rootView);
  }
}
