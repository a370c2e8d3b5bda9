/*
 * Wraps the fragment_state_item_sportrecord layout and exposes its root, a divider view, a
 * RecyclerView and two text views. inflate creates the view from the layout and passes it to bind.
 * bind verifies seven children, including a FrameLayout and an image, in a fixed order. It throws
 * a NullPointerException naming the first child it cannot find, so callers only ever receive a
 * fully checked binding.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

public final class FragmentStateItemSportrecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * lineView is typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout ids use underscores, so this field maps to tv_history_sport_record and tvNodata
   * maps to tv_nodata.
   */
  @NonNull
  public final TextView tvHistorySportRecord;

  @NonNull
  public final TextView tvNodata;

  /**
   * The parameter order matches bind's lookup order, so bind passes its locals straight through in
   * sequence.
   */
  public FragmentStateItemSportrecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rlRecordList, @NonNull ImageView sportRecodeImg,
      @NonNull TextView sportRecodeTxt, @NonNull TextView tvHistorySportRecord,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.tvHistorySportRecord = tvHistorySportRecord;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemSportrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater only borrows it for layout params here. The addView
    // below adds the view to the parent when attachToParent is true, and it needs a non-null
    // parent to do so.
    View root = inflater.inflate(R.layout.fragment_state_item_sportrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemSportrecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. For example, if rl_record_list is missing, id becomes
    // that resource, the image and text lookups are skipped, and the exception names
    // rl_record_list.
    missingId: {
      View lineView = ViewBindings.findChildViewById(rootView, R.id.lineView);
      if (lineView == null) {
        id = R.id.lineView;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // rl_record_list must be a FrameLayout, or the assignment throws ClassCastException.
      FrameLayout rlRecordList = ViewBindings.findChildViewById(rootView, R.id.rl_record_list);
      if (rlRecordList == null) {
        id = R.id.rl_record_list;
        break missingId;
      }

      ImageView sportRecodeImg = ViewBindings.findChildViewById(rootView, R.id.sportRecodeImg);
      if (sportRecodeImg == null) {
        id = R.id.sportRecodeImg;
        break missingId;
      }

      TextView sportRecodeTxt = ViewBindings.findChildViewById(rootView, R.id.sportRecodeTxt);
      if (sportRecodeTxt == null) {
        id = R.id.sportRecodeTxt;
        break missingId;
      }

      TextView tvHistorySportRecord = ViewBindings.findChildViewById(rootView, R.id.tv_history_sport_record);
      if (tvHistorySportRecord == null) {
        id = R.id.tv_history_sport_record;
        break missingId;
      }

      TextView tvNodata = ViewBindings.findChildViewById(rootView, R.id.tv_nodata);
      if (tvNodata == null) {
        id = R.id.tv_nodata;
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after every child lookup
      // has passed.
      return new FragmentStateItemSportrecordBinding((ConstraintLayout) rootView, lineView,
          recyclerView, rlRecordList, sportRecodeImg, sportRecodeTxt, tvHistorySportRecord,
          tvNodata);
    }
    // This line runs only after a break, so id is always set to the first missing id when the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
