/*
 * A sorted map over a red-black tree root. Lookups walk down from the root with the stored
 * comparator. put and remove return a new map around the root that the tree operation returns, and
 * this map's root and comparator fields are final. Size, emptiness, first and last keys, and
 * iteration all delegate to the root or to TreeNodeIterator.
 */
package tree;

import java.util.Comparator;
import java.util.Iterator;

public final class PersistentSortedMap extends AbstractSortedMap {
    
    public final TreeNode root;
    public final Comparator comparator;

    public PersistentSortedMap(
            final TreeNode tree,
            final Comparator comparator) {
        this.root = tree;
        this.comparator = comparator;
    }

    @Override
    public final boolean containsKey(final Object key) {
        return findNode(key) != null;
    }

    @Override
    public final Object get(final Object key) {
        final TreeNode node = findNode(key);
        return (node != null) ? node.getValue() : null;
    }

    @Override
    public final Comparator comparator() {
        return this.comparator;
    }

    @Override
    public final Object firstKey() {
        return this.root.min().getKey();
    }

    @Override
    public final boolean isEmpty() {
        return this.root.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Passes null as the start, where tailIterator passes the caller's from key.
        return new TreeNodeIterator(this.root, null, this.comparator);
    }

    @Override
    public final Object lastKey() {
        return this.root.max().getKey();
    }

    @Override
    public final AbstractSortedMap put(final Object key, final Object value) {
        // The returned root is recolored black, as the red-black rules require at the top of the
        // tree.
        return new PersistentSortedMap(
                this.root.insert(key, value, this.comparator).withChildren(NodeColor.BLACK, null, null),
                this.comparator);
    }

    @Override
    public final Iterator tailIterator(final Object from) {
        return new TreeNodeIterator(this.root, from, this.comparator);
    }

    @Override
    public final AbstractSortedMap remove(final Object key) {
        // Checking containsKey first means a missing key returns this same map, and the tree's
        // remove only runs for keys that are present.
        if (this.containsKey(key)) {
            return new PersistentSortedMap(
                    this.root.remove(key, this.comparator).withChildren(NodeColor.BLACK, null, null),
                    this.comparator);
        }
        return this;
    }

    /**
     * Searches iteratively and returns null on a miss. As a result, get returns null both for a
     * missing key and for a key stored with a null value, and only containsKey tells the two
     * apart.
     */
    public final TreeNode findNode(final Object key) {
        TreeNode node = root;
        while (!node.isEmpty()) {
            final int compare = this.comparator.compare(key, node.getKey());
            if (compare < 0) {
                node = node.left();
                continue;
            }
            if (compare != 0) {
                node = node.right();
            } else {
                return node;
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return this.root.size();
    }
}
