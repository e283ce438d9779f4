package com.melveren.pianoclass_tearcher.activity;

/**
 * Plays a lesson or work video with the MIDI recorded along it sent to the piano: the same player
 * as PlayVideoActivityLand.
 */
public class PlayVideoActivity extends PlayVideoActivityLand {
}
