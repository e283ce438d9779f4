package dramebex.Interface;

/** Result of one checked chord in phrase practice: isRight 1 when every key was hit. */
public interface OnDecompositionExerciseListener1 {
    void callbackbyDecompositionExercise1(dramebex.EResult[] eResults, int tick, int isRight);
}
