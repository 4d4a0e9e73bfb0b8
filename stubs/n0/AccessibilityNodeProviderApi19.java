// Declares a library type that pasted library code names.
package n0;

public class AccessibilityNodeProviderApi19 {
    public AccessibilityNodeProviderApi19(compat.CollectionInfoCompat a0) {}
}
