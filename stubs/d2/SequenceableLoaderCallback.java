// Declares a library type that pasted library code names.
package d2;

public interface SequenceableLoaderCallback {
}
