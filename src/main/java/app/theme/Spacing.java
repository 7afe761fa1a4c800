/*
 * Holds a fixed ladder of spacing steps and two touch-target sizes as floats in dp. The
 * constructor takes no arguments, so every instance carries the same numbers and compares equal to
 * every other. equals, hashCode and toString treat the eleven fields as one value.
 */
package app.theme;

public final class Spacing {
    public final float xxs;
    public final float xs;
    public final float sm;
    public final float md;
    public final float ml;
    public final float lg;
    public final float xl;
    public final float xxl;
    public final float xxxl;
    public final float touchTargetMin;
    public final float touchTargetCompact;

    /**
     * The steps rise by 4 from xxs to lg (4, 8, 12, 16, 20, 24), then by 8 to xxxl (32, 40, 48).
     * touchTargetMin repeats xxxl and touchTargetCompact repeats xxl.
     */
    public Spacing() {
        this.xxs = 4;
        this.xs = 8;
        this.sm = 12;
        this.md = 16;
        this.ml = 20;
        this.lg = 24;
        this.xl = 32;
        this.xxl = 40;
        this.xxxl = 48;
        this.touchTargetMin = 48;
        this.touchTargetCompact = 40;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test and returns false.
        if (!(other instanceof Spacing)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
        // which keeps equals in line with Float.hashCode.
        Spacing o = (Spacing) other;
        // Each field is compared as a Dp (Float.compare), in declaration order.
        if (Float.compare(xxs, o.xxs) != 0 || Float.compare(xs, o.xs) != 0 || Float.compare(sm, o.sm) != 0 || Float.compare(md, o.md) != 0 || Float.compare(ml, o.ml) != 0 || Float.compare(lg, o.lg) != 0 || Float.compare(xl, o.xl) != 0 || Float.compare(xxl, o.xxl) != 0 || Float.compare(xxxl, o.xxxl) != 0 || Float.compare(touchTargetMin, o.touchTargetMin) != 0 || Float.compare(touchTargetCompact, o.touchTargetCompact) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through hashStep with multiplier 31.
        // touchTargetCompact is added last with no multiply.
        int result = Float.hashCode(xxs) * 31;
        // With xxs = 4, the start is Float.hashCode(4f) * 31, where Float.hashCode is the raw bit
        // pattern of the float. Each step then adds the next field's bits and multiplies by 31.
        result = hashStep(xs, result, 31);
        result = hashStep(sm, result, 31);
        result = hashStep(md, result, 31);
        result = hashStep(ml, result, 31);
        result = hashStep(lg, result, 31);
        result = hashStep(xl, result, 31);
        result = hashStep(xxl, result, 31);
        result = hashStep(xxxl, result, 31);
        result = hashStep(touchTargetMin, result, 31);
        return Float.hashCode(touchTargetCompact) + result;
    }

    @Override
    public final String toString() {
        // Float concatenation yields text like 4.0, so xxs appears as 4.0.dp.
        String xxs = this.xxs + ".dp";
        String xs = this.xs + ".dp";
        String sm = this.sm + ".dp";
        String md = this.md + ".dp";
        String ml = this.ml + ".dp";
        String lg = this.lg + ".dp";
        String xl = this.xl + ".dp";
        String xxl = this.xxl + ".dp";
        String xxxl = this.xxxl + ".dp";
        String min = this.touchTargetMin + ".dp";
        String compact = this.touchTargetCompact + ".dp";
        StringBuilder sw = concat("TalvitorSpacing(xxs=", xxs, ", xs=", xs, ", sm=");
        append(sw, sm, ", md=", md, ", ml=");
        append(sw, ml, ", lg=", lg, ", xl=");
        append(sw, xl, ", xxl=", xxl, ", xxxl=");
        append(sw, xxxl, ", touchTargetMin=", min, ", touchTargetCompact=");
        // The last field is appended directly, which closes the text with the bracket.
        return sw.append(compact).append(")").toString();
    }

    /** One step of the hash: adds the value's hash, then multiplies by the factor. */
    private static int hashStep(float value, int hash, int factor) {
        // Takes the value first, then the running hash, then the factor, unlike the helper of the
        // same name in ExtendedColors.
        return (hash + Float.hashCode(value)) * factor;
    }

    private static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    private static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
