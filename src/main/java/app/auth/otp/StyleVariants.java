package app.auth.otp;

/**
 * Each field holds its own distinct instance, so no two of them are identical.
 */
public final class StyleVariants extends StyleBase {
    public static final StyleVariants INSTANCE = new StyleVariants();
    public static final StyleVariants compactStyle = new StyleVariants();
    public static final StyleVariants regularStyle = new StyleVariants();
    public static final StyleVariants wideStyle = new StyleVariants();
}
