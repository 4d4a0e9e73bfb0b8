/*
 * Tests the school administration screens as an admin. They cover classrooms with subject rows,
 * and adding, sharing, deleting, resetting and editing a muezzin. They also cover the input checks
 * on both forms, picking a subject's teacher, and the student list's request. Each test drives the
 * UI through the SchoolScreens helpers and waits for a destination or a list size. It then checks
 * the stub's tables ("classrooms", "teachers") or the last request of a given name.
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 12, school administration, as an admin (BHN_W=SCHOOL) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest extends SchoolScreens {
    @Test
    public void classroomWithTwoSubjectsIsSavedAndListed() throws Exception {
        // the ADMIN tab's "Classrooms" row opens the list
        click(R.id.admin_linearlayout_maintainclassroom);
        // Tapping the row must have navigated to the classroom list.
        assertEquals(R.id.fClassroomList, nav().getCurrentDestination().getId());
        click(R.id.classroomlist_floatingactionbutton);
        assertEquals(R.id.fAddClassroom, nav().getCurrentDestination().getId());
        type(R.id.add_classroom_name, "Grade Five");
        // Each tap on the add-subject button adds an empty subject row; its name is then filled
        // through row() after a layout pass.
        click(R.id.add_classroomsubject_button);
        ((TextView) row(R.id.classroomSubjectRecyclerView, 0).findViewById(R.id.classroomsubject_name)).setText("Maths");
        click(R.id.add_classroomsubject_button);
        ((TextView) row(R.id.classroomSubjectRecyclerView, 1).findViewById(R.id.classroomsubject_name)).setText("Science");
        click(R.id.add_classroom_button);
        // Waits for both the return to the list and the list holding the one saved classroom.
        await("the classroom list", () -> nav().getCurrentDestination().getId() == R.id.fClassroomList
                && ((RecyclerView) act.findViewById(R.id.clasroomRecyclerView)).getAdapter().getItemCount() == 1);

        JSONObject saved = backend.table("classrooms").get(0);
        assertEquals("Grade Five", saved.getString("name"));
        // The cards keep the order the rows were added: Maths, then Science.
        JSONArray cards = saved.getJSONArray("cards");
        assertEquals("Maths", cards.getJSONObject(0).getString("name"));
        assertEquals("Science", cards.getJSONObject(1).getString("name"));
        assertEquals("Grade Five", text(row(R.id.clasroomRecyclerView, 0), R.id.classroom_name));
        // Tapping a saved classroom reopens the add form for it.
        row(R.id.clasroomRecyclerView, 0).performClick();
        idle();
        assertEquals(R.id.fAddClassroom, nav().getCurrentDestination().getId());
    }

    @Test
    public void muezzinIsAddedConfirmedResetAndDeleted() throws Exception {
        go(R.id.fTeacherList);
        click(R.id.teacherlist_floatingactionbutton);
        assertEquals(R.id.fAddTeacher2, nav().getCurrentDestination().getId());
        type(R.id.add_teacher_name, "Bilal Rabah");
        type(R.id.add_teacher_email, "bilal@mosque.test");
        type(R.id.add_teacher_phone_number, "5550100");
        type(R.id.add_teacher_userid, "bilal");
        click(R.id.add_teacher_button);
        // Waits until the login id from the server is stored and the screen has gone back to the
        // list.
        await("the new muezzin", () -> act.userPrefs.getString("BHN_TEACHER_ID", "").length() > 0
                && nav().getCurrentDestination().getId() == R.id.fTeacherList);
        JSONObject sent = backend.last("bhnta");
        assertEquals("Bilal Rabah", sent.getString("a"));
        assertEquals(SCHOOL, sent.getString("e"));
        // The phone field has something in front of the number, so only its end is checked.
        assertTrue(sent.getString("f").endsWith("5550100"));
        // the confirmation: the login id and password the server gave, and the toast
        JSONObject teacher = backend.table("teachers").get(0);
        // The stored login id and password match the stub's teacher row.
        assertEquals(teacher.getString("userid"), act.userPrefs.getString("BHN_TEACHER_ID", ""));
        assertEquals(teacher.getString("pwd"), act.userPrefs.getString("BHN_TEACHER_PWD", ""));
        assertEquals(act.getString(R.string.teacher_id_creation_786), toast());
        // a reply without them keeps the stored ones and says so
        new app.azan.util.LoginResponseHandler(act, act.userPrefs).onResponse(new JSONObject());
        // Called directly with an empty JSON reply: the stored id stays and the toast changes to
        // the other message.
        assertEquals(teacher.getString("userid"), act.userPrefs.getString("BHN_TEACHER_ID", ""));
        assertEquals(act.getString(R.string.response_user_login_aa_786), toast());

        await("the muezzin row", () -> ((RecyclerView) act.findViewById(R.id.teacherRecyclerView)).getAdapter().getItemCount() == 1);
        View r = row(R.id.teacherRecyclerView, 0);
        assertEquals("Bilal Rabah", text(r, R.id.teacher_name));
        assertEquals(teacher.getString("pwd"), text(r, R.id.teacher_pwd));
        assertEquals(teacher.getString("userid"), text(r, R.id.teacher_loginid));

        // share: the login id and password of the muezzin
        r.findViewById(R.id.shareteachersid).performClick();
        // Sharing starts a chooser; the text to share sits in the intent carried as its
        // EXTRA_INTENT.
        android.content.Intent chooser = shadowOf(act).getNextStartedActivity();
        String shared = ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("user id " + teacher.getString("userid") + " and password " + teacher.getString("pwd")));

        r.findViewById(R.id.deleteteacherid).performClick();
        yes();
        // Deletion arrives as an "endpoint" request with c "Y". The earlier teacher object also
        // reads delflag "Y", so it is the live row the stub changes.
        await("the delete", () -> backend.last("endpoint") != null);
        assertEquals("Y", backend.last("endpoint").getString("c"));
        assertEquals("Y", teacher.getString("delflag"));

        // a phone reset leaves the deleted muezzin deleted
        r.findViewById(R.id.resetteachersid).performClick();
        yes();
        // The reset goes out as "bhntr" with the login id in a and c "N", while delflag stays "Y".
        await("the reset", () -> backend.last("bhntr") != null);
        assertEquals(teacher.getString("userid"), backend.last("bhntr").getString("a"));
        assertEquals("N", backend.last("bhntr").getString("c"));
        assertEquals("Y", teacher.getString("delflag"));

        // the row opens the form in edit mode; OK sends the details again and the same muezzin takes them
        r.findViewById(R.id.teachersdetailslist).performClick();
        // In edit mode the form's button reads "OK" instead of the add label.
        idle();
        assertEquals("OK", ((TextView) act.findViewById(R.id.add_teacher_button)).getText().toString());
        type(R.id.add_teacher_name, "Bilal ibn Rabah");
        click(R.id.add_teacher_button);
        // A second "bhnta" is sent, yet the table still has one row with the new name: the edit
        // updates the existing muezzin.
        await("the edit", () -> backend.requests("bhnta").size() == 2 && nav().getCurrentDestination().getId() == R.id.fTeacherList);
        assertEquals(1, backend.table("teachers").size());
        assertEquals("Bilal ibn Rabah", teacher.getString("name"));
    }

    @Test
    public void nameUnderThreeLettersIsRefused() throws Exception {
        go(R.id.fAddTeacher2);
        // "Al" has two letters, one short of the minimum three.
        type(R.id.add_teacher_name, "Al");
        type(R.id.add_teacher_phone_number, "5550100");
        click(R.id.add_teacher_button);
        assertEquals(act.getString(R.string.valid_teacher_name_786), toast());
        // so is an empty phone number (the country code alone)
        type(R.id.add_teacher_name, "Bilal Rabah");
        // An empty field leaves only the country code as the phone number.
        type(R.id.add_teacher_phone_number, "");
        click(R.id.add_teacher_button);
        assertEquals(act.getString(R.string.valid_phone_num_teacher_786), toast());

        go(R.id.fAddClassroom);
        // "G5" is too short for a classroom name, and the form shows the classroom warning.
        type(R.id.add_classroom_name, "G5");
        click(R.id.add_classroom_button);
        assertEquals(act.getString(R.string.valid_class_room_786), toast());
        // A short real-time wait plus an idle gives any stray request time to reach the stub
        // before asserting none arrived.
        Thread.sleep(200);
        idle();
        assertNull(backend.last("bhnta"));
        assertNull(backend.last("bhnclss"));
    }

    @Test
    public void blankSubjectRowIsRefused() throws Exception {
        go(R.id.fAddClassroom);
        type(R.id.add_classroom_name, "Grade Five");
        click(R.id.add_classroomsubject_button);
        TextView name = row(R.id.classroomSubjectRecyclerView, 0).findViewById(R.id.classroomsubject_name);
        name.setText("Maths");
        // Typing and then clearing the field leaves the row's name empty.
        name.setText(""); // typed, then cleared
        click(R.id.add_classroomsubject_button);
        assertEquals(act.getString(R.string.valid_subject_name_786), toast());
        // The refused second tap added no row, so the list still holds one.
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.classroomSubjectRecyclerView)).getAdapter().getItemCount());
        click(R.id.add_classroom_button);
        assertEquals(act.getString(R.string.valid_subject_name_786), toast());
        Thread.sleep(200);
        idle();
        assertNull(backend.last("bhnclss"));
    }

    @Test
    public void subjectTeachersArePickedFromTheMuezzins() throws Exception {
        // Both maps on the activity are filled directly, so the picker offers one muezzin without
        // fetching the list.
        act.teacherNamesById.put("1314140100", "Bilal Rabah");
        act.teacherIdsByName.put("Bilal Rabah", "1314140100");
        go(R.id.fAddClassroom);
        type(R.id.add_classroom_name, "Grade Six");
        click(R.id.add_classroomsubject_button);
        View r = row(R.id.classroomSubjectRecyclerView, 0);
        ((TextView) r.findViewById(R.id.classroomsubject_name)).setText("Quran");
        r.findViewById(R.id.classroomsubject_teachers).performClick();
        idle();
        // Picking entry 0 shows the name in the row, while the saved card stores the id, which
        // idMembers checks below.
        pick(0);
        assertEquals("Bilal Rabah", text(r, R.id.classroomsubject_teachers));
        click(R.id.add_classroom_button);
        await("the classroom", () -> backend.last("bhnclss") != null);
        JSONObject card = backend.table("classrooms").get(0).getJSONArray("cards").getJSONObject(0);
        assertEquals("1314140100", card.getJSONArray("idMembers").getString(0));
    }

    @Test
    public void studentListAsksForItsDataAndItsButtonOpensTheForm() throws Exception {
        // Requests already made at start-up are counted first, so the wait only ends on a new
        // "bhnml".
        int before = backend.requests("bhnml").size();
        go(R.id.fStudentList);
        await("the request", () -> backend.requests("bhnml").size() > before);
        assertEquals(SCHOOL, backend.last("bhnml").getString("a"));
        click(R.id.studentlist_floatingactionbutton);
        assertEquals(R.id.fAddStudent, nav().getCurrentDestination().getId());
    }
}
