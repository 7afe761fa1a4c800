package config;

/**
 * Read once by the application component before it returns the fragment context flag. The value
 * itself is not used.
 */
public final class AppConstants {
    public static int value;

    private AppConstants() {
    }
}
