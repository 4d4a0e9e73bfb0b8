// Declares a library type that pasted library code names.
package player.ui;

public abstract class TrackEntry {
    public player.tracks.TrackGroupInfo group;
    public int trackIndex;
}
