// Declares a library type that pasted library code names.
package common;

public final class Outlines {
    public static String concat(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
    public static void finishActivity(android.app.Activity activity) { activity.finish(); }
}
