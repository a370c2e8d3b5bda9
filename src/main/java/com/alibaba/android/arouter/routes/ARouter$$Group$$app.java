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
  static final String[] GROUPS = {"main", "login", "persondata", "user", "setsporttarget", "sportrecord", "sport_record_detail", "sportexecute", "sportmap", "outdoorsport"};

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
