// Declares a library type that pasted library code names.
package androidx.fragment.app;

public abstract class FragmentMenuProvider {
    public androidx.fragment.app.FragmentMenuProvider.Owner owner;
    public interface Owner { void onPrepareMenu(); }
}
