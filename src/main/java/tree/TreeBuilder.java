/*
 * Builds a PersistentSortedMap in linear passes from a list of keys and a map that supplies each
 * key's value. build sorts the keys and then walks TreeShape's levels from the highest down. Each
 * appendNode call takes one key and a perfect black subtree of the keys above it as the right
 * child, then hangs the result as the left child of the previous node. The root and last fields
 * track the left spine that is grown this way, so appendNode must be called with decreasing start
 * positions.
 */
package tree;

import common.ObjectChecker;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class TreeBuilder {
    public BranchNode root;
    public BranchNode last;

    public final List items;
    public final Map values;
    public final ObjectChecker checker;

    public TreeBuilder(final List items, final Map values) {
        this.checker = Defaults.CHECKER;
        this.items = items;
        this.values = values;
    }

    public static PersistentSortedMap build(final List items, final Map values, final Comparator comparator) {
        final TreeBuilder treeBuilder = new TreeBuilder(items, values);

        // Sort items using comparator
        Collections.sort(items, comparator);

        final TreeShape treeShape = new TreeShape(items.size());
        int level = treeShape.height - 1;
        int remaining = items.size();
        while (level >= 0) {
            // Example with 5 keys: height 2, mask 2. At level 1 the bit is set, so a black node
            // for key 3 with right child key 4 is added, then a red node for key 1 with right
            // child key 2. At level 0 the bit is clear, so a black node for key 0 is added. The
            // result is black 3, with red 1 (holding 0 and 2) on its left and 4 on its right.
            final boolean black = (1 << level & treeShape.mask) == 0;
            final int chunkSize = (int) Math.pow(2.0, level);
            level--;
            remaining -= chunkSize;
            final NodeColor color;
            if (black) {
                color = NodeColor.BLACK;
            } else {
                treeBuilder.appendNode(NodeColor.BLACK, chunkSize, remaining);
                remaining -= chunkSize;
                color = NodeColor.RED;
            }
            treeBuilder.appendNode(color, chunkSize, remaining);
        }
        final TreeNode node = treeBuilder.root;
        // With no keys the height is 0, the loop never runs and root stays null, so the map gets
        // EmptyNode.
        final TreeNode root = node == null ? EmptyNode.INSTANCE : node;
        return new PersistentSortedMap(root, comparator);
    }

    public final TreeNode buildSubtree(final int start, final int count) {
        if (count == 0) {
            return EmptyNode.INSTANCE;
        }
        if (count == 1) {
            return new BlackNode(
                    this.items.get(start),
                    this.values.get(this.items.get(start)),
                    null,
                    null);
        }
        // count is always 2^k-1 here, coming from appendNode's count-1, so both halves get count/2
        // keys and the middle key becomes the root: count 3 at start 0 puts key 1 over keys 0 and
        // 2.
        final int half = count / 2;
        final int mid = start + half;
        final TreeNode left = buildSubtree(start, half);
        final TreeNode right = buildSubtree(mid + 1, half);

        return new BlackNode(
                this.items.get(mid),
                this.values.get(this.items.get(mid)),
                left,
                right);
    }

    public final void appendNode(final NodeColor color, final int count, final int start) {
        // The right child covers the count-1 keys just above start, and the left stays empty until
        // the next, smaller key is hung there.
        final TreeNode child = buildSubtree(start + 1, count - 1);
        BranchNode node;
        if(color == NodeColor.RED) {
            node = new RedNode(
                    this.items.get(start),
                    this.values.get(this.items.get(start)),
                    null,
                    child);
        } else {
            node = new BlackNode(
                    this.items.get(start),
                    this.values.get(this.items.get(start)),
                    null,
                    child);
        }

        if (this.root != null) {
            this.last.setLeft(node);
        } else {
            this.root = node;
        }

        this.last = node;
    }

}
