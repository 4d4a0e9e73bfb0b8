/*
 * Routes many unrelated callbacks through one class. Each instance pairs a target object with a
 * kind number, and every method casts target to the type it needs. Several methods switch on kind
 * to choose a branch. The protobuf write methods forward to a CodedOutputStream target. The other
 * methods serve navigation menus, Volley and Play Core task results, Gson object construction, an
 * XML preference import, a regex cache, a file channel and a default port lookup. The constructor
 * used fixes which methods can work, because a method whose cast does not match target throws
 * ClassCastException.
 */
package app.callbacks;

import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.util.Xml;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.azan.ui.PrayerTimesFragment;

import cache.LRUCache;

import channel.ConnectionSpec;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Schema;
import picker.RadialPickerLayout;

import util.AppUtils;

import com.google.gson.internal.ObjectConstructor;

import files.ChannelOpener;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.azan.util.AzanUtils;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAbout;
import in.soltetor.nfa.fragments.fHomepagewithtabs;
import in.soltetor.nfa.fragments.fInviteNew;
import in.soltetor.nfa.fragments.fSettingsNew;
import in.soltetor.nfa.fragments.fWelcomeQuestion1;
import in.soltetor.nfa.fragments.fsignin;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import in.soltetor.nfa.s3transferutility.MainActivityS3;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import com.google.gson.JsonIOException;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import reflect.ConstructorUtils;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import transport.PortProvider;

import androidx.navigation.Navigation;
import com.google.android.material.navigation.NavigationBarView;
import ui.TimePickerDialog;
import ui.TimePoint;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Implements ten interfaces, but a given instance only serves those whose casts match its target.
 * The kind values seen in this class are 1, 3, 9, 10, 11, 13, 15, 16, 18, 19, 23 and 24.
 */
public final class CallbackHandler implements ObjectConstructor, NavigationBarView.OnItemSelectedListener, OnSuccessListener, Toolbar.OnMenuItemClickListener, Response.Listener, Response.ErrorListener, OnFailureListener, ChannelOpener, PortProvider, org.chromium.net.SelectionValidator {
    /**
     * The object every method acts on. It is final, so a handler stays bound to one target for
     * life, and its runtime type must match the cast in whichever method is called.
     */
    public final Object target;
    /**
     * Selects a branch in onFailure, construct, onSuccess, handleResponse, onMenuItemClick and
     * onResponse, and other methods ignore it. A value that no case names falls through to that
     * method's default path.
     */
    public int kind;

    /**
     * Always kind 24 with a new LRUCache as target, which is the shape getCachedPattern expects.
     */
    public CallbackHandler(int value) {
        this.kind = 24;
        this.target = new LRUCache(value);
    }


