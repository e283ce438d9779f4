/*
 * Puts nine destinations into the caller's map under mixed-case "/web/..." keys. Each is stored as
 * an ACTIVITY RouteMeta with a lowercase path and the group "web". The class has no fields, so
 * repeated calls write the same entries again and replace earlier values at those keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.pianoclass_tearcher.activity.web.BaseWebviewActivity;
import com.melveren.pianoclass_tearcher.activity.web.HtmlActivity;
import com.melveren.pianoclass_tearcher.activity.web.HtmlNoTopActivity;
import com.melveren.pianoclass_tearcher.activity.web.StudentDeatailWebviewActivity;
import com.melveren.pianoclass_tearcher.activity.web.TVHtmlActivity;
import com.melveren.pianoclass_tearcher.activity.web.WebLastClassActivity;
import com.melveren.pianoclass_tearcher.activity.web.WebLastClassActivityLand;
import com.melveren.pianoclass_tearcher.activity.web.WebViewX5Activity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/BaseWebviewActivity", RouteMeta.build(RouteType.ACTIVITY, BaseWebviewActivity.class, "/web/basewebviewactivity", "web", null, -1, -2147483648));
    atlas.put("/web/HtmlActivity", RouteMeta.build(RouteType.ACTIVITY, HtmlActivity.class, "/web/htmlactivity", "web", null, -1, -2147483648));
    // The key "/web/HtmlNoTopActivity" resolves to TVHtmlActivity, not HtmlNoTopActivity. That
    // class is reached through "/web/HtmlNoTopActivity1" on the next line, so callers must choose
    // by key, not by class name.
    atlas.put("/web/HtmlNoTopActivity", RouteMeta.build(RouteType.ACTIVITY, TVHtmlActivity.class, "/web/htmlnotopactivity", "web", null, -1, -2147483648));
    atlas.put("/web/HtmlNoTopActivity1", RouteMeta.build(RouteType.ACTIVITY, HtmlNoTopActivity.class, "/web/htmlnotopactivity1", "web", null, -1, -2147483648));
    // The destination is the class nested inside HtmlNoTopActivity, named through its outer class.
    atlas.put("/web/HtmlNoTopActivityLand", RouteMeta.build(RouteType.ACTIVITY, HtmlNoTopActivity.HtmlNoTopActivityLand.class, "/web/htmlnotopactivityland", "web", null, -1, -2147483648));
    atlas.put("/web/StudentDeatailWebviewActivity", RouteMeta.build(RouteType.ACTIVITY, StudentDeatailWebviewActivity.class, "/web/studentdeatailwebviewactivity", "web", null, -1, -2147483648));
    atlas.put("/web/WebLastClassActivity", RouteMeta.build(RouteType.ACTIVITY, WebLastClassActivity.class, "/web/weblastclassactivity", "web", null, -1, -2147483648));
    // The key puts "Land" before "Activity", while the class WebLastClassActivityLand puts it
    // after.
    atlas.put("/web/WebLastClassLandActivity", RouteMeta.build(RouteType.ACTIVITY, WebLastClassActivityLand.class, "/web/weblastclasslandactivity", "web", null, -1, -2147483648));
    atlas.put("/web/WebViewX5Activity", RouteMeta.build(RouteType.ACTIVITY, WebViewX5Activity.class, "/web/webviewx5activity", "web", null, -1, -2147483648));
  }
}
