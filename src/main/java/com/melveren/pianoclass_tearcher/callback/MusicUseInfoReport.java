package com.melveren.pianoclass_tearcher.callback;

/**
 * Reports the use of practice tools (accompaniment, demo video …) during a practice session.
 */
public interface MusicUseInfoReport {
    void updateToolsUseStatus(boolean usetools);

    void toolsUsenotFull(int toolType, int startTime, int endTime, String id, int duration, Boolean isComplete);
}
