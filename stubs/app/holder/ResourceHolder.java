// Declares a library type that pasted library code names.
package app.holder;

public abstract class ResourceHolder {
    public java.lang.Object owner;
}
