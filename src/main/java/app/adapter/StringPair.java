/*
 * Mutable holder of two strings, both null until assigned.
 */
package app.adapter;

public final class StringPair {
    public String first;
    public String second;
}
