/*
 * Three public string keys that are null until set, with no ordering logic of their own.
 */
package app.adapter;

/**
 * A row ordered by three keys in turn (KeyedSortComparator mode 0).
 */
public final class SortEntry {
    public String primaryKey;
    public String secondaryKey;
    public String tertiaryKey;
}
