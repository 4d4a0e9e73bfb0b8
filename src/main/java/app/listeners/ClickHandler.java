/*
 * Serves as one click listener for many unrelated views, with kind choosing the branch and target
 * supplying the object that branch casts and works on. Some branches drive framework widgets: a
 * drawer toggle, dialog buttons, toolbar collapse, preferences, media track selection, a calendar
 * selector, navigation menus and a country picker. Others handle app screens: adding a teacher
 * through a queued network request, logins, a teacher multi-choice dialog, and saving clicked
 * values to SharedPreferences before navigating. The creator must pair each kind with a target of
 * the matching type; a mismatch fails with ClassCastException at click time, and any kind above 22
 * treats target as a TagHandler.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.google.android.material.datepicker.CalendarSelector;
import com.google.android.material.datepicker.CalendarFragment;
import com.google.android.material.internal.NavigationMenuItemView;
import widget.CountryCodePicker;
import com.hbb20.CountryCodeSearch;

import app.adapter.AnswerViewHolder;
import app.adapter.ActivityViewHolder;
import app.adapter.ExamQuestionViewHolder;
import app.adapter.MultiChoiceListener;
import app.adapter.MultiChoiceViewHolder;
import app.adapter.ClassroomViewHolder;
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

public final class ClickHandler implements View.OnClickListener {

    /**
     * Picks the branch in onClick; 0 to 22 are handled explicitly and any other value falls to the
     * TagHandler branch.
     */
    public int kind;
    /**
     * Cast to a different type in each branch, so its runtime class must match what the chosen
     * kind expects.
     */
    public final Object target;

    /**
     * A TrackSelectionView always gets kind 4, the track selection branch.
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
        // Set only in the toolbar branch and reused by the track branch as its "may uncheck" flag;
        // it starts false on each click.
        boolean collapsedResult = false;
        switch (this.kind) {
            // Toggles the start drawer, and only when the indicator is enabled. Example: drawer
            // visible and unlocked closes it with animation; drawer hidden and lock mode
            // LOCK_MODE_UNLOCKED opens it; LOCK_MODE_LOCKED_CLOSED leaves a hidden drawer shut.
            case 0: {
                DrawerToggleListener toggle = (DrawerToggleListener) this.target;
                if (toggle.drawerIndicatorEnabled) {
                    DrawerLayout drawerLayout = toggle.drawerLayout;
                    int lockMode = drawerLayout.getDrawerLockMode(Gravity.START);
                    View drawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, Gravity.START);
                    if (drawer != null && drawerLayout.isDrawerVisible(drawer) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                        View startDrawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, Gravity.START);
                        if (startDrawer == null) {
                            // Reached only if no drawer has START gravity, since the earlier
                            // lookup returned the same view.
                            throw new IllegalArgumentException("No drawer view found with gravity "
                                    + DrawerLayoutAccess.gravityToString(Gravity.START));
                        }
                        drawerLayout.closeDrawer(startDrawer, true);
                    } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                        View startDrawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, Gravity.START);
                        if (startDrawer == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity "
                                    + DrawerLayoutAccess.gravityToString(Gravity.START));
                        }
                        drawerLayout.openDrawer(startDrawer);
                    }
                }
                break;
            }
            // Matches the clicked view against the three dialog buttons and sends a copy of that
            // button's stored message, so the stored template stays reusable for later clicks.
            case 1: {
                DialogController controller = (DialogController) this.target;
                Message message = null;
                Message source;
                if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent whichever view was clicked, even when no button message was sent, carrying
                // what=1 and the dialog to controller.handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            }
            // Collapses the toolbar's expanded action view if the presenter exists and has one;
            // otherwise nothing happens.
            case 2:
                ExpandedItemPresenter expandedPresenter = ((Toolbar)this.target).expandedMenuPresenter;
                MenuItemImpl expandedItem = expandedPresenter == null ? null : expandedPresenter.currentExpandedItem;
                if (expandedItem != null) {
                    collapsedResult = expandedItem.collapseActionView();
                }
                break;
            // Forwards the click to the preference's own click handling.
            case 3:
                ((Preference)this.target).performClick();
                break;
            case 4:
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                // A click on disableView sets isDisabled true and a click on defaultView sets it false; both clear every
                // override in overrides.
                if (view == trackSelectionView.disableView) {
                    trackSelectionView.isDisabled = true;
                    trackSelectionView.overrides.clear();
                } else if (view == trackSelectionView.defaultView) {
                    trackSelectionView.isDisabled = false;
                    trackSelectionView.overrides.clear();
                } else {
                    CheckedTextView v = (CheckedTextView) view;
                    trackSelectionView.isDisabled = false;
                    Object tag = v.getTag();
                    // Throws NullPointerException when the row has no tag, before the cast to
                    // TrackEntry.
                    tag.getClass();
                    TrackEntry trackEntry = (TrackEntry)tag;
                    TrackGroupInfo groupInfo = trackEntry.group;
                    TrackGroup trackGroup = groupInfo.mediaGroup;
                    int trackIndex = trackEntry.trackIndex;
                    TrackSelectionOverride existingOverride = (TrackSelectionOverride) trackSelectionView.overrides.get(trackGroup);
                    if (existingOverride == null) {
                        // When allowMultipleOverrides is false, overrides holds at most one group, so choosing a track in a new
                        // group drops all other overrides first.
                        if (!trackSelectionView.allowMultipleOverrides && trackSelectionView.overrides.size() > 0) {
                            trackSelectionView.overrides.clear();
                        }

                        HashMap overrides = trackSelectionView.overrides;
                        TrackSelectionOverride newOverride = new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex));
                        overrides.put(trackGroup, newOverride);
                    } else {
                        // Worked case: the group holds [1, 2] and multiSelect is true. Clicking
                        // checked track 2 leaves [1]; clicking checked track 1 next empties the
                        // list and removes the group. Clicking unchecked track 3 gives [1, 3].
                        List trackIndices = new ArrayList(existingOverride.trackIndices);
                        boolean isCurrentlySelected = v.isChecked();
                        // multiSelect means several tracks of this group may be chosen together.
                        // collapsedResult is reused here to mean a checked track may be unchecked.
                        boolean multiSelect = trackSelectionView.allowAdaptiveSelections && groupInfo.adaptiveSupported;
                        // Unchecking is also allowed when several overrides may coexist across
                        // more than one track group, even if this group can't multi-select.
                        if (multiSelect || (trackSelectionView.allowMultipleOverrides && trackSelectionView.trackGroups.size() > 1)) {
                            collapsedResult = true;
                        }

                        // A checked track with collapsedResult false falls through both branches,
                        // so the override stays unchanged.
                        if (isCurrentlySelected && collapsedResult) {
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                // An override with no indices is never stored; the group is
                                // removed from overrides instead.
                                trackSelectionView.overrides.remove(trackGroup);
                            } else {
                                trackSelectionView.overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
                            }
                        } else if (!isCurrentlySelected) {
                            if (multiSelect) {
                                trackIndices.add(trackIndex);
                                existingOverride = new TrackSelectionOverride(trackGroup, trackIndices);
                            } else {
                                // Without multiSelect, choosing a track replaces the group's indices with
                                // that one track.
                                existingOverride = new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex));
                            }

                            trackSelectionView.overrides.put(trackGroup, existingOverride);
                        }
                    }
                }

                // Runs after every branch so the view reflects the new isDisabled and overrides.
                trackSelectionView.updateViewStates();
                break;
            // Switches between YEAR and DAY; any other selector is left as it is.
            case 5:
                CalendarFragment calendar = (CalendarFragment)this.target;
                CalendarSelector currentSelector = calendar.calendarSelector;
                CalendarSelector yearSelector = CalendarSelector.YEAR;
                if (currentSelector == yearSelector) {
                    calendar.setSelector(CalendarSelector.DAY);
                } else if (currentSelector == CalendarSelector.DAY) {
                    calendar.setSelector(yearSelector);
                }
                break;
            // Runs the navigation item's action on the presenter's menu with updateSuspended set
            // on the adapter, and clears the flag afterwards whether or not the action ran.
            case 6:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView)view;
                NavMenuPresenter presenter = (NavMenuPresenter)this.target;
                boolean performed = false;
                NavMenuAdapter menuAdapter = presenter.adapter;
                if (menuAdapter != null) {
                    menuAdapter.updateSuspended = true;
                }

                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                performed = presenter.menu.performItemAction(itemData, presenter, 0);
                // A successful action counts only for a checkable item; a non-checkable one resets
                // performed to false, so the menu view is not updated for it.
                if (itemData != null && itemData.isCheckable() && performed) {
                    // Reads presenter.adapter directly, unlike the null-checked reads around it.
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    performed = false;
                }

                NavMenuAdapter adapterAfter = presenter.adapter;
                if (adapterAfter != null) {
                    adapterAfter.updateSuspended = false;
                }

                if (performed) {
                    presenter.updateMenuView(false);
                }
                break;
            // When performItemAction returns false the item is checked directly, so the bar still
            // shows it as selected.
            case 7:
                MenuItemImpl item = ((NavigationBarItemView)view).getItemData();
                NavBarMenuView menuView = (NavBarMenuView)this.target;
                if (!menuView.menu.performItemAction(item, menuView.presenter, 0)) {
                    item.setChecked(true);
                }
                break;
            // Clears the country search field.
            case 8:
                EditText editText = ((CountryCodeSearch) this.target).editTextSearch;
                editText.setText("");
                break;
            case 9:
                CountryCodePicker countryCodePicker = (CountryCodePicker) this.target;
                int dialogBoxDismissedValue = CountryCodePicker.U0;
                // Acts only when ccpClickable is set.
                if (countryCodePicker.ccpClickable) {
                    // Acts only when ccpClickable is set. The selected name code is passed when ccpDialogInitialScrollToSelection is set,
                    // null otherwise.
                    if (countryCodePicker.ccpDialogInitialScrollToSelection) {
                        countryCodePicker.launchCountrySelectionDialog(countryCodePicker.getSelectedCountryNameCode());
                    } else {
                        countryCodePicker.launchCountrySelectionDialog(null);
                    }
                }

                break;
            // Validates the teacher form, then either sends an add request or navigates back,
            // depending on the title text.
            case 10:
                fAddTeacher addTeacher = (fAddTeacher)this.target;
                String addTeacherFragmentMode = addTeacher.titleText.getText().toString();
                String phoneCode = " ";
                String teacherUserId = addTeacher.userIdInput.getText().toString();
                String teacherName = addTeacher.nameInput.getText().toString();
                String teacherEmail = addTeacher.emailInput.getText().toString();
                // The phone value joins the picker's code with its plus sign to the typed digits,
                // e.g. "+91" and "98765" give "+9198765".
                String teacherPhone = addTeacher.countryCodePicker.getSelectedCountryCodeWithPlus() + addTeacher.phoneInput.getText().toString();

                String teacherPosition = addTeacher.positionInput.getText().toString();



                // A name that fails AzanUtils.isMinLength(3, ...) shows an error toast and returns
                // before any other check.
                if ( ! AzanUtils.isMinLength(3, teacherName)) {
                    AzanUtils.showErrorToast(addTeacher.requireActivity(), addTeacher.getString(R.string.valid_teacher_name_786));
                    return;
                }

                // An empty phone field shows the phone error toast instead of sending or
                // navigating.
                if ( ! TextUtils.isEmpty(addTeacher.phoneInput.getText())) {
                    // Only the exact title "ADD MUEZZIN" sends a request; any other title
                    // navigates up.
                    if(addTeacherFragmentMode.equals("ADD MUEZZIN")) {

                        FragmentActivity context = addTeacher.requireActivity();
                        WhatsappMainActivity mainActivity = ((WhatsappMainActivity) context);
                        SharedPreferences userPrefs = mainActivity.userPrefs;
                        // The busy indicator shows and requestInProgress is set before the request is
                        // built and queued.
                        mainActivity.showProgress();
                        mainActivity.requestInProgress = true;


                        RequestQueue queue = DataStore.getRequestQueue(context);
                        JSONObject jsonObj = new JSONObject();

                        try {
                            // Each of the six fields is AES-encrypted by AzanUtils.encryptAes
                            // under fixed keys "a" to "f"; key "e" carries the logged-in user id
                            // from preferences, "" if it is unset.
                            jsonObj.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherName));
                            jsonObj.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherEmail));
                            jsonObj.put("c", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", phoneCode));
                            jsonObj.put("d", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherUserId));
                            jsonObj.put("e", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", userPrefs.getString("BHN_USER_ID", "")));
                            jsonObj.put("f", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", teacherPhone));
                        } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException
                                | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException
                                | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                            AzanUtils.showErrorToast(context, context.getString(R.string.error_creating_input_786));
                        }
                        String instanceMessage = jsonObj.toString();
                        ((WhatsappMainActivity)context).showProgress();
                        // Built from the encrypted JSON body. LoginResponseHandler and
                        // ClassroomResponseListener with 5 are passed as the response and error
                        // handlers, with 14 as the last argument.
                        Request addTeacherRequest = new JsonPostRequest("https://api.example/bhnta?", jsonObj,
                                new LoginResponseHandler(context, userPrefs), new ClassroomResponseListener(context, 5),
                                14);

                        // The request is queued with a 100 s timeout and no retries in place of
                        // its default.
                        addTeacherRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 0.0F));
                        queue.add(addTeacherRequest);




                    } else {
                        try {
                            // An IllegalArgumentException from the nav controller lookup or from
                            // navigating is swallowed, leaving the screen unchanged.
                            Navigation.findNavController(((fAddTeacher)target).requireActivity(), R.id.nav_host_fragment).navigateUp();
                        }catch(IllegalArgumentException iae) {
                            //do nothing
                        }
                    }

                } else {
                    AzanUtils.showErrorToast(addTeacher.requireActivity(), addTeacher.getString(R.string.valid_phone_num_teacher_786));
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
                // The clicked view is passed as is to AzanUtils.openWhatsappChat.
                AzanUtils.openWhatsappChat(view);
                break;
            case 13:
                fWelcomeQuestion1_5school passcodeFragment = ((fWelcomeQuestion1_5school)this.target);
                ((AuthenticationFragmentWrapperActivity)passcodeFragment.getActivity()).preferences.getString("WELCOME_Q_1", "").equals("TUITION");
                String mode = passcodeFragment.mode;
                passcodeFragment.passcodeDigit1.getText().toString();
                passcodeFragment.passcodeDigit2.getText().toString();
                passcodeFragment.passcodeDigit3.getText().toString();
                passcodeFragment.passcodeDigit4.getText().toString();
                passcodeFragment.passcodeDigit5.getText().toString();
                passcodeFragment.passcodeDigit6.getText().toString();
                passcodeFragment.getActivity();
                String userId = passcodeFragment.phoneNumber;
                SharedPreferences pref = ((AuthenticationFragmentWrapperActivity)passcodeFragment
                        .getActivity()).preferences;
                Log.i("AuthQuickstart rsc", "before"+mode+" "+userId);
                Log.i("AuthQuickstart rsc", "after");
                break;
            case 14:
                fWelcomeQuestion1_6school passcode2Fragment = (fWelcomeQuestion1_6school) this.target;
                passcode2Fragment.passcode2Digit1.getText().toString();
                passcode2Fragment.passcode2Digit2.getText().toString();
                passcode2Fragment.passcode2Digit3.getText().toString();
                passcode2Fragment.passcode2Digit4.getText().toString();
                passcode2Fragment.passcode2Digit5.getText().toString();
                passcode2Fragment.passcode2Digit6.getText().toString();
                passcode2Fragment.getActivity();
                break;
            // Shows the login progress and runs loginUser; any exception from either step appears
            // as an error toast with the exception text appended.
            case 15:
                try {
                    ((AuthenticationFragmentWrapperActivity) ((fsignin) target).getActivity()).showLoginProgress();
                    ((fsignin)target).loginUser(view);
                } catch(Exception e) {
                    AzanUtils.showErrorToast(((fsignin)target).getActivity(), ((fsignin)target).getString(R.string.exception_occured_in_aa_786) + e.toString());
                }
                break;
            // Turns the typed mosque text into an id by matching it against the adapter's
            // suggestions. Example: typed "Central" with a suggestion named "Central" whose id is
            // "42" gives "42". With no match the typed text is used as is; if several names match,
            // the last one's id wins.
            case 16:
                TextView autoCompleteResults = view.getRootView().findViewById(R.id.input_email);
                Log.d("b0", "onClick: MOSQUEAUTOCOMPLETE IS "+autoCompleteResults.getText().toString());
                fsigninStudent target = (fsigninStudent)this.target;
                // Takes the adapter's current items so the match runs against what the dropdown
                // shows now.
                target.suggestions = (List) target.suggestionAdapter.items;
                String mosqueQuery = "";
                for(MosqueEntry m:target.suggestions) {
                    if(m.name.equals(autoCompleteResults.getText().toString()))
                        mosqueQuery = m.id;
                }
                if(mosqueQuery.equals("")) {
                    mosqueQuery = autoCompleteResults.getText().toString();
                }

                Log.d("b0", "onClick: MOSQUE ID IS "+mosqueQuery);
                // mosqueQuery is stored on the fragment before showLoginProgress, and loginStudent reads
                // it back from there.
                target.mosqueId = mosqueQuery;
                ((AuthenticationFragmentWrapperActivity) target.getActivity()).showLoginProgress();
                try {
                    ((fsigninStudent)this.target).loginStudent(( (fsigninStudent)this.target).mosqueId);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            // Builds a multi-choice dialog of all teacher names from the hosting activity,
            // pre-checking those already listed in the row's text.
            case 17:
                final MultiChoiceViewHolder multiChoiceViewHolder = ((MultiChoiceViewHolder)this.target);
                TextView textView = view.findViewById(R.id.classroomsubject_teachers);
                String multiChoiceText = textView.getText().toString();
                String[] items = MultiChoiceViewHolder.teacherChoices;
                List listItems = new ArrayList<>();
                final List teacherNames = new ArrayList<>();
                new HashMap<>();

                WhatsappMainActivity mainActivity = (WhatsappMainActivity) multiChoiceViewHolder.activity;

                // Iterate over the entries of the class map
                Set entries = mainActivity.teacherNamesById.entrySet();
                Iterator entryIterator = entries.iterator();

                System.out.println("HashMap after adding bonus marks:");

                // Loop through the entries, display the elements and collect the values
                while (entryIterator.hasNext()) {

                    // The entry is a key-value pair, so we need to cast it
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String value = (String) entry.getValue();
                    System.out.println(entry.getKey() + " : " + value);
                    teacherNames.add(value);
                }

                // The dialog items are the teacherNamesById values in the map's iteration order.
                items = (String[])teacherNames.toArray(new String[teacherNames.size()]);

                // teacherChoices is static, so the list built here is shared by every
                // MultiChoiceViewHolder until the next click rebuilds it.
                MultiChoiceViewHolder.teacherChoices = items;
                boolean[] checkedItems = new boolean[items.length];

                int count = MultiChoiceViewHolder.teacherChoices.length;

                // Membership is tested with commas on both sides so one name can't match inside
                // another. Example: row text "Ali,Sara" becomes ",Ali,Sara,", so ",Sara," is
                // checked and ",Al," is not.
                for(int i = 0; i < count; i++) {
                    multiChoiceText = "," + multiChoiceText + ",";
                    if(multiChoiceText.contains(("," + MultiChoiceViewHolder.teacherChoices[i]+","))) {
                        checkedItems[i] = true;
                    } else {
                        checkedItems[i] = false;
                    }
                }
                // The flags are stored on the view holder and passed to the dialog, so
                // MultiChoiceListener and the OK listener can read the user's changes there.
                multiChoiceViewHolder.checked = checkedItems;

                final WhatsappMainActivity whatsappMainActivity = (WhatsappMainActivity) multiChoiceViewHolder.activity;

                final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(whatsappMainActivity);

                dialogBuilder.setTitle("Teachers List");


                final String[] finalItems = items;

                MultiChoiceListener choiceListener = new MultiChoiceListener(multiChoiceViewHolder);
                dialogBuilder.setMultiChoiceItems(
                finalItems,
                multiChoiceViewHolder.checked,
                choiceListener);


                // OK hands the holder, the teachers TextView and the clicked view to
                // DialogConfirmListener with 1; cancel only closes the dialog.
                dialogBuilder.setPositiveButton("OK", new DialogConfirmListener(multiChoiceViewHolder, textView, view, 1));
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.create().show();

                break;
            // Saves the clicked classroom's name and id to preferences, then navigates from the
            // classroom list to the add-classroom screen.
            case 18:
                TextView nameView = view.findViewById(R.id.classroom_name);
                TextView idView = view.findViewById(R.id.classroom_id);
                String classroomName = nameView.getText().toString();
                // Looks the subjects up in the activity's classroomSubjects by classroom name; an
                // unknown name gives null.
                JSONArray classroomData = (JSONArray) ((WhatsappMainActivity) ((ClassroomViewHolder)this.target).activity).classroomSubjects.get(classroomName);
                SharedPreferences.Editor classroomEditor = ((WhatsappMainActivity) ((ClassroomViewHolder)this.target).activity).userPrefs.edit();
                classroomEditor.putString("CLASSROOMNAME_CLICKED", classroomName);
                // Each apply commits asynchronously; the second apply also writes the id added
                // after the first.
                classroomEditor.apply();
                classroomEditor.putString("CLASSROOMID_CLICKED", idView.getText().toString());
                classroomEditor.apply();
                try {
                    Navigation.findNavController(((ClassroomViewHolder)this.target).activity, R.id.nav_host_fragment).navigate(R.id.action_fClassroomList_to_fAddClassroom, null);
                } catch(IllegalArgumentException iae) {
                    //do nothing
                }
                break;
            case 19:
                // Saves the clicked author id, then requests that author's exam answers with the
                // classroom, subject, exam and exam release ids read from preferences, using ""
                // for any missing key.
                TextView authorIdView = view.findViewById(R.id.authorid);
                TextView authorNameView = view.findViewById(R.id.authorname);
                ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.edit().putString("BHN_AUTHOR_ID_FOR_TV",authorIdView.getText().toString()).apply();
                AppUtils.sendExamQuestionsRequest(((AnswerViewHolder)this.target).activity, "EXAMQANDAFROMASL", ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_CLASSROOM", ""), ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_SUBJECT", ""), ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_EXAM_ID", ""), ((WhatsappMainActivity) ((AnswerViewHolder)this.target).activity).userPrefs.getString("BHN_EXAMRELEASE_ID", ""), authorIdView.getText().toString());
                break;
            // Passes the row's class, subject, question id, author id and exam id to the answer
            // screen through generated navigation directions.
            case 20:
                TextView classView = view.findViewById(R.id.examquestion_class);
                TextView subjectView = view.findViewById(R.id.examquestion_subject);
                TextView examIdView = view.findViewById(R.id.examquestion_examid);
                TextView questionAuthorIdView = view.findViewById(R.id.examquestion_author_id);
                TextView questionIdView = view.findViewById(R.id.examquestion_questionid);

                String classname = classView.getText().toString();
                String subjectName = subjectView.getText().toString();
                String questionId = questionIdView.getText().toString();
                String authorId = questionAuthorIdView.getText().toString();
                String examId = examIdView.getText().toString();

                ExamQuestionListToAnswerDirections toAnswer =
                        new ExamQuestionListToAnswerDirections(classname, subjectName, questionId, authorId,
                                examId);

                try {
                    // An IllegalArgumentException from the nav controller lookup or the navigate
                    // call is swallowed.
                    Navigation.findNavController(((ExamQuestionViewHolder)this.target).activity, R.id.nav_host_fragment).navigate(toAnswer);
                } catch(IllegalArgumentException iae) {
                    //do nothing
                }


                break;
            // Marks an item as read by copying its stored count into a read count under keys built
            // from the upper-cased updated text and title, then shows progress.
            case 21:
                TextView slugView = view.findViewById(R.id.slug);
                TextView updatedView = view.findViewById(R.id.updated);
                TextView titleView = view.findViewById(R.id.title);
                String slug = slugView.getText().toString();
                String updated = updatedView.getText().toString();
                String title = titleView.getText().toString();
                SharedPreferences.Editor countEditor = ((ActivityViewHolder)this.target).prefs.edit();
                // Example: updated "mon" and title "Intro" copy the int under "MONINTROCOUNT" into
                // "MONINTROREADCOUNT"; a missing count stores 0.
                countEditor.putInt(updated.toUpperCase() + title.toUpperCase() + "READCOUNT", ((ActivityViewHolder) this.target).prefs.getInt(updated.toUpperCase() + title.toUpperCase() + "COUNT", 0));
                countEditor.apply();
                ((WhatsappMainActivity) ((ActivityViewHolder)this.target).activity).showProgress();
                break;
            // Saves the heading and subheading inputs to preferences, then starts MainActivity
            // from the VideoTitle activity.
            case 22:
                try {
                    SharedPreferences.Editor prefsEditor = ((VideoTitle)this.target).sp.edit();
                    prefsEditor.putString("BHN_HEADING", ((VideoTitle)this.target).heading_input.getText().toString());
                    prefsEditor.apply();
                    prefsEditor.putString("BHN_SUBHEADING", ((VideoTitle)this.target).subheading_input.getText().toString());
                    prefsEditor.apply();
                    Intent slide = new Intent(((VideoTitle)this.target), MainActivity.class);
                    ((VideoTitle)this.target).startActivity(slide);
                } catch (Exception e) {
                    throw new NullPointerException();
                }

                break;


            // Every kind above 22 lands here: the clicked view's tag must be a String, which the
            // TagHandler target handles.
            default:
                String mapString = (String)view.getTag();
                ((TagHandler)this.target).handleTag(mapString);
        }

    }
}
