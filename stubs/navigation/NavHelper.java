// Declares a library type that pasted library code names.
package navigation;

public final class NavHelper {
    public static Object firstOrDefault(java.util.List list, Object fallback) { return list.isEmpty() ? fallback : list.get(0); }
    public static Object last(java.util.List list) { return list.get(list.size() - 1); }
}
