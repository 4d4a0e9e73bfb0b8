// Declares a library type that pasted library code names.
package f7;

public interface u_2 {
    java.lang.Object apply(java.lang.Object a0);
}
