/*
 * From an item count, derives the height floor(log2(count+1)) and a mask of count+1's bits below
 * that height; for 5 items that gives height 2 and mask 2.
 */
package tree;

import java.util.Iterator;

public final class TreeShape implements Iterable {

    public final int height;
    public final long mask;

    public TreeShape(final int length) {
        height = (int) Math.floor(Math.log(length + 1) / Math.log(2.0));

        mask = ((long) Math.pow(2.0, height) - 1) & (length + 1);
    }

    @Override
    public final Iterator iterator() {
        return new ReverseIndexIterator(this);
    }
}
