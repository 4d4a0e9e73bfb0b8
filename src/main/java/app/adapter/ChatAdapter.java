/*
 * Feeds a RecyclerView with chat entries kept as ChatMessage objects in a raw list.
 * getItemViewType picks a layout resource from the entry's type. For text and audio it also checks
 * whether the sender matches the stored BHN_USER_NAME. That resource id serves as the view type,
 * so onCreateViewHolder inflates it directly and wraps every layout in one HelpChatViewHolder.
 * onBindViewHolder then fills the shared fields and attaches a HelpChatClickListener whose action
 * code matches the entry type.
 */
package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.azan.util.AzanUtils;

import com.bumptech.glide.Glide;

import in.soltetor.nfa.R;

import java.util.ArrayList;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ChatAdapter extends RecyclerView.Adapter<ViewHolder> {
    public Activity activity;
    /**
     * Raw list in which every element is cast to ChatMessage, so any other object added here fails
     * with ClassCastException at layout or bind time.
     */
    public ArrayList chatMessages;
    public SharedPreferences prefs;
    public String appType;

    public ChatAdapter(Activity activity, ArrayList chatMessages, String appType) {
        this.activity = activity;
        this.chatMessages = chatMessages;
        this.appType = appType;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
    }

    @Override
    public final int getItemCount() {
        return chatMessages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Types other than the five listed below leave this at 0.
        int itemViewType = 0;
        try {
            if (((ChatMessage) chatMessages.get(position)).type.equals("MESSAGE")) {
                // The stored user name decides the side: a sender equal to BHN_USER_NAME gets the
                // "me" layout and anyone else the "you" layout. An unset name reads as the empty
                // string.
                if (((ChatMessage) chatMessages.get(position)).sender.equals(prefs.getString("BHN_USER_NAME", ""))) {
                    itemViewType = R.layout.item_chat_whatsapp_me;
                } else {
                    itemViewType = R.layout.item_chat_whatsapp_telegram_you;
                }
            } else if (((ChatMessage) chatMessages.get(position)).type.equals("AUDIO")) {
                if (((ChatMessage) chatMessages.get(position)).sender.equals(prefs.getString("BHN_USER_NAME", ""))) {
                    itemViewType = R.layout.chat_audio_me;
                } else {
                    itemViewType = R.layout.chat_audio_you;
                }
            } else if (((ChatMessage) chatMessages.get(position)).type.equals("VIDEO")) {
                itemViewType = R.layout.item_chat_video_lesson;
            } else if (((ChatMessage) chatMessages.get(position)).type.equals("PICTURE")) {
                itemViewType =  R.layout.item_chat_image_lesson;
            } else if (((ChatMessage) chatMessages.get(position)).type.equals("EXAM")) {
                itemViewType =  R.layout.item_chat_exam;
            }
        } catch (NullPointerException e) {
            itemViewType =  R.layout.item_chat_whatsapp_me;
        }
        return  itemViewType;
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, inflated without
        // attaching so the RecyclerView can add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // All layouts share one holder class, and findViewById returns null for ids a layout
        // lacks, so which fields are set depends on the view type.
        HelpChatViewHolder chatHolder = new HelpChatViewHolder(view);
        new Handler();
        chatHolder.activity = activity;
        chatHolder.appType = appType;
        chatHolder.messageText = view.findViewById(R.id.chatmessage);
        LinearLayoutCompat audioPlayer = view.findViewById(R.id.audioplayer);
        chatHolder.timeText = view.findViewById(R.id.chattime);
        chatHolder.nameText = view.findViewById(R.id.chatname);
        chatHolder.subjectText = view.findViewById(R.id.chatsubject);
        chatHolder.keyText = view.findViewById(R.id.chatkey);
        chatHolder.playButton = view.findViewById(R.id.playandpause);
        SeekBar seekBar = view.findViewById(R.id.seekbaraudioplayer);
        chatHolder.firstRecordCard = view.findViewById(R.id.firstrecordinadaycv);
        chatHolder.firstRecordDay = view.findViewById(R.id.firstrecordinaday);
        chatHolder.parentCard = view.findViewById(R.id.parentcardviewinchat);
        chatHolder.examIdText = view.findViewById(R.id.chatexamid);
        chatHolder.releaseIdText = view.findViewById(R.id.chatreleaseid);
        chatHolder.progressBar = view.findViewById(R.id.progressBarCircle);
        chatHolder.audioLengthText = view.findViewById(R.id.audiolength);
        chatHolder.prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.release();
        return chatHolder;
    }


    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        final HelpChatViewHolder chatHolder = (HelpChatViewHolder) holder;
        ChatMessage chatMessage = (ChatMessage) chatMessages.get(position);
        // The message text also serves as the media path for audio and picture entries.
        String url = chatMessage.text;
        if (chatMessage.type.equals("VIDEO")) {
            // Action codes passed to HelpChatClickListener are 0 for video, 1 for audio, 2 for
            // picture and 3 for exam.
            chatHolder.playButton.setOnClickListener(new HelpChatClickListener(chatHolder, 0));
        } else if (chatMessage.type.equals("AUDIO")) {
            String status = chatMessage.state;
            // State "N" hides the play button behind the spinner and starts a download. The
            // download helper receives the button, the spinner and an action-1 listener.
            if (status != null && status.equals("N")) {
                chatHolder.playButton.setVisibility(View.GONE);
                chatHolder.progressBar.setVisibility(View.VISIBLE);
                // Keeps the text after the last slash, e.g. "a/b/c.mp3" gives "c.mp3". With no
                // slash, lastIndexOf returns -1 and the whole string is kept.
                String filename = url.substring(url.lastIndexOf('/') + 1, url.length());
                // The author's own voice note is fetched from the storage bucket first.
                AzanUtils.downloadChatAudio(chatHolder.activity, filename, chatHolder.playButton, chatHolder.progressBar, new HelpChatClickListener(chatHolder, 1));
            } else {
                // Any other state, including null, shows the play button at once with the audio
                // listener attached.
                chatHolder.playButton.setVisibility(View.VISIBLE);
                chatHolder.progressBar.setVisibility(View.GONE);
                chatHolder.playButton.setTag(R.drawable.ic_baseline_play_arrow_24);
                chatHolder.playButton.setOnClickListener(new HelpChatClickListener(chatHolder, 1));
            }
        } else if (chatMessage.type.equals("PICTURE")) {
            // The image is loaded into the playButton view, so in the picture layout that id names
            // the image. The stored path is resolved through DataStore.backendUrl.
            Glide.with(chatHolder.activity)
                    .load(data.DataStore.backendUrl(url))
                    .centerCrop()
                    .placeholder(R.drawable.empty)
                    .into(chatHolder.playButton);
            chatHolder.messageText.setText(url);
            chatHolder.playButton.setOnClickListener(new HelpChatClickListener(chatHolder, 2));
        } else if (chatMessage.type.equals("EXAM")) {
            chatHolder.examIdText.setText(chatMessage.examId);
            chatHolder.releaseIdText.setText(chatMessage.releaseId);
            // Exam entries respond to taps on the whole card rather than on a button.
            chatHolder.parentCard.setOnClickListener(new HelpChatClickListener(chatHolder, 3));
        }
        // firstInDay must be non-null for every entry; "Y" shows the day header card above this
        // row.
        if (chatMessage.firstInDay.equals("Y")) {
            chatHolder.firstRecordCard.setVisibility(View.VISIBLE);
        } else {
            chatHolder.firstRecordCard.setVisibility(View.GONE);
        }
        String time = chatMessage.time;
        // time needs at least 17 characters. Characters 0 to 10 become the upper-cased day label
        // and 11 to 16 the time on the bubble. A shorter string throws
        // StringIndexOutOfBoundsException.
        String day = time.substring(0, 11).toUpperCase();
        chatHolder.firstRecordDay.setText(day);
        chatHolder.messageText.setText(url);
        String timeOfDay = time.substring(11, 17);
        chatHolder.timeText.setText(timeOfDay);
        chatHolder.nameText.setText(chatMessage.sender);
        String subject = chatMessage.subject;
        chatHolder.subjectText.setText(subject);
        chatHolder.keyText.setText(chatMessage.key);
        // Only layouts that contain the audiolength view reach this step. The subject is shown
        // there except the value "USA", which blanks it, and a null subject would throw.
        if (chatHolder.audioLengthText != null) {
            if (subject.equals("USA")) {
                chatHolder.audioLengthText.setText("");
            } else {
                chatHolder.audioLengthText.setText(subject);
            }
        }
    }

    public final void onDetachedFromRecyclerView() {
    }
}
