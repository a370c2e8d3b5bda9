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
  static final String[] GROUPS = {"main", "login", "persondata", "user", "device"};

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
    atlas.put("/device/watch/dial/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.WatchDialActivity.class, "/device/watch/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/detail/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.detail.BrileNiaActivity.class, "/device/watch/dial/detail/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/oy50/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.tg.v2.VelsaRioV2Activity.class, "/device/watch/dial/custom/oy50/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/tg/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.dial.custom.tg.VelsaRioActivity.class, "/device/watch/dial/custom/tg/activity", "device", null, -1, -2147483648));
  }
}
