// Declares a library type that pasted library code names.
package q5;

public abstract class ModelLoader {
}
