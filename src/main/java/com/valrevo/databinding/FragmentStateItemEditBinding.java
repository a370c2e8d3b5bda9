/*
 * Wraps the fragment_state_item_edit layout in a binding that exposes its ConstraintLayout root.
 * inflate creates the view and passes it to bind, and bind throws unless the editTxt child is
 * found.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

public final class FragmentStateItemEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentStateItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editTxt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the inflater builds layout params from the parent but does not
    // attach the view. The view is attached below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_state_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemEditBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set for the error message
    // below.
    missingId: {
      TextView editTxt = ViewBindings.findChildViewById(rootView, R.id.editTxt);
      if (editTxt == null) {
        id = R.id.editTxt;
        break missingId;
      }

      return new FragmentStateItemEditBinding((ConstraintLayout) rootView, editTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
