// Declares a library type that pasted library code names.
package ui.tags;

public interface TagHandler {
    void handleTag(java.lang.String a0);
}
