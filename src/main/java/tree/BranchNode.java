/*
 * Non-empty node of a left-leaning red-black tree. insert and remove go down one path and return a
 * new subtree root built through newNode and copyWith, and each step ends in balance(), which
 * keeps red links on the left, removes two reds in a row and splits a node with two red children.
 * Subclasses supply the fixed color through color(), and copyWith picks RedNode or BlackNode by
 * the requested color. The constructor replaces null children with EmptyNode.INSTANCE, so the
 * children are compared with isEmpty rather than with null.
 */
package tree;

import java.util.Comparator;

public abstract class BranchNode implements TreeNode
{

    public final Object key;
    public final Object value;

    /**
     * Unlike right, this field is not final, so TreeBuilder can hang a node under its parent after
     * both exist by calling setLeft.
     */
    public TreeNode left;
    public final TreeNode right;

    public BranchNode(
            final Object key,
            final Object value,
            final TreeNode leftChild,
            final TreeNode rightChild)
    {
        this.key = key;
        this.value = value;

        final EmptyNode emptyNode = EmptyNode.INSTANCE;
        this.left = (leftChild == null) ? emptyNode : leftChild;
        this.right = (rightChild == null) ? emptyNode : rightChild;
    }

    @Override
    public final TreeNode left()
    {
        return this.left;
    }

    @Override
    public final TreeNode insert(
            final Object key,
            final Object value,
            final Comparator comparator)
    {
        // The new key is passed first, as in findNode, so both use the same ordering. An equal key
        // replaces this node's key and value, so the tree never holds duplicates.
        final int cmp = comparator.compare(key, this.key);

        BranchNode node;

        if (cmp < 0)
        {
            node = this.newNode(null, null, this.left.insert(key, value, comparator), null);
        }
        else
        {
            node = cmp == 0
                    ? this.newNode(key, value, null, null)
                    : this.newNode(null, null, null, this.right.insert(key, value, comparator));
        }

        return node.balance();
    }

    @Override
    public final TreeNode withChildren(
            final NodeColor color,
            final BranchNode leftChild,
            final BranchNode rightChild)
    {
        return this.copyWith(color, leftChild, rightChild);
    }

    @Override
    public final TreeNode right()
    {
        return this.right;
    }

    @Override
    public final TreeNode remove(
            final Object key,
            final Comparator comparator)
    {
        BranchNode result;

        if (comparator.compare(key, this.key) < 0)
        {
            BranchNode node = this;

            // Before going left, when the left child and its left child are both black, rotateLeft
            // moves a red link down so that the removal below never takes out a lone black node.
            // The isEmpty test guards the cast.
            if (!this.left.isEmpty()
                    && !this.left.isRed()
                    && !((BranchNode) this.left)
                    .left
                    .isRed())
            {
                node = this.rotateLeft();
            }

            result = node.newNode(null, null, node.left.remove(key, comparator), null);
        }
        else
        {
            BranchNode node;

            // A red left link is turned to the right first, so the descent to the right can carry
            // red.
            if (this.left.isRed())
            {
                node = this.rotateRight();
            }
            else
            {
                node = this;
            }

            // This mirrors the left case: a black right child with a black left child gets red
            // pushed down by a color flip, and if that leaves two reds on the left, a right
            // rotation and a second flip undo it.
            if (!node.right.isEmpty()
                    && !node.right.isRed()
                    && !((BranchNode) node.right)
                    .left
                    .isRed())
            {
                node = node.flipColors();

                if (node.left.left().isRed())
                {
                    node = node.rotateRight().flipColors();
                }
            }

            // On a match, a node with no right subtree is dropped and EmptyNode is returned.
            // Otherwise the node takes the key and value of the right subtree's minimum, and
            // removeMin deletes that minimum from the right.
            if (comparator.compare(key, node.key) == 0)
            {
                if (node.right.isEmpty())
                {
                    return EmptyNode.INSTANCE;
                }

                final TreeNode min = node.right.min();

                node = node.newNode(min.getKey(), min.getValue(), null, ((BranchNode) node.right).removeMin());
            }

            result = node.newNode(null, null, null, node.right.remove(key, comparator));
        }

        return result.balance();
    }

