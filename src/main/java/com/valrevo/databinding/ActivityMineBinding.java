/*
 * Ties the Mine page's layout to fifteen typed view references. inflate builds the tree and hands
 * it to bind, which looks up each of the fourteen child views by id. bind then either returns a
 * binding holding all of them or throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding reflects a single inflated tree.
 * bind can also be called on a root inflated elsewhere, provided it is a LinearLayout that
 * contains every id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding for activity_mine: the profile summary and the entries of the Mine page.
 */
public final class ActivityMineBinding implements ViewBinding {
  /**
   * The inflated root itself, cast from the View passed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSetGoals;

  @NonNull
  public final TextView tvGooglefit;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTroubleshooting;

  @NonNull
  public final TextView tvSettingMore;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLoginImmediately;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments are
   * null here.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar,
      @NonNull LinearLayout profileLayout,
      @NonNull ImageView ivGender,
      @NonNull TextView tvNickname,
      @NonNull TextView tvWeight,
      @NonNull TextView tvHeight,
      @NonNull TextView tvSetGoals,
      @NonNull TextView tvGooglefit,
      @NonNull TextView tvFaq,
      @NonNull TextView tvFeedback,
      @NonNull TextView tvTroubleshooting,
      @NonNull TextView tvSettingMore,
      @NonNull TextView tvAbout,
      @NonNull TextView tvLoginImmediately) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.profileLayout = profileLayout;
    this.ivGender = ivGender;
    this.tvNickname = tvNickname;
    this.tvWeight = tvWeight;
    this.tvHeight = tvHeight;
    this.tvSetGoals = tvSetGoals;
    this.tvGooglefit = tvGooglefit;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.tvTroubleshooting = tvTroubleshooting;
    this.tvSettingMore = tvSettingMore;
    this.tvAbout = tvAbout;
    this.tvLoginImmediately = tvLoginImmediately;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. The inflater uses parent only
    // to build layout params, and the view is added below. Passing true would make inflate return
    // the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the code past the block knows which view
    // was missing.
    int id;
    // Labelled block: a failed lookup breaks out of it to the error path, while a complete set
    // returns from inside it. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.title_bar;
      // findChildViewById returns null when no matching view is found. Lookups run in field order
      // and the first miss ends the search. For example, with tv_nickname absent the error names
      // tv_nickname even if later ids are also missing.
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.profile_layout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }
      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }
      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }
      id = R.id.tv_set_goals;
      TextView tvSetGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvSetGoals == null) {
        break missingId;
      }
      id = R.id.tv_googlefit;
      TextView tvGooglefit = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglefit == null) {
        break missingId;
      }
      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }
      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }
      id = R.id.tv_troubleshooting;
      TextView tvTroubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleshooting == null) {
        break missingId;
      }
      id = R.id.tv_setting_more;
      TextView tvSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMore == null) {
        break missingId;
      }
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }
      id = R.id.tv_login_immediately;
      TextView tvLoginImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginImmediately == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityMineBinding((LinearLayout) rootView,
          titleBar,
          profileLayout,
          ivGender,
          tvNickname,
          tvWeight,
          tvHeight,
          tvSetGoals,
          tvGooglefit,
          tvFaq,
          tvFeedback,
          tvTroubleshooting,
          tvSettingMore,
          tvAbout,
          tvLoginImmediately);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails here, when it is bound, with the missing id named in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
