/*
 * Pairs a fixed key with a replaceable label and a JSON array of answers.
 */
package app.adapter;

import org.json.JSONArray;

public final class ExamRecord {
    public final String key;
    public String label;
    public JSONArray answers;

    public ExamRecord(String key, String label, JSONArray answers) {
        this.key = key;
        this.label = label;
        this.answers = answers;
    }
}
