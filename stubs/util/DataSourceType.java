// Declares a library type that pasted library code names.
package util;

public abstract class DataSourceType {
    public abstract <T> T name();
}
