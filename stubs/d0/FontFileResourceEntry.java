// Declares a library type that pasted library code names.
package d0;

public abstract class FontFileResourceEntry {
    public int mWeight;
    public boolean mItalic;
}
