/*
 * Wraps the fragment_state_item_sportrecord_detail layout and exposes its root, a divider view and
 * four text views. inflate creates the view and passes it to bind, which can also be called on its
 * own. bind checks six children in order, including an arrow image, and throws at the first absent
 * one. A binding is built only after all six lookups return views.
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

public final class FragmentStateItemSportrecordDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is a plain View bound to bottom_divider, so any view class in the layout satisfies
   * it.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView tvSportDistance;

  @NonNull
  public final TextView tvSportDur;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvTypeTime;

  /**
   * The arguments follow bind's lookup order, with the root first and the arrow image second.
   */
  public FragmentStateItemSportrecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView ivSportRightArrow,
      @NonNull TextView tvSportDistance, @NonNull TextView tvSportDur, @NonNull TextView tvSportType,
      @NonNull TextView tvTypeTime) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.tvSportDistance = tvSportDistance;
    this.tvSportDur = tvSportDur;
    this.tvSportType = tvSportType;
    this.tvTypeTime = tvTypeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemSportrecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent for layout params.
    // Attachment happens only in the branch below, which requires a parent.
    View root = inflater.inflate(R.layout.fragment_state_item_sportrecord_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemSportrecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup records its id and exits the block, so only the first missing view in this
    // order is reported.
    missingId: {
      View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
      if (bottomDivider == null) {
        id = R.id.bottom_divider;
        break missingId;
      }

      // The lookup result is assigned to an ImageView, so the iv_sport_right_arrow id must belong
      // to an ImageView or a subclass.
      ImageView ivSportRightArrow = ViewBindings.findChildViewById(rootView, R.id.iv_sport_right_arrow);
      if (ivSportRightArrow == null) {
        id = R.id.iv_sport_right_arrow;
        break missingId;
      }

      TextView tvSportDistance = ViewBindings.findChildViewById(rootView, R.id.tv_sport_distance);
      if (tvSportDistance == null) {
        id = R.id.tv_sport_distance;
        break missingId;
      }

      TextView tvSportDur = ViewBindings.findChildViewById(rootView, R.id.tv_sport_dur);
      if (tvSportDur == null) {
        id = R.id.tv_sport_dur;
        break missingId;
      }

      TextView tvSportType = ViewBindings.findChildViewById(rootView, R.id.tv_sport_type);
      if (tvSportType == null) {
        id = R.id.tv_sport_type;
        break missingId;
      }

      TextView tvTypeTime = ViewBindings.findChildViewById(rootView, R.id.tv_type_time);
      if (tvTypeTime == null) {
        id = R.id.tv_type_time;
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FragmentStateItemSportrecordDetailBinding((ConstraintLayout) rootView, bottomDivider,
          ivSportRightArrow, tvSportDistance, tvSportDur, tvSportType, tvTypeTime);
    }
    // The int id becomes its full resource name in the exception text. For example, a missing
    // tv_type_time is named only when the five lookups before it all succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
