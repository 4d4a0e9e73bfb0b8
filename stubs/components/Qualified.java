// Declares a library type that pasted library code names.
package components;

public class Qualified {
    public Qualified(java.lang.Class a0, java.lang.Class a1) {}
}
