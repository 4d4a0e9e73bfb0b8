// Declares a library type that pasted library code names.
package encoderdefaults;

public abstract class EncoderDefaults {
    public static encoders.FallbackEncoder fallback;
}
