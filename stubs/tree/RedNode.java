// Declares a library type that pasted library code names.
package tree;

public class RedNode extends BranchNode {
    public RedNode(Object k, Object v, TreeNode left, TreeNode right) { super(k, v, left, right); }
    public boolean isRed() { return true; }
    public int size() { return left().size() + 1 + right().size(); }
    public BranchNode newNode(Object k, Object v, TreeNode left, TreeNode right) { return new RedNode(k, v, left, right); }
    public NodeColor color() { return NodeColor.RED; }
}