    /**
     * Maps signed ints to unsigned ones so small magnitudes stay short as varints: 0 gives 0, -1
     * gives 1, 1 gives 2 and -2 gives 3. value >> 31 is all ones for negatives and zero otherwise,
     * and XOR with value << 1 interleaves the signs.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }


    /**
     * Applies the same ZigZag mapping on 64 bits, spreading the sign with >> 63. For example, -3
     * becomes (-6) ^ (-1) = 5 and 3 becomes 6.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }


    /**
     * Passes the int to the stream's writeUInt32 unchanged, with no ZigZag mapping, so negative
     * values are not turned into small numbers.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, value);
    }


    /**
     * Forwards to writeUInt64 unchanged, so the long's two's-complement bits go out as an unsigned
     * varint.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }


    /**
     * Logs the failure under a tag chosen by kind: kinds 15 and 16 use OAuth2Client, 19 uses
     * MyServiceUpload, and any other kind uses UploadActivity.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 15:
                Log.w("OAuth2Client", "Error writing document", e);
                android.support.v4.media.Outlines.unsupportedCast(this.target);
                throw null;
            case 16:
                Log.w("OAuth2Client", "Error writing document", e);
                android.support.v4.media.Outlines.unsupportedCast(this.target);
                throw null;
            case 19:
                Log.w("MyServiceUpload", "Error writing document", e);
                return;
            default:
                Log.w("UploadActivity", "Error writing document", e);
        }
    }


    /**
     * Swaps the fragment shown in the WhatsappMainActivityNew target for three bottom-navigation
     * ids. Returning true tells NavigationBarView to mark the item selected. Any other id returns
     * false and leaves the selection as it was.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Fragment fragment;
        WhatsappMainActivityNew activity;
        switch (menuItem.getItemId()) {
            case R.id.navigation_azan:
                activity = (WhatsappMainActivityNew) this.target;
                fragment = new PrayerTimesFragment();
                break;
            case R.id.navigation_settings:
                activity = (WhatsappMainActivityNew) this.target;
                fragment = new fSettingsNew();
                break;
            case R.id.navigation_share:
                activity = (WhatsappMainActivityNew) this.target;
                fragment = new fInviteNew();
                break;
            default:
                return false;
        }
        // Reached only after one of the three cases has set both locals, so showFragment always
        // receives a newly created fragment.
        activity.showFragment(fragment);
        return true;
    }


    /**
     * Derives the port from the ConnectionSpec target's protocol: PLAINTEXT gives 80 and TLS gives
     * 443.
     */
    @Override
    public final int getDefaultPort() {
        switch (((ConnectionSpec) this.target).protocol) {
            case PLAINTEXT:
                return 80;
            case TLS:
                return 443;
            default:
                // Any other protocol value throws instead of returning a port.
                throw new AssertionError(((ConnectionSpec) this.target).protocol + " not handled");
        }
    }


    /**
     * Builds a time from the picker's current hour and second with the candidate minute, then
     * returns the negation of the dialog's isValidTime result. It therefore returns true exactly
     * when that check rejects the time. For example, with a current time of 10:15:30, minute 40
     * tests 10:40:30.
     */
    @Override
    public final boolean isAllowed(int minute) {
        // The candidate minute takes the middle position, between the picker's current hour and
        // second.
        TimePoint timePoint = new TimePoint(((RadialPickerLayout) this.target).currentTime.hour, minute, ((RadialPickerLayout) this.target).currentTime.second);
        // The picker's controller is cast to TimePickerDialog, which performs the actual validity
        // check.
        TimePickerDialog timePickerDialog = (TimePickerDialog) ((RadialPickerLayout) this.target).controller;
        return !timePickerDialog.isValidTime(1, timePoint);
    }


