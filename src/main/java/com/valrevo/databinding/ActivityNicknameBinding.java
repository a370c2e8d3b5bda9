/*
 * Gives typed access to the nickname screen's toolbar, text input, action text, the man and woman
 * choice rows with their check views, and the next button. inflate builds the tree and hands it to
 * bind, which looks up the eight child ids in order. It returns a binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding for activity_nickname: the nickname and gender step of the profile wizard.
 */
public final class ActivityNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout manActivityNickname;

  @NonNull
  public final TextView manCheck;

  @NonNull
  public final LinearLayout womanActivityNickname;

  @NonNull
  public final TextView womanCheck;

  @NonNull
  public final Button nextActivityNickname;

  /**
   * Reached only through bind once every view has been found, so each argument is non-null.
   */
  private ActivityNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar,
      @NonNull EditText nicknameInput,
      @NonNull TextView actionButton,
      @NonNull LinearLayout manActivityNickname,
      @NonNull TextView manCheck,
      @NonNull LinearLayout womanActivityNickname,
      @NonNull TextView womanCheck,
      @NonNull Button nextActivityNickname) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.nicknameInput = nicknameInput;
    this.actionButton = actionButton;
    this.manActivityNickname = manActivityNickname;
    this.manCheck = manCheck;
    this.womanActivityNickname = womanActivityNickname;
    this.womanCheck = womanCheck;
    this.nextActivityNickname = nextActivityNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path after the block can name the view that failed.
    int id;
    // A failed lookup breaks out of this block while success returns from inside it, so reaching
    // the lines after the block means an id was missing.
    missingId: {
      id = R.id.title_bar;
      // findChildViewById gives null for an id it cannot find, which sends control to the error
      // path.
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.nickname_input;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.man_activity_nickname;
      LinearLayout manActivityNickname = ViewBindings.findChildViewById(rootView, id);
      if (manActivityNickname == null) {
        break missingId;
      }
      id = R.id.man_check;
      TextView manCheck = ViewBindings.findChildViewById(rootView, id);
      if (manCheck == null) {
        break missingId;
      }
      id = R.id.woman_activity_nickname;
      LinearLayout womanActivityNickname = ViewBindings.findChildViewById(rootView, id);
      if (womanActivityNickname == null) {
        break missingId;
      }
      id = R.id.woman_check;
      TextView womanCheck = ViewBindings.findChildViewById(rootView, id);
      if (womanCheck == null) {
        break missingId;
      }
      id = R.id.next_activity_nickname;
      // The generic lookup is cast to the variable's type, so if the view with this id is not a
      // Button the assignment throws ClassCastException.
      Button nextActivityNickname = ViewBindings.findChildViewById(rootView, id);
      if (nextActivityNickname == null) {
        break missingId;
      }
      // The root cast requires the layout's root element to be a LinearLayout.
      return new ActivityNicknameBinding((LinearLayout) rootView,
          titleBar,
          nicknameInput,
          actionButton,
          manActivityNickname,
          manCheck,
          womanActivityNickname,
          womanCheck,
          nextActivityNickname);
    }
    // getResourceName gives the full package:type/name of the missing id. For example, the name
    // ends in id/man_check when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
