package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.azan.util.AzanUtils;
import app.listeners.ClickHandler;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import player.ProgressHelper;
import recycler.BaseViewHolder;
import recycler.RecyclerBaseAdapter;
import azan.AzanClickListener;
import azan.AzanItem;
import azan.AzanViewHolder;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every method switches on viewType; kinds 0 to 8 come from the list constructor and kind 9 from
 * the AzanItem one, and a value outside 0 to 9 falls to each switch's default or trailing path, so
 * it is created and bound like kind 9.
 */
public final class MultiTypeAdapter extends RecyclerBaseAdapter {

    /**
     * Fixed for the adapter's life, so one adapter never mixes kinds: every row uses the same
     * holder class and item type, and only kind 5 varies its layout per message.
     */
    public final int viewType;
    /**
     * Raw list whose element type follows viewType: ClassroomItem for 0, ExamRecord for 1,
     * ExamItem for 2, StringPair for 3, EntryData for 4, ChatMessage for 5, TeacherListItem for 8
     * and AzanItem for 9; onBindViewHolder casts without checking, so a wrong element type throws
     * ClassCastException.
     */
    public List items;
    /**
     * An Activity when built by the list constructor and the AzanItem array when built by the
     * other; onCreateViewHolder casts it to Activity only for kinds 0 to 8.
     */
    public Object host;
    /**
     * Default SharedPreferences of the host's application for the list constructor, or the empty
     * string for the AzanItem constructor.
     */
    public Object extra;
    /**
     * Set only by the AzanItem constructor; the list constructor leaves it null, and the default
     * bind branch reads it to resolve prayer names.
     */
    public Context context;

    /**
     * The AzanItem array is kept only in host; items starts empty and stays so until setItems is
     * called. extra starts as "". context is kept for the prayer names of the rows.
     */
    public MultiTypeAdapter(AzanItem[] items, FragmentActivity context) {
        // Kind 9 makes getItemViewType return 0 for every row and sends onCreateViewHolder and
        // onBindViewHolder to their default branches, which inflate a fixed layout and bind
        // AzanItem rows.
        this.viewType = 9;
        this.items = new ArrayList();
        this.extra = "";
        this.host = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {

        // Every branch, and the fallback below, returns the size of the current list, so the count
        // tracks whatever list setItems last installed; that list must be non-null, because
        // setItems stores its argument unchecked.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return items.size();
            case 7:
                return items.size();
            case 8:
                return items.size();
            case 9:
                return items.size();

        }

        // Reached for viewType values outside 0 to 9, with the same result.
        return items.size();
    }

    /**
     * host must be an Activity, because extra is built from its application context. A null items
     * argument leaves the adapter empty. Otherwise the references are copied into a new ArrayList,
     * so later additions to or removals from the caller's list are not seen. The default branch of
     * onBindViewHolder reads context, so viewType 9 rows only bind through the AzanItem
     * constructor.
     */
    public MultiTypeAdapter(List items, Activity host, int viewType) {
        // Stored first, since both switches below branch on it.
        this.viewType = viewType;
        // All branches do the same work: a new ArrayList is filled from the caller's list and host
        // takes the Activity; viewType 8 and any unlisted value share the last branch.
        switch (viewType) {
            case 0:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;
            case 1:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;
            case 2:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;
            case 3:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;

            case 4:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;

            case 5:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;
            case 6:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;


            case 7:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;
            case 8:
            default:
                this.items = new ArrayList();
                this.host = host;
                if (items != null) {
                    this.items.addAll(items);
                }
                break;
        }

        // Each branch reads the host back as an Activity and stores its application's default
        // SharedPreferences in extra, so the first switch must have set host before this runs.
        switch (viewType) {
            case 0:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 1:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 2:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 3:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 4:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 5:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 6:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 7:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
            case 8:
            default:
                this.extra = PreferenceManager.getDefaultSharedPreferences(((Activity) this.host).getApplicationContext());
                break;
        }
    }

    /**
     * Stores the given list itself, not a copy as the list constructor does, so later changes to
     * the caller's list show up in this adapter; every branch does the same assignment. No change
     * notification is sent from here, and a null list makes getItemCount throw
     * NullPointerException.
     */
    public final void setItems(List items) {
        switch (viewType) {
            case 0:
                this.items = items;
                break;
            case 2:
                this.items = items;
                break;

            case 4:
                this.items = items;
                break;
            case 5:
                this.items = items;
                break;
            default:
                this.items = items;
        }
    }

