// Declares a library type that pasted library code names.
package tree;

public abstract class Defaults {
    public static common.ObjectChecker CHECKER;
}