    @Override
    public final TreeNode min()
    {
        // min follows left links until the left child is empty; max mirrors this on the right.
        if (this.left.isEmpty())
        {
            return this;
        }

        return this.left.min();
    }

    @Override
    public final TreeNode max()
    {
        if (this.right.isEmpty())
        {
            return this;
        }

        return this.right.max();
    }

    public final BranchNode flipColors()
    {
        // Inverts the colors of this node and of both children, each as a new node. A black node
        // over two red children becomes red over two black, which splits it, and the reverse flip
        // pushes red down during removal.
        final TreeNode leftFlipped = this.left.withChildren(this.left.isRed() ? NodeColor.BLACK : NodeColor.RED, null, null);

        final TreeNode rightFlipped = this.right.withChildren(this.right.isRed() ? NodeColor.BLACK : NodeColor.RED, null, null);

        return this.copyWith(this.isRed() ? NodeColor.BLACK : NodeColor.RED, leftFlipped, rightFlipped);
    }

    @Override
    public final boolean isEmpty()
    {
        return false;
    }

    public final BranchNode copyWith(
            final NodeColor color,
            final TreeNode leftNode,
            final TreeNode rightNode)
    {
        // A null argument keeps the current child, so callers pass only the side they replace.
        final TreeNode left = (leftNode == null) ? this.left : leftNode;
        final TreeNode right = (rightNode == null) ? this.right : rightNode;

        return (color == NodeColor.RED) ? new RedNode(this.key, this.value, left, right) : new BlackNode(this.key, this.value, left, right);
    }

    public final BranchNode balance()
    {

        // Step one is a left rotation inlined: when only the right link is red, the right child
        // takes this node's color and this node becomes its red left child. For example, black 1
        // with red right child 2 becomes black 2 with red left child 1.
        final BranchNode node = ((this.right.isRed()) && !this.left.isRed())
                ? ((BranchNode) this.right.withChildren(this.color(), this.copyWith(NodeColor.RED, null, ((BranchNode) this.right)
                .left), null))
                : this;

        final BranchNode result = node.left.isRed() && ((BranchNode) node.left)
                .left
                .isRed()
                ? node.rotateRight()
                : node;

        return result.left.isRed() && result.right.isRed()
                ? result.flipColors()
                : result;
    }

    public final BranchNode rotateLeft()
    {
        // After a color flip, when the right child's left child is red, the code rotates the right
        // child right, rotates this node left and flips again, so the left path gains a red node
        // without breaking the balance.
        BranchNode node = this.flipColors();

        if (node.right.left().isRed())
        {
            final BranchNode rotated = node.newNode(null, null, null, ((BranchNode) node.right).rotateRight());

            node = ((BranchNode) rotated.right.withChildren(rotated.color(), rotated.copyWith(
                    NodeColor.RED,
                    null,
                    ((BranchNode) rotated.right)
                            .left),
                    null))
                    .flipColors();
        }

        return node;
    }

    public final TreeNode removeMin()
    {
        if (this.left.isEmpty())
        {
            return EmptyNode.INSTANCE;
        }

        // Returns EmptyNode when this node is the minimum. Otherwise it first moves red into the
        // left path when the left child and its left child are black, then recurses left and
        // rebalances on the way back.
        final BranchNode node = (!this.left.isRed() && !this.left.left().isRed())
                ? this.rotateLeft()
                : this;

        return node.newNode(
                null,
                null,
                ((BranchNode) node.left)
                        .removeMin(),
                null)
                .balance();
    }

    public final BranchNode rotateRight()
    {
        // This node must have a branch left child. This node becomes red and takes the left
        // child's right subtree as its left; the old left child keeps this node's color and takes
        // it as its right child.
        final BranchNode newNode = this.copyWith(NodeColor.RED, ((BranchNode) this.left).right, null);

        return (BranchNode) this.left.withChildren(this.color(), null, newNode);
    }

    public void setLeft(final BranchNode branch)
    {
        this.left = branch;
    }

    @Override
    public final Object getKey()
    {
        return this.key;
    }

    @Override
    public final Object getValue()
    {
        return this.value;
    }

    public abstract BranchNode newNode(
            final Object key,
            final Object value,
            final TreeNode leftChild,
            final TreeNode rightChild);

    public abstract NodeColor color();
}
