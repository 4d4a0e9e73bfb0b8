// Declares a library type that pasted library code names.
package common;

public abstract class Holder {
    public java.lang.Object first;
    public java.lang.Object second;
}
