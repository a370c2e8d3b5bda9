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
  static final String[] GROUPS = {"main", "login", "persondata", "user", "bind", "device"};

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
    atlas.put("/bind/searchDevice/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.search.SearchDeviceActivity.class, "/bind/searchDevice/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/device_list/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.devicelist.DeviceListActivity.class, "/bind/device_list/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/scan_qrcode/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.scan.ScanQrCodeActivity.class, "/bind/scan_qrcode/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/binding/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.bind.bind.BindDeviceActivity.class, "/bind/binding/activity", "bind", null, -1, -2147483648));
    atlas.put("/device/manage/activity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.manage.ManageActivity.class, "/device/manage/activity", "device", null, -1, -2147483648));
    atlas.put("/device/ManageDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, com.valrevo.device.manage.ManageActivity.class, "/device/ManageDeviceActivity", "device", null, -1, -2147483648));
  }
}
