// Declares a library type that pasted library code names.
package picker;

public abstract class RadialPickerLayout {
    public java.lang.Object controller;
    public ui.TimePoint currentTime;
}
