package util;

/**
 * Argument checks for collection sizes.
 */
public final class SizeChecks {
    private SizeChecks() {
    }

    /**
     * Throws IllegalArgumentException if size is negative; name is the argument's name in the
     * message.
     */
    public static int checkSize(int size, String name) {
        if (size < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + size);
        }
        return size;
    }
}
