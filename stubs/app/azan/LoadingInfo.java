// Declares a library type that pasted library code names.
package app.azan;

public abstract class LoadingInfo {
    public long playbackPositionUs;
}
