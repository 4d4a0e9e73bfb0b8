/*
 * One class plays several unrelated roles chosen by the integer kind, and it reuses the untyped
 * fields primary, secondary and flag differently in each role. Kind 2 tracks requests in a weak
 * set with a pending list and a paused flag. Kind 5 uses primary as a lock around a task queue or
 * a future. Kinds 0 and 3 pair an application context with a broadcast receiver. Kind 7 picks an
 * object constructor for a type. The azan kinds turn a JSON response into preferences, prayer
 * alarms and offline audio downloads. Each method casts the fields to what its own role stores, so
 * callers must only call methods that match the instance's kind.
 */
package app.azan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import access.FilterUtils;
import adapters.MessageAction;
import app.azan.util.AzanUtils;
import base.Assertions;
import base.MessageCreator;
import com.android.volley.Response;
import common.Holder;
import util.AppUtils;
import core.ConstructorAction;
import util.DataSourceType;
import creators.SpecialCreator;
import errors.ErrorCreator;
import events.Listener;
import events.ReceiverWrapper;
import failures.FailureCreator;
import filters.FilterResult;
import helpers.ReflectionSupport;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;

import internal.AccessChecker;
import internal.DefaultCreator;
import internal.ObjectConstructor;
import internal.TypeCreator;
import com.google.gson.internal.$Gson$Types;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

import paths.BasePath;
import paths.FieldLocation;
import reflection.ConstructorUtils;
import requests.Request;
import requests.RequestStatus;
import requests.TrackedRequest;
import streams.StreamQueue;
import streams.StreamSource;
import tasks.Task;
import tasks.TaskContext;
import com.google.gson.reflect.TypeToken;

import ui.settings.RecognitionListener;

import com.bumptech.glide.util.Util;

/**
 * Multi-purpose helper whose behaviour depends on {@code kind}.
 */
public class AzanController implements Response.Listener, StreamSource {

    // Selects which role this instance plays.
    public int kind;
    /**
     * Role-dependent main slot: a request set, a lock object, a context, an activity, a runnable,
     * a holder or a creator map, depending on kind.
     */
    public Object primary;
    /**
     * Role-dependent second slot, such as a pending list, a receiver, preferences, a field
     * location, a task queue or a speech recognizer.
     */
    public Object secondary;
    /**
     * Role-dependent switch: paused for kind 2, registered for receivers, downloads enabled for
     * azan config, unsafe allocation allowed for kind 7, and draining for the task queue.
     */
    public boolean flag;

