/*
 * Immutable value of three floats and one long, with equals, hashCode and toString over all four.
 * The long is compared and formatted through p0.u_2 helpers rather than directly.
 */
package app.theme;

public final class DimensionSpec {
    public final float centerX;
    public final float width;
    public final float height;
    public final long literal;

    public DimensionSpec(float cx, float w, float h, long lit) {
        this.centerX = cx;
        this.width = w;
        this.height = h;
        this.literal = lit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DimensionSpec)) {
            return false;
        }
        DimensionSpec o = (DimensionSpec) other;
        // The floats use Float.compare, so NaN fields still match each other; the long is matched
        // by p0.u_2.c.
        if (Float.compare(centerX, o.centerX) == 0 && Float.compare(width, o.width) == 0 && Float.compare(height, o.height) == 0 && p0.u_2.c(literal, o.literal)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int total = Float.hashCode(centerX) * 31;
        total = p2.c_2.f(width, total, 31);
        total = p2.c_2.f(height, total, 31);
        int k = p0.u_2.k;
        // literal joins last with no multiply, after the floats pass through p2.c_2.f.
        return Long.hashCode(literal) + total;
    }

    @Override
    public final String toString() {
        // The long is turned into text through p0.u_2.i, while the floats use StringBuilder's own
        // format; for example, width 2 shows as w=2.0.
        String lit = p0.u_2.i(literal);
        StringBuilder sb = new StringBuilder("Spec(cx=");
        sb.append(centerX);
        sb.append(", w=");
        sb.append(width);
        sb.append(", h=");
        sb.append(height);
        sb.append(", lit=");
        sb.append(lit);
        sb.append(")");
        return sb.toString();
    }
}
