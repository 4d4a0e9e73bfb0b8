/*
 * An immutable pair of a classroom id and a name, both fixed when it is constructed.
 */
package app.adapter;

/** One classroom row of fClassroomList (MultiTypeAdapter type 0). */
public final class ClassroomItem {
    public final String id;
    public final String name;

    public ClassroomItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
