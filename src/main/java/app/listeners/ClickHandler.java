package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutAccess;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.l_2;
import com.google.android.material.internal.NavigationMenuItemView;
import widget.CountryCodePicker;
import com.hbb20.e_2;

import app.adapter.AnswerViewHolder;
import app.adapter.ActivityViewHolder;
import app.adapter.ChatViewHolder;
import app.adapter.MultiChoiceListener;
import app.adapter.MultiChoiceViewHolder;
import app.adapter.QuestionViewHolder;
import util.AppUtils;
import data.DataStore;
import app.model.MosqueEntry;
import androidx.navigation.Navigation;
import app.azan.ui.DrawerToggleListener;
import app.azan.ui.ExamQuestionListToAnswerDirections;
import app.azan.util.AzanUtils;
import app.azan.util.ClassroomResponseListener;
import app.azan.util.JsonPostRequest;
import app.azan.util.LoginResponseHandler;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.google.common.collect.ImmutableList;
import androidx.appcompat.view.menu.MenuItemImpl;
import com.google.android.material.navigation.NavigationBarItemView;
import navbar.NavBarMenuView;
import navmenu.NavMenuAdapter;
import navmenu.NavMenuPresenter;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackGroup;
import player.tracks.TrackGroupInfo;
import player.ui.TrackEntry;
import ui.settings.DialogConfirmListener;
import ui.tags.TagHandler;
import widget.ExpandedItemPresenter;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAddTeacher;
import in.soltetor.nfa.fragments.fExamQuestionList;
import in.soltetor.nfa.fragments.fWelcomeQuestion1_5school;
import in.soltetor.nfa.fragments.fWelcomeQuestion1_6school;
import in.soltetor.nfa.fragments.fsignin;
import in.soltetor.nfa.fragments.fsigninStudent;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import in.soltetor.nfa.s3transferutility.VideoTitle;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes every click by kind to a handler for the object in target. target must be of the type
 * that case casts to, or the click throws ClassCastException. Kinds 0 to 22 have their own case;
 * any other value falls to the TagHandler default.
 */
public final class ClickHandler implements View.OnClickListener {

    public int kind;
    public final Object target;

