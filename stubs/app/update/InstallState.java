// Declares a library type that pasted library code names.
package app.update;

public class InstallState {
    public InstallState(int a0, long a1, long a2, int a3, java.lang.String a4) {}
}
