/*
 * Holds an immutable pair of library name and version string. The constructor rejects either part
 * being null with NullPointerException. Equality and hashing cover both fields, so equal pairs
 * collapse to one entry in a set.
 */
package app.version;

import androidx.annotation.NonNull;

/** Specifies a version of a single library. */
public final class LibraryVersion {
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @NonNull
    public final String libraryName;

    @NonNull
    public final String version;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the odd multiplier 1000003, so swapping the name and
        // version usually changes the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
