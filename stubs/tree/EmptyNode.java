// Declares a library type that pasted library code names.
package tree;

public class EmptyNode implements TreeNode {
    public static final EmptyNode INSTANCE = new EmptyNode();
    public Object getKey() { return null; }
    public Object getValue() { return null; }
    public boolean isEmpty() { return true; }
    public boolean isRed() { return false; }
    public int size() { return 0; }
    public TreeNode left() { return this; }
    public TreeNode right() { return this; }
    public TreeNode min() { return this; }
    public TreeNode max() { return this; }
    public TreeNode insert(Object key, Object value, java.util.Comparator comparator) { return new RedNode(key, value, null, null); }
    public TreeNode remove(Object key, java.util.Comparator comparator) { return this; }
    public TreeNode withChildren(NodeColor color, BranchNode left, BranchNode right) { return this; }
}
