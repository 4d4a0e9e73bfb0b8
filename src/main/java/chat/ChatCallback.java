/*
 * Single-method callback that ChatWidget.setup stores together with the event list.
 */
package chat;

/** Receives the chat bar's attachment option picks. */
public interface ChatCallback {
    void onChatEvent(ChatEvent chatEvent);
}
