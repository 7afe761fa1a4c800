/*
 * Dimension with no size, shared through UNDEFINED and printed as the fixed text
 * Dimension.Undefined.
 */
package app.ui.dimension;

import app.compose.util.ComposeUtils;

public final class UndefinedDimension extends ComposeUtils {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension(11);

    public UndefinedDimension(int i) {
        super(i);
    }

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
