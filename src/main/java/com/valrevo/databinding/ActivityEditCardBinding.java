/*
 * Inflates the activity_edit_card layout and keeps its back, done and card_list views, each found
 * by id once in the private constructor. inflate is the only entry point. It inflates without a
 * parent and casts the root to LinearLayout, so the layout's root must be of that type or a
 * ClassCastException follows.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

/** Binding for activity_edit_card: back, done and the list of card rows. */
public final class ActivityEditCardBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView back;
  @NonNull public final TextView done;
  @NonNull public final LinearLayout cardList;

  private ActivityEditCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    done = rootView.findViewById(R.id.done);
    cardList = rootView.findViewById(R.id.card_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityEditCardBinding((LinearLayout) inflater.inflate(R.layout.activity_edit_card, null, false));
  }
}
