// Declares a library type that pasted library code names.
package app.lesson;

public abstract class ProgressHolder {
    public app.lesson.ProgressHolder.Presenter presenter;
    public interface Presenter { void show(String message, boolean cancelable); }
}
