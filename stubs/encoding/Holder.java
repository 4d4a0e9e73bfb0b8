// Declares a library type that pasted library code names.
package encoding;

public class Holder {
    public Holder(java.util.HashMap a0, java.util.HashMap a1, encoders.FallbackEncoder a2) {}
}
