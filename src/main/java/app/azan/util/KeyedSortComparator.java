/*
 * Orders two kinds of entries, chosen by mode. Mode 0 sorts SortEntry objects by three keys in
 * turn, and any other mode sorts EntryData by sortOrder in ascending order.
 */
package app.azan.util;

import app.adapter.EntryData;
import app.adapter.SortEntry;

import java.util.Comparator;

public final class KeyedSortComparator implements Comparator {
    public final int mode;

    public KeyedSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (mode) {
            case 0: {
                SortEntry first = (SortEntry) left;
                SortEntry second = (SortEntry) right;
                int result = first.primaryKey.compareTo(second.primaryKey);
                if (result == 0) {
                    result = first.secondaryKey.compareTo(second.secondaryKey);
                }
                // A later key is consulted only when all earlier keys compare equal.
                return result == 0 ? first.tertiaryKey.compareTo(second.tertiaryKey) : result;
            }
            default: {
                EntryData first = (EntryData) left;
                EntryData second = (EntryData) right;
                // The difference gives the sign. For example, sortOrder 3 against 7 yields -4,
                // which places the first entry earlier.
                return Integer.valueOf(first.sortOrder).intValue() - Integer.valueOf(second.sortOrder).intValue();
            }
        }
    }
}
