// Declares a library type that pasted library code names.
package f2;

public abstract class MergingCuesResolver {
    public static sa.h0_2 CUES_DISPLAY_PRIORITY_COMPARATOR;
}
