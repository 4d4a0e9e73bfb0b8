/*
 * Holds one ClassroomSubjectViewHolder, fixed at construction as a final field.
 */
package app.callbacks;

public final class DataHolder {
    public final ClassroomSubjectViewHolder data;

    public DataHolder(final ClassroomSubjectViewHolder data) {
        this.data = data;
    }
}
