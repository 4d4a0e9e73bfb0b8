/*
 * Loads the list once in the constructor by splitting the stored string on newlines, then rewrites
 * the whole string on each save. Memory and settings agree only after save runs.
 */
package history;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/** The save-folder history, most recent last, kept in the settings under one key. */
public class FolderHistory {
    public final SharedPreferences settings;
    public final String key;
    public final ArrayList<String> history = new ArrayList<>();

    public FolderHistory(SharedPreferences settings, String key) {
        this.settings = settings;
        this.key = key;
        String saved = settings.getString(key, "");
        // An empty stored value gives an empty list rather than one empty entry.
        if (!saved.isEmpty()) history.addAll(Arrays.asList(saved.split("\n")));
    }

    public int getHistorySize() { return history.size(); }

    public void addToHistory(String folder, boolean save) {
        // Removing first moves a repeated folder to the end, so each folder appears once and the
        // last entry is the newest.
        history.remove(folder);
        history.add(folder);
        // With save false, the change stays in memory until a later save or clearFolderHistory.
        if (save) save();
    }

    public void clearFolderHistory() {
        history.clear();
        save();
    }

    void save() { settings.edit().putString(key, String.join("\n", history)).apply(); }
}
