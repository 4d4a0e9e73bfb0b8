/*
 * Firestore snapshot listener that rebuilds the fragment's message list from each query result and
 * binds it to the chat RecyclerView. Each event first hides the host activity's progress
 * indicator. Without an error, it filters every document by visibility, privacy and delete flag,
 * maps its fields into a ChatMessage and marks the first shown message of each day. It then builds
 * a new ChatAdapter over the same list, attaches it, and writes the resulting message count to
 * shared preferences.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fHelpChatMessageList;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import app.adapter.ChatAdapter;
import app.adapter.ChatMessage;

import java.util.ArrayList;
import java.util.Iterator;

public final class HelpChatListener implements EventListener {
    public final fHelpChatMessageList fragment;

    public HelpChatListener(fHelpChatMessageList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        // A null value casts without error; the snapshot is only read when error is null.
        QuerySnapshot snapshot = (QuerySnapshot) value;
        final fHelpChatMessageList fragment = this.fragment;
        if (fragment.sectionCode.equals("WHATSAPP")) {
            if ((WhatsappMainActivity) fragment.getActivity() != null) {
                ((WhatsappMainActivity)fragment.getActivity()).hideProgress();
            }
        } else {
            if ((AuthenticationFragmentWrapperActivity)fragment.getActivity() != null) {
                ((AuthenticationFragmentWrapperActivity) fragment.getActivity()).hideLoginProgress();
            }
        }

        if(error == null) {
            // Holds the day prefix of the previous shown message. A message gets showDate "Y" only
            // when its prefix differs from that one.
            String lastDay = "";

            final ArrayList<ChatMessage> renderMessages = fragment.messages;
            //clear the previous loaded messages as it is a listener on live messages
            renderMessages.clear();

            Log.d("OAuth2Client", "onEvent: BEFORE QUERY 123412341234");
            Iterator<QueryDocumentSnapshot> it = snapshot.iterator();
            while (it.hasNext()) {
                QueryDocumentSnapshot document = it.next();
                Log.d("OAuth2Client", "onEvent: INSIDE LOOP 123412341234");
                // The day key is the first 11 characters of chattime, so a missing or shorter
                // chattime throws. Two shown messages whose chattime shares those 11 characters
                // get only one date header.
                String documentDay = document.getString("chattime").substring(0, 11);
                String showDate = "N";
                if (!lastDay.equals(documentDay)) {
                    showDate = "Y";
                }
                // A document whose chatvisible is set to anything but "Y" is skipped unless its
                // chatname equals the stored BHN_USER_NAME. A document without chatvisible passes.
                if (document.getString("chatvisible") != null) {
                    if (!document.getString("chatvisible").equals("Y")){
                        if (!document.getString("chatname").equals(fragment.prefs.getString("BHN_USER_NAME", ""))) {
                            continue;
                        }
                    }
                }
                // The state defaults to "N" when the field is absent, even though such a document
                // passed the filter above.
                String visible = "N";
                if (document.getString("chatvisible") != null) {
                    visible = document.getString("chatvisible");
                }
                // Optional fields fall back to an empty string rather than null.
                String examId = "";
                String releaseId = "";
                if (document.getString("examid") != null) {
                    examId = document.getString("examid");
                }
                if (document.getString("releaseid") != null) {
                    releaseId = document.getString("releaseid");
                }
                String deleteFlag = "";
                if (document.getString("deleteFlag") != null) {
                    deleteFlag = document.getString("deleteFlag");
                }
                String replyAuthor = "";
                if (document.getString("chatreplyauthor") != null) {
                    replyAuthor = document.getString("chatreplyauthor");
                }
                String replyMessage = "";
                if (document.getString("chatreplymessage") != null) {
                    replyMessage = document.getString("chatreplymessage");
                }
                String privacyMode = "";
                if (document.getString("privacyMode") != null) {
                    privacyMode = document.getString("privacyMode");
                }
                // A message is kept when privacyMode is empty or "N", when the stored BHN_W is
                // "SCHOOL" or "TEACHER", or when the sender is the current user. For example,
                // privacyMode "Y" from another user is shown only to SCHOOL or TEACHER.
                if (privacyMode.equals("") || privacyMode.equals("N") || (fragment.prefs.getString("BHN_W", "").equals("SCHOOL") || fragment.prefs.getString("BHN_W", "").equals("TEACHER") || fragment.prefs.getString("BHN_USER_NAME", "").equals(document.getString("chatname")))) {
                    Log.d("OAuth2Client", "onEvent: ADDED DATA TO LIST 123412341234");
                    // Deleted messages are dropped only here. Only a shown message updates the day
                    // prefix, so a skipped one does not take the day's date header.
                    if (!deleteFlag.equals("Y")) {
                        lastDay = documentDay;
                        String message = document.getString("chatmessage");
                        String time = document.getString("chattime");
                        String subject = document.getString("chatsubject");
                        String name = document.getString("chatname");
                        String type = document.getString("chattype");
                        String key = document.getString("chatkey");
                        ChatMessage chatMessage = new ChatMessage();

                        chatMessage.text = message;
                        chatMessage.time = time;
                        chatMessage.subject = subject;
                        chatMessage.sender = name;
                        chatMessage.type = type;
                        // firstInDay carries the "Y" or "N" computed from the day key above.
                        chatMessage.firstInDay = showDate;
                        chatMessage.state = visible;
                        chatMessage.key = key;
                        chatMessage.examId = examId;
                        chatMessage.releaseId = releaseId;

                        renderMessages.add(chatMessage);
                    }
                }
            }

            Log.d("OAuth2Client", "onEvent: BEFORE GETACTIVITY 123412341234");
            // Without an activity the list is refilled but neither bound nor counted.
            if (fragment.getActivity()!= null) {
                // A fresh adapter is made on each event, wrapping the list that was just refilled.
                fragment.messageAdapter = new ChatAdapter(fragment.getActivity(), renderMessages, fragment.sectionCode);
                // The view is looked up in the activity's hierarchy. When it is absent, no adapter
                // is attached, but the counts below are still written and notifyDataSetChanged
                // still runs.
                fragment.messageList = fragment.getActivity().findViewById(R.id.helpchatrecyclerview);
                Log.d("OAuth2Client", "onEvent: BEFORE 2ND IF 123412341234");
                if (fragment.messageList != null) {
                    Log.d("OAuth2Client", "onEvent: RECYCLERVIEWISNOTNULL 123412341234");

                    fragment.messageList.setHasFixedSize(true);
                    fragment.messageList.setLayoutManager(new LinearLayoutManager(fragment.getActivity().getApplicationContext(), RecyclerView.VERTICAL, false));

                    // Scrolls to the last index before the adapter is set.
                    fragment.messageList.scrollToPosition(fragment.messages.size() - 1);
                    fragment.messageList.setAdapter(fragment.messageAdapter);
                }
                // Total and read counts are both set to the shown message count, and
                // BHN_HELP_FB_COUNT is reset to 0. Each apply commits what has been put so far.
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putInt("BHN_HELP_FB_TOTAL_COUNT", fragment.messages.size());
                editor.apply();
                editor.putInt("BHN_HELP_FB_READ_COUNT", fragment.messages.size());
                editor.apply();
                editor.putInt("BHN_HELP_FB_COUNT", 0);
                editor.apply();
                fragment.messageAdapter.notifyDataSetChanged();
            }
        }
        else {

            // On a listen error, the list and views stay as they were after the last successful
            // event.
            Log.w("OAuth2Client", "Listen failed.", error);
            return;
        }
    }
}
