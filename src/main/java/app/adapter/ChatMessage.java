/*
 * A plain holder for one chat row with public fields set directly by callers. Only firstInDay has
 * a default, "N"; every other field starts null.
 */
package app.adapter;

/** One chat row: help-chat messages (ChatAdapter) and exam answers (MultiTypeAdapter type 5). */
public class ChatMessage {
    /** the message text, or the URL of an audio, video or picture message */
    public String text;
    /** MESSAGE, AUDIO, VIDEO, PICTURE or EXAM */
    public String type;
    public String sender, name, time, subject, key, examId, releaseId, groupKey, messageKey, detail;
    /** "Y" for the first message of a day */
    public String firstInDay = "N";
    /** the chatvisible flag: "N" while an audio file is not yet on the storage host */
    public String state;
}
