/*
 * Wraps the fragment_state_item_fwupdate layout and exposes its ConstraintLayout root and one text
 * view as update. inflate creates the view and hands it to bind. bind looks up three children in a
 * fixed order and throws at the first one it cannot find, so a binding is returned only after all
 * three lookups succeed.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

public final class FragmentStateItemFwupdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the view whose id is tvUpdate, not a view with an id called update.
   */
  @NonNull
  public final TextView update;

  public FragmentStateItemFwupdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWatchIco, @NonNull TextView tvFwUpdateTitle,
      @NonNull TextView update) {
    this.rootView = rootView;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemFwupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view; the addView below does that
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_state_item_fwupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemFwupdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivWatchIco, then tvFwUpdateTitle, then tvUpdate. If both tvFwUpdateTitle and
    // tvUpdate are missing, id becomes tvFwUpdateTitle and only that one is reported.
    missingId: {
      ImageView ivWatchIco = ViewBindings.findChildViewById(rootView, R.id.ivWatchIco);
      if (ivWatchIco == null) {
        id = R.id.ivWatchIco;
        break missingId;
      }

      TextView tvFwUpdateTitle = ViewBindings.findChildViewById(rootView, R.id.tvFwUpdateTitle);
      if (tvFwUpdateTitle == null) {
        id = R.id.tvFwUpdateTitle;
        break missingId;
      }

      TextView update = ViewBindings.findChildViewById(rootView, R.id.tvUpdate);
      if (update == null) {
        id = R.id.tvUpdate;
        break missingId;
      }

      return new FragmentStateItemFwupdateBinding((ConstraintLayout) rootView, ivWatchIco,
          tvFwUpdateTitle, update);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view by its id entry, such as tvUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
