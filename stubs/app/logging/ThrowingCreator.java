// Declares a library type that pasted library code names.
package app.logging;

public abstract class ThrowingCreator {
    public abstract void log(java.lang.String a0);
    public abstract void log(java.lang.String a0, java.lang.String a1);
    public abstract void log(java.lang.String a0, java.lang.String a1, java.lang.Integer a2);
    public abstract void log(java.lang.String a0, java.lang.String a1, java.lang.Object a2);
}
