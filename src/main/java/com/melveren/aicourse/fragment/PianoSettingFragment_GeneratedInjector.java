/*
 * Hilt entry point in the fragment component. Hilt_PianoSettingFragment casts its component to
 * this type and calls the method from inject once, when the fragment first attaches.
 */
package com.melveren.aicourse.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * One method that receives the fragment instance, no return value.
 */
@OriginatingElement(
    topLevelClass = PianoSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PianoSettingFragment_GeneratedInjector {
  void injectPianoSettingFragment(PianoSettingFragment pianoSettingFragment);
}
