// Declares a library type that pasted library code names.
package player.source;

public abstract class MediaTrackGroup {
}
