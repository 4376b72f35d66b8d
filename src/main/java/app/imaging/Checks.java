/*
 * Returns a non-null value unchanged; null throws NullPointerException carrying the message.
 */
package app.imaging;

public final class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
