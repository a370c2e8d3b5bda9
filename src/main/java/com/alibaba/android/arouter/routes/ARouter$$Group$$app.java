package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.main.MainActivity;

import java.util.Map;

/**
 * The app's routes: path to screen.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  static final String[] GROUPS = {"main", "login", "persondata", "user", "device", "web", "internal_web", "appset"};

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
    atlas.put("/device/more/settings/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.moresettings.MoreSettingsActivity.class, "/device/more/settings/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/web/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.web.WebActivity.class, "/web/activity", "web", null, -1, -2147483648));
    atlas.put("/internal_web/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.web.InternalWebActivity.class, "/internal_web/activity", "internal_web", null, -1, -2147483648));
    atlas.put("/device/raisewrist/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.raisewrist.RaiseWristActivity.class, "/device/raisewrist/activity", "device", null, -1, -2147483648));
    atlas.put("/device/not/disturb/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.notdisturb.NotDisturbActivity.class, "/device/not/disturb/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/appset/LanguageSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.appset.LanguageSetActivity.class, "/appset/LanguageSetActivity", "appset", null, -1, -2147483648));
  }
}
