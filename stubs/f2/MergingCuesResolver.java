// Declares a library type that pasted library code names.
package f2;

public abstract class MergingCuesResolver {
    public static com.google.common.collect.Ordering CUES_DISPLAY_PRIORITY_COMPARATOR;
}
