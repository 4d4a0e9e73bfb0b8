/*
 * Turns a set of LibraryVersion values into one string, fixed at construction. describe adds the
 * holder's registered set as it stands when describe is called.
 */
package app.version;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {

    /**
     * Writes name/version pairs separated by single spaces, in the set's iteration order. Example:
     * a/1 and b/2 give "a/1 b/2", and an empty set gives an empty string.
     */
    public static String serialize(Set<LibraryVersion> versions) {
            final StringBuilder result = new StringBuilder();
            Iterator<LibraryVersion> iterator = versions.iterator();
            while (iterator.hasNext()) {
                LibraryVersion version = iterator.next();
                result.append(version.libraryName).append('/').append(version.version);
                if (iterator.hasNext()) {
                    result.append(' ');
                }
            }
            return result.toString();
    }

    public LibraryVersionInfo(Set<LibraryVersion> libraries, DispatchHolder dispatchHolder) {
        serializedVersions = serialize(libraries);
        holder = dispatchHolder;
    }

    @NonNull
    public final String serializedVersions;

    @NonNull
    public final DispatchHolder holder;

    public final String describe() {
        Set registered = holder.getSet();
        // With nothing registered, only the fixed string is returned, with no trailing space.
        if (registered.isEmpty()) {
            return serializedVersions;
        }
        return serializedVersions + " " + serialize(holder.getSet());
    }
}
