// Declares a library type that pasted library code names.
package g3;

public abstract class CuesWithTiming {
    public sa.ImmutableList cues;
    public long startTimeUs;
    public java.lang.Object durationUs;
    public long endTimeUs;
}
