/*
 * Handles the two buttons of the add-classroom screen, and both work on the host activity's shared
 * items list. Action 0 checks the class name and refuses if any listed record still has an empty
 * label. If both checks pass, it shows progress and queues a TeacherRequest with the typed id,
 * name and user preferences; the listeners built with the host deal with the reply. Any other
 * action appends a record with a random id and an empty label, copies the whole list into the
 * fragment's adapter and refreshes it. Because of the empty-label check, this path adds a blank
 * record only when no blank one is listed.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.adapter.ExamRecord;
import app.adapter.MultiTypeAdapter;

import data.DataStore;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAddClassroom;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;

import handlers.ErrorListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;

import app.azan.util.AzanUtils;
import app.azan.util.ClassroomResponseListener;
import app.azan.util.TeacherRequest;

/**
 * Click handling for the add classroom and add subject buttons of fAddClassroom.
 */
public final class AddClassroomClickListener implements View.OnClickListener {
    /**
     * 0 selects add classroom; any other value selects add subject.
     */
    public final int action;
    public final fAddClassroom fragment;

    public AddClassroomClickListener(fAddClassroom fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // add classroom
                String classId = fragment.classIdInput.getText().toString();
                String className = fragment.classNameInput.getText().toString();
                // Only the name goes through isMinLength(3, ...); a failing name shows the
                // classroom toast in the else branch and sends nothing, while classId is sent as
                // typed.
                if (AzanUtils.isMinLength(3, className)) {
                    for (int i = 0; i < ((WhatsappMainActivity) fragment.requireActivity()).items.size(); i++) {
                        System.out.println(((WhatsappMainActivity) fragment.requireActivity()).items.get(i));
                        // A record whose label is empty blocks the action and shows the
                        // subject-name toast. Both branches run the same check.
                        if ("".equals(((ExamRecord) ((WhatsappMainActivity) fragment.requireActivity()).items.get(i)).label)) {
                            AzanUtils.showErrorToast(fragment.requireActivity(), fragment.getString(R.string.valid_subject_name_786));
                            return;
                        }
                    }
                    // The host is fetched once here and reused for the progress call, the queue
                    // and both listeners; the cast requires the host to be a WhatsappMainActivity.
                    androidx.fragment.app.FragmentActivity host = fragment.requireActivity();
                    WhatsappMainActivity activity = (WhatsappMainActivity) host;
                    SharedPreferences userPrefs = activity.userPrefs;
                    // The busy indicator shows before the request is queued.
                    activity.showProgress();
                    RequestQueue queue = DataStore.newRequestQueue(host);
                    // TeacherRequest gets both listeners, the host, the typed id and name, and the
                    // user preferences read from the activity.
                    Request request = new TeacherRequest(
                            new ClassroomResponseListener(host, 0),
                            new ErrorListener(host, 1),
                            host,
                            classId,
                            className,
                            userPrefs);
                    // Volley's policy here is a 100000 ms timeout, 0 retries and a backoff
                    // multiplier of 0, so the server gets one attempt of up to 100 seconds.
                    request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 0.0f));
                    queue.add(request);
                } else {
                    AzanUtils.showErrorToast(fragment.requireActivity(), fragment.getString(R.string.valid_class_room_786));
                    return;
                }
                break;
            default: // add subject
                String subjectId = AzanUtils.generateRandomString();
                for (int i = 0; i < ((WhatsappMainActivity) fragment.requireActivity()).items.size(); i++) {
                    System.out.println(((WhatsappMainActivity) fragment.requireActivity()).items.get(i));
                    if ("".equals(((ExamRecord) ((WhatsappMainActivity) fragment.requireActivity()).items.get(i)).label)) {
                        AzanUtils.showErrorToast(fragment.requireActivity(), fragment.getString(R.string.valid_subject_name_786));
                        return;
                    }
                }
                // The new record has an empty label, which is the state the loop above refuses, so
                // a second add is blocked until this subject is named.
                ExamRecord record = new ExamRecord(subjectId, "", null);
                ((WhatsappMainActivity) fragment.requireActivity()).items.add(record);
                MultiTypeAdapter newAdapter = fragment.classroomAdapter;
                // The adapter's items are replaced by the activity's list through clear and
                // addAll; when that list is null the copy is skipped, but the refresh below still
                // runs.
                ArrayList newItems = ((WhatsappMainActivity) fragment.requireActivity()).items;
                if (newItems != null) {
                    newAdapter.items.clear();
                    newAdapter.items.addAll(newItems);
                }
                fragment.classroomAdapter.notifyDataSetChanged();
                break;
        }
    }
}
