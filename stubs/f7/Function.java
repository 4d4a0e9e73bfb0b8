// Declares a library type that pasted library code names.
package f7;

public interface Function {
    java.lang.Object apply(java.lang.Object a0);
}
