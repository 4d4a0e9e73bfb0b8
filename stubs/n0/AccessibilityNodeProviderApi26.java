// Declares a library type that pasted library code names.
package n0;

public class AccessibilityNodeProviderApi26 {
    public AccessibilityNodeProviderApi26(compat.CollectionInfoCompat a0) {}
}
