package app.theme;

/**
 * Twenty-two colors held as packed long values and never changed after construction. A new field
 * must be added to equals, hashCode and toString as well.
 */
public final class ExtendedColors {
    public final long success;
    public final long onSuccess;
    public final long successContainer;
    public final long onSuccessContainer;
    public final long warning;
    public final long onWarning;
    public final long warningContainer;
    public final long onWarningContainer;
    public final long info;
    public final long onInfo;
    public final long infoContainer;
    public final long onInfoContainer;
    public final long neutral;
    public final long onNeutral;
    public final long neutralContainer;
    public final long onNeutralContainer;
    public final long ai;
    public final long onAi;
    public final long aiContainer;
    public final long onAiContainer;
    public final long brandGradientTop;
    public final long brandGradientBottom;

    /**
     * Every parameter is a long, so two swapped arguments still compile. Arguments must follow the
     * field order exactly.
     */
    public ExtendedColors(long success, long onSuccess, long successContainer, long onSuccessContainer, long warning, long onWarning, long warningContainer, long onWarningContainer, long info, long onInfo, long infoContainer, long onInfoContainer, long neutral, long onNeutral, long neutralContainer, long onNeutralContainer, long ai, long onAi, long aiContainer, long onAiContainer, long brandGradientTop, long brandGradientBottom) {
        this.success = success;
        this.onSuccess = onSuccess;
        this.successContainer = successContainer;
        this.onSuccessContainer = onSuccessContainer;
        this.warning = warning;
        this.onWarning = onWarning;
        this.warningContainer = warningContainer;
        this.onWarningContainer = onWarningContainer;
        this.info = info;
        this.onInfo = onInfo;
        this.infoContainer = infoContainer;
        this.onInfoContainer = onInfoContainer;
        this.neutral = neutral;
        this.onNeutral = onNeutral;
        this.neutralContainer = neutralContainer;
        this.onNeutralContainer = onNeutralContainer;
        this.ai = ai;
        this.onAi = onAi;
        this.aiContainer = aiContainer;
        this.onAiContainer = onAiContainer;
        this.brandGradientTop = brandGradientTop;
        this.brandGradientBottom = brandGradientBottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtendedColors)) {
            return false;
        }
        ExtendedColors o = (ExtendedColors) other;
        // Each field is compared through p0.u_2.c rather than ==. The first mismatch returns
        // false.
        long v = o.success;
        if (!p0.u_2.c(success, v) || !p0.u_2.c(onSuccess, o.onSuccess) || !p0.u_2.c(successContainer, o.successContainer) || !p0.u_2.c(onSuccessContainer, o.onSuccessContainer) || !p0.u_2.c(warning, o.warning) || !p0.u_2.c(onWarning, o.onWarning) || !p0.u_2.c(warningContainer, o.warningContainer) || !p0.u_2.c(onWarningContainer, o.onWarningContainer) || !p0.u_2.c(info, o.info) || !p0.u_2.c(onInfo, o.onInfo) || !p0.u_2.c(infoContainer, o.infoContainer) || !p0.u_2.c(onInfoContainer, o.onInfoContainer) || !p0.u_2.c(neutral, o.neutral) || !p0.u_2.c(onNeutral, o.onNeutral) || !p0.u_2.c(neutralContainer, o.neutralContainer) || !p0.u_2.c(onNeutralContainer, o.onNeutralContainer) || !p0.u_2.c(ai, o.ai) || !p0.u_2.c(onAi, o.onAi) || !p0.u_2.c(aiContainer, o.aiContainer) || !p0.u_2.c(onAiContainer, o.onAiContainer) || !p0.u_2.c(brandGradientTop, o.brandGradientTop) || !p0.u_2.c(brandGradientBottom, o.brandGradientBottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = p0.u_2.k;
        // Starts from success times 31 and folds in each later field, in declaration order,
        // through p2.c_2.g. brandGradientBottom is added last with no further multiply, so
        // inserting a field means placing it in this chain, not after the final addition.
        int l = Long.hashCode(success) * 31;
        l = p2.c_2.g(p2.c_2.g(l, 31, onSuccess), 31, successContainer);
        l = p2.c_2.g(p2.c_2.g(l, 31, onSuccessContainer), 31, warning);
        l = p2.c_2.g(p2.c_2.g(l, 31, onWarning), 31, warningContainer);
        l = p2.c_2.g(p2.c_2.g(l, 31, onWarningContainer), 31, info);
        l = p2.c_2.g(p2.c_2.g(l, 31, onInfo), 31, infoContainer);
        l = p2.c_2.g(p2.c_2.g(l, 31, onInfoContainer), 31, neutral);
        l = p2.c_2.g(p2.c_2.g(l, 31, onNeutral), 31, neutralContainer);
        l = p2.c_2.g(p2.c_2.g(l, 31, onNeutralContainer), 31, ai);
        l = p2.c_2.g(p2.c_2.g(l, 31, onAi), 31, aiContainer);
        l = p2.c_2.g(p2.c_2.g(l, 31, onAiContainer), 31, brandGradientTop);
        return Long.hashCode(brandGradientBottom) + l;
    }

    @Override
    public final String toString() {
        // Every value goes through p0.u_2.i before it is joined, so the text shows the formatted
        // color rather than the raw long.
        String c = p0.u_2.i(success);
        String onS = p0.u_2.i(onSuccess);
        String succc = p0.u_2.i(successContainer);
        String onSc = p0.u_2.i(onSuccessContainer);
        String warn = p0.u_2.i(warning);
        String onW = p0.u_2.i(onWarning);
        String warnc = p0.u_2.i(warningContainer);
        String onWc = p0.u_2.i(onWarningContainer);
        String inf = p0.u_2.i(info);
        String onInf = p0.u_2.i(onInfo);
        String infc = p0.u_2.i(infoContainer);
        String i = p0.u_2.i(onInfoContainer);
        String neu = p0.u_2.i(neutral);
        String onN = p0.u_2.i(onNeutral);
        String neuc = p0.u_2.i(neutralContainer);
        String onNc = p0.u_2.i(onNeutralContainer);
        String ai2 = p0.u_2.i(ai);
        String onA = p0.u_2.i(onAi);
        String ac = p0.u_2.i(aiContainer);
        String onEnc = p0.u_2.i(onAiContainer);
        String grad = p0.u_2.i(brandGradientTop);
        String gradB = p0.u_2.i(brandGradientBottom);
        // The printed label is this literal string, so renaming the class does not change the
        // output.
        StringBuilder sb = androidx.camera.camera2.internal.a_2.x("TalvitorExtendedColors(success=", c, ", onSuccess=", onS, ", successContainer=");
        // Each call appends a value, a label, a value and then the next field's label. For
        // example, the previous line ends with ", successContainer=" and this call supplies its
        // value, succc.
        androidx.media3.common.b_2.t(sb, succc, ", onSuccessContainer=", onSc, ", warning=");
        androidx.media3.common.b_2.t(sb, warn, ", onWarning=", onW, ", warningContainer=");
        androidx.media3.common.b_2.t(sb, warnc, ", onWarningContainer=", onWc, ", info=");
        androidx.media3.common.b_2.t(sb, inf, ", onInfo=", onInf, ", infoContainer=");
        androidx.media3.common.b_2.t(sb, infc, ", onInfoContainer=", i, ", neutral=");
        androidx.media3.common.b_2.t(sb, neu, ", onNeutral=", onN, ", neutralContainer=");
        androidx.media3.common.b_2.t(sb, neuc, ", onNeutralContainer=", onNc, ", ai=");
        androidx.media3.common.b_2.t(sb, ai2, ", onAi=", onA, ", aiContainer=");
        androidx.media3.common.b_2.t(sb, ac, ", onAiContainer=", onEnc, ", brandGradientTop=");
        // Appends the last two values and the closing parenthesis, then returns the finished text.
        return androidx.camera.camera2.internal.a_2.s(sb, grad, ", brandGradientBottom=", gradB, ")");
    }
}
