/*
 * Builds a chat input bar in code, placed below a weighted content area, and runs hold-to-record
 * on its record button. attach must be called first, because it creates every view the other
 * methods use. Pressing the record button hides the emoji, input and attachment views, shows the
 * timer and reports the start to the ChatActionListener. Releasing or cancelling hides the timer,
 * reports completion or cancellation, then runs DispatchRunnable kind 14 with this widget.
 */
package chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.DispatchRunnable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Chat bar with a message field, emoji, camera, send and hold-to-record buttons, laid over a
 * content view (the screen's list and header). Holding the record button records: press starts,
 * release completes.
 */
public class ChatWidget {
    public FrameLayout contentView;
    public LinearLayout attachmentPanel;
    public ImageView imageAttachButton, iconAttachButton, sendButton, recordButton;
    public EditText messageInput;
    public TextView timerView;
    public View emojiView, inputView, attachView;
    /**
     * The *WasVisible flags hold the visibility each view had when the last recording began.
     */
    public boolean emojiWasVisible, inputWasVisible, attachWasVisible, running, enabled = true;
    public long elapsedSeconds;
    /**
     * Unpadded minutes and two-digit seconds, for example 1:05, formatted in the default time
     * zone.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("m:ss", Locale.getDefault());
    public ChatActionListener listener;
    public ChatCallback callback;
    public List<ChatEvent> events;

    /** Builds the bar at the bottom of the container and a content area above it. */
    public void attach(ViewGroup container) {
        Context ctx = container.getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        contentView = new FrameLayout(ctx);
        // A height of 0 with weight 1 lets the content area take all the height the bar leaves.
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        imageAttachButton = button(ctx, android.R.drawable.ic_menu_edit, "Emoji");
        messageInput = new EditText(ctx);
        timerView = new TextView(ctx);
        timerView.setVisibility(View.GONE);
        attachmentPanel = new LinearLayout(ctx);
        iconAttachButton = button(ctx, android.R.drawable.ic_menu_camera, "Camera");
        attachmentPanel.addView(iconAttachButton);
        sendButton = button(ctx, android.R.drawable.ic_menu_send, "Send");
        recordButton = button(ctx, android.R.drawable.ic_btn_speak_now, "Record");
        bar.addView(imageAttachButton);
        // The same approach applied horizontally: the message field takes the width the buttons
        // leave.
        bar.addView(messageInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(timerView);
        // Only the camera button sits in the attachment panel, so hiding the panel hides it as
        // well.
        bar.addView(attachmentPanel);
        bar.addView(sendButton);
        bar.addView(recordButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The record handler works through these aliases, so replacing one of these views also
        // means updating its alias here.
        emojiView = imageAttachButton;
        inputView = messageInput;
        attachView = attachmentPanel;
        // Installed last, once every view the handler touches exists.
        recordButton.setOnTouchListener(this::onRecordTouch);
    }

    /**
     * Plain image with an icon and an accessibility label; it has no click behaviour of its own.
     */
    private static ImageView button(Context ctx, int icon, String label) {
        ImageView v = new ImageView(ctx);
        v.setImageResource(icon);
        v.setContentDescription(label);
        return v;
    }

    /** Inflates the screen's own layout (header, list) into the content area and returns it. */
    public View inflateHeader(int layoutId) {
        // With attachToRoot true, the returned view is contentView itself, not the root of the
        // inflated layout.
        return LayoutInflater.from(contentView.getContext()).inflate(layoutId, contentView, true);
    }

    public void setup(List<ChatEvent> events, ChatCallback callback) {
        this.events = events;
        this.callback = callback;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) messageInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is missing, this quietly does nothing.
        if (imm != null) imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }

    boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each press restarts the count at zero and disables send for the length of the
                // recording.
                running = true;
                elapsedSeconds = 0;
                sendButton.setEnabled(false);
                // Visibility is saved before the views are hidden, so their earlier state survives
                // the hiding.
                emojiWasVisible = emojiView.getVisibility() == View.VISIBLE;
                inputWasVisible = inputView.getVisibility() == View.VISIBLE;
                attachWasVisible = attachView.getVisibility() == View.VISIBLE;
                emojiView.setVisibility(View.GONE);
                inputView.setVisibility(View.GONE);
                attachView.setVisibility(View.GONE);
                // Shows 0 ms in timeFormat.
                timerView.setText(timeFormat.format(0));
                timerView.setVisibility(View.VISIBLE);
                if (listener != null) listener.onRecordStart();
                // Consuming DOWN is what makes Android deliver the later UP or CANCEL to this
                // listener.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                timerView.setVisibility(View.GONE);
                if (listener != null) {
                    // UP means a finished recording and CANCEL a cancelled one; the timer is
                    // hidden in both cases.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) listener.onRecordComplete();
                    else listener.onRecordCancel();
                }
                // Runs synchronously on the touch thread after the listener call, even when no
                // listener is set.
                new DispatchRunnable(14, this).run();
                return true;
        }
        // Other actions, such as moves, are not consumed.
        return false;
    }
}