    /**
     * Only kinds 2 and 5 get initial state. Every other kind, 4 included, goes through reset and
     * starts with null fields and a false flag.
     */
    public AzanController(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind != 4) {
                if (kind != 5) {
                    reset();
                    return;
                }
                primary = new Object();
                return;
            }
            reset();
            return;
        }
        // The set is backed by a WeakHashMap, so a tracked request drops out once nothing else
        // references it. The list holds strong references to requests deferred while paused.
        primary = Collections.newSetFromMap(new WeakHashMap<>());
        secondary = new ArrayList<>();
    }

    /**
     * Leaves secondary null and flag false, so methods that read them see the empty state until
     * something assigns them.
     */
    public AzanController(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Kind 11: flag false means the runnable in primary has not run yet, and next() runs it on its
     * first call.
     */
    public AzanController(Holder holder, Runnable runnable) {
        kind = 11;
        this.secondary = holder;
        flag = false;
        this.primary = runnable;
    }

    /**
     * The variant argument is ignored; the result is identical to the two-argument form.
     */
    public AzanController(Holder holder, Runnable runnable, int variant) {
        this(holder, runnable);
    }

    /**
     * Kind 6 with flag false. The holder feeds isSupportedSource and addItem, and the location
     * feeds createInvalidDataException.
     */
    public AzanController(Holder holder, FieldLocation location) {
        this(holder, location, false, 6);
    }

    /**
     * Stores the application context rather than the given one, so a long-lived instance does not
     * keep an activity alive. Flag starts false, so unregisterReceiver does nothing until flag is
     * set elsewhere.
     */
    public AzanController(Context context, Handler handler, NetworkListener listener) {
        kind = 0;
        primary = context.getApplicationContext();
        secondary = new NetworkReceiver(this, handler, listener);
    }

    public AzanController(Context context, Handler handler, Listener listener) {
        kind = 3;
        primary = context.getApplicationContext();
        secondary = new ReceiverWrapper(this, handler, listener);
    }

    /**
     * Kind 10 with flag true. The flag makes applyAzanConfig go on past the preferences and alarms
     * into the offline download step.
     */
    public AzanController(SharedPreferences preferences, Context context) {
        kind = 10;
        this.secondary = preferences;
        this.primary = context;
        flag = true;
    }

    /**
     * Sets every field directly; the caller must pass values matching the role the kind selects.
     */
    public AzanController(Object primary, Object secondary, boolean flag, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
    }

    /**
     * Kind 7 with flag true. The flag lets createInstanceCreator fall back to allocation without a
     * constructor when the filter allows it.
     */
    public AzanController(List filters, Map instanceCreators) {
        kind = 7;
        this.primary = instanceCreators;
        flag = true;
        this.secondary = filters;
    }

    @Override
    public final String toString() {
        // For kind 2 this reports the tracked count and the paused state, for example
        // "...{numRequests=3, isPaused=false}". Kind 7 prints the creator map.
        switch (this.kind) {
            case 2:
                return super.toString() + "{numRequests=" + ((Set) this.primary).size() + ", isPaused=" + this.flag + "}";
            case 7:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Interfaces are checked first because an interface's modifiers also report abstract. A null
     * return means the type is a concrete class, and createInstanceCreator reads it that way.
     */
    public static String getUninstantiableMessage(Class type) {
        int modifiers = type.getModifiers();
        String message;

        if (Modifier.isInterface(modifiers)) {
            message = "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ";
            return message.concat(type.getName());

        } else if (Modifier.isAbstract(modifiers)) {
            message = "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ";
            return message.concat(type.getName());

        } else {
            return null;
        }
    }

    /**
     * A null request counts as successfully removed. The set and list removals are both evaluated
     * before combining, so the request leaves both collections. It is cleared only if it was
     * actually found in one of them.
     */
    public final boolean removeRequest(Request request) {
        if (request == null) {
            return true;
        }
        boolean removedFromSet = ((Set) this.primary).remove(request);
        boolean removedFromList = ((List) this.secondary).remove(request);
        boolean removed = removedFromList || removedFromSet;
        if (removed) {
            ((TrackedRequest) request).clear();
        }
        return removed;
    }

    /**
     * Both branches do the same thing: every kind ends with null fields and flag false.
     */
    public final void reset() {
        switch (kind) {
            case 1:
                primary = null;
                flag = false;
                secondary = null;
                return;
            default:
                primary = null;
                flag = false;
                secondary = null;
                return;
        }
    }

    /**
     * Kind 9 ignores res: it shows a toast, stores flag as the offline-azan setting and logs the
     * user id. Other kinds parse res into preferences, then schedule or cancel alarms 1 to 5, then
     * sync the offline audio files only when flag is true.
     */
    public final void applyAzanConfig(JSONObject res) {
        String key, value;
        Boolean isDefaultAzan = false;

        switch (kind) {
            case 9: {
                AzanUtils.showSuccessToast((Activity) primary, "Default Auto Azan Update Success");
                isDefaultAzan = flag;
                SharedPreferences.Editor prefs = ((SharedPreferences) secondary).edit();
                prefs.putBoolean("BHN_STUDENT_OFFLINE_AZAN", isDefaultAzan);
                prefs.apply();
                AppUtils.logWarning((Activity) primary, "Default Auto Azan Success", ((SharedPreferences) secondary).getString("BHN_USER_ID", ""));
                break;
            }
            default: {
                try {
                    // The response is copied by re-parsing its text. A parse failure skips
                    // everything else and lands in the JSONException handler below.
                    JSONObject azanConfig = new JSONObject(res.toString());

                    Iterator<String> keys = azanConfig.keys();

                    SharedPreferences.Editor prefs = ((SharedPreferences) secondary).edit();
                    // The offline settings are reset before the loop, so a response without "o",
                    // "oi", "orf" or "oro" leaves them at false or "n/a" rather than at older
                    // values. All writes share one editor, and each apply persists what was queued
                    // so far.
                    prefs.putBoolean("BHN_STUDENT_OFFLINE_AZAN", false).apply();
                    prefs.putString("BHN_AZAN_OFFLINE_ID", "n/a").apply();
                    prefs.putString("BHN_AZAN_OFFLINE_RF", "n/a").apply();
                    prefs.putString("BHN_AZAN_OFFLINE_RO", "n/a").apply();

                    while (keys.hasNext()) {
                        key = keys.next();
                        // Every value is turned into text first. "o" then becomes true only if the
                        // text is "true", ignoring case. "uclc" goes through Integer.valueOf,
                        // which throws NumberFormatException on non-numeric text, and the
                        // JSONException handler does not catch that.
                        value = azanConfig.get(key).toString();
                        switch (key) {
                            case "z":
                                prefs.putString("BHN_STUDENT_CURRENT_NAME", value).apply();
                                break;
                            case "a":
                                prefs.putString("BHN_STUDENT_CURRENT_EMAIL", value).apply();
                                break;
                            case "m":
                                prefs.putString("BHN_STUDENT_CURRENT_PHONE", value).apply();
                                break;
                            case "i":
                                prefs.putString("BHN_STUDENT_CURRENT_CLASS", value).apply();
                                break;
                            case "f":
                                prefs.putString("BHN_STUDENT_CURRENT_USERID", value).apply();
                                break;
                            case "o":
                                prefs.putBoolean("BHN_STUDENT_OFFLINE_AZAN", Boolean.valueOf(value)).apply();
                                break;
                            case "oi":
                                prefs.putString("BHN_AZAN_OFFLINE_ID", value).apply();
                                break;
                            case "orf":
                                prefs.putString("BHN_AZAN_OFFLINE_RF", value).apply();
                                break;
                            case "oro":
                                prefs.putString("BHN_AZAN_OFFLINE_RO", value).apply();
                                break;
                            case "uclc":
                                prefs.putInt("UMMAH_CONFIG_LOOP_COUNT", Integer.valueOf(value)).apply();
                                break;
                            case "ucfe":
                                prefs.putString("UMMAH_CONFIG_FILE_EXTN", value).apply();
                                break;

                        }
                    }
                    // Fajr drives the "RF" downloads, the other prayers drive the "RO" downloads.
                    boolean isFajrAzan = false, isZoharAzan = false;
                    // Alarms 1 to 5 are each scheduled when their ALARM_ preference enables
                    // offline azan and cancelled otherwise. Only alarm 1 sets isFajrAzan; alarms 2
                    // to 5 all set isZoharAzan, so any one of them turns on the second download
                    // group.
                    if (AzanUtils.isOfflineAzanEnabled(((SharedPreferences) secondary), "ALARM_FAJIR")) {
                        AzanUtils.scheduleAlarmPlus3(1, ((SharedPreferences) secondary), (Context) primary);
                        isFajrAzan = true;
                    } else {
                        AzanUtils.cancelAzanAlarm((Context) primary, 1);
                    }
                    if (AzanUtils.isOfflineAzanEnabled(((SharedPreferences) secondary), "ALARM_ZOHAR")) {
                        AzanUtils.scheduleAlarmPlus3(2, ((SharedPreferences) secondary), (Context) primary);
                        isZoharAzan = true;
                    } else {
                        AzanUtils.cancelAzanAlarm((Context) primary, 2);
                    }
                    if (AzanUtils.isOfflineAzanEnabled(((SharedPreferences) secondary), "ALARM_ASAR")) {
                        AzanUtils.scheduleAlarmPlus3(3, ((SharedPreferences) secondary), (Context) primary);
                        isZoharAzan = true;
                    } else {
                        AzanUtils.cancelAzanAlarm((Context) primary, 3);
                    }
                    if (AzanUtils.isOfflineAzanEnabled(((SharedPreferences) secondary), "ALARM_MAHRIB")) {
                        AzanUtils.scheduleAlarmPlus3(4, ((SharedPreferences) secondary), (Context) primary);
                        isZoharAzan = true;
                    } else {
                        AzanUtils.cancelAzanAlarm((Context) primary, 4);
                    }
                    if (AzanUtils.isOfflineAzanEnabled(((SharedPreferences) secondary), "ALARM_ISHA")) {
                        AzanUtils.scheduleAlarmPlus3(5, ((SharedPreferences) secondary), (Context) primary);
                        isZoharAzan = true;
                    } else {
                        AzanUtils.cancelAzanAlarm((Context) primary, 5);
                    }

                    if (flag) {
                        String userId = ((SharedPreferences) secondary).getString("BHN_USER_ID", "");
                        // The last two characters are dropped, so "user42ab" becomes "user42". An
                        // id shorter than two characters makes substring throw
                        // StringIndexOutOfBoundsException, which the JSONException handler does
                        // not catch.
                        userId = userId.substring(0, userId.length() - 2);
                        String newDwnldURL = "";

                        if (!AzanUtils.getOfflineReference(1, ((SharedPreferences) secondary)).equals("")) {
                            // The prefix joins the CDN base, offline id 1, the shortened user id
                            // and reference 1, ending in "_". Files are then named prefix plus a
                            // number from 1 to 30 plus ".3gp", for example prefix + "7.3gp".
                            newDwnldURL = "https://cdn.example/" + AzanUtils.getOfflineId(1, ((SharedPreferences) secondary)) + "/" + userId + "/" + AzanUtils.getOfflineReference(1, ((SharedPreferences) secondary)) + "_";
                            String oldDwnldURL = "";

                            // The old prefix is rebuilt from the last recorded reference and id.
                            // It stays empty when nothing has been downloaded yet.
                            if (!((SharedPreferences) secondary).getString("BHN_LAST_DOWNLOADED_RF", "").equals("")) {
                                oldDwnldURL = "https://cdn.example/" + ((SharedPreferences) secondary).getString("BHN_LAST_DOWNLOADED_UF", "") + "/" + userId + "/" + ((SharedPreferences) secondary).getString("BHN_LAST_DOWNLOADED_RF", "") + "_";
                            }

                            // If the group is enabled and the prefix changed, each of the 30 old
                            // files is removed and the matching new one is downloaded. Recording
                            // the new reference and id on the first file makes a later identical
                            // config see old equal to new and skip downloading. If the group is
                            // disabled, old files are removed and the recorded keys cleared; an
                            // unchanged prefix does nothing.
                            for (int i = 1; i <= 30; i++) {
                                if (isFajrAzan) {
                                    if (!oldDwnldURL.equals(newDwnldURL)) {
                                        if (!oldDwnldURL.equals("")) {
                                            String oldURL = oldDwnldURL + i + ".3gp";
                                            AzanUtils.removeOfflineDownload((Context) primary, oldURL);
                                        }

                                        String dwnldURL = newDwnldURL + i + ".3gp";
                                        AzanUtils.startOfflineDownload((Context) primary, dwnldURL);

                                        if (i == 1) {
                                            prefs.putString("BHN_LAST_DOWNLOADED_RF", AzanUtils.getOfflineReference(1, ((SharedPreferences) secondary))).apply();
                                            prefs.putString("BHN_LAST_DOWNLOADED_UF", AzanUtils.getOfflineId(1, ((SharedPreferences) secondary))).apply();
                                        }
                                    }
                                } else {
                                    if (!oldDwnldURL.equals("")) {
                                        String oldURL = oldDwnldURL + i + ".3gp";
                                        AzanUtils.removeOfflineDownload((Context) primary, oldURL);
                                        prefs.putString("BHN_LAST_DOWNLOADED_RF", "").apply();
                                        prefs.putString("BHN_LAST_DOWNLOADED_UF", "").apply();
                                    }
                                }
                            }
                        }

                        // Same procedure as the first group, using offline slot 2, the RO and UO
                        // record keys, and isZoharAzan as the switch.
                        if (!AzanUtils.getOfflineReference(2, ((SharedPreferences) secondary)).equals("")) {
                            newDwnldURL = "https://cdn.example/" + AzanUtils.getOfflineId(2, ((SharedPreferences) secondary)) + "/" + userId + "/" + AzanUtils.getOfflineReference(2, ((SharedPreferences) secondary)) + "_";
                            String oldDwnldURL = "";

                            if (!((SharedPreferences) secondary).getString("BHN_LAST_DOWNLOADED_RO", "").equals("")) {
                                oldDwnldURL = "https://cdn.example/" + ((SharedPreferences) secondary).getString("BHN_LAST_DOWNLOADED_UO", "") + "/" + userId + "/" + ((SharedPreferences) secondary).getString("BHN_LAST_DOWNLOADED_RO", "") + "_";
                            }

                            for (int i = 1; i <= 30; i++) {
                                if (isZoharAzan) {
                                    if (!oldDwnldURL.equals(newDwnldURL)) {
                                        if (!oldDwnldURL.equals("")) {
                                            String oldURL = oldDwnldURL + i + ".3gp";
                                            AzanUtils.removeOfflineDownload((Context) primary, oldURL);
                                        }

                                        String dwnldURL = newDwnldURL + i + ".3gp";
                                        AzanUtils.startOfflineDownload((Context) primary, dwnldURL);

                                        if (i == 1) {
                                            prefs.putString("BHN_LAST_DOWNLOADED_RO", AzanUtils.getOfflineReference(2, ((SharedPreferences) secondary))).apply();
                                            prefs.putString("BHN_LAST_DOWNLOADED_UO", AzanUtils.getOfflineId(2, ((SharedPreferences) secondary))).apply();
                                        }
                                    }
                                } else {
                                    if (!oldDwnldURL.equals("")) {
                                        String oldURL = oldDwnldURL + i + ".3gp";
                                        AzanUtils.removeOfflineDownload((Context) primary, oldURL);
                                        prefs.putString("BHN_LAST_DOWNLOADED_RO", "").apply();
                                        prefs.putString("BHN_LAST_DOWNLOADED_UO", "").apply();
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Only the parse failure is caught. Preferences already written before it
                    // remain as they are.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * A snapshot is iterated so the weak set can change during the loop. The running check is
     * repeated under the request's lock, so a request that finishes in between is not cleared.
     * Running requests are kept in the pending list while paused.
     */
    public final void pauseRequests() {
        this.flag = true;
        for (Request request : (ArrayList<Request>) Util.getSnapshot((Set) this.primary)) {
            TrackedRequest trackedRequest = (TrackedRequest) request;
            if (trackedRequest.isRunning()) {
                synchronized (trackedRequest.requestLock) {
                    if (trackedRequest.isRunning()) {
                        trackedRequest.clear();
                    }
                }
                ((List) this.secondary).add(trackedRequest);
            }
        }
    }

    /**
     * Restarts every incomplete request that is not already cleared. When paused, the request is
     * cleared and parked in the pending list instead of begun. Cleared requests are skipped
     * entirely.
     */
    public final void retryRequests() {
        for (Request request : (ArrayList<Request>) Util.getSnapshot((Set) this.primary)) {
            TrackedRequest trackedRequest = (TrackedRequest) request;
            if (!trackedRequest.isComplete()) {
                boolean cleared;
                synchronized (trackedRequest.requestLock) {
                    cleared = trackedRequest.status == RequestStatus.CLEARED;
                }
                if (!cleared) {
                    trackedRequest.clear();
                    if (!this.flag) {
                        trackedRequest.begin();
                    } else {
                        ((List) this.secondary).add(trackedRequest);
                    }
                }
            }
        }
    }

    /**
     * Begins every incomplete request that is not running, whether or not it sits in the pending
     * list. The list is emptied afterwards because nothing in it is still waiting.
     */
    public final void resumeRequests() {
        this.flag = false;
        for (Request request : (ArrayList<Request>) Util.getSnapshot((Set) this.primary)) {
            TrackedRequest trackedRequest = (TrackedRequest) request;
            if (!trackedRequest.isComplete() && !trackedRequest.isRunning()) {
                trackedRequest.begin();
            }
        }
        ((List) this.secondary).clear();
    }

    /**
     * The request is tracked in the set in both cases. When paused it is cleared and deferred
     * until resumeRequests. Level 2 is Log.VERBOSE, so the message appears only when verbose
     * logging is enabled for the tag.
     */
    public final void addRequest(TrackedRequest request) {
        ((Set) this.primary).add(request);
        if (!this.flag) {
            request.begin();
        } else {
            request.clear();
            if (Log.isLoggable("RequestTracker", 2)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            ((List) this.secondary).add(request);
        }
    }

    /**
     * Flag means the receiver is registered. Resetting it makes repeat calls no-ops. Kind 0 holds
     * a NetworkReceiver, and every other kind is treated as holding a ReceiverWrapper. The boolean
     * argument is not read.
     */
    public final void unregisterReceiver(boolean value) {

        switch (kind) {
            case 0:
                if (flag) {
                    ((Context) primary).unregisterReceiver((NetworkReceiver) secondary);
                    flag = false;
                }
                return;
            default:
                if (flag) {
                    ((Context) primary).unregisterReceiver((ReceiverWrapper) secondary);
                    flag = false;
                }
                return;
        }
    }

    /**
     * Set, MergeSet and Update sources return true; Argument and ArrayArgument return false. Any
     * other value goes to Assertions.fail.
     */
    public final boolean isSupportedSource() {
        switch ((DataSourceType) ((Holder) this.primary).second) {
            case Set:
            case MergeSet:
            case Update:
                return true;
            case Argument:
            case ArrayArgument:
                return false;
            default:
                Assertions.fail("Unexpected case for UserDataSource: %s", ((DataSourceType) ((Holder) this.primary).second).name());
                throw null;
        }
    }

    /**
     * The field path is appended only when the location is non-null and non-empty. For example,
     * "Invalid data. Document fields must not be empty" is followed by " (found in field ...)"
     * with the path text.
     */
    public final IllegalArgumentException createInvalidDataException(String message) {
        BasePath path = (FieldLocation) this.secondary;
        String location = path != null && !path.isEmpty()
                ? " (found in field " + ((FieldLocation) this.secondary).asString() + ")"
                : "";
        return new IllegalArgumentException("Invalid data. " + message + location);
    }

    public final void addItem(FieldLocation location) {
        ((Set) ((Holder) this.primary).first).add(location);
    }

    /**
     * Primary is the lock. Once flag is true, later futures are not stored, and secondary keeps
     * whatever it held before.
     */
    public final void setFuture(ScheduledFuture future) {
        synchronized (this.primary) {
            if (!this.flag) {
                this.secondary = future;
            }
        }
    }

    /**
     * Empty names are always rejected. Names both starting and ending with "__" are rejected only
     * for sources isSupportedSource accepts; "__" on its own matches both tests.
     */
    public final void validateFieldName(String fieldName) {
        if (fieldName.isEmpty()) {
            throw createInvalidDataException("Document fields must not be empty");
        }
        if (isSupportedSource() && fieldName.startsWith("__") && fieldName.endsWith("__")) {
            throw createInvalidDataException("Document fields cannot begin and end with \"__\"");
        }
    }

    /**
     * Creates a recognizer only when the audio-control preference is "voice" and none exists yet.
     * If creation returns null, secondary stays null and the next call tries again. The control
     * button is shown only when the main UI's controls are not hidden. Switching the preference
     * away from "voice" tears the recognizer down.
     */
    public final void updateAudioControl() {
        boolean isVoiceCmdPrefSet = androidx.preference.PreferenceManager.getDefaultSharedPreferences(((MainActivity) primary)).getString("preference_audio_control", "none").equals("voice");
        if ((secondary == null) && (isVoiceCmdPrefSet)) {
            SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer((MainActivity) primary);
            secondary = recognizer;
            if (recognizer != null) {
                flag = false;
                recognizer.setRecognitionListener(new RecognitionListener(this));
                if (!((MainActivity) primary).mainUI.controlsHidden)
                    ((MainActivity) primary).findViewById(R.id.audio_control).setVisibility(View.VISIBLE);

            }
        } else {
            if ((secondary != null) && (!isVoiceCmdPrefSet)) {
                stopSpeechRecognizer();
            }
        }
    }

    /**
     * Resets the button to its start icon and description, hides it, then cancels before
     * destroying. An IllegalArgumentException from destroy is only logged. Setting secondary to
     * null lets updateAudioControl create a fresh recognizer later.
     */
    public final void stopSpeechRecognizer() {
        if (secondary != null) {
            final ImageButton audioControl = ((MainActivity) primary).mainUI.activity.findViewById(R.id.audio_control);
            audioControl.setImageResource(R.drawable.ic_audio_control_start);
            audioControl.setContentDescription(((MainActivity) primary).mainUI.activity.getResources().getString(R.string.audio_control_start));
            flag = false;
            ((MainActivity) primary).findViewById(R.id.audio_control).setVisibility(View.GONE);
            ((SpeechRecognizer) secondary).cancel();
            try {
                ((SpeechRecognizer) secondary).destroy();
            } catch (IllegalArgumentException exception) {
                Log.e("SpeechControl", "exception destroying speechRecognizer");
                exception.printStackTrace();
            }
            secondary = null;
        }
    }

    /**
     * The queue is created lazily under the same lock that drainTasks polls with.
     */
    public final void enqueueTask(Task task) {
        synchronized (primary) {
            if (secondary == null) {
                secondary = new ArrayDeque<>();
            }
            ((Queue) secondary).add(task);
        }
    }

    /**
     * A missing queue, or a drain already in progress as shown by flag, returns at once, so only
     * one caller runs tasks at a time. Each task is polled under the lock but run outside it. Flag
     * is cleared only when the queue is found empty under the lock, so a task enqueued during a
     * run is picked up by the same loop.
     */
    public final void drainTasks(TaskContext taskContext) {
        synchronized (primary) {
            if (secondary == null) {
                return;
            }

            if (flag) {
                return;
            }

            flag = true;
        }

        while (true) {
            Task task;
            synchronized (primary) {
                task = (Task) ((Queue) secondary).poll();
                if (task == null) {
                    flag = false;
                    return;
                }
            }

            // Note: Do not call to Task.run() while holding lock.
            task.run(taskContext);
        }
    }

    /**
     * The runnable in primary runs on the first call only, before anything is polled. Every call
     * then takes the next stream from the queue in the holder's second slot.
     */
    @Override
    public final InputStream next() {
        if (!flag) {
            ((Runnable) primary).run();
            flag = true;
        }
        return (InputStream) ((StreamQueue) ((Holder) secondary).second).queue.poll();
    }

    /**
     * Both branches do the same thing; the kind 9 difference is handled inside applyAzanConfig.
     */
    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 9:
                applyAzanConfig((JSONObject) response);
                return;
            default:
                applyAzanConfig((JSONObject) response);
                return;
        }
    }

    /**
     * Tries each source in a fixed order and returns the first hit. First come the registered
     * creators, then EnumSet and EnumMap, then an accessible no-args constructor, then default
     * collection and map types. After that comes an error for abstract types, then allocation
     * without a constructor when allowed, and finally an access error.
     */
    public final ObjectConstructor createInstanceCreator(TypeToken typeToken) {
        Type type = typeToken.getType();
        android.support.v4.media.Outlines.unsupportedCast(((Map) primary).get(type));
        Map instanceCreators = (Map) primary;
        Class rawType = typeToken.getRawType();
        android.support.v4.media.Outlines.unsupportedCast(instanceCreators.get(rawType));

        // EnumSet and EnumMap need their type argument
        ObjectConstructor specialCreator;
        // EnumSet and EnumMap get creators built from the full type, since their element or key
        // type comes from the type argument and not from the raw class.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            specialCreator = new SpecialCreator(1, type);
        } else if (rawType == EnumMap.class) {
            specialCreator = new TypeCreator(0, type);
        } else {
            specialCreator = null;
        }
        if (specialCreator != null) {
            return specialCreator;
        }

        FilterResult filterResult = FilterUtils.getFilterResult((List) secondary);

        // first try the no-args constructor
        ObjectConstructor constructorCreator = null;
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor constructor;
            try {
                constructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
            if (constructor != null) {
                // Unless the filter result is ALLOW, an inaccessible constructor gives an error
                // creator. Under BLOCK_ALL, a non-public constructor does too.
                if (filterResult != FilterResult.ALLOW
                        && (!AccessChecker.instance.canAccess(null, constructor)
                        || filterResult == FilterResult.BLOCK_ALL && !Modifier.isPublic(constructor.getModifiers()))) {
                    String errorMessage = "Unable to invoke no-args constructor of " + rawType
                            + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.";
                    constructorCreator = new ErrorCreator(errorMessage, 1);
                } else {
                    String failure = null;
                    // Only ALLOW tries setAccessible. A failure is returned as a creator holding
                    // the message rather than thrown here.
                    if (filterResult == FilterResult.ALLOW) {
                        ReflectionSupport support = ConstructorUtils.support;
                        try {
                            constructor.setAccessible(true);
                        } catch (Exception e) {
                            failure = "Failed making constructor '" + ConstructorUtils.describe(constructor)
                                    + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                    + e.getMessage();
                        }
                    }
                    if (failure != null) {
                        constructorCreator = new FailureCreator(failure, 1);
                    } else {
                        constructorCreator = new SpecialCreator(2, constructor);
                    }
                }
            }
        }
        if (constructorCreator != null) {
            return constructorCreator;
        }

        // common collection and map types
        ObjectConstructor localCreator = null;
        // The more specific interfaces are tested first. SortedSet is also a Set, and
        // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap, so the other order would
        // never reach them.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                localCreator = new DefaultCreator(0);
            } else if (Set.class.isAssignableFrom(rawType)) {
                localCreator = new com.google.protobuf.CollectionCreator(1, null);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                localCreator = new DefaultCreator(1);
            } else {
                localCreator = new com.google.protobuf.CollectionCreator(2, null);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                localCreator = new DefaultCreator(2);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                localCreator = new com.google.protobuf.CollectionCreator(3, null);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                localCreator = new DefaultCreator(3);
            } else {
                // A raw Map counts as having String keys. For example, Map<String, X> gets
                // DefaultCreator(4), while Map<Integer, X> gets the other map creator.
                boolean stringKeys = true;
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    Objects.requireNonNull(keyType);
                    Type canonicalKey = $Gson$Types.canonicalize(keyType);
                    Class keyClass = $Gson$Types.getRawType(canonicalKey);
                    canonicalKey.hashCode();
                    stringKeys = String.class.isAssignableFrom(keyClass);
                }
                if (!stringKeys) {
                    localCreator = new com.google.protobuf.CollectionCreator(4, null);
                } else {
                    localCreator = new DefaultCreator(4);
                }
            }
        }

        if (localCreator != null) {
            return localCreator;
        }

        // Interfaces and abstract classes that reach this point get a creator carrying the
        // explanation instead of an instance.
        String message = getUninstantiableMessage(rawType);
        if (message != null) {
            return new MessageCreator(this, message, 5);
        }

        // With ALLOW, flag decides between allocation without a constructor and an error creator
        // that tells the user this kind of allocation is disabled.
        if (filterResult == FilterResult.ALLOW) {
            ObjectConstructor unsafeCreator;
            if (flag) {
                unsafeCreator = new ConstructorAction(this, rawType, 4);
            } else {
                String msg = "Unable to create instance of " + rawType
                        + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
                unsafeCreator = new MessageAction(this, 7, msg);
            }
            return unsafeCreator;
        }

        // Any filter result other than ALLOW ends here with an error creator, because neither
        // reflection nor constructor-free allocation is permitted.
        String msg = "Unable to create instance of " + rawType
                + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.";
        return new ConstructorAction(this, msg, 5);
    }
}