    /**
     * resourceId is what getItemViewType returned: a layout id for kinds 0 to 8, inflated as
     * given, and 0 for kind 9, which the default branch ignores. Rows are inflated with
     * attachToRoot false because RecyclerView attaches them itself. Views are looked up once here
     * and cached in the holder, except for kind 4, whose views are looked up on each bind.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int resourceId) {
        switch (viewType) {
            case 0:
                View classroomRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                // Casting host here means kinds 0 to 8 need the list constructor; the default
                // branch below never casts it.
                Activity activity0 = (Activity) host;
                ClassroomViewHolder classroomViewHolder = new ClassroomViewHolder(classroomRow);
                classroomViewHolder.activity = activity0;
                classroomViewHolder.subtitleView = classroomRow.findViewById(R.id.classroom_id);
                classroomViewHolder.titleView = classroomRow.findViewById(R.id.classroom_name);
                classroomViewHolder.container = classroomRow.findViewById(R.id.classroom_linear_layout);
                return classroomViewHolder;

            case 1:
                View subjectRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity1 = (Activity) host;
                MultiChoiceViewHolder multiChoiceViewHolder = new MultiChoiceViewHolder(subjectRow);
                // One flag per entry of the static teacherChoices array, all false at start, so
                // the array's length fixes how many choices a row can track.
                multiChoiceViewHolder.checked = new boolean[MultiChoiceViewHolder.teacherChoices.length];
                multiChoiceViewHolder.titleView = subjectRow.findViewById(R.id.classroomsubject_id);
                multiChoiceViewHolder.subtitleView = subjectRow.findViewById(R.id.classroomsubject_name);
                multiChoiceViewHolder.teachersView = subjectRow.findViewById(R.id.classroomsubject_teachers);
                multiChoiceViewHolder.activity = activity1;
                return multiChoiceViewHolder;

            case 2:
                View examRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity2 = (Activity) host;
                ExamListViewHolder examListViewHolder = new ExamListViewHolder(examRow);
                // These ids must exist in item_publish_exam, because onBindViewHolder calls
                // methods on every one of these views without null checks.
                examListViewHolder.firstRecordView = examRow.findViewById(R.id.firstrecordinaday);
                examListViewHolder.playLayout = examRow.findViewById(R.id.examlistlinearlayoutforplay);
                examListViewHolder.container = examRow.findViewById(R.id.examlistconstraintlayout);
                examListViewHolder.esiView = examRow.findViewById(R.id.exam_esi);
                examListViewHolder.examIdView = examRow.findViewById(R.id.exam_id);
                examListViewHolder.classView = examRow.findViewById(R.id.exam_class);
                examListViewHolder.subjectView = examRow.findViewById(R.id.exam_subject);
                examListViewHolder.chapterView = examRow.findViewById(R.id.exam_chapter);
                examListViewHolder.titleView = examRow.findViewById(R.id.exam_title);
                examListViewHolder.startTimeView = examRow.findViewById(R.id.exam_starttime);
                examListViewHolder.serialNumberView = examRow.findViewById(R.id.exam_srlnum);
                examListViewHolder.endTimeView = examRow.findViewById(R.id.exam_endtime);
                examListViewHolder.chatTimeView = examRow.findViewById(R.id.chattime);
                examListViewHolder.uploadStatusIcon = examRow.findViewById(R.id.uploaddoneornotia);
                examListViewHolder.firstRecordCard = examRow.findViewById(R.id.firstrecordinadaycv);
                examListViewHolder.activity = activity2;
                return examListViewHolder;

            case 3:
                View authorRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity3 = (Activity) host;
                AnswerViewHolder authorViewHolder = new AnswerViewHolder(authorRow);
                authorViewHolder.titleView = authorRow.findViewById(R.id.authorid);
                authorViewHolder.subtitleView = authorRow.findViewById(R.id.authorname);
                authorViewHolder.container = authorRow.findViewById(R.id.answeredstudentinlayout);
                authorViewHolder.activity = activity3;
                return authorViewHolder;

            case 4:
                View questionRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity4 = (Activity) host;
                ExamQuestionViewHolder questionViewHolder = new ExamQuestionViewHolder(questionRow);
                // Both lists start empty; onBindViewHolder replaces them with the entry's messages
                // and its matching answers, and looks up the row's views there too.
                questionViewHolder.questionMessages = new ArrayList();
                questionViewHolder.answerMessages = new ArrayList();
                new ArrayList();
                questionViewHolder.activity = activity4;
                return questionViewHolder;
            case 5:
                View audioRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity5 = (Activity) host;
                AudioViewHolder audioViewHolder = new AudioViewHolder(audioRow);
                new Handler();
                audioViewHolder.activity = activity5;
                // The inflated layout differs by message type (text, audio or image), so some of
                // these lookups return null when that layout lacks the id; bind checks only
                // lengthView, and playButton in the PICTURE case.
                audioViewHolder.messageView = audioRow.findViewById(R.id.chatmessage);
                LinearLayoutCompat audioPlayer = audioRow.findViewById(R.id.audioplayer);
                audioViewHolder.nameView = audioRow.findViewById(R.id.chatname);
                audioViewHolder.subjectView = audioRow.findViewById(R.id.chatsubject);
                TextView keyView = audioRow.findViewById(R.id.chatkey);
                audioViewHolder.playButton = audioRow.findViewById(R.id.playandpause);
                SeekBar seekBar = audioRow.findViewById(R.id.seekbaraudioplayer);
                audioViewHolder.progressBar = audioRow.findViewById(R.id.progressBarCircle);
                audioViewHolder.lengthView = audioRow.findViewById(R.id.audiolength);
                audioViewHolder.prefs = PreferenceManager.getDefaultSharedPreferences(activity5.getApplicationContext());
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
                mediaPlayer.release();
                return audioViewHolder;
            case 6:
                View studentRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity6 = (Activity) host;
                BlankViewHolder blankViewHolder = new BlankViewHolder(studentRow);
                TextView studentName = studentRow.findViewById(R.id.student_name);
                TextView studentId = studentRow.findViewById(R.id.student_id);
                TextView studentClass = studentRow.findViewById(R.id.student_class);
                TextView studentEmail = studentRow.findViewById(R.id.student_email);
                TextView studentPhone = studentRow.findViewById(R.id.student_phone);
                TextView studentPwd = studentRow.findViewById(R.id.student_pwd);
                TextView studentUserId = studentRow.findViewById(R.id.student_user_id);
                TextView studentLoginId = studentRow.findViewById(R.id.student_loginid);
                LinearLayout studentDetails = studentRow.findViewById(R.id.studentdetailslayout);
                ImageView shareStudent = studentRow.findViewById(R.id.sharestudentsid);
                ImageView deleteStudent = studentRow.findViewById(R.id.deletestudentsid);
                new ProgressHelper(activity6);
                return blankViewHolder;

            case 7:
                View activityRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity7 = (Activity) host;
                ActivityViewHolder activityViewHolder = new ActivityViewHolder(activityRow);
                activityViewHolder.activity = activity7;
                TextView category = activityRow.findViewById(R.id.category);
                TextView categoryId = activityRow.findViewById(R.id.categoryid);
                TextView length = activityRow.findViewById(R.id.length);
                TextView slug = activityRow.findViewById(R.id.slug);
                TextView title = activityRow.findViewById(R.id.title);
                TextView updated = activityRow.findViewById(R.id.updated);
                TextView avatarName = activityRow.findViewById(R.id.avatar_name);
                ImageView bookImage = activityRow.findViewById(R.id.bookimage);
                LinearLayout parentLayout = activityRow.findViewById(R.id.lyt_parent);
                TextView cartBadge = activityRow.findViewById(R.id.cart_badge);
                activityViewHolder.prefs = PreferenceManager.getDefaultSharedPreferences(activity7);
                return activityViewHolder;

            case 8:
                View teacherRow = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                Activity activity8 = (Activity) host;
                // Each view is cached so bind can set its text, tint and listeners; the ids must
                // exist in list_teacher.
                TeacherViewHolder teacherViewHolder = new TeacherViewHolder(teacherRow);
                teacherViewHolder.activity = activity8;
                teacherViewHolder.nameText = teacherRow.findViewById(R.id.teacher_name);
                teacherViewHolder.idText = teacherRow.findViewById(R.id.teacher_id);
                teacherViewHolder.emailText = teacherRow.findViewById(R.id.teacher_email);
                teacherViewHolder.phoneText = teacherRow.findViewById(R.id.teacher_phone);
                teacherViewHolder.detailsLayout = teacherRow.findViewById(R.id.teachersdetailslist);
                teacherViewHolder.userIdText = teacherRow.findViewById(R.id.teacher_userid);
                teacherViewHolder.pwdText = teacherRow.findViewById(R.id.teacher_pwd);
                teacherViewHolder.loginIdText = teacherRow.findViewById(R.id.teacher_loginid);
                teacherViewHolder.shareButton = teacherRow.findViewById(R.id.shareteachersid);
                teacherViewHolder.deleteButton = teacherRow.findViewById(R.id.deleteteacherid);
                teacherViewHolder.resetButton = teacherRow.findViewById(R.id.resetteachersid);
                return teacherViewHolder;
            default:
                // Inflates text_row_item whatever resourceId holds, so every kind-9 row shares one
                // layout.
                View azanRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row_item, parent, false);
                AzanViewHolder azanViewHolder = new AzanViewHolder(azanRow);
                ImageView pauseButton = azanRow.findViewById(R.id.bt_history_pause);
                ((ImageView) azanRow.findViewById(R.id.bt_history_play)).setOnClickListener(new AzanClickListener(0));
                // Play and pause listeners, with modes 0 and 1, are fixed per holder here instead
                // of being replaced on each bind as kinds 0 to 3, 5 and 8 do.
                pauseButton.setOnClickListener(new AzanClickListener(1));
                azanViewHolder.ckView = azanRow.findViewById(R.id.azan_ck);
                azanViewHolder.uiView = azanRow.findViewById(R.id.azan_ui);
                azanViewHolder.rsView = azanRow.findViewById(R.id.azan_rs);
                azanViewHolder.dateView = azanRow.findViewById(R.id.azan_date);
                azanViewHolder.timeView = azanRow.findViewById(R.id.azan_history_time);
                azanViewHolder.prayerNameView = azanRow.findViewById(R.id.azanhistoryfirstline);
                return azanViewHolder;
        }
    }

    /**
     * The returned value is both RecyclerView's view type and, for kinds 0 to 8, the layout id
     * onCreateViewHolder inflates; rows that return the same value share recycled holders. Only
     * kind 5 looks at the position.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                return R.layout.list_classroom;

            case 1:
                return R.layout.list_classroomsubject;

            case 2:
                return R.layout.item_publish_exam;

            case 3:
                return R.layout.list_answeredstudent;

            case 4:
                return R.layout.list_examquestion;

            case 5:
                Log.d("bhn", "939393 chat message is getItemViewType: " + ((ChatMessage) items.get(position)).text);
                String msgType = "";
                // sender must be non-null; a message sent by "Author" keeps its own type, so an
                // Author message of type "AUDIO" gets list_audio.
                if (((ChatMessage) items.get(position)).sender.equals("Author")) {
                    msgType = ((ChatMessage) items.get(position)).type;
                } else {
                    // For rows not sent by "Author", the type comes from the host's answerList.
                    // The entry must match on questionId == groupKey and the message on
                    // messageKey. The first match wins. If nothing matches, msgType stays "" and
                    // the row falls through to the text layout. This path requires host to be a
                    // WhatsappMainActivity.
                    String qid = ((ChatMessage) items.get(position)).groupKey;
                    String msgKey = ((ChatMessage) items.get(position)).messageKey;
                    // the type is taken from the matching message in the activity's list
                    search:
                    for (ListIterator<EntryData> entryIterator = ((WhatsappMainActivity) host).answerList.listIterator(); entryIterator.hasNext(); ) {
                        EntryData entry = entryIterator.next();
                        if (qid.equals(entry.questionId)) {
                            for (ListIterator<ChatMessage> messageIterator = entry.messages.listIterator(); messageIterator.hasNext(); ) {
                                ChatMessage message = messageIterator.next();
                                if (msgKey.equals(message.messageKey)) {
                                    msgType = message.type;
                                    break search;
                                }
                            }
                        }
                    }
                }
                // "MESSAGE" maps to the text layout, "AUDIO" to list_audio and "PICTURE" to
                // list_image; anything else, including "" from a failed lookup and "VIDEO", falls
                // to the text layout. A matched message with a null type throws
                // NullPointerException here.
                if (msgType.equals("MESSAGE")) {
                    return R.layout.list_examqandatext;
                } else if (msgType.equals("AUDIO")) {
                    return R.layout.list_audio;
                } else if (msgType.equals("PICTURE")) {
                    return R.layout.list_image;
                }
                return R.layout.list_examqandatext;

            case 6:
                return R.layout.list_student;

            case 7:
                return R.layout.course_item;

            case 8:
                return R.layout.list_teacher;

            // Kind 9 uses one view type for all rows; onCreateViewHolder ignores the value and
            // inflates its fixed layout.
            case 9:
                return 0;

        }

        // Unlisted kinds also get 0 and so take the kind-9 path in onCreateViewHolder.
        return 0;
    }

    /**
     * Casts the holder and the item at position to the current kind's types and fills the cached
     * views; on a recycled holder, any view or field not set on this path keeps the previous row's
     * value.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {


        switch (viewType) {
            case 0:
                ClassroomViewHolder classroomViewHolder = (ClassroomViewHolder) viewHolder;
                ClassroomItem classroomItem = (ClassroomItem) items.get(position);
                classroomViewHolder.subtitleView.setText(classroomItem.id);
                classroomViewHolder.titleView.setText(classroomItem.name);
                // A new listener carrying mode 18 and this holder replaces the old one on each
                // bind.
                classroomViewHolder.container.setOnClickListener(new ClickHandler(18, classroomViewHolder));
                break;

            case 1:
                MultiChoiceViewHolder multiChoiceViewHolder = (MultiChoiceViewHolder) viewHolder;
                ExamRecord examRecord = (ExamRecord) items.get(position);
                TextView teachersView = multiChoiceViewHolder.teachersView;
                multiChoiceViewHolder.titleView.setText(examRecord.key);
                TextView subTextView = multiChoiceViewHolder.subtitleView;
                subTextView.setText(examRecord.label);
                // teacherIds maps through the activity's teacherNamesById to names joined by commas, for
                // example two ids give "nameA,nameB". When teacherIds is null, the text is not
                // set, so a recycled row keeps its earlier text.
                try {
                    String teacherNames = "";
                    JSONArray jsonArray = new JSONArray();
                    // When answers is non-null, each id is looked up as a string in the activity's
                    // teacherNamesById, and an empty array sets the text to "", which clears a
                    // recycled row.
                    if (examRecord.answers != null) {
                        jsonArray = examRecord.answers;
                        for (int index = 0; index <= jsonArray.length() - 1; index++) {
                            if (teacherNames == "") {
                                // The cast needs the holder's activity to be a
                                // WhatsappMainActivity, otherwise ClassCastException is thrown,
                                // since only JSONException is caught.
                                teacherNames = (String) ((WhatsappMainActivity) multiChoiceViewHolder.activity).teacherNamesById.get(jsonArray.getString(index));
                            } else {
                                teacherNames = teacherNames + "," + ((WhatsappMainActivity) multiChoiceViewHolder.activity).teacherNamesById.get(jsonArray.getString(index));
                            }
                        }
                        teachersView.setText(teacherNames);
                    }
                } catch (JSONException exception) {
                    // A JSONException skips setText, leaving the teachers text as it was before
                    // this bind.
                    exception.printStackTrace();
                }


                // Mode 17 with the holder, replaced on each bind like the other listeners.
                multiChoiceViewHolder.teachersView.setOnClickListener(new ClickHandler(17, multiChoiceViewHolder));

                // One watcher per row view: it reads the row's key when it fires, so a recycled
                // holder keeps the one it was given.
                if (subTextView.getTag() == null) {
                    subTextView.setTag(new listeners.SubjectNameWatcher(multiChoiceViewHolder, subTextView));
                    subTextView.addTextChangedListener((listeners.SubjectNameWatcher) subTextView.getTag());
                }

                break;

            case 2:
                ExamListViewHolder examListViewHolder = (ExamListViewHolder) viewHolder;
                ExamItem examItem = (ExamItem) items.get(position);
                examListViewHolder.examIdView.setText(examItem.id);
                examListViewHolder.classView.setText(examItem.classroom);
                examListViewHolder.subjectView.setText(examItem.subject);
                examListViewHolder.chapterView.setText(examItem.primaryClass);
                examListViewHolder.titleView.setText(examItem.name);
                examListViewHolder.startTimeView.setText(examItem.startTime);
                examListViewHolder.serialNumberView.setText(String.valueOf(examItem.serialNumber));
                examListViewHolder.endTimeView.setText(examItem.endTime);
                examListViewHolder.esiView.setText(examItem.esi);
                TextView dateView = examListViewHolder.firstRecordView;
                TextView timeView = examListViewHolder.chatTimeView;
                // The id is read back from the view just set, so it equals examItem.id as text;
                // the time shown below comes only from this id.
                String examId = examListViewHolder.examIdView.getText().toString();
                String recordedDate = AzanUtils.toDisplayDate(examId);
                /**************
                 * Decoding Exam ID
                 */