    /**
     * Handles a failed Volley sign-in request for the fsignin target. The login button is
     * re-enabled before any branch runs, so the user can retry whichever message follows.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ((fsignin) this.target).loginButton.setEnabled(true);
        Log.d("Service Calls", "onErrorResponse: ERROR IS " + volleyError.toString());
        // networkResponse can be null when Volley got no HTTP response. Dereferencing it below
        // then throws, and the catch turns that into the INTERNET ERROR 3 branch.
        NetworkResponse networkResponse = volleyError.networkResponse;
        try {
            // A 404 shows the server's own body text to the user. Any other status shows the
            // generic enter_valid_details_786 string.
            if (networkResponse.statusCode == 404) {
                // Decodes the body bytes with the platform default charset.
                String body = new String(networkResponse.data);
                AppUtils.logWarning(((fsignin) this.target).getActivity(), "INTERNET ERROR 1 " + body, "user not logged in ");
                AzanUtils.showErrorToast(((fsignin) this.target).getActivity(), body);
                Log.d("Service Calls", "onErrorResponse: INTERNET ERROR 1");
            } else {
                Log.d("Service Calls", "onErrorResponse: INTERNET ERROR 2");
                AppUtils.logWarning(((fsignin) this.target).getActivity(), "INTERNET ERROR 2 ", "user not logged in ");
                AzanUtils.showErrorToast(((fsignin) this.target).getActivity(), ((fsignin) this.target).getString(R.string.enter_valid_details_786));
            }
        } catch (NullPointerException e) {
            Log.d("Service Calls", "onErrorResponse: INTERNET ERROR 3");
            AppUtils.logWarning(((fsignin) this.target).getActivity(), "INTERNET ERROR 3 ", "user not logged in ");
            // Shows enter_valid_details, a different resource from the 786 variant used above.
            AzanUtils.showErrorToast(((fsignin) this.target).getActivity(), ((fsignin) this.target).getActivity().getString(R.string.enter_valid_details));
        }


        // Hiding the progress indicator runs after every branch. If the fragment is detached,
        // getActivity returns null, and the resulting NullPointerException is ignored.
        try {
            ((AuthenticationFragmentWrapperActivity) ((fsignin) this.target).getActivity()).hideLoginProgress();
        } catch (NullPointerException ignored) {
        }
    }


    /**
     * Opens a FileInputStream on the File target and returns its channel, which the caller must
     * close. Throws FileNotFoundException when the file is missing or cannot be opened.
     */
    @Override
    public final FileChannel openChannel() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    /**
     * Returns a compiled Pattern for regex, reusing one from the LRUCache target when present. The
     * lookup reads the cache's patterns map under the cache's own lock. On a miss the regex is
     * compiled outside the lock and stored with put, so two threads missing on the same regex may
     * each compile it. An invalid regex throws PatternSyntaxException before anything is stored.
     */
    public final Pattern getCachedPattern(String regex) {
        Pattern pattern;
        synchronized (((LRUCache) this.target)) {
            pattern = (Pattern) ((LinkedHashMap) ((LRUCache) this.target).patterns).get(regex);
        }
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            ((LRUCache) this.target).put(regex, pattern);
        }
        return pattern;
    }

    /**
     * Opens the chosen document through the MainActivity target's ContentResolver and hands the
     * stream to importPreferencesXml, which then closes it. A missing document logs the uri and
     * shows restore_settings_failed, leaving stored preferences untouched.
     */
    public final void restoreSettings(Uri uri) {
        InputStream inputStream;
        try {
            inputStream = ((MainActivity) this.target).getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            Log.e("SettingsManager", "failed to load: " + uri);
            e.printStackTrace();
            ((MainActivity) this.target).messenger.showRes(null, R.string.restore_settings_failed);
            return;
        }
        importPreferencesXml(inputStream);
    }

    /**
     * Replaces all default SharedPreferences with the entries in an XML stream and returns true on
     * success. The editor is cleared and refilled in memory, and apply runs only after the root
     * element closes. A parse or number error therefore leaves stored preferences as they were,
     * shows restore_settings_failed and returns false. The stream is closed on every exit path.
     */
    public final boolean importPreferencesXml(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, tag and attribute names are matched as plain strings,
            // prefixes included.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            parser.setInput(inputStream, null);
            // nextTag skips the XML declaration and whitespace to reach the root start tag. A
            // document that starts with text throws and lands in the failure path.
            parser.nextTag();
            // The root element must be open_camera_prefs.
            parser.require(XmlPullParser.START_TAG, null, "open_camera_prefs");
            SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences((MainActivity) this.target).edit();
            // The clear is queued with the puts below, so keys missing from the file are removed
            // once apply runs.
            editor.clear();
            while (true) {
                // Child end tags are consumed by the skip loop, so reaching an end tag here means
                // the root has closed.
                if (parser.next() != XmlPullParser.END_TAG) {
                    // Text and other events between children are ignored, and only start tags are
                    // processed.
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        String key = parser.getAttributeValue(null, "key");
                        // Tags other than the five type names leave valueType at 65535 and are
                        // skipped without writing anything.
                        char valueType = 65535;
                        // The hashCode switch narrows the tag name and the equals check confirms
                        // it, so another name sharing a hash still gets 65535. The mapping is
                        // boolean to 0, float to 1, int to 2, long to 3 and string to 4.
                        switch (name.hashCode()) {
                            case 97526364:
                                if (name.equals("float")) {
                                    valueType = 1;
                                    break;
                                }
                                break;
                            case -891985903:
                                if (name.equals("string")) {
                                    valueType = 4;
                                    break;
                                }
                                break;
                            case 64711720:
                                if (name.equals("boolean")) {
                                    valueType = 0;
                                    break;
                                }
                                break;
                            case 104431:
                                if (name.equals("int")) {
                                    valueType = 2;
                                    break;
                                }
                                break;
                            case 3327612:
                                if (name.equals("long")) {
                                    valueType = 3;
                                    break;
                                }
                                break;
                        }
                        // Each typed entry reads its value attribute, so <int key="zoom"
                        // value="3"/> becomes putInt("zoom", 3). A value that does not parse, such
                        // as value="3.5" on an int, throws NumberFormatException and fails the
                        // whole import. A missing value gives false for boolean and null for
                        // string.
                        switch (valueType) {
                            case 0:
                                editor.putBoolean(key, Boolean.parseBoolean(parser.getAttributeValue(null, "value")));
                                break;
                            case 1:
                                editor.putFloat(key, Float.parseFloat(parser.getAttributeValue(null, "value")));
                                break;
                            case 2:
                                editor.putInt(key, Integer.parseInt(parser.getAttributeValue(null, "value")));
                                break;
                            case 3:
                                editor.putLong(key, Long.parseLong(parser.getAttributeValue(null, "value")));
                                break;
                            case 4:
                                editor.putString(key, parser.getAttributeValue(null, "value"));
                                break;
                        }
                        // No call above has advanced the parser, so it still sits on this child's
                        // start tag, which the skip loop needs in order to begin at depth 1.
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            throw new IllegalStateException();
                        }
                        // skip the rest of this element, including any nested tags
                        int depth = 1;
                        while (depth != 0) {
                            switch (parser.next()) {
                                case XmlPullParser.START_TAG:
                                    depth++;
                                    break;
                                case XmlPullParser.END_TAG:
                                    depth--;
                                    break;
                            }
                        }
                    }
                } else {
                    // After the root closes, two bookkeeping keys are written on top of the
                    // imported ones, overriding any values the file gave for them.
                    editor.putBoolean("done_first_time", true);
                    try {
                        // A missing package is only logged. latest_version then keeps whatever
                        // value the file supplied, or stays absent after the clear.
                        editor.putInt("latest_version", ((MainActivity) this.target).getPackageManager().getPackageInfo(((MainActivity) this.target).getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // This single apply commits the clear, every imported entry and the two
                    // bookkeeping keys together.
                    editor.apply();
                    // showFirstRun runs only when the activity's firstRunDone flag is still false.
                    if (!((MainActivity) this.target).firstRunDone) {
                        ((MainActivity) this.target).showFirstRun();
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, including an XmlPullParserException from require or from a malformed
            // document, arrives here before apply, so nothing is committed.
            e.printStackTrace();
            ((MainActivity) this.target).messenger.showRes(null, R.string.restore_settings_failed);
            try {
                inputStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return false;
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close the stream before being rethrown
            // unchanged.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw th;
        }
    }


    /**
     * Creates objects for Gson. Kind 1 treats target as the declared EnumSet type, and any other
     * kind treats target as a no-argument Constructor.
     */
    @Override
    public final Object construct() {
        switch (this.kind) {
            case 1:
                Type type = (Type) this.target;
                // For EnumSet<Color> this returns EnumSet.noneOf(Color.class). A raw EnumSet, or a
                // type variable or wildcard argument, gives JsonIOException.
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
                }
                throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
        }
        // Failures are wrapped in a RuntimeException that names the constructor through
        // ConstructorUtils.describe. For InvocationTargetException, the cause passed on is the
        // exception the constructor itself threw, not the wrapper.
        try {
            Constructor constructor = (Constructor) this.target;
            return constructor.newInstance();
        } catch (InstantiationException e) {
            StringBuilder sb = new StringBuilder("Failed to invoke constructor '");
            sb.append(ConstructorUtils.describe((Constructor) this.target));
            sb.append("' with no args");
            throw new RuntimeException(sb.toString(), e);
        } catch (InvocationTargetException e) {
            StringBuilder sb = new StringBuilder("Failed to invoke constructor '");
            sb.append(ConstructorUtils.describe((Constructor) this.target));
            sb.append("' with no args");
            throw new RuntimeException(sb.toString(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }


    /**
     * Handles Play Core task success. Kinds 9 and 10 expect a Void result and do nothing. Other
     * kinds expect an AppUpdateInfo and may start the update flow on the
     * AuthenticationFragmentWrapperActivity target.
     */
    @Override
    public final void onSuccess(Object value) {
        switch (this.kind) {
            case 9:
                Void result = (Void) value;
                return;
            case 10:
                Void result2 = (Void) value;
                return;
            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) value;
                // Dispatch happens only when an update is available and the update type in
                // allowedUpdateType is allowed for it.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(((AuthenticationFragmentWrapperActivity) this.target).allowedUpdateType)) {
                    // The flow's result comes back to the activity under its own requestCode. A
                    // SendIntentException is swallowed, so a failed launch leaves the app running
                    // with no update prompt.
                    try {
                        AppUpdateManager resultHandler = ((AuthenticationFragmentWrapperActivity) this.target).appUpdateManager;
                        int updateType = ((AuthenticationFragmentWrapperActivity) this.target).allowedUpdateType;
                        int requestCode = ((AuthenticationFragmentWrapperActivity) this.target).requestCode;
                        resultHandler.startUpdateFlowForResult(updateInfo, updateType, (AuthenticationFragmentWrapperActivity) this.target, requestCode);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
                break;
        }
    }

    /**
     * Stores a JSON reply into preferences. Kind 13 copies user fields into the fWelcomeQuestion1
     * target's two preference stores. Any other kind treats target as a SharedPreferences and
     * records whether an azan session is in progress.
     */
    public final void handleResponse(final JSONObject value) {
        switch (this.kind) {
            case 13:
                Log.d("Response value is ", value.toString());
                // These are the defaults used when parsing fails partway: userName falls back to
                // the fragment's userId, tk to the stored BHN_TK, and the rest to empty strings.
                String userName = ((fWelcomeQuestion1) this.target).userId;
                String tk = ((fWelcomeQuestion1) this.target).appPreferences.getString("BHN_TK", "");
                String phone = "";
                String role = "";
                String masjidname = "";
                try {
                    // Fields are read in order, so a missing key throws at that point and leaves
                    // the later variables at their defaults. For example, without phone, userName,
                    // role and tk are updated but phone and masjidname stay empty. The email value
                    // is stored as role and phoneNumber as tk.
                    final JSONObject reply = new JSONObject(value.toString());
                    Log.d("Service Calls", "onResponse: VALUE OF RESPONSE STRING IS " + value.toString());
                    userName = reply.get("userName").toString();
                    role = reply.get("email").toString();
                    tk = reply.get("phoneNumber").toString();
                    phone = reply.get("phone").toString();
                    masjidname = reply.get("masjidname").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    AzanUtils.showErrorToast(((fWelcomeQuestion1) this.target).getActivity(), ((fWelcomeQuestion1) this.target).getString(R.string.response_user_logn_aa_786) + e.toString());
                }
                // Both stores are written even after a parse error, using the defaults above, and
                // LOGGED_IN_STATUS becomes SIGNED_IN in either case.
                SharedPreferences.Editor globalEditor = ((fWelcomeQuestion1) this.target).globalPrefs.edit();
                SharedPreferences.Editor prefEditor = ((fWelcomeQuestion1) this.target).appPreferences.edit();
                // Each apply commits everything queued on that editor so far. Later putString
                // calls on the same editor queue edits for the next apply.
                globalEditor.putString("BHN_W", role);
                globalEditor.apply();
                globalEditor.putString("BHN_USER_NAME", userName).putString("BHN_TK", tk).apply();
                globalEditor.putString("BHN_USER_PHONE", phone).putString("BHN_PHONE_NUMBER", phone).apply();
                globalEditor.putString("BHN_USER_ID", ((fWelcomeQuestion1) this.target).userId).putString("BHN_MASJID_NAME", masjidname).apply();
                prefEditor.putString("BHN_MASJID_NAME", masjidname).putString("BHN_W", role).apply();
                prefEditor.putString("BHN_USER_NAME", userName).putString("BHN_TK", tk).apply();
                prefEditor.putString("BHN_USER_PHONE", phone).putString("BHN_PHONE_NUMBER", phone).apply();
                prefEditor.putString("BHN_USER_ID", ((fWelcomeQuestion1) this.target).userId).putString("LOGGED_IN_STATUS", "SIGNED_IN").apply();
                // The settings request is sent only after both stores hold the new values.
                AppUtils.sendMosqueSettingsRequest(((fWelcomeQuestion1) this.target).getActivity(), "STUDENTSIGNINFRONTPAGE", false);

                return;
        }
        // An empty rs marks no session, while a non-empty rs stores rs, ui and ck alongside a true
        // flag. For {"rs":"abc","ui":"u","ck":"c"}, the flag is true and the three strings are
        // stored.
        final SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        try {
            final JSONObject reply = new JSONObject(value.toString());
            Log.d("Service Calls", "onResponse: JSON OBJECT IS " + reply.toString());
            if (!reply.get("rs").toString().equals("")) {
                editor.putBoolean("BHN_AZAN_IN_PROGRESS_N", true);
                editor.apply();
                editor.putString("BHN_AZAN_IN_PROGRESS_N_RS", reply.get("rs").toString());
                editor.apply();
                editor.putString("BHN_AZAN_IN_PROGRESS_N_UI", reply.get("ui").toString());
                editor.apply();
                editor.putString("BHN_AZAN_IN_PROGRESS_N_CK", reply.get("ck").toString());
            } else {
                editor.putBoolean("BHN_AZAN_IN_PROGRESS_N", false);
                editor.apply();
                editor.putString("BHN_AZAN_IN_PROGRESS_N_RS", "");
                editor.apply();
                editor.putString("BHN_AZAN_IN_PROGRESS_N_UI", "");
                editor.apply();
                editor.putString("BHN_AZAN_IN_PROGRESS_N_CK", "");
            }
            editor.apply();
        } catch (JSONException e) {
            // A missing rs, ui or ck, or a body that is not JSON, lands here. The flag and all
            // three strings are reset, including values already applied before the throw.
            e.printStackTrace();
            editor.putBoolean("BHN_AZAN_IN_PROGRESS_N", false);
            editor.apply();
            editor.putString("BHN_AZAN_IN_PROGRESS_N_RS", "").putString("BHN_AZAN_IN_PROGRESS_N_UI", "").apply();
            editor.putString("BHN_AZAN_IN_PROGRESS_N_CK", "");
            editor.apply();
        }


    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.target).writeBool(fieldNumber, value);
    }


    public final void writeBytes(int fieldNumber, ByteString bytes) throws IOException {
        ((CodedOutputStream) this.target).writeBytes(fieldNumber, bytes);
    }

    /**
     * Writes the IEEE 754 bit pattern as a fixed 64-bit field. doubleToRawLongBits keeps NaN
     * payloads intact, so NaN values round-trip bit for bit.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Handles toolbar items by matching the item's toString text. Kind 11 uses the
     * fHomepagewithtabs target, and any other kind uses the fInviteNew target. Both branches
     * return false for every item, reporting the click as not consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 11:
                Log.d(((fHomepagewithtabs) this.target).logTag, "onMenuItemClick: MENU CLICKED " + menuItem);
                String tag = menuItem.toString();
                switch (tag) {
                    case "About":
                        try {
                            // navigate throws IllegalArgumentException when the action is unknown
                            // from the current destination. The exception is swallowed, so the
                            // click then does nothing.
                            androidx.navigation.Navigation.findNavController(((fHomepagewithtabs) this.target).requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fAbout, null);
                            break;
                        } catch (IllegalArgumentException ignored) {
                        }
                        break;
                    case "Logout":
                        Log.d(((fHomepagewithtabs) this.target).logTag, "onMenuItemClick: DELETING CACHE");
                        // Logout clears app data first, then finishes the hosting activity.
                        AzanUtils.clearAppData(((fHomepagewithtabs) this.target).requireContext());
                        ((fHomepagewithtabs) this.target).getActivity().finish();
                        break;
                }
                return false;
            default:
                String tag2 = menuItem.toString();
                switch (tag2) {
                    case "About":
                        try {
                            ((fInviteNew) this.target).openFragment(new fAbout());
                            break;
                        } catch (IllegalArgumentException ignored) {
                        }
                        break;
                    case "Logout":
                        AzanUtils.clearAppData(((fInviteNew) this.target).requireContext());
                        ((fInviteNew) this.target).requireActivity().finish();
                        break;
                }
                return false;
        }
    }

    /**
     * Forwards to the stream's writeInt32 with the int bits unchanged.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }


    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }


    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }


    /**
     * Routes Volley successes by kind. Kind 18 stores a cookie string in the MainActivityS3
     * target's prefs and hides its progress bar. Kind 13 and any other kind pass the JSONObject to
     * handleResponse, which splits those two cases again.
     */
    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 13:
                handleResponse((JSONObject) response);
                return;
            case 18:
                String cookie = (String) response;
                ((MainActivityS3) this.target).prefs.edit().putString("COOKIE_VALUE", cookie).apply();
                ((MainActivityS3) this.target).progressBar.setVisibility(View.GONE);
                return;
            default:
                handleResponse((JSONObject) response);
                return;
        }

    }

    /**
     * Writes the float's IEEE 754 bits as a fixed 32-bit field, always four bytes whatever the
     * value.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Encodes value as a protobuf group with no length prefix: a start-group tag (wire type 3),
     * the message fields, then an end-group tag (wire type 4) with the same field number.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        com.google.protobuf.AbstractMessageLite message = (com.google.protobuf.AbstractMessageLite) value;
        output.writeTag(fieldNumber, 3);
        // With the CodedOutputStream constructor, output.wrapper is this handler, so the nested body is
        // written back through these methods.
        schema.writeTo(message, output.wrapper);
        // The end tag repeats fieldNumber so a reader can pair it with the start tag.
        output.writeTag(fieldNumber, 4);
    }


    /**
     * Enums are written as int32 varints, so a negative enum number takes ten bytes.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }


    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }


    /**
     * Unlike writeGroup, the stream's writeMessage writes the nested message length-delimited,
     * guided by schema.
     */
    public final void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.target).writeMessage(fieldNumber, (com.google.protobuf.AbstractMessageLite) value, schema);
    }


    /**
     * Signed fixed-width values use the same bits as unsigned ones, so -1 is written as the four
     * bytes of 0xFFFFFFFF.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    /**
     * kind must match the type of target for every method that switches on it.
     */
    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Binds the handler to a stream and sets output.wrapper back to it, so each references the
     * other. writeGroup depends on that back link.
     */
    public CallbackHandler(final CodedOutputStream output) {
        kind = 3;
        // A null stream is rejected before wrapper is touched.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Delegates with kind 23. getDefaultPort reads the ConnectionSpec target without checking
     * kind.
     */
    public CallbackHandler(final ConnectionSpec connectionSpec) {
        this(23, connectionSpec);
    }
}
