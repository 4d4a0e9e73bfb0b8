/*
 * Yields shape.height elements by counting index down from height-1 to 0; each next returns a new
 * EmptyNode, and hasNext turns false once index drops below zero.
 */
package tree;

import java.util.Iterator;

public final class ReverseIndexIterator implements Iterator {

    public final TreeShape shape;
    public int index;

    public ReverseIndexIterator(final TreeShape shape) {
        this.shape = shape;
        this.index = shape.height - 1;
    }

    @Override
    public final boolean hasNext() {
        return index >= 0;
    }

    @Override
    public final Object next() {
        final EmptyNode node = new EmptyNode();
        index--;
        return node;
    }

    @Override
    public final void remove() {
        // Removal is not supported; does nothing.
    }
}
