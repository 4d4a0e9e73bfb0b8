// Declares a library type that pasted library code names.
package parcel;

public abstract class ParcelableBase {
    public abstract void writeToParcel(android.os.Parcel a0, int a1);
}
