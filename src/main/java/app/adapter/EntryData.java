/*
 * A mutable holder whose strings start empty rather than null and whose message list starts empty,
 * so a new instance has no null fields.
 */
package app.adapter;

import java.util.ArrayList;
import java.util.List;

/** One exam question with its messages (MultiTypeAdapter type 4); in answerList the answers to it. */
public class EntryData {
    public String className = "", subject = "", examId = "", authorId = "", questionId = "";
    public List<ChatMessage> messages = new ArrayList<>();
    public int sortOrder;
}
