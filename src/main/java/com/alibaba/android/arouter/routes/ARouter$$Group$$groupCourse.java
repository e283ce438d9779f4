/*
 * Adds this group's single route, whose key resolves to MobileOfflineGroupClassTeachingActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.pianoclass_tearcher.activity.MobileOfflineGroupClassTeachingActivity;

import java.util.Map;

public class ARouter$$Group$$groupCourse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital C of "groupCourse", but the stored path and the group argument are
    // lowercase "groupcourse", so only the mixed-case string is a map key.
    atlas.put("/groupCourse/OfflineGroupClassTeachingActivity", RouteMeta.build(RouteType.ACTIVITY, MobileOfflineGroupClassTeachingActivity.class, "/groupcourse/offlinegroupclassteachingactivity", "groupcourse", null, -1, -2147483648));
  }
}
