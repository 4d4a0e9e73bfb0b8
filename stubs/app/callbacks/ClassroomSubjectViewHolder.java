// Declares a library type that pasted library code names.
package app.callbacks;

public abstract class ClassroomSubjectViewHolder {
}
