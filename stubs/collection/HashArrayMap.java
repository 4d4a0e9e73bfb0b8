// Declares a library type that pasted library code names.
package collection;

public class HashArrayMap {
}
