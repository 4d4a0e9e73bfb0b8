// Declares a library type that pasted library code names.
package creators;

public class ParcelCreator implements android.os.Parcelable.Creator {
    public ParcelCreator(int kind) {}
    public Object createFromParcel(android.os.Parcel source) { throw new UnsupportedOperationException(); }
    public Object[] newArray(int size) { throw new UnsupportedOperationException(); }
}
