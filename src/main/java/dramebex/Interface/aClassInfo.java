package dramebex.Interface;

/**
 * Evaluation results: fenshu holds the five ratings 0-100 (pitch, completeness, speed, rhythm,
 * fluency); toolsUsenotFull reports a practice tool that was used.
 */
public interface aClassInfo {
    void achievementcallback(int[] fenshu);

    void toolsUsenotFull(int tooltype, int duration, boolean isFull);
}
