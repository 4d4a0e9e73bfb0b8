/*
 * Immutable id-and-name pair; toString returns only the name, which is what ArrayAdapter rows
 * display.
 */
package app.model;

/**
 * One mosque of the front page's suggestion list: id and name. The list shows the name.
 */
public final class MosqueEntry {
    public final String id;
    public final String name;

    public MosqueEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
