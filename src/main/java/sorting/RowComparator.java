package sorting;

import app.adapter.ExamItem;

import java.util.Comparator;

/**
 * Orders list rows; kind 5 (the exam list) orders ExamItem by id, the creation time in
 * milliseconds, oldest first; the date headers are set again in this order after the sort.
 */
public final class RowComparator implements Comparator {
    public final int kind;
    public final Object owner;

    public RowComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((ExamItem) first).id;
        String b = ((ExamItem) second).id;
        return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
    }
}
