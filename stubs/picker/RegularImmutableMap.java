// Declares a library type that pasted library code names.
package picker;

public abstract class FolderPickerDialog {
    public static java.lang.Object DEFAULT;
}
