// Declares a library type that pasted library code names.
package tree;

public interface TreeNode {
    Object getKey();
    Object getValue();
    boolean isEmpty();
    boolean isRed();
    int size();
    TreeNode left();
    TreeNode right();
    TreeNode min();
    TreeNode max();
    TreeNode insert(Object key, Object value, java.util.Comparator comparator);
    TreeNode remove(Object key, java.util.Comparator comparator);
    TreeNode withChildren(NodeColor color, BranchNode left, BranchNode right);
}
