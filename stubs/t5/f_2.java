// Declares a library type that pasted library code names.
package t5;

public class f_2 {
}
