// Declares a library type that pasted library code names.
package p5;

public abstract class c_2 {
}
