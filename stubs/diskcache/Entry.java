// Declares a library type that pasted library code names.
package diskcache;

public abstract class Entry {
    public boolean editor;
    public java.lang.Object files;
    public boolean readable;
}
