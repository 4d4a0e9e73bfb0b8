/*
 * Checked exception for a track timestamp that differs from the expected one. One constructor
 * builds the message from the two timestamps, and the others take a message and an optional cause.
 */
package app.messaging;

/**
 * Thrown when a track contains an unexpected timestamp discontinuity.
 */
public final class TimestampDiscontinuityException extends Exception {

    /**
     * @param trackType The type of the track.
     * @param actual The unexpected timestamp that was encountered.
     * @param expected The timestamp that was expected.
     */
    public TimestampDiscontinuityException(int trackType, long actual, long expected) {
        // The message gives the expected value first, then the actual one, for example "expected
        // 1000, got 1200".
        super("Unexpected audio track timestamp discontinuity: expected " + expected + ", got "
                + actual);
    }

    /**
     * @param message The detail message for this exception.
     * @param cause the cause (which is saved for later retrieval by the
     *     {@link #getCause()} method). (A <tt>null</tt> value is permitted,
     *     and indicates that the cause is nonexistent or unknown.)
     */
    public TimestampDiscontinuityException(String message, Throwable cause) {
        super(message, cause);
    }


    public TimestampDiscontinuityException(String message ) {
        super(message);
    }
}
