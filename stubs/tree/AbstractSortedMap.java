// Declares a library type that pasted library code names.
package tree;

public abstract class AbstractSortedMap {
    public abstract java.util.Comparator comparator();
    public abstract boolean containsKey(java.lang.Object a0);
    public abstract java.lang.Object firstKey();
    public abstract java.lang.Object get(java.lang.Object a0);
    public abstract boolean isEmpty();
    public abstract java.util.Iterator iterator();
    public abstract java.lang.Object lastKey();
    public abstract tree.AbstractSortedMap put(java.lang.Object a0, java.lang.Object a1);
    public abstract tree.AbstractSortedMap remove(java.lang.Object a0);
    public abstract int size();
    public abstract java.util.Iterator tailIterator(java.lang.Object a0);
}
