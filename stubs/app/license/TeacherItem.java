// Declares a library type that pasted library code names.
package app.license;

public abstract class TeacherItem {
    public java.lang.Object payload;
    public java.lang.Object url;
}
