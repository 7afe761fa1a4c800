/*
 * Holds one shared FontWrapper, created once at class load from 12 and a zero byte.
 */
package app.theme3;

import B0.FontWrapper;

public abstract class ThemeDefaults {
    public static final FontWrapper DEFAULT_PARAMS = new FontWrapper(12, (byte) 0);
}
