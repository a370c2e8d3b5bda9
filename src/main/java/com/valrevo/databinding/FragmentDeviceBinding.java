/*
 * Binds the device tab's layout: a ScrollView root and 48 child views, from the toolbar titles
 * through the connection block, the dial list and the reminder, monitor and tool rows to the
 * use-guide row. Every instance is built in bind: it looks each id up in a fixed order, stops at
 * the first absent view and throws naming it, and otherwise hands all 48 views plus the cast root
 * to the private constructor. The two inflate overloads inflate fragment_device and then delegate
 * to bind, so a missing view surfaces as soon as the layout is inflated.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

/**
 * Binding for fragment_device: the device tab: the watch's state, its dials and the entries of its settings and reminders.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * This is the layout's root; bind casts it to ScrollView, so getRoot() can return it typed with
   * no further cast.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The two toolbar titles are both TextView, so the constructor's parameters and bind's arguments
   * must keep them in the same order, or the two would be swapped without any error.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView hasDeviceToolbarTitle;

  @NonNull
  public final ImageView toolbarRightBtn;

  /**
   * The add-device block, the no-device dial row and the connection-state block are separate
   * views, each looked up by its own id, and bind requires every one of them to be in the layout.
   */
  @NonNull
  public final RelativeLayout rlAddDevice;

  @NonNull
  public final LinearLayout llWatchDialNoDevice;

  @NonNull
  public final TextView tvBindHelp;

  @NonNull
  public final RelativeLayout rlConnectState;

  /**
   * The icon, name and status of the connection block are non-null fields, so once bind has
   * succeeded callers can set their text and images without checks.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvBindBtHelp;

  /**
   * This is the last of three ImageView fields, with toolbarRightBtn and ivIcon, so callers can
   * change its drawable or animate it without a cast.
   */
  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout rlWatchDial;

  @NonNull
  public final TextView tvMoreWatchDial;

  /**
   * bind assigns this lookup to a RecyclerView local, so a view of another class under rv_dial
   * throws ClassCastException there rather than taking the missing-view path.
   */
  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final LinearLayout llCallRemind;

  @NonNull
  public final TextView tvCallRemind;

  /**
   * One of five SwitchCompat fields, with scMusic, scSpo2, scPressure and scEnable. Each is a
   * CompoundButton, so callers can read and set its checked state directly.
   */
  @NonNull
  public final SwitchCompat scCallRemind;

  @NonNull
  public final TextView tvTopContacts;

  @NonNull
  public final TextView tvMessageRemind;

  @NonNull
  public final TextView tvMusicSwitch;

  @NonNull
  public final SwitchCompat scMusic;

  /**
   * tvDrinkingRemind through tvHeartRateMonitor are six TextView fields in a row, with no switch
   * field among them.
   */
  @NonNull
  public final TextView tvDrinkingRemind;

  @NonNull
  public final TextView tvSedentaryRemind;

  @NonNull
  public final TextView tvAlarmRemind;

  @NonNull
  public final TextView tvDailyRemind;

  @NonNull
  public final TextView tvTargetRemind;

  @NonNull
  public final TextView tvHeartRateMonitor;

  /**
   * The fields from here to pressureTipTxt cover SpO2 and pressure: two LinearLayout, two TextView
   * labels, two switches and a tip text, seven views in all.
   */
  @NonNull
  public final LinearLayout spo2Layout;

  @NonNull
  public final TextView tvSpo2Monitor;

  @NonNull
  public final SwitchCompat scSpo2;

  @NonNull
  public final LinearLayout pressureMonitorLayout;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final SwitchCompat scPressure;

  @NonNull
  public final TextView pressureTipTxt;

  @NonNull
  public final TextView tvJallaRio;

  /**
   * The sport-mode, find-watch, quick-reply, more-settings and use-guide entries each come as a
   * LinearLayout plus a TextView, ten views in all.
   */
  @NonNull
  public final LinearLayout llSportMode;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final LinearLayout llFindWatch;

  @NonNull
  public final TextView tvFindWatch;

  /**
   * tvCamera and scEnable sit between the find-watch and quick-reply pairs; the field list, the
   * constructor and bind must keep that position together.
   */
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final SwitchCompat scEnable;

  @NonNull
  public final LinearLayout llQuickReply;

  @NonNull
  public final TextView tvQuickReply;

  @NonNull
  public final LinearLayout llMoreSettings;

  @NonNull
  public final TextView tvMoreSettings;

  @NonNull
  public final LinearLayout llUseGuide;

  @NonNull
  public final TextView tvUseGuide;

  /**
   * Takes the root and the 48 views in field order. 27 of them are TextView, so swapping two
   * TextView arguments still compiles but binds the wrong view to a field.
   */
  private FragmentDeviceBinding(@NonNull ScrollView rootView, @NonNull TextView toolbarTitle, @NonNull TextView hasDeviceToolbarTitle, @NonNull ImageView toolbarRightBtn, @NonNull RelativeLayout rlAddDevice, @NonNull LinearLayout llWatchDialNoDevice, @NonNull TextView tvBindHelp, @NonNull RelativeLayout rlConnectState, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvBindBtHelp, @NonNull ImageView ivRefresh, @NonNull RelativeLayout rlWatchDial, @NonNull TextView tvMoreWatchDial, @NonNull RecyclerView rvDial, @NonNull LinearLayout llCallRemind, @NonNull TextView tvCallRemind, @NonNull SwitchCompat scCallRemind, @NonNull TextView tvTopContacts, @NonNull TextView tvMessageRemind, @NonNull TextView tvMusicSwitch, @NonNull SwitchCompat scMusic, @NonNull TextView tvDrinkingRemind, @NonNull TextView tvSedentaryRemind, @NonNull TextView tvAlarmRemind, @NonNull TextView tvDailyRemind, @NonNull TextView tvTargetRemind, @NonNull TextView tvHeartRateMonitor, @NonNull LinearLayout spo2Layout, @NonNull TextView tvSpo2Monitor, @NonNull SwitchCompat scSpo2, @NonNull LinearLayout pressureMonitorLayout, @NonNull TextView tvPressure, @NonNull SwitchCompat scPressure, @NonNull TextView pressureTipTxt, @NonNull TextView tvJallaRio, @NonNull LinearLayout llSportMode, @NonNull TextView tvSportType, @NonNull LinearLayout llFindWatch, @NonNull TextView tvFindWatch, @NonNull TextView tvCamera, @NonNull SwitchCompat scEnable, @NonNull LinearLayout llQuickReply, @NonNull TextView tvQuickReply, @NonNull LinearLayout llMoreSettings, @NonNull TextView tvMoreSettings, @NonNull LinearLayout llUseGuide, @NonNull TextView tvUseGuide) {
    // Only stores references; all lookups and null checks already happened in bind, so the
    // constructor cannot fail.
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.hasDeviceToolbarTitle = hasDeviceToolbarTitle;
    this.toolbarRightBtn = toolbarRightBtn;
    this.rlAddDevice = rlAddDevice;
    this.llWatchDialNoDevice = llWatchDialNoDevice;
    this.tvBindHelp = tvBindHelp;
    this.rlConnectState = rlConnectState;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvBindBtHelp = tvBindBtHelp;
    this.ivRefresh = ivRefresh;
    this.rlWatchDial = rlWatchDial;
    this.tvMoreWatchDial = tvMoreWatchDial;
    this.rvDial = rvDial;
    this.llCallRemind = llCallRemind;
    this.tvCallRemind = tvCallRemind;
    this.scCallRemind = scCallRemind;
    this.tvTopContacts = tvTopContacts;
    this.tvMessageRemind = tvMessageRemind;
    this.tvMusicSwitch = tvMusicSwitch;
    this.scMusic = scMusic;
    this.tvDrinkingRemind = tvDrinkingRemind;
    this.tvSedentaryRemind = tvSedentaryRemind;
    this.tvAlarmRemind = tvAlarmRemind;
    this.tvDailyRemind = tvDailyRemind;
    this.tvTargetRemind = tvTargetRemind;
    this.tvHeartRateMonitor = tvHeartRateMonitor;
    this.spo2Layout = spo2Layout;
    this.tvSpo2Monitor = tvSpo2Monitor;
    this.scSpo2 = scSpo2;
    this.pressureMonitorLayout = pressureMonitorLayout;
    this.tvPressure = tvPressure;
    this.scPressure = scPressure;
    this.pressureTipTxt = pressureTipTxt;
    this.tvJallaRio = tvJallaRio;
    this.llSportMode = llSportMode;
    this.tvSportType = tvSportType;
    this.llFindWatch = llFindWatch;
    this.tvFindWatch = tvFindWatch;
    this.tvCamera = tvCamera;
    this.scEnable = scEnable;
    this.llQuickReply = llQuickReply;
    this.tvQuickReply = tvQuickReply;
    this.llMoreSettings = llMoreSettings;
    this.tvMoreSettings = tvMoreSettings;
    this.llUseGuide = llUseGuide;
    this.tvUseGuide = tvUseGuide;
  }

  /**
   * Returns the ScrollView itself, narrowing the View return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes get no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated ScrollView rather than parent,
    // while still giving it LayoutParams generated from parent when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // Attaching by hand needs a non-null parent. bind runs after the attach, so if a view is
    // missing the exception is thrown with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still names the view that
    // was not found.
    int id;
    // Every check breaks out of this labeled block on null, and the only normal exit is the return
    // at its end, so falling out of the block always means a view is missing.
    missingId: {
      // Lookups run in field order, and the first null stops the scan, so later ids are never
      // checked and at most one missing id is reported.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.has_device_toolbar_title;
      TextView hasDeviceToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (hasDeviceToolbarTitle == null) {
        break missingId;
      }
      id = R.id.toolbar_right_btn;
      ImageView toolbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightBtn == null) {
        break missingId;
      }
      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }
      id = R.id.ll_watch_dial_no_device;
      LinearLayout llWatchDialNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llWatchDialNoDevice == null) {
        break missingId;
      }
      id = R.id.tv_bind_help;
      TextView tvBindHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHelp == null) {
        break missingId;
      }
      id = R.id.rl_connect_state;
      RelativeLayout rlConnectState = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectState == null) {
        break missingId;
      }
      // Reaching this lookup means the first seven ids were all found.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_bind_bt_help;
      TextView tvBindBtHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBtHelp == null) {
        break missingId;
      }
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }
      id = R.id.rl_watch_dial;
      RelativeLayout rlWatchDial = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchDial == null) {
        break missingId;
      }
      id = R.id.tv_more_watch_dial;
      TextView tvMoreWatchDial = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWatchDial == null) {
        break missingId;
      }
      // rv_dial is the 15th lookup; a view of another class under this id throws
      // ClassCastException from the typed assignment instead of reaching the null check.
      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }
      id = R.id.ll_call_remind;
      LinearLayout llCallRemind = ViewBindings.findChildViewById(rootView, id);
      if (llCallRemind == null) {
        break missingId;
      }
      id = R.id.tv_call_remind;
      TextView tvCallRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRemind == null) {
        break missingId;
      }
      // A view that is GONE or INVISIBLE is still found by id, so this check fails only when the
      // id is absent from the inflated tree.
      id = R.id.sc_call_remind;
      SwitchCompat scCallRemind = ViewBindings.findChildViewById(rootView, id);
      if (scCallRemind == null) {
        break missingId;
      }
      id = R.id.tv_top_contacts;
      TextView tvTopContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContacts == null) {
        break missingId;
      }
      id = R.id.tv_message_remind;
      TextView tvMessageRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRemind == null) {
        break missingId;
      }
      id = R.id.tv_music_switch;
      TextView tvMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSwitch == null) {
        break missingId;
      }
      id = R.id.sc_music;
      SwitchCompat scMusic = ViewBindings.findChildViewById(rootView, id);
      if (scMusic == null) {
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
      id = R.id.tv_daily_remind;
      TextView tvDailyRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRemind == null) {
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
      // Example: if spo2_layout were absent, the 28 lookups before it would succeed, id would hold
      // R.id.spo2_layout, and the exception message would end with id/spo2_layout.
      id = R.id.spo2_layout;
      LinearLayout spo2Layout = ViewBindings.findChildViewById(rootView, id);
      if (spo2Layout == null) {
        break missingId;
      }
      id = R.id.tv_spo2_monitor;
      TextView tvSpo2Monitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Monitor == null) {
        break missingId;
      }
      id = R.id.sc_spo2;
      SwitchCompat scSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (scSpo2 == null) {
        break missingId;
      }
      id = R.id.pressure_monitor_layout;
      LinearLayout pressureMonitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressureMonitorLayout == null) {
        break missingId;
      }
      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }
      id = R.id.sc_pressure;
      SwitchCompat scPressure = ViewBindings.findChildViewById(rootView, id);
      if (scPressure == null) {
        break missingId;
      }
      id = R.id.pressure_tip_txt;
      TextView pressureTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (pressureTipTxt == null) {
        break missingId;
      }
      id = R.id.tv_jalla_rio;
      TextView tvJallaRio = ViewBindings.findChildViewById(rootView, id);
      if (tvJallaRio == null) {
        break missingId;
      }
      id = R.id.ll_sport_mode;
      LinearLayout llSportMode = ViewBindings.findChildViewById(rootView, id);
      if (llSportMode == null) {
        break missingId;
      }
      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }
      id = R.id.ll_find_watch;
      LinearLayout llFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (llFindWatch == null) {
        break missingId;
      }
      id = R.id.tv_find_watch;
      TextView tvFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFindWatch == null) {
        break missingId;
      }
      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }
      // sc_enable is the 42nd lookup and the last of the five SwitchCompat lookups.
      id = R.id.sc_enable;
      SwitchCompat scEnable = ViewBindings.findChildViewById(rootView, id);
      if (scEnable == null) {
        break missingId;
      }
      id = R.id.ll_quick_reply;
      LinearLayout llQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (llQuickReply == null) {
        break missingId;
      }
      id = R.id.tv_quick_reply;
      TextView tvQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickReply == null) {
        break missingId;
      }
      id = R.id.ll_more_settings;
      LinearLayout llMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSettings == null) {
        break missingId;
      }
      id = R.id.tv_more_settings;
      TextView tvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettings == null) {
        break missingId;
      }
      id = R.id.ll_use_guide;
      LinearLayout llUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (llUseGuide == null) {
        break missingId;
      }
      // tv_use_guide is the 48th and last lookup; getting past it means every required view
      // exists.
      id = R.id.tv_use_guide;
      TextView tvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGuide == null) {
        break missingId;
      }
      // The root is cast to ScrollView only here, after all 48 lookups. The arguments follow the
      // constructor's parameter order exactly, and a layout whose root is another class throws
      // ClassCastException.
      return new FragmentDeviceBinding((ScrollView) rootView, toolbarTitle, hasDeviceToolbarTitle, toolbarRightBtn, rlAddDevice, llWatchDialNoDevice, tvBindHelp, rlConnectState, ivIcon, tvName, tvStatus, tvBindBtHelp, ivRefresh, rlWatchDial, tvMoreWatchDial, rvDial, llCallRemind, tvCallRemind, scCallRemind, tvTopContacts, tvMessageRemind, tvMusicSwitch, scMusic, tvDrinkingRemind, tvSedentaryRemind, tvAlarmRemind, tvDailyRemind, tvTargetRemind, tvHeartRateMonitor, spo2Layout, tvSpo2Monitor, scSpo2, pressureMonitorLayout, tvPressure, scPressure, pressureTipTxt, tvJallaRio, llSportMode, tvSportType, llFindWatch, tvFindWatch, tvCamera, scEnable, llQuickReply, tvQuickReply, llMoreSettings, tvMoreSettings, llUseGuide, tvUseGuide);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads like
    // Missing required view with ID: followed by the package name and id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
