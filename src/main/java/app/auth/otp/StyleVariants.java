/*
 * Declares eight shared StyleVariants constants; the class adds no fields or methods of its own,
 * so nothing here tells them apart beyond being separate objects.
 */
package app.auth.otp;

public final class StyleVariants extends StyleBase {
    public static final StyleVariants INSTANCE = new StyleVariants();
    public static final StyleVariants compactStyle = new StyleVariants();
    public static final StyleVariants regularStyle = new StyleVariants();
    public static final StyleVariants wideStyle = new StyleVariants();
    /** The destinations of the code entry: the homes of the roles. */
    public static final StyleVariants MAIN = new StyleVariants();
    /**
     * The three role-named constants line up with the three roles that RoleOrdinalMap numbers.
     */
    public static final StyleVariants FOREMAN_MAIN = new StyleVariants();
    public static final StyleVariants COORDINATOR_MAIN = new StyleVariants();
    public static final StyleVariants CURATOR_MAIN = new StyleVariants();
}
