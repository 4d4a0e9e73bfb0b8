// Declares a library type that pasted library code names.
package t5;

public class RecyclableBufferedInputStream {
    public RecyclableBufferedInputStream(java.io.InputStream a0, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool a1) {}
    /**
     * This stub's release, mark and reset only throw UnsupportedOperationException, whereas
     * Glide's RecyclableBufferedInputStream marks and resets within its buffer and, on release,
     * hands that buffer back to the ArrayPool it was given.
     */
    public void release() { throw new UnsupportedOperationException(); }
    public void mark(int a0) { throw new UnsupportedOperationException(); }
    public void reset() { throw new UnsupportedOperationException(); }
}
