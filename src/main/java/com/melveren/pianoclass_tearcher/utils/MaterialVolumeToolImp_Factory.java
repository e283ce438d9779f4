/*
 * Dagger factory that builds MaterialVolumeToolImp from an injected Integer type, asking the
 * provider on every get(), so each call returns a new instance.
 */
package com.melveren.pianoclass_tearcher.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialVolumeToolImp_Factory implements Factory<MaterialVolumeToolImp> {
  private final Provider<Integer> typeProvider;

  public MaterialVolumeToolImp_Factory(Provider<Integer> typeProvider) {
    this.typeProvider = typeProvider;
  }

  @Override
  public MaterialVolumeToolImp get() {
    // Unboxing throws NullPointerException if the provider returns null.
    return newInstance(typeProvider.get().intValue());
  }

  public static MaterialVolumeToolImp_Factory create(Provider<Integer> typeProvider) {
    return new MaterialVolumeToolImp_Factory(typeProvider);
  }

  public static MaterialVolumeToolImp newInstance(int type) {
    return new MaterialVolumeToolImp(type);
  }
}
