// Declares a library type that pasted library code names.
package app.lesson;

public abstract class ProgressHolder {
    public java.lang.Object presenter;
}
