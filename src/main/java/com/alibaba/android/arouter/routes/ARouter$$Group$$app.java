package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.main.MainActivity;

import java.util.Map;

/**
 * The app's routes: path to screen.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  static final String[] GROUPS = {"main", "login", "persondata", "user", "login_regist", "verify_code_not_receive", "region_code", "bind_contact_number", "device", "web", "internal_web", "bind", "appset", "user_exp_imp_plan", "message", "googlefit", "privacysetting", "setsporttarget", "sportrecord", "sport_record_detail", "sportexecute", "sportmap", "outdoorsport", "step", "calorie", "sleep", "heartrate", "spo", "stress", "device_find_watch", "device_top_contacts", "editcard", "woman_health", "woman_health_set", "menstrual_set", "menstrual_remind_set", "select_city", "select_place"};

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity", "main", null, -1, -2147483648));
    atlas.put("/login/nicknameActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.persondata.NicknameActivity.class, "/login/nicknameActivity", "login", null, -1, -2147483648));
    atlas.put("/login/birthdayActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.persondata.BirthdayActivity.class, "/login/birthdayActivity", "login", null, -1, -2147483648));
    atlas.put("/login/bodyHeightActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.persondata.BodyHeightActivity.class, "/login/bodyHeightActivity", "login", null, -1, -2147483648));
    atlas.put("/persondata/heightActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.persondata.HeightActivity.class, "/persondata/heightActivity", "persondata", null, -1, -2147483648));
    atlas.put("/login/weightActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.persondata.WeightActivity.class, "/login/weightActivity", "login", null, -1, -2147483648));
    atlas.put("/user/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.mine.MineActivity.class, "/user/activity", "user", null, -1, -2147483648));
    atlas.put("/user/profile/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.user.profile.ProfileActivity.class, "/user/profile/activity", "user", null, -1, -2147483648));
    atlas.put("/user/profile/nickname/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.user.profile.EditNicknameActivity.class, "/user/profile/nickname/activity", "user", null, -1, -2147483648));
    atlas.put("/user/fillprofile/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.user.fillprofile.FillProfileActivity.class, "/user/fillprofile/activity", "user", null, -1, -2147483648));
    atlas.put("/setsporttarget/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.sport.target.SetTargetActivity.class, "/setsporttarget/activity", "setsporttarget", sportType(), -1, -2147483648));
    atlas.put("/sportrecord/list/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.sport.list.SportRecordListActivity.class, "/sportrecord/list/activity", "sportrecord", null, -1, -2147483648));
    atlas.put("/sport_record_detail/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.sport.record.detail.SportRecordDetailActivity.class, "/sport_record_detail/activity", "sport_record_detail", null, -1, -2147483648));
    atlas.put("/sportexecute/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.sport.execute.SportExecuteActivity.class, "/sportexecute/activity", "sportexecute", sportExecute(), -1, -2147483648));
    atlas.put("/sportmap/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.sport.map.SportMapActivity.class, "/sportmap/activity", "sportmap", sportType(), -1, -2147483648));
    atlas.put("/outdoorsport/fragment", RouteMeta.build(RouteType.FRAGMENT, com.valrevo.sport.outdoor.OutdoorSportFragment.class, "/outdoorsport/fragment", "outdoorsport", sportType(), -1, -2147483648));
    atlas.put("/login/loginActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.login.LoginActivity.class, "/login/loginActivity", "login", null, -1, -2147483648));
    atlas.put("/login/registerActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.login.RegisterActivity.class, "/login/registerActivity", "login", null, -1, -2147483648));
    atlas.put("/login/forgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.login.ForgetPasswordActivity.class, "/login/forgetPasswordActivity", "login", null, -1, -2147483648));
    atlas.put("/login_regist/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.LoginRegistActivity.class, "/login_regist/activity", "login_regist", null, -1, -2147483648));
    atlas.put("/login_regist/inputVerifyCode/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.InputVerifyCodeActivity.class, "/login_regist/inputVerifyCode/activity", "login_regist", null, -1, -2147483648));
    atlas.put("/login_regist/setPassword/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.SetPasswordActivity.class, "/login_regist/setPassword/activity", "login_regist", null, -1, -2147483648));
    atlas.put("/login_regist/findPassword/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.FindPasswordActivity.class, "/login_regist/findPassword/activity", "login_regist", null, -1, -2147483648));
    atlas.put("/login_regist/resetPassword/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.ResetPasswordActivity.class, "/login_regist/resetPassword/activity", "login_regist", null, -1, -2147483648));
    atlas.put("/login_regist/modifyPwdSuccess/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.ModifyPwdSuccessActivity.class, "/login_regist/modifyPwdSuccess/activity", "login_regist", null, -1, -2147483648));
    atlas.put("/login_regist/bindAccount/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.BindAccountActivity.class, "/login_regist/bindAccount/activity", "login_regist", null, -1, -2147483648));
    atlas.put("/verify_code_not_receive/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.loginregist.VerifyCodeNotReceiveActivity.class, "/verify_code_not_receive/activity", "verify_code_not_receive", null, -1, -2147483648));
    atlas.put("/region_code/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.regioncode.RegionCodeActivity.class, "/region_code/activity", "region_code", null, -1, -2147483648));
    atlas.put("/region_code/v2/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.regioncode.v2.RegionCodeActivityV2.class, "/region_code/v2/activity", "region_code", null, -1, -2147483648));
    atlas.put("/bind_contact_number/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.contact.BindContactNumberActivity.class, "/bind_contact_number/activity", "bind_contact_number", null, -1, -2147483648));
    atlas.put("/device/more/settings/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.moresettings.MoreSettingsActivity.class, "/device/more/settings/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/web/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.web.WebActivity.class, "/web/activity", "web", null, -1, -2147483648));
    atlas.put("/internal_web/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.web.InternalWebActivity.class, "/internal_web/activity", "internal_web", null, -1, -2147483648));
    atlas.put("/device/raisewrist/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.raisewrist.RaiseWristActivity.class, "/device/raisewrist/activity", "device", null, -1, -2147483648));
    atlas.put("/device/not/disturb/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.notdisturb.NotDisturbActivity.class, "/device/not/disturb/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/device/ota/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.ota.OtaActivity.class, "/device/ota/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/device/weather/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.weather.WeatherActivity.class, "/device/weather/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/select_city/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.weather.city.SelectCityActivity.class, "/select_city/activity", "select_city", null, -1, -2147483648));
    atlas.put("/select_place/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.weather.city.SelectPlaceActivity.class, "/select_place/activity", "select_place", null, -1, -2147483648));
    atlas.put("/appset/LanguageSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.appset.LanguageSetActivity.class, "/appset/LanguageSetActivity", "appset", null, -1, -2147483648));
    atlas.put("/device/watch/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.WatchDialActivity.class, "/device/watch/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/detail/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.detail.BrileNiaActivity.class, "/device/watch/dial/detail/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/oy50/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.tg.v2.VelsaRioV2Activity.class, "/device/watch/dial/custom/oy50/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/tg/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.tg.VelsaRioActivity.class, "/device/watch/dial/custom/tg/activity", "device", null, -1, -2147483648));
    atlas.put("/bind/searchDevice/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.search.SearchDeviceActivity.class, "/bind/searchDevice/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/device_list/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.devicelist.DeviceListActivity.class, "/bind/device_list/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/scan_qrcode/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.scan.ScanQrCodeActivity.class, "/bind/scan_qrcode/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/binding/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.bind.BindDeviceActivity.class, "/bind/binding/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/select_type/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.selectproduct.SelectTypeActivity.class, "/bind/select_type/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/series/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.selectproduct.SeriesActivity.class, "/bind/series/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/select_product/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.selectproduct.SelectProductActivity.class, "/bind/select_product/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/search/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.search.SearchActivity.class, "/bind/search/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/guide/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.search.GuideActivity.class, "/bind/guide/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/permission_guide/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.permission.PermissionGuideActivity.class, "/bind/permission_guide/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/keep_alive_guide/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideActivity.class, "/bind/keep_alive_guide/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/keep_alive_guide/web/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity.class, "/bind/keep_alive_guide/web/activity", "bind", null, -1, -2147483648));
    atlas.put("/device/manage/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.manage.ManageActivity.class, "/device/manage/activity", "device", null, -1, -2147483648));
    atlas.put("/device/ManageDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.manage.ManageActivity.class, "/device/ManageDeviceActivity", "device", null, -1, -2147483648));
    atlas.put("/device/alarm/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.alarm.AlarmListActivity.class, "/device/alarm/activity", "device", null, -1, -2147483648));
    atlas.put("/device/alarm/add/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.alarm.EditAlarmActivity.class, "/device/alarm/add/activity", "device", null, -1, -2147483648));
    atlas.put("/device/drinking/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.drinking.DrinkingActivity.class, "/device/drinking/activity", "device", null, -1, -2147483648));
    atlas.put("/device_top_contacts/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.topcontacts.TopContactsActivity.class, "/device_top_contacts/activity", "device_top_contacts", null, -1, -2147483648));
    atlas.put("/device/heartrate/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.heartrate.HeartRateActivity.class, "/device/heartrate/activity", "device", null, -1, -2147483648));
    atlas.put("/device_find_watch/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.findwatch.FindWatchActivity.class, "/device_find_watch/activity", "device_find_watch", null, -1, -2147483648));
    atlas.put("/appset/feedbackActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.appset.FeedbackActivity.class, "/appset/feedbackActivity", "appset", null, -1, -2147483648));
    atlas.put("/appset/AppSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.appset.AppSetActivity.class, "/appset/AppSetActivity", "appset", null, -1, -2147483648));
    atlas.put("/appset/appVersionActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.appset.AppVersionActivity.class, "/appset/appVersionActivity", "appset", null, -1, -2147483648));
    atlas.put("/user_exp_imp_plan/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.privacysetting.userexper.UserExpImpPlanActivity.class, "/user_exp_imp_plan/activity", "user_exp_imp_plan", null, -1, -2147483648));
    atlas.put("/message/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.message.MessageActivity.class, "/message/activity", "message", null, -1, -2147483648));
    atlas.put("/googlefit/ConnectGoogleFitActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.googlefit.ConnectGoogleFitActivity.class, "/googlefit/ConnectGoogleFitActivity", "googlefit", null, -1, -2147483648));
    atlas.put("/privacysetting/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.privacysetting.PrivacySettingActivity.class, "/privacysetting/activity", "privacysetting", null, -1, -2147483648));
    atlas.put("/device/about/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.about.AboutActivity.class, "/device/about/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/my/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.my.ElreRiaAcitvity.class, "/device/watch/dial/custom/my/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/my/style/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.my.style.DralaNixActivity.class, "/device/watch/dial/custom/my/style/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/zh/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.zh.GarteLixActivity.class, "/device/watch/dial/custom/zh/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/zh/style/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.zh.style.RenvoTraActivity.class, "/device/watch/dial/custom/zh/style/activity", "device", null, -1, -2147483648));
    atlas.put("/step/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.step.StepsActivity.class, "/step/activity", "step", null, -1, -2147483648));
    atlas.put("/calorie/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.calorie.CalorieDetailsActivity.class, "/calorie/activity", "calorie", null, -1, -2147483648));
    atlas.put("/sleep/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.sleep.SleepDetailsActivity.class, "/sleep/activity", "sleep", null, -1, -2147483648));
    atlas.put("/sleep/explain/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.sleep.SleepDataExplainActivity.class, "/sleep/explain/activity", "sleep", null, -1, -2147483648));
    atlas.put("/heartrate/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.heartrate.HeartRateDetailsActivity.class, "/heartrate/activity", "heartrate", null, -1, -2147483648));
    atlas.put("/spo/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.spo.SpoDetailsActivity.class, "/spo/activity", "spo", null, -1, -2147483648));
    atlas.put("/stress/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.stress.StressDetailsActivity.class, "/stress/activity", "stress", null, -1, -2147483648));
    atlas.put("/stress/explain/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.stress.explain.StressExplainActivity.class, "/stress/explain/activity", "stress", null, -1, -2147483648));
    atlas.put("/editcard/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.editcard.EditCardActivity.class, "/editcard/activity", "editcard", null, -1, -2147483648));
    atlas.put("/woman_health/activity/v2", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.jallario.v2.ValbeTorActivity_v2.class, "/woman_health/activity/v2", "woman_health", null, -1, -2147483648));
    atlas.put("/woman_health_set/activity/v2", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.jallario.v2.ValbeTorSetActivity.class, "/woman_health_set/activity/v2", "woman_health_set", null, -1, -2147483648));
    atlas.put("/menstrual_set/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.jallario.MenstrualSetActivity.class, "/menstrual_set/activity", "menstrual_set", null, -1, -2147483648));
    atlas.put("/menstrual_remind_set/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.jallario.MenstrualRemindSetActivity.class, "/menstrual_remind_set/activity", "menstrual_remind_set", null, -1, -2147483648));
  }

  /** The typed extras of the sport routes, for a route given as a URI with a query. */
  private static Map<String, Integer> sportType() {
    Map<String, Integer> params = new java.util.HashMap<>();
    params.put("sport_type", TypeKind.INT.ordinal());
    return params;
  }

  private static Map<String, Integer> sportExecute() {
    Map<String, Integer> params = sportType();
    params.put("temp_sport_data", TypeKind.STRING.ordinal());
    return params;
  }
}
