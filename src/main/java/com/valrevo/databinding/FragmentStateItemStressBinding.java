/*
 * Binds the stress item layout. inflate creates the tree detached, attaches it to parent when
 * requested, and passes it to bind. bind looks up seven child ids in a fixed order and throws with
 * the resource name of the first one missing. The constructor keeps only the root, noDataTxt,
 * stressChart and stressTxt. endTimeTxt, startTimeTxt, stressIco and stressTitle must exist for
 * bind to succeed but are not exposed.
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
import com.valrevo.widget.barchart.RoundCornerBarChart;

public final class FragmentStateItemStressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final RoundCornerBarChart stressChart;

  @NonNull
  public final TextView stressTxt;

  /**
   * Parameters follow bind's lookup order. The four unstored views are needed only so that
   * construction through bind proves they exist.
   */
  public FragmentStateItemStressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endTimeTxt, @NonNull TextView noDataTxt, @NonNull TextView startTimeTxt,
      @NonNull RoundCornerBarChart stressChart, @NonNull ImageView stressIco,
      @NonNull TextView stressTitle, @NonNull TextView stressTxt) {
    this.rootView = rootView;
    this.noDataTxt = noDataTxt;
    this.stressChart = stressChart;
    this.stressTxt = stressTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false lets parent supply layout params without adding the view yet. parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_state_item_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemStressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still set to the absent view,
    // skipping the return and reaching the throw.
    missingId: {
      id = R.id.endTimeTxt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.startTimeTxt;
      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      id = R.id.stressChart;
      RoundCornerBarChart stressChart = ViewBindings.findChildViewById(rootView, id);
      if (stressChart == null) {
        break missingId;
      }

      id = R.id.stressIco;
      ImageView stressIco = ViewBindings.findChildViewById(rootView, id);
      if (stressIco == null) {
        break missingId;
      }

      id = R.id.stressTitle;
      TextView stressTitle = ViewBindings.findChildViewById(rootView, id);
      if (stressTitle == null) {
        break missingId;
      }

      id = R.id.stressTxt;
      TextView stressTxt = ViewBindings.findChildViewById(rootView, id);
      if (stressTxt == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException, even after every child was found.
      return new FragmentStateItemStressBinding((ConstraintLayout) rootView, endTimeTxt, noDataTxt,
          startTimeTxt, stressChart, stressIco, stressTitle, stressTxt);
    }
    // For example, if both stressIco and stressTxt are absent, id stops at R.id.stressIco, because
    // that lookup comes first. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
