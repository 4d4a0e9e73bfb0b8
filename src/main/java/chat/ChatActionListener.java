/*
 * Recording callbacks; ChatWidget's record button calls start, complete and cancel on it.
 */
package chat;

/** Recording events of the chat bar's microphone button. */
public interface ChatActionListener {
    void onRecordStart();

    void onRecordComplete();

    void onRecordLock();

    void onRecordCancel();
}
