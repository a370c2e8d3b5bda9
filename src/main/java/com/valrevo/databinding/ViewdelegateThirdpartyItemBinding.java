/*
 * Binds an inflated viewdelegate_thirdparty_item layout: a LinearLayout root and one image view.
 * Both inflate overloads end in bind, which casts the root and passes it to the private
 * constructor; that looks iv_ico up once by id and keeps the root private, so getRoot is the only
 * way to reach it.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/**
 * Binding for R.layout.viewdelegate_thirdparty_item: the views its screen uses, found by id.
 */
public final class ViewdelegateThirdpartyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIco;

  private ViewdelegateThirdpartyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivIco = rootView.findViewById(R.id.iv_ico);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateThirdpartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateThirdpartyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent alone decides whether the root is added; a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.viewdelegate_thirdparty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateThirdpartyItemBinding bind(@NonNull View rootView) {
    return new ViewdelegateThirdpartyItemBinding((LinearLayout) rootView);
  }
}
