/*
 * Immutable pixel size that must be positive; two instances are equal exactly when their px values
 * match, and the text form is the bare number, e.g. "48".
 */
package app.ui.dimension;

import app.compose.util.ComposeUtils;

public final class PxDimension extends ComposeUtils {
    public final int px;

    public PxDimension(int i) {
        super(11);
        this.px = i;
        // Zero and negatives throw, e.g. new PxDimension(0); the check follows super because Java
        // requires that call first.
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PxDimension && this.px == ((PxDimension) other).px;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