                //Read from right
                int examIdLength = examId.length();
                // Needs an id of at least 15 characters, otherwise substring throws
                // StringIndexOutOfBoundsException; the slice is the id's last 15 characters.
                String dateTimePart = examId.substring(examIdLength - 15, examIdLength);
                // Characters 9 to 14 of that slice, which are the id's last six characters.
                String timePart = dateTimePart.substring(9, 15);

                // The first two and next two of those six become hours and minutes: a slice ending
                // "143005" shows "14:30", and the last two characters are dropped.
                String recordedTime = timePart.substring(0, 2) + ":" + timePart.substring(2, 4);

                // Both branches set visibility, so a recycled holder never keeps the header card
                // of an earlier row.
                if (examItem.isNewDate) {
                    examListViewHolder.firstRecordCard.setVisibility(View.VISIBLE);
                } else {
                    examListViewHolder.firstRecordCard.setVisibility(View.GONE);
                }

                dateView.setText(recordedDate);  /**Record Date */
                timeView.setText(recordedTime); /**Record Time*/

                // uploaded must be non-null; "Y" gives a green icon tint and a light green
                // background, any other value grey and white, and both are set every time for the
                // same recycling reason.
                if (examItem.uploaded.equals("Y")) {
                    /** Exam Upload status  */
                    examListViewHolder.uploadStatusIcon.getDrawable().setColorFilter(examListViewHolder.activity.getResources().getColor(R.color.flag_green), PorterDuff.Mode.SRC_IN);
                    examListViewHolder.container.setBackgroundColor(examListViewHolder.activity.getResources().getColor(R.color.light_green_100));

                } else {
                    /** Exam Upload status  */
                    examListViewHolder.uploadStatusIcon.getDrawable().setColorFilter(examListViewHolder.activity.getResources().getColor(R.color.grey_100), PorterDuff.Mode.SRC_IN);
                    examListViewHolder.container.setBackgroundColor(examListViewHolder.activity.getResources().getColor(R.color.white));
                }

