/*
 * Gives typed access to the views of one inflated item layout, so callers avoid repeated id
 * lookups. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, and then passes it to bind. bind finds each required child by id in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find. The constructor
 * keeps four of the six views it receives, in final fields.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.RoundFrameLayout;

/**
 * Binds fragment_state_item_woman_health. The root is a RoundFrameLayout, and jallaRioLayout is
 * a looked-up child rather than the root itself.
 */
public final class FragmentStateItemJallaRioBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, after the cast; getRoot returns this reference
   * unchanged.
   */
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final ConstraintLayout jallaRioLayout;

  @NonNull
  public final AppCompatTextView jallaRioTxt;

  /**
   * jallaRioIco and jallaRioTitleTxt are required by bind but not kept.
   */
  public FragmentStateItemJallaRioBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView noDataTxt, @NonNull ImageView jallaRioIco,
      @NonNull ConstraintLayout jallaRioLayout, @NonNull TextView jallaRioTitleTxt,
      @NonNull AppCompatTextView jallaRioTxt) {
    this.rootView = rootView;
    this.noDataTxt = noDataTxt;
    this.jallaRioLayout = jallaRioLayout;
    this.jallaRioTxt = jallaRioTxt;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemJallaRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent,
    // while the step below does the attaching. parent may be null only when attachToParent is
    // false, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_state_item_woman_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemJallaRioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still naming
    // the absent view. Control reaches the return only when all five children are found.
    missingId: {
      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.jallaRioIco;
      ImageView jallaRioIco = ViewBindings.findChildViewById(rootView, id);
      if (jallaRioIco == null) {
        break missingId;
      }

      id = R.id.jallaRioLayout;
      ConstraintLayout jallaRioLayout = ViewBindings.findChildViewById(rootView, id);
      if (jallaRioLayout == null) {
        break missingId;
      }

      id = R.id.jallaRioTitleTxt;
      TextView jallaRioTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (jallaRioTitleTxt == null) {
        break missingId;
      }

      id = R.id.jallaRioTxt;
      AppCompatTextView jallaRioTxt = ViewBindings.findChildViewById(rootView, id);
      if (jallaRioTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundFrameLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentStateItemJallaRioBinding((RoundFrameLayout) rootView, noDataTxt,
          jallaRioIco, jallaRioLayout, jallaRioTitleTxt, jallaRioTxt);
    }
    // For example, if jallaRioTxt is absent, id equals R.id.jallaRioTxt, and getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
