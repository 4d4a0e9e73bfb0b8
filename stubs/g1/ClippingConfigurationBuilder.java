// Declares a library type that pasted library code names.
package g1;

public class ClippingConfigurationBuilder {
    public java.lang.Object startPositionMs;
    public java.lang.Object endPositionMs;
    public java.lang.Object relativeToLiveWindow;
    public java.lang.Object relativeToDefaultPosition;
    public java.lang.Object startsAtKeyFrame;
}
