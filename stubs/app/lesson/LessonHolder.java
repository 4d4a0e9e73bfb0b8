// Declares a library type that pasted library code names.
package app.lesson;

public abstract class LessonHolder {
    public app.lesson.LessonHolder.Presenter presenter;
    public interface Presenter { void show(String message, boolean cancelable); }
}
