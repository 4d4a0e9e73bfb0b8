// Declares a library type that pasted library code names.
package tree;

public class BlackNode extends BranchNode {
    public BlackNode(Object k, Object v, TreeNode left, TreeNode right) { super(k, v, left, right); }
    public boolean isRed() { return false; }
    public int size() { return left().size() + 1 + right().size(); }
    public BranchNode newNode(Object k, Object v, TreeNode left, TreeNode right) { return new BlackNode(k, v, left, right); }
    public NodeColor color() { return NodeColor.BLACK; }
}
