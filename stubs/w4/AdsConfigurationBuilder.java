// Declares a library type that pasted library code names.
package w4;

public class AdsConfigurationBuilder {
    public AdsConfigurationBuilder(android.net.Uri a0) {}
}
