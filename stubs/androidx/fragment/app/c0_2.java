// Declares a library type that pasted library code names.
package androidx.fragment.app;

public abstract class c0_2 {
}
