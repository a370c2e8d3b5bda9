/*
 * Binds an inflated item_region_code layout with a LinearLayout root and two text views for a
 * country and its code. Both inflate overloads end in bind, which casts the root and hands it to
 * the private constructor; that looks each text view up once, by id, and keeps the root in a
 * private field reachable only through getRoot.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.item_region_code: the views its screen uses, found by id.
 */
public final class ItemRegionCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  private ItemRegionCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvCountry = rootView.findViewById(R.id.tv_country);
    tvCountryCode = rootView.findViewById(R.id.tv_country_code);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent alone decides whether the root is added; a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionCodeBinding bind(@NonNull View rootView) {
    return new ItemRegionCodeBinding((LinearLayout) rootView);
  }
}
