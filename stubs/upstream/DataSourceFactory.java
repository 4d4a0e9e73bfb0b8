// Declares a library type that pasted library code names.
package upstream;

public abstract class DataSourceFactory {
    public abstract <T> T createDataSource();
}