                // Mode 0 goes on the play area and mode 1 on the whole row, both created anew on
                // each bind.
                ExamClickListener examClickListener = new ExamClickListener(examListViewHolder, 0);
                examListViewHolder.playLayout.setOnClickListener(examClickListener);
                examListViewHolder.container.setOnClickListener(new ExamClickListener(examListViewHolder, 1));


                break;


            case 3:
                AnswerViewHolder authorViewHolder = (AnswerViewHolder) viewHolder;
                StringPair authorItem = (StringPair) items.get(position);
                // first goes to the id view and second to the name view; the row container gets
                // mode 19.
                authorViewHolder.titleView.setText(authorItem.first);
                authorViewHolder.subtitleView.setText(authorItem.second);
                authorViewHolder.container.setOnClickListener(new ClickHandler(19, authorViewHolder));
                break;

            case 4:
                ExamQuestionViewHolder questionViewHolder = (ExamQuestionViewHolder) viewHolder;
                EntryData entryData = (EntryData) items.get(position);


                // Views for this kind are looked up on each bind, because onCreateViewHolder only
                // set up empty lists and the activity.
                questionViewHolder.classView = questionViewHolder.itemView.findViewById(R.id.examquestion_class);
                questionViewHolder.subjectView = questionViewHolder.itemView.findViewById(R.id.examquestion_subject);
                questionViewHolder.examIdView = questionViewHolder.itemView.findViewById(R.id.examquestion_examid);
                questionViewHolder.authorIdView = questionViewHolder.itemView.findViewById(R.id.examquestion_author_id);
                questionViewHolder.questionIdView = questionViewHolder.itemView.findViewById(R.id.examquestion_questionid);
                questionViewHolder.questionCard = questionViewHolder.itemView.findViewById(R.id.examquestion_cardview);
                questionViewHolder.answerCard = questionViewHolder.itemView.findViewById(R.id.examquestiona_cardview);

