/*
 * Declares ten shared instances of this final class as public static constants, all made by the
 * same no-argument constructor. The class adds no fields of its own, so each constant is told
 * apart by the field that holds it.
 */
package app.signup;

public final class SurfaceVariant extends ForemanTab {
    public static final SurfaceVariant primaryVariant = new SurfaceVariant();
    public static final SurfaceVariant secondaryVariant = new SurfaceVariant();
    public static final SurfaceVariant tertiaryVariant = new SurfaceVariant();
    public static final SurfaceVariant neutralVariant = new SurfaceVariant();
    public static final SurfaceVariant subtleVariant = new SurfaceVariant();
    /** The fixed destinations of the sign-up: the homes of the roles and the terms. */
    public static final SurfaceVariant MAIN = new SurfaceVariant();
    public static final SurfaceVariant FOREMAN_MAIN = new SurfaceVariant();
    public static final SurfaceVariant COORDINATOR_MAIN = new SurfaceVariant();
    public static final SurfaceVariant CURATOR_MAIN = new SurfaceVariant();
    public static final SurfaceVariant TERMS = new SurfaceVariant();
}
