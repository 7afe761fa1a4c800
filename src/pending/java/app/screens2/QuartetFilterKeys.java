/*
 * Four shared e0.a_2 objects created at class load, each pairing a fixed int key and false with
 * one of the ScreenContentLambda lazyItem status entries.
 */
package app.screens2;

public abstract class QuartetFilterKeys {
    public static final e0.a_2 lazyItemWarningLambda = new e0.a_2(-122338659, false, ScreenContentLambda.lazyItemWarning);
    public static final e0.a_2 lazyItemPausedLambda = new e0.a_2(-417229498, false, ScreenContentLambda.lazyItemPaused);
    public static final e0.a_2 lazyItemWorkingLambda = new e0.a_2(-658926811, false, ScreenContentLambda.lazyItemWorking);
    public static final e0.a_2 lazyItemNotOnShiftLambda = new e0.a_2(-900624124, false, ScreenContentLambda.lazyItemNotOnShift);
}
