// Declares a library type that pasted library code names.
package androidx.fragment.app;

public abstract class k0_2 {
    public androidx.fragment.app.k0_2.Provider a;
    public interface Provider { void s(); }
}
