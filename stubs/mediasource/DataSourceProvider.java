// Declares a library type that pasted library code names.
package mediasource;

public abstract class DataSourceProvider {
}
