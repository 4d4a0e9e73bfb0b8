// Declares a library type that pasted library code names.
package sa;

public abstract class k0_2 extends java.util.AbstractList {
}
