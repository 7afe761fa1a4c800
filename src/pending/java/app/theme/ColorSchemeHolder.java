package app.theme;

import W.m0_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public abstract class ColorSchemeHolder {
    public static final ParcelableSnapshotMutableState currentScheme;
    static {
        // Starts as INDIGO. brandColor reads this value on every call.
        currentScheme = W.e_2.J(AccentScheme.INDIGO, m0_2.e);
    }
}
