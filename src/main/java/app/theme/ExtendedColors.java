/*
 * Bundles twenty-two colours, each packed into a long, as an immutable value for extended theme
 * roles. The roles are success, warning, info, neutral and ai, each with on, container and
 * on-container variants, plus the two ends of a brand gradient. The constructor stores the values
 * as given, equals and hashCode cover the same twenty-two fields, and toString formats each one
 * through AppColors.colorText. Small private helpers build the hash and the text in fixed chains
 * that follow the field order.
 */
package app.theme;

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
     * Stores each argument in the field of the same name with no checks, so a caller must pass the
     * twenty-two values in this exact order. Two swapped longs would compile and silently swap
     * colours.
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
        // The same reference returns true at once, without comparing any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here rather than
        // throwing.
        if (!(other instanceof ExtendedColors)) {
            return false;
        }
        ExtendedColors o = (ExtendedColors) other;
        // Each packed colour is compared with ==. The first mismatch returns false.
        long v = o.success;
        // Every field in this list is also mixed in by hashCode, which keeps equal objects at
        // equal hash codes.
        if (success != v || onSuccess != o.onSuccess || successContainer != o.successContainer || onSuccessContainer != o.onSuccessContainer || warning != o.warning || onWarning != o.onWarning || warningContainer != o.warningContainer || onWarningContainer != o.onWarningContainer || info != o.info || onInfo != o.onInfo || infoContainer != o.infoContainer || onInfoContainer != o.onInfoContainer || neutral != o.neutral || onNeutral != o.onNeutral || neutralContainer != o.neutralContainer || onNeutralContainer != o.onNeutralContainer || ai != o.ai || onAi != o.onAi || aiContainer != o.aiContainer || onAiContainer != o.onAiContainer || brandGradientTop != o.brandGradientTop || brandGradientBottom != o.brandGradientBottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from success times 31 and folds in each later field, in declaration order,
        // through hashStep. brandGradientBottom is added last with no further multiply, so
        // inserting a field means placing it in this chain, not after the final addition.
        int l = Long.hashCode(success) * 31;
        // Tracing the first call: with l = H(success)*31, the inner hashStep gives (H(success)*31
        // + H(onSuccess))*31, and the outer one adds H(successContainer) and multiplies by 31
        // again. Earlier fields therefore carry higher powers of 31, and swapping two values
        // changes the hash.
        l = hashStep(hashStep(l, 31, onSuccess), 31, successContainer);
        l = hashStep(hashStep(l, 31, onSuccessContainer), 31, warning);
        l = hashStep(hashStep(l, 31, onWarning), 31, warningContainer);
        l = hashStep(hashStep(l, 31, onWarningContainer), 31, info);
        l = hashStep(hashStep(l, 31, onInfo), 31, infoContainer);
        l = hashStep(hashStep(l, 31, onInfoContainer), 31, neutral);
        l = hashStep(hashStep(l, 31, onNeutral), 31, neutralContainer);
        l = hashStep(hashStep(l, 31, onNeutralContainer), 31, ai);
        l = hashStep(hashStep(l, 31, onAi), 31, aiContainer);
        l = hashStep(hashStep(l, 31, onAiContainer), 31, brandGradientTop);
        // Long.hashCode XORs the high and low 32 bits, so every bit of a packed colour can affect
        // the result. Int overflow along the chain wraps silently, which does no harm to a hash.
        return Long.hashCode(brandGradientBottom) + l;
    }

    @Override
    public final String toString() {
        // Every value goes through AppColors.colorText before it is joined, so the text shows the formatted
        // color rather than the raw long.
        String c = AppColors.colorText(success);
        String onS = AppColors.colorText(onSuccess);
        String succc = AppColors.colorText(successContainer);
        String onSc = AppColors.colorText(onSuccessContainer);
        String warn = AppColors.colorText(warning);
        String onW = AppColors.colorText(onWarning);
        String warnc = AppColors.colorText(warningContainer);
        String onWc = AppColors.colorText(onWarningContainer);
        String inf = AppColors.colorText(info);
        String onInf = AppColors.colorText(onInfo);
        String infc = AppColors.colorText(infoContainer);
        String i = AppColors.colorText(onInfoContainer);
        String neu = AppColors.colorText(neutral);
        String onN = AppColors.colorText(onNeutral);
        String neuc = AppColors.colorText(neutralContainer);
        String onNc = AppColors.colorText(onNeutralContainer);
        String ai2 = AppColors.colorText(ai);
        String onA = AppColors.colorText(onAi);
        String ac = AppColors.colorText(aiContainer);
        String onEnc = AppColors.colorText(onAiContainer);
        String grad = AppColors.colorText(brandGradientTop);
        String gradB = AppColors.colorText(brandGradientBottom);
        // Each label string starts with the comma for the previous pair and ends with the next
        // field's name, so one call closes a pair and opens the next. Inserting a field means
        // splitting a label here.
        StringBuilder sb = concat("TalvitorExtendedColors(success=", c, ", onSuccess=", onS, ", successContainer=");
        append(sb, succc, ", onSuccessContainer=", onSc, ", warning=");
        append(sb, warn, ", onWarning=", onW, ", warningContainer=");
        append(sb, warnc, ", onWarningContainer=", onWc, ", info=");
        append(sb, inf, ", onInfo=", onInf, ", infoContainer=");
        append(sb, infc, ", onInfoContainer=", i, ", neutral=");
        append(sb, neu, ", onNeutral=", onN, ", neutralContainer=");
        append(sb, neuc, ", onNeutralContainer=", onNc, ", ai=");
        append(sb, ai2, ", onAi=", onA, ", aiContainer=");
        append(sb, ac, ", onAiContainer=", onEnc, ", brandGradientTop=");
        // The final call adds the closing bracket and turns the shared builder into the returned
        // String.
        return appendLast(sb, grad, ", brandGradientBottom=", gradB, ")");
    }

    /** One step of the hash: adds the value's hash, then multiplies by the factor. */
    private static int hashStep(int hash, int factor, long value) {
        // Used by hashCode with factor 31. For example, hash 2 and a value hashing to 5 give (2 +
        // 5) * 31 = 217.
        return (hash + Long.hashCode(value)) * factor;
    }

    private static StringBuilder concat(String a, String b, String c, String d, String e) {
        // Starts a new builder from five pieces in order; toString uses it once, for the opening
        // of the text.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    private static void append(StringBuilder sb, String a, String b, String c, String d) {
        // Adds four pieces to the caller's builder in place and returns nothing, so calls must run
        // in the order the text should read.
        sb.append(a).append(b).append(c).append(d);
    }

    private static String appendLast(StringBuilder sb, String a, String b, String c, String d) {
        // Works like append but returns the finished text.
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
