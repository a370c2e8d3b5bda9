/*
 * Maps the profile screen to typed fields: a toolbar, plus a row layout and its text view for each
 * of nickname, gender, birthday, height and weight. inflate builds the tree and hands it to bind,
 * which looks up the eleven child ids one after another. bind either returns the complete binding
 * or throws with the name of the first id it could not find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding for activity_profile: the rows of the user's profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private: bind is the only caller and passes only views it has found.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar,
      @NonNull LinearLayout nicknameLayout,
      @NonNull TextView tvNickname,
      @NonNull LinearLayout genderLayout,
      @NonNull TextView tvGender,
      @NonNull LinearLayout birthdayLayout,
      @NonNull TextView tvBirthday,
      @NonNull LinearLayout heightLayout,
      @NonNull TextView tvHeight,
      @NonNull LinearLayout weightLayout,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.nicknameLayout = nicknameLayout;
    this.tvNickname = tvNickname;
    this.genderLayout = genderLayout;
    this.tvGender = tvGender;
    this.birthdayLayout = birthdayLayout;
    this.tvBirthday = tvBirthday;
    this.heightLayout = heightLayout;
    this.tvHeight = tvHeight;
    this.weightLayout = weightLayout;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; a given
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the failure path can report it.
    int id;
    // Labelled block: any miss breaks to the failure path below, and the complete set returns from
    // inside.
    missingId: {
      id = R.id.title_bar;
      // A null from findChildViewById means no view with this id was found.
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Lookups run in field order. With both birthday_layout and tv_height absent, the break
      // happens at birthday_layout and only that id is reported.
      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }
      id = R.id.birthday_layout;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }
      id = R.id.height_layout;
      LinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }
      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }
      id = R.id.weight_layout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }
      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView,
          titleBar,
          nicknameLayout,
          tvNickname,
          genderLayout,
          tvGender,
          birthdayLayout,
          tvBirthday,
          heightLayout,
          tvHeight,
          weightLayout,
          tvWeight);
    }
    // Resolves the numeric id to its package:type/name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching here means one of the lookups broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
