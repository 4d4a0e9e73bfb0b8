// Declares a library type that pasted library code names.
package player.tracks;

public abstract class TrackGroupInfo {
    public boolean adaptiveSupported;
    public androidx.media3.common.TrackGroup mediaGroup;
}
