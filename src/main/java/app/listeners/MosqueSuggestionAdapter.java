/*
 * ArrayAdapter of MosqueEntry rows in the stock one-line dropdown layout; each row's text comes
 * from MosqueEntry.toString, which is the name.
 */
package app.listeners;

import android.app.Activity;
import android.widget.ArrayAdapter;

import app.model.MosqueEntry;

import java.util.List;

/**
 * Suggestions of the mosque autocompletes. items is the list the fetch fills (callers match the
 * typed name against it); each row shows a mosque name.
 */
public final class MosqueSuggestionAdapter extends ArrayAdapter<MosqueEntry> {
    public final List<MosqueEntry> items;

    /**
     * items holds the same reference passed to the super constructor, so entries added to it show
     * after notifyDataSetChanged.
     */
    public MosqueSuggestionAdapter(Activity activity, List<MosqueEntry> items) {
        super(activity, android.R.layout.simple_dropdown_item_1line, items);
        this.items = items;
    }
}
