/*
 * Binds the fragment_state layout, whose root is a MotionLayout. inflate builds the tree and
 * passes its root to bind, which looks up eleven views by id in a fixed order. bind throws a
 * NullPointerException naming the first view it cannot find. Only when all eleven resolve does it
 * cast the root and call the constructor, and the binding then exposes seven of those views as
 * fields.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrevo.widget.NoneFalsifyHeader;

public final class FragmentStateBinding implements ViewBinding {
  /**
   * bind casts its argument to MotionLayout, so the view it wraps must be that type.
   */
  @NonNull
  public final MotionLayout rootView;

  /**
   * Found under R.id.iv_avatar, and remainingBodyList below is found under R.id.rv_remaining_body,
   * so field names do not always follow the ids.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * Typed as SmartRefreshLayout; bind's lookup fails with a ClassCastException if the view under
   * R.id.refreshLayout is of another class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView remainingBodyList;

  @NonNull
  public final ImageView toolbarRefresh;

  @NonNull
  public final ImageView toolbarRightButton;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarSubTitle;

  /**
   * Takes the root and all eleven looked-up views in the order bind finds them. The seven
   * assignments below decide which of them a holder of the binding can reach.
   */
  public FragmentStateBinding(@NonNull MotionLayout rootView, @NonNull NoneFalsifyHeader falsifyHeader,
      @NonNull ImageView avatar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView remainingBodyList, @NonNull LinearLayout subTitleLayout,
      @NonNull ImageView toolbarImageExpanded, @NonNull ImageView toolbarRefresh,
      @NonNull ImageView toolbarRightButton, @NonNull TextView toolbarRightText,
      @NonNull TextView toolbarSubTitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.refreshLayout = refreshLayout;
    this.remainingBodyList = remainingBodyList;
    this.toolbarRefresh = toolbarRefresh;
    this.toolbarRightButton = toolbarRightButton;
    this.toolbarRightText = toolbarRightText;
    this.toolbarSubTitle = toolbarSubTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning parent, so bind receives the MotionLayout itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if the header under R.id.falsifyHeader is absent, the block exits on its first
    // step with id still equal to R.id.falsifyHeader, and no other view is searched.
    missingId: {
      id = R.id.falsifyHeader;
      NoneFalsifyHeader falsifyHeader = ViewBindings.findChildViewById(rootView, id);
      if (falsifyHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_remaining_body;
      RecyclerView remainingBodyList = ViewBindings.findChildViewById(rootView, id);
      if (remainingBodyList == null) {
        break missingId;
      }

      id = R.id.sub_title_layout;
      LinearLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_image_expanded;
      ImageView toolbarImageExpanded = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageExpanded == null) {
        break missingId;
      }

      id = R.id.toolbar_refresh;
      ImageView toolbarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_right_btn;
      ImageView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      id = R.id.toolbar_right_txt;
      TextView toolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_title;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The MotionLayout cast runs only after all eleven searches succeed, so a wrong root type
      // surfaces here as a ClassCastException.
      return new FragmentStateBinding((MotionLayout) rootView, falsifyHeader, avatar, refreshLayout,
          remainingBodyList, subTitleLayout, toolbarImageExpanded, toolbarRefresh,
          toolbarRightButton, toolbarRightText, toolbarSubTitle, toolbarTitle);
    }
    // The message carries the full resource name of the failed id, taken from the resources of
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
