package app.text;

/**
 * Text lookup of the app's static texts. The texts are kept in the code as they are shown, so
 * fetch gives its argument back.
 */
public final class Strings {
    private Strings() {}

    public static String fetch(String text) {
        return text;
    }
}
