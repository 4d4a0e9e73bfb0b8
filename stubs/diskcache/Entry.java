// Declares a library type that pasted library code names.
package diskcache;

public abstract class Entry {
    public java.lang.Object editor;
    public java.io.File[] files;
    public boolean readable;
}
