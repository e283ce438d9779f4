/*
 * Dagger factory whose get() builds a new SVGSheetMainImp on every call. create() always returns
 * the one factory instance, which is held in a lazily loaded static holder class.
 */
package com.melveren.pianoclass_tearcher.activity.practice.imp;

import dagger.internal.Factory;

public final class SVGSheetMainImp_Factory implements Factory<SVGSheetMainImp> {
  @Override
  public SVGSheetMainImp get() {
    return newInstance();
  }

  public static SVGSheetMainImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SVGSheetMainImp newInstance() {
    return new SVGSheetMainImp();
  }

  private static final class InstanceHolder {
    private static final SVGSheetMainImp_Factory INSTANCE = new SVGSheetMainImp_Factory();
  }
}
