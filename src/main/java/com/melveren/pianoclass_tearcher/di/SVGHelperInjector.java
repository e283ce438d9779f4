/*
 * Hilt module in the activity component that binds the score sheet interface to SVGSheetMainImp
 * and builds the volume tool.
 */
package com.melveren.pianoclass_tearcher.di;

import com.melveren.di.IMaterialVolume;
import com.melveren.pianoclass_tearcher.activity.practice.imp.SVGSheetMainImp;
import com.melveren.pianoclass_tearcher.utils.MaterialVolumeToolImp;
import com.melveren.svg.inter.ISVGSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * The score sheet and the material volume tool of the AI teaching screens.
 */
@Module
@InstallIn(ActivityComponent.class)
public abstract class SVGHelperInjector {

    @Binds
    public abstract ISVGSheet bindSVGSheet(SVGSheetMainImp sheet);

    /**
     * Unscoped, so each injection point in an activity gets a new MaterialVolumeToolImp, not a
     * shared one.
     */
    @Provides
    public static IMaterialVolume provideMaterialVolume() {
        return new MaterialVolumeToolImp(true);
    }
}
