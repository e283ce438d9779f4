package com.melveren.pianoclass_tearcher.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Bindings of the account-security screens (face check); they need none of their own yet.
 */
@Module
@InstallIn(ActivityComponent.class)
public interface AccountSecurityInject {
}
