package com.melveren.aicourse.fragment;

/**
 * One method that receives the fragment instance, no return value.
 */
public interface PianoSettingFragment_GeneratedInjector {
  void injectPianoSettingFragment(PianoSettingFragment pianoSettingFragment);
}
