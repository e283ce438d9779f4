package com.alibaba.android.arouter.core;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/**
 * What the arouter-register Gradle plugin writes into LogisticsCenter.loadRouterMap(): the route
 * indexes of every module, registered by class name instead of by scanning the APK's dex files
 * (a JVM host has none). Run it before ARouter.init so that init's interceptor service finds its
 * route. A module whose index is not in the build is skipped, as the plugin's register does.
 */
public class RouteRegister {
  private static final String[] NAMES = {
      "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
      "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
      "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
      "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
      "com.alibaba.android.arouter.routes.ARouter$$Root$$feature_course",
      "com.alibaba.android.arouter.routes.ARouter$$Providers$$feature_course",
  };

  public static void register() {
    for (String name : NAMES) {
      try {
        Object index = Class.forName(name).getConstructor().newInstance();
        if (index instanceof IRouteRoot) {
          ((IRouteRoot) index).loadInto(Warehouse.groupsIndex);
        } else if (index instanceof IProviderGroup) {
          ((IProviderGroup) index).loadInto(Warehouse.providersIndex);
        } else if (index instanceof IInterceptorGroup) {
          ((IInterceptorGroup) index).loadInto(Warehouse.interceptorsIndex);
        }
      } catch (Exception e) {
        Log.e("ARouter::", "register failed, class name: " + name, e);
      }
    }
  }
}
