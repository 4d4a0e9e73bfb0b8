// Declares a library type that pasted library code names.
package player.selection;

public class TrackOverride {
    public java.util.List trackIndices;
    public TrackOverride(player.source.MediaTrackGroup a0, java.util.List a1) {}
}
