// Declares a library type that pasted library code names.
package common;

public class ObjectChecker {
    public ObjectChecker(int a0) {}
}
