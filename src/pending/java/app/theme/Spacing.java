package app.theme;

/**
 * A fixed spacing scale. The constructor takes no arguments, so every instance holds identical
 * values.
 */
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
     * The steps go 4, 8, 12, 16, 20 and 24, then rise by 8 to 48. touchTargetMin equals xxxl (48)
     * and touchTargetCompact equals xxl (40), but they are set separately, so changing one does
     * not change the other.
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
        if (!(other instanceof Spacing)) {
            return false;
        }
        Spacing o = (Spacing) other;
        // Each field is compared through c1.e_2.a, in declaration order.
        if (!c1.e_2.a(xxs, o.xxs) || !c1.e_2.a(xs, o.xs) || !c1.e_2.a(sm, o.sm) || !c1.e_2.a(md, o.md) || !c1.e_2.a(ml, o.ml) || !c1.e_2.a(lg, o.lg) || !c1.e_2.a(xl, o.xl) || !c1.e_2.a(xxl, o.xxl) || !c1.e_2.a(xxxl, o.xxxl) || !c1.e_2.a(touchTargetMin, o.touchTargetMin) || !c1.e_2.a(touchTargetCompact, o.touchTargetCompact)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through p2.c_2.f with multiplier 31.
        // touchTargetCompact is added last with no multiply.
        int result = Float.hashCode(xxs) * 31;
        result = p2.c_2.f(xs, result, 31);
        result = p2.c_2.f(sm, result, 31);
        result = p2.c_2.f(md, result, 31);
        result = p2.c_2.f(ml, result, 31);
        result = p2.c_2.f(lg, result, 31);
        result = p2.c_2.f(xl, result, 31);
        result = p2.c_2.f(xxl, result, 31);
        result = p2.c_2.f(xxxl, result, 31);
        result = p2.c_2.f(touchTargetMin, result, 31);
        return Float.hashCode(touchTargetCompact) + result;
    }

    @Override
    public final String toString() {
        // These locals shadow the fields, so this. is needed to read the field values.
        String xxs = c1.e_2.b(this.xxs);
        String xs = c1.e_2.b(this.xs);
        String sm = c1.e_2.b(this.sm);
        String md = c1.e_2.b(this.md);
        String ml = c1.e_2.b(this.ml);
        String lg = c1.e_2.b(this.lg);
        String xl = c1.e_2.b(this.xl);
        String xxl = c1.e_2.b(this.xxl);
        String xxxl = c1.e_2.b(this.xxxl);
        String min = c1.e_2.b(this.touchTargetMin);
        String compact = c1.e_2.b(this.touchTargetCompact);
        StringBuilder sw = androidx.camera.camera2.internal.a_2.x("TalvitorSpacing(xxs=", xxs, ", xs=", xs, ", sm=");
        androidx.media3.common.b_2.t(sw, sm, ", md=", md, ", ml=");
        androidx.media3.common.b_2.t(sw, ml, ", lg=", lg, ", xl=");
        androidx.media3.common.b_2.t(sw, xl, ", xxl=", xxl, ", xxxl=");
        androidx.media3.common.b_2.t(sw, xxxl, ", touchTargetMin=", min, ", touchTargetCompact=");
        // Unlike the calls above, N.a_2.i takes the suffix before the builder.
        return N.a_2.i(compact, ")", sw);
    }
}