                questionViewHolder.answerRecyclerView = questionViewHolder.itemView.findViewById(R.id.aexamqandaRecyclerView);

                questionViewHolder.editButton = questionViewHolder.itemView.findViewById(R.id.editquestion);

                questionViewHolder.classView.setText(entryData.className);
                questionViewHolder.subjectView.setText(entryData.subject);
                questionViewHolder.examIdView.setText(entryData.examId);
                questionViewHolder.authorIdView.setText(entryData.authorId);
                questionViewHolder.questionIdView.setText(entryData.questionId);


                // The holder keeps the entry's own list while the nested adapter below copies it,
                // so messages added to the entry later reach the holder's list but not that
                // adapter until the row is bound again.
                questionViewHolder.questionMessages = entryData.messages;
                // A nested kind-5 adapter on the same activity; for messages not sent by "Author"
                // its getItemViewType searches that activity's answerList.
                questionViewHolder.questionAdapter = new MultiTypeAdapter(questionViewHolder.questionMessages, questionViewHolder.activity, 5);
                //here is your recycler view
                questionViewHolder.recyclerView = questionViewHolder.itemView.findViewById(R.id.examqandaRecyclerView);
                // A fresh adapter and layout manager are set on the question list each bind,
                // replacing those of the row previously shown in this holder.
                questionViewHolder.recyclerView.setHasFixedSize(true);
                questionViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(questionViewHolder.activity.getApplicationContext(), RecyclerView.VERTICAL, false));
                //scroll at the end
                questionViewHolder.recyclerView.scrollToPosition(questionViewHolder.questionMessages.size() - 1);

                //set data and list adapter
                questionViewHolder.recyclerView.setAdapter(questionViewHolder.questionAdapter);
                questionViewHolder.questionAdapter.refresh();

                new ArrayList<ChatMessage>();
                // Binding kind 4 with any other activity throws ClassCastException here.
                WhatsappMainActivity mainActivity = (WhatsappMainActivity) questionViewHolder.activity;
                List answers = null;
                new ArrayList<ChatMessage>().clear();
                // The answers are the messages of the first answerList entry whose questionId
                // equals this row's. If no entry matches, answers stays null and the nested
                // adapter starts empty.
                for (ListIterator<EntryData> entryIterator = mainActivity.answerList.listIterator(); entryIterator.hasNext(); ) {
                    EntryData entry = entryIterator.next();
                    // entry.questionId must be non-null; it is compared with this row's
                    // questionId.
                    if (entry.questionId.equals(entryData.questionId)) {
                        answers = entry.messages;
                        break;
                    }
                }

                questionViewHolder.answerMessages = answers;
                questionViewHolder.answerAdapter = new MultiTypeAdapter(questionViewHolder.answerMessages, questionViewHolder.activity, 5);
                //here is your recycler view
                questionViewHolder.recyclerView = questionViewHolder.itemView.findViewById(R.id.aexamqandaRecyclerView);
                questionViewHolder.recyclerView.setHasFixedSize(true);
                questionViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(questionViewHolder.activity.getApplicationContext(), RecyclerView.VERTICAL, false));
                //scroll at the end
                if (questionViewHolder.answerMessages != null) {
                    questionViewHolder.recyclerView.scrollToPosition(questionViewHolder.answerMessages.size() - 1);
                }

                questionViewHolder.recyclerView.setAdapter(questionViewHolder.answerAdapter);
                // When the keys are absent, the role defaults to "STUDENT" and the calling screen
                // to "EXAMCONDUCT", and those defaults never show the edit button.
                String userRole = mainActivity.userPrefs.getString("BHN_W", "STUDENT");
                String examCallingScreen = mainActivity.userPrefs.getString("BHN_EXAM_CALLING_SCREEN", "EXAMCONDUCT");
                // With no answers the answer card and list are hidden; the edit button and the
                // question-card listener with mode 20 are set only for a "TEACHER" or "SCHOOL"
                // role on the "BHNTEACHEREXAMCREATION" screen, and otherwise stay as a recycled
                // holder had them.
                if (questionViewHolder.answerMessages == null || questionViewHolder.answerMessages.size() == 0) {
                    questionViewHolder.answerCard.setVisibility(View.GONE);
                    questionViewHolder.answerRecyclerView.setVisibility(View.GONE);
                    if (userRole.equals("TEACHER") || userRole.equals("SCHOOL")) {
                        if (examCallingScreen.equals("BHNTEACHEREXAMCREATION")) {
                            questionViewHolder.editButton.setVisibility(View.VISIBLE);
                            questionViewHolder.questionCard.setOnClickListener(new ClickHandler(20, questionViewHolder));
                        }
                    }
                } else {
                    // With answers present, the edit button is hidden whatever the role.
                    questionViewHolder.answerCard.setVisibility(View.VISIBLE);
                    questionViewHolder.answerRecyclerView.setVisibility(View.VISIBLE);
                    questionViewHolder.editButton.setVisibility(View.GONE);
                }
                // Refreshed after setAdapter, as the question adapter was above.
                questionViewHolder.answerAdapter.refresh();
                break;


            case 5:
                AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
                ChatMessage chatMessage = (ChatMessage) items.get(position);
                // type must be non-null; "VIDEO" gets mode 0, ready audio mode 1 and pictures mode
                // 2 on the same playButton, and any other type sets no listener, so a recycled
                // holder keeps its old one.
                if (chatMessage.type.equals("VIDEO")) {
                    audioViewHolder.playButton.setOnClickListener(new AudioPlayClickListener(audioViewHolder, 0));
                } else if (chatMessage.type.equals("AUDIO")) {
                    String state = chatMessage.state;
                    Log.d("OAuth2Client", "bindData: 949494 COMING HERE 939393 " + state);
                    // State "N" takes the download path; a null state or any other value counts as
                    // ready to play.
                    if (state != null && state.equals("N")) {
                        audioViewHolder.playButton.setVisibility(View.GONE);
                        audioViewHolder.progressBar.setVisibility(View.VISIBLE);
                        String fileUrl = chatMessage.text;
                        // The file name is the text after the last '/', so "a/b/c.m4a" gives
                        // "c.m4a"; text with no '/' gives lastIndexOf -1 and so the whole text.
                        int last = fileUrl.lastIndexOf('/');
                        String fileName = fileUrl.substring(last + 1, fileUrl.length());
                        // The file is fetched from the storage bucket first.
                        AzanUtils.downloadChatAudio(audioViewHolder.activity, fileName, audioViewHolder.playButton, audioViewHolder.progressBar, new AudioPlayClickListener(audioViewHolder, 1));
                    } else {
                        audioViewHolder.playButton.setVisibility(View.VISIBLE);
                        audioViewHolder.progressBar.setVisibility(View.GONE);
                        audioViewHolder.playButton.setTag(R.drawable.ic_baseline_play_arrow_24);
                        audioViewHolder.playButton.setOnClickListener(new AudioPlayClickListener(audioViewHolder, 1));
                    }
                } else if (chatMessage.type.equals("PICTURE")) {
                    // The image goes into playButton itself, so this path needs a layout that has
                    // the playandpause view; without it nothing is loaded and no listener is set.
                    if (audioViewHolder.playButton != null) {
                        Activity pictureActivity = audioViewHolder.activity;
                        if (pictureActivity == null) {
                            // Glide cannot start a load without an Activity, so a null activity is
                            // rejected with this message before the call.
                            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null " + "(which usually occurs when getActivity() is called before the Fragment " + "is attached or after the Fragment is destroyed).");
                        }
                        // The loaded address is backendUrl applied to the message text; centerCrop
                        // scales it to fill the view, and the empty drawable shows until the load
                        // completes.
                        com.bumptech.glide.Glide.with(pictureActivity).load(data.DataStore.backendUrl(chatMessage.text)).centerCrop()
                                .placeholder(R.drawable.empty)

                                .into(audioViewHolder.playButton);
                        audioViewHolder.messageView.setText(chatMessage.text);
                        audioViewHolder.playButton.setOnClickListener(new AudioPlayClickListener(audioViewHolder, 2));
                    }
                }
                // These run for every type, so text, name and subject are refreshed on each bind;
                // for pictures the text is set twice with the same value.
                audioViewHolder.messageView.setText(chatMessage.text);
                audioViewHolder.nameView.setText(chatMessage.name);
                audioViewHolder.subjectView.setText(chatMessage.subject);
                // lengthView is null when the inflated layout lacks the audiolength id, because
                // findViewById returns null for a missing id.
                if (audioViewHolder.lengthView != null) {
                    audioViewHolder.lengthView.setText(chatMessage.detail);
                }
                break;


            case 6:
                BlankViewHolder blankViewHolder = (BlankViewHolder) viewHolder;
                android.support.v4.media.Outlines.unsupportedCast(items.get(position));
                throw null;

            case 7:
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) viewHolder;
                android.support.v4.media.Outlines.unsupportedCast(items.get(position));
                throw null;

            case 8:

                TeacherViewHolder teacherViewHolder = (TeacherViewHolder) viewHolder;
                TeacherListItem teacherItem = (TeacherListItem) items.get(position);
                teacherViewHolder.nameText.setText(teacherItem.name);
                teacherViewHolder.pwdText.setText(teacherItem.password);
                teacherViewHolder.idText.setText(teacherItem.id);
                teacherViewHolder.phoneText.setText(teacherItem.phone);
                teacherViewHolder.emailText.setText(teacherItem.lastName);
                teacherViewHolder.userIdText.setText(teacherItem.studentId);
                teacherViewHolder.loginIdText.setText(teacherItem.userId);
                // The delete icon is tinted red_900 only when delFlag equals "Y"; null or any
                // other value gives grey_10, and the tint is set on each bind.
                teacherViewHolder.deleteButton.setImageTintList(ContextCompat.getColorStateList(teacherViewHolder.activity, teacherItem.delFlag != null && teacherItem.delFlag.equals("Y") ? R.color.red_900 : R.color.grey_10));

                // Four listeners carrying the holder and modes 0 to 3 go on the details layout and
                // the delete, reset and share buttons, replaced on each bind.
                TeacherClickListener detailsListener = new TeacherClickListener(teacherViewHolder, 0);
                teacherViewHolder.detailsLayout.setOnClickListener(detailsListener);

                TeacherClickListener deleteListener = new TeacherClickListener(teacherViewHolder, 1);
                teacherViewHolder.deleteButton.setOnClickListener(deleteListener);

                TeacherClickListener resetListener = new TeacherClickListener(teacherViewHolder, 2);
                teacherViewHolder.resetButton.setOnClickListener(resetListener);
                TeacherClickListener shareListener = new TeacherClickListener(teacherViewHolder, 3);
                teacherViewHolder.shareButton.setOnClickListener(shareListener);
                break;

            default:
                AzanViewHolder azanViewHolder = (AzanViewHolder) viewHolder;
                Log.d("CustomAdapter", "Element " + position + " set." + ((AzanItem) items.get(position)).prayerId);



                // dateTime must be non-null; splitting on "-" gives parts p0 to p4, joined as date
                // "p0-p1-p2" and time "p3:p4" with each part trimmed. A string without "-" keeps
                // both as "NULL", and one with two to four parts throws
                // ArrayIndexOutOfBoundsException.
                String[] datetime = ((AzanItem) items.get(position)).dateTime.split("-");
                String date = "NULL";
                String time = "NULL";
                if (datetime.length > 1) {
                    date = datetime[0].trim() + "-" + datetime[1].trim() + "-" + datetime[2].trim();
                    time = datetime[3].trim() + ":" + datetime[4].trim();
                }



                // The date of the row above, read the same way ("" for the first row), so a row's
                // header depends only on its position, whatever order the rows are bound in.
                String[] previous = position == 0 ? new String[0] : ((AzanItem) items.get(position - 1)).dateTime.split("-");
                String previousDate = previous.length > 1 ? previous[0].trim() + "-" + previous[1].trim() + "-" + previous[2].trim() : "";
                Log.d("CustomAdapter", "onBindViewHolder: ITEMDATE " + ((AzanItem) items.get(position)).dateTime + ":" + date + ":" + previousDate);
                // the date header is only shown when the date changes
                if (!previousDate.equals(date) && !date.equals("NULL")) {
                    azanViewHolder.dateView.setVisibility(View.VISIBLE);
                    azanViewHolder.dateView.setText(date);

                } else {
                    azanViewHolder.dateView.setVisibility(View.GONE);

                }
                azanViewHolder.ckView.setText(((AzanItem) items.get(position)).prayerId);
                azanViewHolder.uiView.setText(((AzanItem) items.get(position)).ui);
                azanViewHolder.rsView.setText(((AzanItem) items.get(position)).rs);


                // Starts as a single space and changes only to a non-empty text, so the time view
                // never receives an empty string.
                String timeAMPM = " ";
                try {
                    // A "NULL" time makes Integer.valueOf throw NumberFormatException, which is
                    // caught and leaves the single space.
                    String[] timeParts = time.split(":");
                    Integer hours = Integer.valueOf(timeParts[0].trim());
                    Integer minutes = Integer.valueOf(timeParts[1].trim());

                    // Hours below 12 are "am" and 12 and above are "pm", and only hours above 12
                    // lose 12: "05:30" gives "5:30 am", "12:15" gives "12:15 pm", "13:07" gives
                    // "1:07 pm" and "00:00" gives "0:00 am".
                    String amPm = (hours < 12) ? "am" : "pm";

                    if (hours > 12) {
                        hours = hours - 12;
                    }
                    String timeText;
                    // Minutes under 10 get a leading zero; hours never do, so single-digit hours
                    // show without one.
                    if (minutes < 10) {
                        timeText = hours + ":" + 0 + minutes + " " + amPm;
                    } else {
                        timeText = hours + ":" + minutes + " " + amPm;
                    }
                    if (!timeText.equals(" 0" + " " + ":" + " " + "00" + " " + "AM") && !timeText.equals("")) {
                        timeAMPM = timeText;
                    }
                } catch (NumberFormatException ignored) {
                }
                azanViewHolder.timeView.setText(timeAMPM);

                // prayerId must be non-null, since a switch on a null String throws
                // NullPointerException; "1" to "5" pick their string resources from context, and
                // any other id clears the text so a recycled row shows none.
                switch (((AzanItem) items.get(position)).prayerId) {
                    case "1":
                        azanViewHolder.prayerNameView.setText(context.getString(R.string.fajir));
                        break;
                    case "2":
                        azanViewHolder.prayerNameView.setText(context.getString(R.string.zohar));
                        break;
                    case "3":
                        azanViewHolder.prayerNameView.setText(context.getString(R.string.asar));
                        break;
                    case "4":
                        azanViewHolder.prayerNameView.setText(context.getString(R.string.mahrib));
                        break;
                    case "5":
                        azanViewHolder.prayerNameView.setText(context.getString(R.string.isha));
                        break;
                    default:
                        azanViewHolder.prayerNameView.setText("");

                }
                break;
        }

    }

    /**
     * Has an empty body, so calling it frees nothing held by this adapter or its holders.
     */
    @Override
    public final void release() {}
}
