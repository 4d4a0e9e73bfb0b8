// Declares a library type that pasted library code names.
package w1;

public abstract class HlsSampleStreamWrapper {
    public d2.TrackGroupArray trackGroups;
    public abstract void assertIsPrepared();
}
