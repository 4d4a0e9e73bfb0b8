// Declares a library type that pasted library code names.
package tree;

public class TreeNodeIterator implements java.util.Iterator {
    public TreeNodeIterator(TreeNode root, Object from, java.util.Comparator comparator) {}
    public boolean hasNext() { throw new UnsupportedOperationException(); }
    public Object next() { throw new UnsupportedOperationException(); }
}
