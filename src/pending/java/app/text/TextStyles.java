/*
 * Holds one shared Palette, built once at class load from an h_2 wrapping p0.u_2.b, two nulls and
 * 126.
 */
package app.text;

import Y1.h_2;

import p0.u_2;

public final class TextStyles {
    public static final Palette DEFAULT_STYLE;

    static {
        long j = u_2.b;
        h_2 h = new h_2(j);
        DEFAULT_STYLE = new Palette(h, null, null, 126);
    }
}
