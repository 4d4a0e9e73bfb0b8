/*
 * Compares two list rows as ExamItem objects by their id strings.
 */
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
        String firstId = ((ExamItem) first).id;
        String secondId = ((ExamItem) second).id;
        // Shorter ids sort first, then plain text order, which for digit ids without leading zeros
        // is numeric order: "999" comes before "1000" because 3 is less than 4, and "1000" comes
        // before "1001" by text.
        return firstId.length() != secondId.length() ? firstId.length() - secondId.length() : firstId.compareTo(secondId);
    }
}
