/*
 * Registers thirteen destinations into the map passed to loadInto. Each is keyed by its mixed-case
 * path and stored with RouteType.ACTIVITY, a lowercase path and the group name "course". With no
 * fields, repeated calls write the same entries again and replace earlier values under those keys,
 * while entries from other groups are left alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.aicourse.activity.OfflineOneMainAiActivity;
import com.melveren.aicourse.activity.OfflineOneMainAiSubmitActivity;
import com.melveren.feature_course.activity.WebCommentActivity;
import com.melveren.feature_course.activity.offline.OfflineMoreSparringActivity;
import com.melveren.feature_course.activity.offline.OfflineMoreSparringSubmitActivity;
import com.melveren.feature_course.activity.offline.OfflineOneMainActivity;
import com.melveren.feature_course.activity.offline.OfflineOneMainSubmitActivity;
import com.melveren.feature_course.activity.offline.OfflineOneSparringActivity;
import com.melveren.feature_course.activity.offline.OfflineOneSparringSubmitActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringSubmitActivity;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneSparringPreActivity;

import java.util.Map;

/**
 * Route table for the "course" group. Its destinations come from two packages, com.melveren.aicourse
 * and com.melveren.feature_course, but share one group name.
 */
public class ARouter$$Group$$course implements IRouteGroup {
  /**
   * A null map throws NullPointerException at the first put, before any entry is written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the mixed-case key finds the route; "/course/offlinemoresparringactivity" is the
    // lowercase path held inside the RouteMeta, not a key.
    atlas.put("/course/OfflineMoreSparringActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineMoreSparringActivity.class, "/course/offlinemoresparringactivity", "course", null, -1, -2147483648));
    atlas.put("/course/OfflineMoreSparringSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineMoreSparringSubmitActivity.class, "/course/offlinemoresparringsubmitactivity", "course", null, -1, -2147483648));
    atlas.put("/course/OfflineOneMainActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineOneMainActivity.class, "/course/offlineonemainactivity", "course", null, -1, -2147483648));
    // The two AI entries resolve to classes in com.melveren.aicourse rather than feature_course, so
    // that module must be on the classpath for these routes.
    atlas.put("/course/OfflineOneMainAiActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineOneMainAiActivity.class, "/course/offlineonemainaiactivity", "course", null, -1, -2147483648));
    atlas.put("/course/OfflineOneMainAiSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineOneMainAiSubmitActivity.class, "/course/offlineonemainaisubmitactivity", "course", null, -1, -2147483648));
    // Keys are put in alphabetical order, so this one follows the AI keys. Since no two keys are
    // equal, the order has no effect on what ends up stored.
    atlas.put("/course/OfflineOneMainSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineOneMainSubmitActivity.class, "/course/offlineonemainsubmitactivity", "course", null, -1, -2147483648));
    atlas.put("/course/OfflineOneSparringActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineOneSparringActivity.class, "/course/offlineonesparringactivity", "course", null, -1, -2147483648));
    atlas.put("/course/OfflineOneSparringSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineOneSparringSubmitActivity.class, "/course/offlineonesparringsubmitactivity", "course", null, -1, -2147483648));
    atlas.put("/course/OnlineMoreSparringPreActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineMoreSparringPreActivity.class, "/course/onlinemoresparringpreactivity", "course", null, -1, -2147483648));
    atlas.put("/course/OnlineMoreSparringSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineMoreSparringSubmitActivity.class, "/course/onlinemoresparringsubmitactivity", "course", null, -1, -2147483648));
    // The key spells "Prepare" while the class is OnlineOneMainPreActivity, so callers must use
    // the longer spelling in the path.
    atlas.put("/course/OnlineOneMainPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineOneMainPreActivity.class, "/course/onlineonemainprepareactivity", "course", null, -1, -2147483648));
    // Same "Prepare" key versus "Pre" class name as the entry above.
    atlas.put("/course/OnlineOneSparringPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineOneSparringPreActivity.class, "/course/onlineonesparringprepareactivity", "course", null, -1, -2147483648));
    // Last of the thirteen entries. WebCommentActivity sits directly in the feature_course
    // activity package, not under offline or online.
    atlas.put("/course/WebCommentActivity", RouteMeta.build(RouteType.ACTIVITY, WebCommentActivity.class, "/course/webcommentactivity", "course", null, -1, -2147483648));
  }
}
