/*
 * Attachment option with a numeric type and a title; create builds the six stock options.
 */
package chat;

import java.util.ArrayList;
import java.util.List;

/** One attachment option of the chat bar (ids 101 to 106). */
public class ChatEvent {
    public final int type;
    public final String title;

    public ChatEvent(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Types follow list order from 101, so Document is 101 and Audio is 104. Each call returns a
     * new list.
     */
    public static List<ChatEvent> create() {
        List<ChatEvent> list = new ArrayList<>();
        String[] titles = {"Document", "Camera", "Gallery", "Audio", "Location", "Contact"};
        for (int i = 0; i < titles.length; i++) list.add(new ChatEvent(101 + i, titles[i]));
        return list;
    }
}
