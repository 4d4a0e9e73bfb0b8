// Declares a library type that pasted library code names.
package core;

public class ConstructorAction extends internal.ObjectConstructor {
    public ConstructorAction(app.azan.AzanController a0, java.lang.Class a1, int a2) {}
    public ConstructorAction(app.azan.AzanController a0, java.lang.String a1, int a2) {}
}
