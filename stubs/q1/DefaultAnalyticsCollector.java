// Declares a library type that pasted library code names.
package q1;

public class DefaultAnalyticsCollector {
    public DefaultAnalyticsCollector(j1.Clock a0) {}
}
