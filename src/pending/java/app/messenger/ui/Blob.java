/*
 * Immutable value that holds a circle's center, radius, alpha and a color packed into a long, with
 * equality, hashing and a text form built field by field.
 */
package app.messenger.ui;

public final class Blob {
    public final long color;
    public final float cx;
    public final float cy;
    public final float radius;
    public final float alpha;

    /**
     * Parameters come in the order cx, cy, radius, alpha, color, while equals, hashCode and
     * toString put color first. Positional calls must follow the constructor's order.
     */
    public Blob(float cx, float cy, float radius, float alpha, long color) {
        this.color = color;
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
        this.alpha = alpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Blob)) {
            return false;
        }
        Blob blob = (Blob) obj;
        // Unlike ==, Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as
        // different. The colors are compared through p0.u_2.c.
        return p0.u_2.c(this.color, blob.color) && Float.compare(this.cx, blob.cx) == 0 && Float.compare(this.cy, blob.cy) == 0 && Float.compare(this.radius, blob.radius) == 0 && Float.compare(this.alpha, blob.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + ((Float.hashCode(this.radius) + ((Float.hashCode(this.cy) + ((Float.hashCode(this.cx) + (Long.hashCode(this.color) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Blob(color=" + p0.u_2.i(this.color) + ", cx=" + this.cx + ", cy=" + this.cy + ", radius=" + this.radius + ", alpha=" + this.alpha + ")";
    }
}