    /**
     * This constructor always uses kind 4, the track selection case.
     */
    public ClickHandler(TrackSelectionView trackSelectionView) {
        this(4, trackSelectionView);
    }

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean collapsedResult = false;
        switch (this.kind) {
            case 0: {
                DrawerToggleListener toggle = (DrawerToggleListener) this.target;
                if (toggle.drawerIndicatorEnabled) {
                    DrawerLayout drawerLayout = toggle.drawerLayout;
                    // 8388611 is the start gravity
                    int lockMode = drawerLayout.getDrawerLockMode(8388611);
                    View drawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, 8388611);
                    if (drawer != null && drawerLayout.isDrawerVisible(drawer) && lockMode != 2) {
                        View startDrawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, 8388611);
                        // The drawer is looked up again on each branch; a missing start drawer
                        // throws rather than passing null on.
                        if (startDrawer == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity "
                                    + DrawerLayoutAccess.gravityToString(8388611));
                        }
                        drawerLayout.closeDrawer(startDrawer, true);
                    } else if (lockMode != 1) {
                        View startDrawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, 8388611);
                        if (startDrawer == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity "
                                    + DrawerLayoutAccess.gravityToString(8388611));
                        }
                        drawerLayout.openDrawer(startDrawer);
                    }
                }
                break;
            }
            case 1: {
                DialogController controller = (DialogController) this.target;
                Message message = null;
                Message source;
                if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                    // Message.obtain copies the stored message, so the controller's template
                    // survives sendToTarget and can be sent again on a later click.
                    message = Message.obtain(source);
                } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Message 1 with the dialog is posted on every click, whichever button was pressed
                // and even when that button has no message.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            }
            case 2:
                ExpandedItemPresenter expandedMenuItem = ((Toolbar)this.target).g0;
                MenuItemImpl actionMenuItem = expandedMenuItem == null ? null : expandedMenuItem.currentExpandedItem;
                if (actionMenuItem != null) {
                    collapsedResult = actionMenuItem.collapseActionView();
                }
                break;
            case 3:
                ((Preference)this.target).performClick();
                break;
            case 4:
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                // A click on t sets C true and a click on u sets C false; both clear every
                // override in x.
                if (view == trackSelectionView.t) {
                    trackSelectionView.C = true;
                    trackSelectionView.x.clear();
                } else if (view == trackSelectionView.u) {
                    trackSelectionView.C = false;
                    trackSelectionView.x.clear();
                } else {
                    CheckedTextView v = (CheckedTextView) view;
                    trackSelectionView.C = false;
                    Object tag = v.getTag();
                    // Every other view must be a CheckedTextView tagged with a TrackEntry;
                    // getClass throws NullPointerException when the tag is null.
                    tag.getClass();
                    TrackEntry selectionOverride = (TrackEntry)tag;
                    TrackGroupInfo trackGroup1 = selectionOverride.group;
                    TrackGroup trackGroup = trackGroup1.mediaGroup;
                    int trackIndex = selectionOverride.trackIndex;
                    TrackSelectionOverride existingOverride = (TrackSelectionOverride) trackSelectionView.x.get(trackGroup);
                    if (existingOverride == null) {
                        // When z is false, x holds at most one group, so choosing a track in a new
                        // group drops all other overrides first.
                        if (!trackSelectionView.z && trackSelectionView.x.size() > 0) {
                            trackSelectionView.x.clear();
                        }

                        HashMap override = trackSelectionView.x;
                        TrackSelectionOverride newOverride = new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex));
                        override.put(trackGroup, newOverride);
                    } else {
                        List trackIndices = new ArrayList(existingOverride.trackIndices);
                        boolean isCurrentlySelected = v.isChecked();
                        // b means several tracks of this group may be chosen together.
                        // collapsedResult is reused here to mean a checked track may be unchecked.
                        boolean b = trackSelectionView.y && trackGroup1.adaptiveSupported;
                        if (b || (trackSelectionView.z && trackSelectionView.w.size() > 1)) {
                            collapsedResult = true;
                        }

                        if (isCurrentlySelected && collapsedResult) {
                            // Integer.valueOf forces List.remove(Object). With indices [0, 2] and
                            // trackIndex 2 this leaves [0]; remove(int) would try position 2 and
                            // throw.
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                // An override with no indices is never stored; the group is
                                // removed from x instead.
                                trackSelectionView.x.remove(trackGroup);
                            } else {
                                trackSelectionView.x.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
                            }
                        } else if (!isCurrentlySelected) {
                            if (b) {
                                trackIndices.add(trackIndex);
                                existingOverride = new TrackSelectionOverride(trackGroup, trackIndices);
                            } else {
                                // Without b, choosing a track replaces the group's indices with
                                // that one track.
                                existingOverride = new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex));
                            }

                            trackSelectionView.x.put(trackGroup, existingOverride);
                        }
                    }
                }

                // Runs after every branch so the view reflects the new C and x.
                trackSelectionView.a();
                break;
            case 5:
                l_2 foo2 = (l_2)this.target;
                k_2 currentSelector = foo2.p0;
                k_2 yearSelector = k_2.YEAR;
                // Toggles between YEAR and DAY; any other selector value is left as it is.
                if (currentSelector == yearSelector) {
                    foo2.Z(k_2.DAY);
                } else if (currentSelector == k_2.DAY) {
                    foo2.Z(yearSelector);
                }
                break;
            case 6:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView)view;
                NavMenuPresenter navigationMenu = (NavMenuPresenter)this.target;
                boolean collapsed = false;
                NavMenuAdapter menuAdapter = navigationMenu.adapter;
                if (menuAdapter != null) {
                    // Adapter updates are held off while the menu action runs and released
                    // afterwards, so the checked item is set before the menu view is rebuilt.
                    menuAdapter.updateSuspended = true;
                }

                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                collapsed = navigationMenu.menu.performItemAction(itemData, navigationMenu, 0);
                if (itemData != null && itemData.isCheckable() && collapsed) {
                    navigationMenu.adapter.setCheckedItem(itemData);
                } else {
                    // Reset so the menu view is updated only when a checkable item was performed
                    // and checked.
                    collapsed = false;
                }

                NavMenuAdapter itemDecoration = navigationMenu.adapter;
                if (itemDecoration != null) {
                    itemDecoration.updateSuspended = false;
                }

                if (collapsed) {
                    navigationMenu.updateMenuView(false);
                }
                break;
            case 7:
                MenuItemImpl item = ((NavigationBarItemView)view).getItemData();
                NavBarMenuView drawerMenuPresenter = (NavBarMenuView)this.target;
                // The item is marked checked only when performItemAction returns false.
                if (!drawerMenuPresenter.menu.performItemAction(item, drawerMenuPresenter.presenter, 0)) {
                    item.setChecked(true);
                }
                break;
            case 8:
                EditText editText = ((e_2) this.target).i;
                editText.setText("");
                break;
            case 9:
                CountryCodePicker foo = (CountryCodePicker) this.target;
                int dialogBoxDismissedValue = CountryCodePicker.U0;
                if (foo.y0) {
                    // Acts only when y0 is set. The selected name code is passed when e0 is set,
                    // null otherwise.
                    if (foo.e0) {
                        foo.f(foo.getSelectedCountryNameCode());
                    } else {
                        foo.f(null);
                    }
                }

                break;
            case 10:
                fAddTeacher foo100 = (fAddTeacher)this.target;
                String addTeacherFragmentMode = foo100.titleText.getText().toString();
                String phoneCode = " ";
                String teacherUserId = foo100.userIdInput.getText().toString();
                String teacherName = foo100.nameInput.getText().toString();
                String teacherEmail = foo100.emailInput.getText().toString();
                String teacherPhone = foo100.countryCodePicker.getSelectedCountryCodeWithPlus() + foo100.phoneInput.getText().toString();

                String teacherPosition = foo100.positionInput.getText().toString();



                // The name is validated first and returns early, so no phone error is shown while
                // the name is too short.
                if ( ! AzanUtils.isMinLength(3, teacherName)) {
                    AzanUtils.showErrorToast(foo100.requireActivity(), foo100.getString(R.string.valid_teacher_name_786));
                    return;
                }

                if ( ! TextUtils.isEmpty(foo100.phoneInput.getText())) {
                    // Only the "ADD MUEZZIN" title sends a request. Any other title just navigates
                    // up.
                    if(addTeacherFragmentMode.equals("ADD MUEZZIN")) {

                        FragmentActivity context = foo100.requireActivity();
                        WhatsappMainActivity mainActivity = ((WhatsappMainActivity) context);
                        SharedPreferences userPrefs = mainActivity.userPrefs;
                        // The alarm is cancelled and requestInProgress set before the request is
                        // built and queued.
                        mainActivity.cancelAlarm();
                        mainActivity.requestInProgress = true;


                        RequestQueue queue = DataStore.getRequestQueue(context);
                        JSONObject jsonObj = new JSONObject();

                        try {
                            jsonObj.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherName));
                            jsonObj.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherEmail));
                            jsonObj.put("c", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", phoneCode));
                            jsonObj.put("d", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherUserId));
                            // Field e is the signed-in user's id from preferences, "" when none is
                            // stored.
                            jsonObj.put("e", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", userPrefs.getString("BHN_USER_ID", "")));
                            jsonObj.put("f", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherPhone));
                        } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException
                                | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException
                                | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                            AzanUtils.showErrorToast(context, context.getString(R.string.error_creating_input_786));
                        }
                        String instanceMessage = jsonObj.toString();
                        ((WhatsappMainActivity)context).cancelAlarm();
                        Request jsonRequest3 = new JsonPostRequest("https://api.example/bhnta?", jsonObj,
                                new LoginResponseHandler(context, userPrefs), new ClassroomResponseListener(context, 5),
                                14);

                        // The request is queued with a 100 s timeout and no retries in place of
                        // its default.
                        jsonRequest3.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 0.0F));
                        queue.add(jsonRequest3);




                    } else {
                        try {
                            // IllegalArgumentException from navigation is swallowed, so a failed
                            // navigate-up leaves the screen unchanged.
                            Navigation.findNavController(((fAddTeacher)target).requireActivity(), R.id.nav_host_fragment).navigateUp();
                        }catch(IllegalArgumentException iae) {
                            //do nothing
                        }
                    }

                } else {
                    AzanUtils.showErrorToast(foo100.requireActivity(), foo100.getString(R.string.valid_phone_num_teacher_786));
                }



                break;
            case 11:
                fExamQuestionList examQuestionList = (fExamQuestionList) this.target;
                ((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_EXAM_ESI", "");
                ((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_EXAM_CLASS", "");
                ((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_EXAM_SUBJECT", "");
                Integer.toString(1 + examQuestionList.questions.size());
                ((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_USER_ID", "");
                if (((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_W", "").equals("TEACHER") || ((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_W", "").equals("SCHOOL")) {
                } else {
                     ((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_USER_ID", "");
                }
                ((WhatsappMainActivity) examQuestionList.requireActivity()).userPrefs.getString("BHN_EXAM_ID", "");
                break;
            case 12:
                AzanUtils.openWhatsappChat(view);
                break;
            case 13:
                fWelcomeQuestion1_5school foofooball69 = ((fWelcomeQuestion1_5school)this.target);
                ((AuthenticationFragmentWrapperActivity)foofooball69.getActivity()).preferences.getString("WELCOME_Q_1", "").equals("TUITION");
                String mode = foofooball69.mode;
                foofooball69.passcodeDigit1.getText().toString();
                foofooball69.passcodeDigit2.getText().toString();
                foofooball69.passcodeDigit3.getText().toString();
                foofooball69.passcodeDigit4.getText().toString();
                foofooball69.passcodeDigit5.getText().toString();
                foofooball69.passcodeDigit6.getText().toString();
                foofooball69.getActivity();
                String userId = foofooball69.phoneNumber;
                SharedPreferences pref = ((AuthenticationFragmentWrapperActivity)foofooball69
                        .getActivity()).preferences;
                Log.i("AuthQuickstart rsc", "before"+mode+" "+userId);
                Log.i("AuthQuickstart rsc", "after");
                break;
            case 14:
                fWelcomeQuestion1_6school foooball = (fWelcomeQuestion1_6school) this.target;
                foooball.passcode2Digit1.getText().toString();
                foooball.passcode2Digit2.getText().toString();
                foooball.passcode2Digit3.getText().toString();
                foooball.passcode2Digit4.getText().toString();
                foooball.passcode2Digit5.getText().toString();
                foooball.passcode2Digit6.getText().toString();
                foooball.getActivity();
                break;
            case 15:
                try {
                    ((AuthenticationFragmentWrapperActivity) ((fsignin) target).getActivity()).retryLogin();
                    ((fsignin)target).loginUser(view);
                } catch(Exception e) {
                    AzanUtils.showErrorToast(((fsignin)target).getActivity(), ((fsignin)target).getString(R.string.exception_occured_in_aa_786) + e.toString());
                }
                break;
            case 16:
                TextView autoCompleteResults = view.getRootView().findViewById(R.id.input_email);
                Log.d("b0", "onClick: MOSQUEAUTOCOMPLETE IS "+autoCompleteResults.getText().toString());
                fsigninStudent target = (fsigninStudent)this.target;
                target.suggestions = (List) target.suggestionAdapter.items;
                String mosqueQuery = "";
                // Only an exact name match picks an id, and the last matching entry wins.
                for(MosqueEntry m:target.suggestions) {
                    if(m.name.equals(autoCompleteResults.getText().toString()))
                        mosqueQuery = m.id;
                }
                // When nothing matched, the typed text itself becomes the query.
                if(mosqueQuery.equals("")) {
                    mosqueQuery = autoCompleteResults.getText().toString();
                }

                Log.d("b0", "onClick: MOSQUE ID IS "+mosqueQuery);
                // mosqueQuery is stored on the fragment before retryLogin, and loginStudent reads
                // it back from there.
                target.mosqueId = mosqueQuery;
                ((AuthenticationFragmentWrapperActivity) target.getActivity()).retryLogin();
                try {
                    ((fsigninStudent)this.target).loginStudent(( (fsigninStudent)this.target).mosqueId);
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure in loginStudent is only printed; no message reaches the
                    // user.
                    e.printStackTrace();
                }
                break;
            case 17:
                final MultiChoiceViewHolder multiChoiceViewHolder = ((MultiChoiceViewHolder)this.target);
                TextView textView = (TextView)view.findViewById(R.id.classroomsubject_teachers);
                String multiChoiceText = textView.getText().toString();
                String[] items = MultiChoiceViewHolder.EMPTY_STRINGS;
                List listItems = new ArrayList<>();
                final List temp = new ArrayList<>();
                new HashMap<>();

                WhatsappMainActivity mainActivity = (WhatsappMainActivity) multiChoiceViewHolder.activity;

                // Iterate over the entries of the class map
                Set tempSet = mainActivity.classMap.entrySet();
                Iterator tempIter = tempSet.iterator();

                System.out.println("HashMap after adding bonus marks:");

                // Loop through the tempSet, display the elements and collect the values
                while (tempIter.hasNext()) {

                    // The entry is a key-value pair, so we need to cast it
                    Map.Entry me = (Map.Entry) tempIter.next();
                    String value = (String) me.getValue();
                    System.out.println(me.getKey() + " : " + value);
                    temp.add(value);
                }

                // The dialog items are the classMap values in the map's iteration order.
                items = (String[])temp.toArray(new String[temp.size()]);

                // EMPTY_STRINGS is static, so the list built here is shared by every
                // MultiChoiceViewHolder until the next click rebuilds it.
                MultiChoiceViewHolder.EMPTY_STRINGS = items;
                boolean[] checkedItems = new boolean[items.length];

                int count = MultiChoiceViewHolder.EMPTY_STRINGS.length;

                for(int i = 0; i < count; i++) {
                    // Wrapping in commas means only whole entries match. For "Math,Art" and items
                    // [Art, Bio], ",Math,Art," contains ",Art," but not ",Bio,". Rewrapping each
                    // pass only adds commas at the ends, so later checks still match.
                    multiChoiceText = "," + multiChoiceText + ",";
                    if(multiChoiceText.contains(("," + MultiChoiceViewHolder.EMPTY_STRINGS[i]+","))) {
                        checkedItems[i] = true;
                    } else {
                        checkedItems[i] = false;
                    }
                }
                multiChoiceViewHolder.checked = checkedItems;

                final WhatsappMainActivity whatsappMainActivity = (WhatsappMainActivity) multiChoiceViewHolder.activity;

                final androidx.appcompat.app.AlertDialog.Builder questQuizEventListener = new androidx.appcompat.app.AlertDialog.Builder(whatsappMainActivity);

                questQuizEventListener.setTitle("Teachers List");


                final String[] finalItems = items;

                MultiChoiceListener choiceListener = new MultiChoiceListener(multiChoiceViewHolder);
                questQuizEventListener.setMultiChoiceItems(
                finalItems,
                multiChoiceViewHolder.checked,
                choiceListener);


                // OK hands the view, its text field and the holder to the confirm listener. The
                // negative button gets no callback.
                questQuizEventListener.setPositiveButton("OK", new DialogConfirmListener(multiChoiceViewHolder, textView, view, 1));
                questQuizEventListener.setNegativeButton(android.R.string.cancel, null);
                questQuizEventListener.create().show();

                break;
            case 18:
                TextView foofooo = (TextView)view.findViewById(R.id.classroom_name);
                TextView foooo = (TextView)view.findViewById(R.id.classroom_id);
                String titlee = foofooo.getText().toString();
                JSONArray classroomData = (JSONArray) ((WhatsappMainActivity) ((QuestionViewHolder)this.target).activity).stateMap.get(titlee);
                // The clicked name and id are saved before navigating, and the next screen can
                // read them from preferences.
                SharedPreferences.Editor pref22 = ((WhatsappMainActivity) ((QuestionViewHolder)this.target).activity).userPrefs.edit();
                pref22.putString("CLASSROOMNAME_CLICKED", titlee);
                pref22.apply();
                pref22.putString("CLASSROOMID_CLICKED", foooo.getText().toString());
                pref22.apply();
                try {
                    // Navigation failures are ignored, so the user stays on the list.
                    Navigation.findNavController(((QuestionViewHolder)this.target).activity, R.id.nav_host_fragment).navigate(R.id.action_fClassroomList_to_fAddClassroom, null);
                } catch(IllegalArgumentException iae) {
                    //do nothing
                }
                break;
            case 19:
                TextView foo20 = (TextView)view.findViewById(R.id.authorid);
                TextView foo22 = (TextView)view.findViewById(R.id.authorname);
                ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.edit().putString("BHN_AUTHOR_ID_FOR_TV",foo20.getText().toString()).apply();
                AppUtils.sendEqualRequest(((AnswerViewHolder)this.target).activity, "EXAMQANDAFROMASL", ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_CLASSROOM", ""), ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_SUBJECT", ""), ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_EXAM_ID", ""), ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_EXAMRELEASE_ID", ""), foo20.getText().toString());
                break;
            case 20:
                TextView foo30 = (TextView)view.findViewById(R.id.examquestion_class);
                TextView foo31 = (TextView)view.findViewById(R.id.examquestion_subject);
                TextView foo32 = (TextView)view.findViewById(R.id.examquestion_examid);
                TextView foo34 = (TextView)view.findViewById(R.id.examquestion_author_id);
                TextView foo40 = (TextView)view.findViewById(R.id.examquestion_questionid);

                String classname = foo30.getText().toString();
                String subjectName = foo31.getText().toString();
                String questionId = foo40.getText().toString();
                String authorId = foo34.getText().toString();
                String examId = foo32.getText().toString();

                // The argument order differs from the order the fields are read: class, subject,
                // question id, author id, exam id.
                ExamQuestionListToAnswerDirections fExamQuestionList =
                        new ExamQuestionListToAnswerDirections(classname, subjectName, questionId, authorId,
                                examId);

                try {
                    Navigation.findNavController(((ChatViewHolder)this.target).activity, R.id.nav_host_fragment).navigate(fExamQuestionList);
                } catch(IllegalArgumentException iae) {
                    //do nothing
                }


                break;
            case 21:
                TextView foo41 = (TextView)view.findViewById(R.id.slug);
                TextView foo42 = (TextView)view.findViewById(R.id.updated);
                TextView foo43 = (TextView)view.findViewById(R.id.title);
                String slug = foo41.getText().toString();
                String updated = foo42.getText().toString();
                String title = foo43.getText().toString();
                SharedPreferences.Editor countEditor = ((ActivityViewHolder)this.target).prefs.edit();
                // Copies the stored count into the read count, 0 when absent. With updated "Mon"
                // and title "News", MONNEWSREADCOUNT takes the value of MONNEWSCOUNT.
                countEditor.putInt(updated.toUpperCase() + title.toUpperCase() + "READCOUNT", ((ActivityViewHolder) this.target).prefs.getInt(updated.toUpperCase() + title.toUpperCase() + "COUNT", 0));
                countEditor.apply();
                ((WhatsappMainActivity) ((ActivityViewHolder)this.target).activity).cancelAlarm();
                break;
            case 22:
                try {
                    // Both headings are saved before MainActivity starts.
                    SharedPreferences.Editor prefsEditor = ((VideoTitle)this.target).sp.edit();
                    prefsEditor.putString("BHN_HEADING", ((VideoTitle)this.target).heading_input.getText().toString());
                    prefsEditor.apply();
                    prefsEditor.putString("BHN_SUBHEADING", ((VideoTitle)this.target).subheading_input.getText().toString());
                    prefsEditor.apply();
                    Intent slide = new Intent(((VideoTitle)this.target), MainActivity.class);
                    ((VideoTitle)this.target).startActivity(slide);
                } catch (Exception e) {
                    // Any failure here surfaces as a NullPointerException with no message.
                    throw new NullPointerException();
                }

                break;


            default:
                // The view's tag must be a String, or null, or the cast throws.
                String mapString = (String)view.getTag();
                ((TagHandler)this.target).handleTag(mapString);
        }

    }
}
