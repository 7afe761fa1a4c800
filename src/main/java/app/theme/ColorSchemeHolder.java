/*
 * Keeps the current AccentScheme in one app-wide Compose snapshot state that starts at INDIGO.
 * Because it uses structural equality, writing an equal scheme is not treated as a change.
 */
package app.theme;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ColorSchemeHolder {
    public static final MutableState<AccentScheme> currentScheme;
    static {
        currentScheme = SnapshotStateKt.mutableStateOf(AccentScheme.INDIGO, SnapshotStateKt.structuralEqualityPolicy());
    }
}
