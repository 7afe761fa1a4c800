package app.signup;

/**
 * Five constants with no fields of their own, told apart only by which constant they are.
 */
public final class SurfaceVariant extends ForemanTab {
    public static final SurfaceVariant primaryVariant = new SurfaceVariant();
    public static final SurfaceVariant secondaryVariant = new SurfaceVariant();
    public static final SurfaceVariant tertiaryVariant = new SurfaceVariant();
    public static final SurfaceVariant neutralVariant = new SurfaceVariant();
    public static final SurfaceVariant subtleVariant = new SurfaceVariant();
}
