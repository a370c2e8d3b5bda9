/*
 * Binds the inflated fragment_user layout: a CoordinatorLayout root with 24 required child views,
 * from the app bar and profile views through the device views, the dial list, two switches and the
 * reminder and monitor entries. inflate only creates the view tree and hands it to bind; bind
 * looks each id up in a fixed order and either returns an object holding every view or throws,
 * naming the first id it could not find. The private constructor only stores what bind found, so
 * every field is set exactly once and is never null.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

/**
 * Binding for fragment_user: the user tab: the profile, the watch's state and dials, and the reminder entries.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to CoordinatorLayout only after all 24 child lookups
   * have passed.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Held as the stub itself: a ViewStub removes itself from the tree once inflated, so bind can
   * only find it before that happens.
   */
  @NonNull
  public final ViewStub addDeviceStub;

  @NonNull
  public final LinearLayout deviceContent;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView deviceSubtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvManageDevice;

  @NonNull
  public final TextView tvMoreWatchDial;

  @NonNull
  public final RecyclerView dialRecycler;

  @NonNull
  public final SwitchCompat callRemindSwitch;

  @NonNull
  public final SwitchCompat musicSwitch;

  @NonNull
  public final TextView tvDrinkingRemind;

  @NonNull
  public final TextView tvSedentaryRemind;

  @NonNull
  public final TextView tvAlarmRemind;

  @NonNull
  public final TextView tvMessageRemind;

  @NonNull
  public final TextView tvTargetRemind;

  @NonNull
  public final TextView tvHeartRateMonitor;

  @NonNull
  public final TextView tvSpo2Monitor;

  @NonNull
  public final TextView tvMoreSettings;

  /**
   * Private, so bind is the only way in; every argument has already passed its null check there.
   */
  private FragmentUserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView tvProfile, @NonNull ImageView settingsButton, @NonNull ViewStub addDeviceStub, @NonNull LinearLayout deviceContent, @NonNull TextView deviceNameText, @NonNull TextView deviceSubtitleText, @NonNull TextView statusText, @NonNull ImageView ivRefresh, @NonNull TextView tvManageDevice, @NonNull TextView tvMoreWatchDial, @NonNull RecyclerView dialRecycler, @NonNull SwitchCompat callRemindSwitch, @NonNull SwitchCompat musicSwitch, @NonNull TextView tvDrinkingRemind, @NonNull TextView tvSedentaryRemind, @NonNull TextView tvAlarmRemind, @NonNull TextView tvMessageRemind, @NonNull TextView tvTargetRemind, @NonNull TextView tvHeartRateMonitor, @NonNull TextView tvSpo2Monitor, @NonNull TextView tvMoreSettings) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.tvProfile = tvProfile;
    this.settingsButton = settingsButton;
    this.addDeviceStub = addDeviceStub;
    this.deviceContent = deviceContent;
    this.deviceNameText = deviceNameText;
    this.deviceSubtitleText = deviceSubtitleText;
    this.statusText = statusText;
    this.ivRefresh = ivRefresh;
    this.tvManageDevice = tvManageDevice;
    this.tvMoreWatchDial = tvMoreWatchDial;
    this.dialRecycler = dialRecycler;
    this.callRemindSwitch = callRemindSwitch;
    this.musicSwitch = musicSwitch;
    this.tvDrinkingRemind = tvDrinkingRemind;
    this.tvSedentaryRemind = tvSedentaryRemind;
    this.tvAlarmRemind = tvAlarmRemind;
    this.tvMessageRemind = tvMessageRemind;
    this.tvTargetRemind = tvTargetRemind;
    this.tvHeartRateMonitor = tvHeartRateMonitor;
    this.tvSpo2Monitor = tvSpo2Monitor;
    this.tvMoreSettings = tvMoreSettings;
  }

  /**
   * Declares CoordinatorLayout as the return type, narrower than ViewBinding's View, so callers
   * can use the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to become layout
   * params, and the view is left unattached.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes turn into layout params; attaching
    // is done next, and only when asked.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails here just as a
    // direct bind would.
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block; reaching its end is the only way to
    // the exception below, while a full pass returns from inside it.
    missingId: {
      // Lookups go in a fixed order and stop at the first miss: with both app_bar_layout and
      // tv_more_settings absent, only app_bar_layout is reported.
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so this assignment casts its result: a view with the right
      // id but another type throws ClassCastException instead of taking the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.add_device_stub;
      ViewStub addDeviceStub = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceStub == null) {
        break missingId;
      }
      id = R.id.device_content;
      LinearLayout deviceContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceContent == null) {
        break missingId;
      }
      id = R.id.device_name_text;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }
      id = R.id.device_subtitle_text;
      TextView deviceSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (deviceSubtitleText == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }
      id = R.id.tv_manage_device;
      TextView tvManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDevice == null) {
        break missingId;
      }
      id = R.id.tv_more_watch_dial;
      TextView tvMoreWatchDial = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWatchDial == null) {
        break missingId;
      }
      id = R.id.dial_recycler;
      RecyclerView dialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialRecycler == null) {
        break missingId;
      }
      id = R.id.call_remind_switch;
      SwitchCompat callRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callRemindSwitch == null) {
        break missingId;
      }
      id = R.id.music_switch;
      SwitchCompat musicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicSwitch == null) {
        break missingId;
      }
      id = R.id.tv_drinking_remind;
      TextView tvDrinkingRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingRemind == null) {
        break missingId;
      }
      id = R.id.tv_sedentary_remind;
      TextView tvSedentaryRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentaryRemind == null) {
        break missingId;
      }
      id = R.id.tv_alarm_remind;
      TextView tvAlarmRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRemind == null) {
        break missingId;
      }
      id = R.id.tv_message_remind;
      TextView tvMessageRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRemind == null) {
        break missingId;
      }
      id = R.id.tv_target_remind;
      TextView tvTargetRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetRemind == null) {
        break missingId;
      }
      id = R.id.tv_heart_rate_monitor;
      TextView tvHeartRateMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMonitor == null) {
        break missingId;
      }
      id = R.id.tv_spo2_monitor;
      TextView tvSpo2Monitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Monitor == null) {
        break missingId;
      }
      id = R.id.tv_more_settings;
      TextView tvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettings == null) {
        break missingId;
      }
      // The root is cast only here, so a root that is not a CoordinatorLayout throws
      // ClassCastException even when every child was found.
      return new FragmentUserBinding((CoordinatorLayout) rootView, appBarLayout, avatarImage, nicknameText, tvProfile, settingsButton, addDeviceStub, deviceContent, deviceNameText, deviceSubtitleText, statusText, ivRefresh, tvManageDevice, tvMoreWatchDial, dialRecycler, callRemindSwitch, musicSwitch, tvDrinkingRemind, tvSedentaryRemind, tvAlarmRemind, tvMessageRemind, tvTargetRemind, tvHeartRateMonitor, tvSpo2Monitor, tvMoreSettings);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // id/tv_more_settings when that was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every view or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
