// Declares a library type that pasted library code names.
package tree;

public enum NodeColor { RED, BLACK }
