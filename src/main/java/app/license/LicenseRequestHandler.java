/*
 * A single class whose behaviour depends on the integer kind that each constructor sets, with the
 * generic fields target, option and extra holding different objects for each kind. In the license
 * kinds 0 and 3, target is a data source factory, option is the default license URL and extra is a
 * header map. These kinds post DRM license or signed requests, follow redirects and wrap failures
 * in a license exception. Kind 2 acts as a disk-cache editor over an entry and its cache. The
 * activity kinds act as Volley listeners that parse JSON into the main activity's teacher or exam
 * lists, then hide progress, navigate or rebind an adapter. A static helper derives a Y-axis
 * rotation from a 4x4 matrix.
 */
package app.license;

import android.app.Activity;
import android.net.Uri;
import android.opengl.Matrix;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.adapter.ExamItem;
import app.adapter.MultiTypeAdapter;
import app.adapter.TeacherListItem;
import app.azan.util.AzanUtils;

import androidx.media3.common.util.Assertions;

import common.Outlines;

import constants.DrmUuids;

import database.DatabaseId;
import database.DatabaseRef;

import diskcache.DiskLruCache;
import diskcache.Entry;

import drm.LicenseException;
import drm.LicenseRequest;
import drm.SignedRequest;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import mediaconstants.DrmUuidsAlt;

import mediasource.DataSourceProvider;
import mediasource.DataSourceReader;
import mediasource.DataSpecBuilder;
import mediasource.MediaDataSourceFactory;
import mediasource.MediaDataSpec;
import mediasource.MediaResponseException;
import mediasource.MediaTrackingDataSource;

import mediautil.BufferPool;
import mediautil.MediaUtil;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;

import com.android.volley.Response.ErrorListener;
import network.Events;
import com.android.volley.NetworkResponse;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import picker.RegularImmutableMap;

import recycler.RecyclerBaseAdapter;

import sorting.RowComparator;

import store.ContentStore;

import text.Charsets;

import tree.TreeNode;

import upstream.DataSourceFactory;
import upstream.DataSpec;
import upstream.HttpResponseException;
import upstream.TrackingDataSource;

import util.Util;

public final class LicenseRequestHandler implements ErrorListener, Listener {
    /**
     * kind selects the branch taken. 8 picks teacher parsing in parseResponse, 5 picks the
     * database description in toString, and 0 routes setProperty through putProperty. Every other
     * value takes the default branch in each of these methods.
     */
    public int kind;
    /**
     * Per-kind payload: a data source factory for the license kinds, the activity for listener
     * kinds, a cache Entry for kind 2, or a float[16] matrix for the no-argument constructor.
     */
    public final Object target;
    /**
     * Per-kind option: the default license URL, a navigation mode string, the boolean array of
     * written slots for kind 2, or a second float[16].
     */
    public final Object option;
    /**
     * Per-kind helper: the license header map, which is always locked on itself when touched; a
     * list adapter; the DiskLruCache; a VolleyError; or a BufferPool.
     */
    public final Object extra;
    /**
     * In the license kinds, true forces option's default URL over the request's own URL. In the
     * activity kinds, true skips the toast and navigation after a response or error.
     */
    public boolean mutableKeyRequired;

    /**
     * Kind 4 gets two 16-float matrices, the size of an OpenGL 4x4 matrix, plus a BufferPool of
     * size 1.
     */
    public LicenseRequestHandler() {
        kind = 4;
        target = new float[16];
        option = new float[16];
        extra = new BufferPool(1);
    }

    /**
     * Writes into R1 a rotation about the Y axis taken from R2 elements 8 and 10, normalised to
     * unit length. For example, R2[8]=3 and R2[10]=4 give norm 5, so R1[0]=0.8, R1[2]=0.6,
     * R1[8]=-0.6 and R1[10]=0.8. If both inputs are 0, norm is 0 and the four entries become NaN.
     */
    public static void setNormalizedRotation(float[] R1, float[] R2) {
        // Starting from identity keeps every entry not set below, such as elements 5 and 15, at
        // the identity values.
        Matrix.setIdentityM(R1, 0);
        // Only the X and Z parts of that column are used, so any Y component of R2 is dropped and
        // R1 keeps just the heading in the X-Z plane.
        float norm = (float) Math.sqrt((R2[8] * R2[8]) + (R2[10] * R2[10]));
        R1[0] = R2[10] / norm;
        R1[2] = R2[8] / norm;
        R1[8] = (-R2[8]) / norm;
        R1[10] = R2[10] / norm;
    }

    // Follows up to five 307/308 redirects before giving up.
    public static byte[] fetchWithRedirects(DataSourceFactory factory, String url, byte[] postBody, Map<String, String> requestProperties) throws LicenseException {
        // The tracking wrapper records the last URI and the byte count read, which the exception
        // below reports.
        TrackingDataSource dataSource = new TrackingDataSource(factory.createDataSource());
        Collections.emptyMap();
        Uri uri = Uri.parse(url);
        Assertions.checkNotNull(uri, "The uri must be set.");
        DataSpec dataSpec;
        // originalDataSpec stays fixed while dataSpec is replaced on each redirect, so a failure
        // always reports the first request. The request body and headers are the caller's postBody
        // and requestProperties.
        DataSpec originalDataSpec = dataSpec = new DataSpec(uri, 0L, 2, postBody, requestProperties, 0L, -1L, null, 1, null);
        // Tested before the increment, so five redirects are followed. After that, redirectCount
        // is 5, a sixth 307 fails the test, redirectUrl stays null and the error is rethrown.
        int redirectCount = 0;
        try {
            while (true) {
                // Each attempt opens a fresh reader over the same tracking source, so the tracked
                // URI and byte count reflect the latest attempt.
                DataSourceReader inputStream = new DataSourceReader(dataSource, dataSpec);
                try {
                    int sdk = Util.sdkInt;
                    // The body is copied in 4096-byte chunks until read returns -1, and the whole
                    // response is returned as one array.
                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead == -1) {
                            return byteArrayOutputStream.toByteArray();
                        }
                        byteArrayOutputStream.write(buffer, 0, bytesRead);
                    }
                } catch (HttpResponseException e) {
                    int responseCode = e.responseCode;
                    String redirectUrl = null;
                    // Only 307 and 308 count as redirects. Any other status, such as 302 or 404,
                    // goes straight to the rethrow.
                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                        Map headers = e.headers;
                        if (headers != null) {
                            // Only the first value of the exact "Location" key is used. A missing
                            // or empty list leaves redirectUrl null.
                            List locationList = (List) headers.get("Location");
                            if (locationList != null && !locationList.isEmpty()) {
                                redirectUrl = (String) locationList.get(0);
                            }
                        }
                    }
                    // A null redirectUrl means the response was not a redirect, had no location or
                    // hit the limit. The rethrown error is then wrapped by the outer catch.
                    if (redirectUrl == null) {
                        throw e;
                    }
                    redirectCount++;
                    // The new spec is built from the previous one, so the POST body and headers
                    // carry over to the redirect target and only the URI changes.
                    DataSpecBuilder builder = dataSpec.toBuilder();
                    Assertions.checkNotNull(builder.uri = Uri.parse(redirectUrl), "The uri must be set.");
                    dataSpec = new DataSpec(builder.uri, builder.position, builder.flags, builder.body, builder.headers, builder.offset, builder.length, builder.key, builder.version, builder.tag);
                } finally {
                    // Runs on every path, including the successful return, so the reader for each
                    // attempt is closed.
                    Util.closeQuietly(inputStream);
                }
            }
        } catch (Exception e) {
            // Any failure, including a rethrown HTTP error, becomes a LicenseException carrying
            // the first spec, the last URI, the response headers and the bytes read. If no URI was
            // recorded, requireNonNull throws a NullPointerException instead.
            throw new LicenseException(originalDataSpec, Objects.requireNonNull(dataSource.uri), dataSource.source.getResponseHeaders(), dataSource.bytesRead, e);
        }
    }

    // Follows up to five 307/308 redirects before giving up.
    public static byte[] fetchWithRedirectsMedia(MediaDataSourceFactory factory, String url, byte[] postBody, Map<String, String> requestProperties) throws MediaLicenseException {
        // Same redirect loop and limits as fetchWithRedirects, but over the media data source
        // types, with failures wrapped as MediaLicenseException.
        MediaTrackingDataSource dataSource = new MediaTrackingDataSource(factory.createDataSource());
        Collections.emptyMap();
        Uri uri = Uri.parse(url);
        Assertions.checkNotNull(uri, "The uri must be set.");
        MediaDataSpec dataSpec;
        MediaDataSpec originalDataSpec = dataSpec = new MediaDataSpec(uri, 0L, 2, postBody, requestProperties, 0L, -1L, null, 1, null);
        int redirectCount = 0;
        try {
            while (true) {
                DataSourceReader inputStream = new DataSourceReader(dataSource, dataSpec);
                try {
                    int sdk = MediaUtil.sdkInt;
                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead == -1) {
                            return byteArrayOutputStream.toByteArray();
                        }
                        byteArrayOutputStream.write(buffer, 0, bytesRead);
                    }
                } catch (MediaResponseException e) {
                    int responseCode = e.responseCode;
                    String redirectUrl = null;
                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                        Map headers = e.headers;
                        if (headers != null) {
                            List locationList = (List) headers.get("Location");
                            if (locationList != null && !locationList.isEmpty()) {
                                redirectUrl = (String) locationList.get(0);
                            }
                        }
                    }
                    if (redirectUrl == null) {
                        throw e;
                    }
                    redirectCount++;
                    DataSpecBuilder builder = dataSpec.toBuilder();
                    builder.uri = Uri.parse(redirectUrl);
                    // build() turns the updated builder into the next spec, keeping the body and
                    // headers of the previous attempt.
                    dataSpec = builder.build();
                } finally {
                    MediaUtil.closeQuietly(inputStream);
                }
            }
        } catch (Exception e) {
            // Wraps the failure with the first spec, the last tracked URI, the headers and the
            // byte count, as in the non-media version.
            throw new MediaLicenseException(originalDataSpec, Objects.requireNonNull(dataSource.uri), dataSource.source.getResponseHeaders(), dataSource.bytesRead, e);
        }
    }

    /**
     * Rejects a null name or value with a NullPointerException before taking the lock. The lock is
     * the same one buildLicenseRequest holds while copying the map, so no copy sees a half-done
     * put.
     */
    private void putProperty(String name, String value) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(value);
        synchronized ((Map) extra) {
            ((Map) extra).put(name, value);
        }
    }

    /**
     * Hands this editor back to the cache held in extra with false as the success flag, so it only
     * applies to the kind 2 constructors.
     */
    public final void abort() throws IOException {
        DiskLruCache.completeEdit((DiskLruCache) extra, this, false);
    }

    /**
     * Uses the request's URL unless the default is forced or the request URL is empty. For
     * example, an empty request.url with a non-empty option uses option. If both are empty, a
     * LicenseException wrapping IllegalStateException("No license URL") is thrown before any
     * network call.
     */
    public final byte[] buildLicenseRequest(UUID uuid, LicenseRequest request) throws LicenseException {
        String url = request.url;
        if (mutableKeyRequired || TextUtils.isEmpty(url)) {
            url = (String) option;
        }
        if (TextUtils.isEmpty(url)) {
            Map<String, String> emptyHeaders = Collections.emptyMap();
            Uri emptyUri = Uri.EMPTY;
            Assertions.checkNotNull(emptyUri, "The uri must be set.");
            // No request was made, so the exception is built around an empty URI, empty headers
            // and zero bytes read.
            DataSpec emptyDataSpec = new DataSpec(emptyUri, 0L, 1, null, emptyHeaders, 0L, -1L, null, 0, null);
            throw new LicenseException(emptyDataSpec, emptyUri, RegularImmutableMap.EMPTY, 0L, new IllegalStateException("No license URL"));
        }
        Map<String, String> requestProperties = new HashMap<>();
        // text/xml for the UUID equal to the first constant, application/json for CLEARKEY_UUID,
        // and application/octet-stream for any other UUID, including null, since equals on a
        // constant returns false for null.
        String contentType = DrmUuids.PLAYREADY_UUID.equals(uuid) ? "text/xml" :
                            (DrmUuids.CLEARKEY_UUID.equals(uuid) ? "application/json" :
                            "application/octet-stream");
        requestProperties.put("Content-Type", contentType);
        // Only the PLAYREADY_UUID scheme gets the SOAPAction header.
        if (DrmUuids.PLAYREADY_UUID.equals(uuid)) {
            requestProperties.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        }
        // Caller properties are copied after the defaults, so a Content-Type or SOAPAction set
        // through setProperty replaces the scheme default.
        synchronized ((Map) extra) {
            requestProperties.putAll((Map) extra);
        }
        // Needs target to be a DataSourceFactory, which the kind 3 constructor stores, and sends
        // request.body as the POST body.
        return fetchWithRedirects((DataSourceFactory) target, url, request.body, requestProperties);
    }

    /**
     * Same URL choice, header defaults and override order as buildLicenseRequest, but for the
     * media request type, sending request.payload as the body.
     */
    public final byte[] buildLicenseRequestAlt(UUID uuid, MediaLicenseRequest request) throws MediaLicenseException {
        String url = request.url;
        if (mutableKeyRequired || TextUtils.isEmpty(url)) {
            url = (String) option;
        }
        if (TextUtils.isEmpty(url)) {
            Map<String, String> emptyHeaders = Collections.emptyMap();
            Uri emptyUri = Uri.EMPTY;
            Assertions.checkNotNull(emptyUri, "The uri must be set.");
            MediaDataSpec emptyDataSpec = new MediaDataSpec(emptyUri, 0L, 1, null, emptyHeaders, 0L, -1L, null, 0, null);
            throw new MediaLicenseException(emptyDataSpec, emptyUri, RegularImmutableMap.EMPTY, 0L, new IllegalStateException("No license URL"));
        }
        Map<String, String> requestProperties = new HashMap<>();
        String contentType = DrmUuidsAlt.PLAYREADY_UUID.equals(uuid) ? "text/xml" :
                            (DrmUuidsAlt.CLEARKEY_UUID.equals(uuid) ? "application/json" :
                            "application/octet-stream");
        requestProperties.put("Content-Type", contentType);
        if (DrmUuidsAlt.PLAYREADY_UUID.equals(uuid)) {
            requestProperties.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        }
        synchronized ((Map) extra) {
            requestProperties.putAll((Map) extra);
        }
        // Casts target to MediaDataSourceFactory, so the handler must have been built with one.
        return fetchWithRedirectsMedia((MediaDataSourceFactory) target, url, request.payload, requestProperties);
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        // option is the mode string set by an activity constructor; a null option would fail on
        // equals.
        boolean isPicture = ((String) option).equals("PICTURE");
        // PICTURE mode finishes the target activity and leaves by throwing, so none of the list
        // clearing, toast or navigation below runs.
        if (isPicture) {
            Outlines.finishActivity((Activity) target);
            throw null;
        }
        Activity activity = (Activity) target;
        // The activity must be the main activity type, whose progress indicator and lists are used
        // below.
        WhatsappMainActivity main = (WhatsappMainActivity) activity;
        main.hideProgress();

        // networkResponse is null when no HTTP reply arrived. In that case the lists are kept and
        // the message is empty.
        NetworkResponse httpResponse = response.networkResponse;
        // Only a 404 clears the answer, question and message lists and rebinds the adapter to the
        // now-empty question list.
        if (httpResponse != null && httpResponse.statusCode == 404) {
            main.answerList.clear();
            main.questionList.clear();
            main.messageList.clear();
            MultiTypeAdapter adapter = (MultiTypeAdapter) extra;
            adapter.setItems(main.questionList);
            adapter.notifyDataSetChanged();
        }
        // The error body is decoded with the platform default charset and shown as is in the
        // toast.
        String errorMsg = httpResponse != null ? new String(httpResponse.data) : "";
        // Outside fragment mode, the server's message is shown and one screen is popped. An
        // IllegalArgumentException from findNavController, raised when no NavController is found,
        // is ignored.
        if (!mutableKeyRequired) {
            main.hideProgress();

            AzanUtils.showErrorToast(activity, errorMsg);

            try {
                Navigation.findNavController((Activity) target, R.id.nav_host_fragment).popBackStack();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Sends no body and no extra headers, and appends the payload, decoded to text with
     * Charsets.DEFAULT, to the URL unchanged. For example, url "...?a=1" and payload bytes "xyz"
     * give "...?a=1&signedRequest=xyz", so the URL must already carry a query string.
     */
    public final byte[] buildSignedRequest(SignedRequest request) throws LicenseException {
        int sdk = Util.sdkInt;
        return fetchWithRedirects((DataSourceFactory) target, request.url + "&signedRequest=" + new String(request.payload, Charsets.DEFAULT), null, Collections.emptyMap());
    }

    public final byte[] buildSignedRequestAlt(MediaSignedRequest request) throws MediaLicenseException {
        // Unlike buildSignedRequest, the payload bytes are turned into text with
        // MediaUtil.encodeToString rather than decoded with a charset.
        return fetchWithRedirectsMedia((MediaDataSourceFactory) target, request.url + "&signedRequest=" + MediaUtil.encodeToString(request.payload), null, Collections.emptyMap());
    }

    /**
     * Only the entry's current editor may ask for its file. Any other handler gets an
     * IllegalStateException, and the check, flag and directory creation all run under the cache
     * lock.
     */
    public final File getCacheFile() {
        File result;
        synchronized ((DiskLruCache) extra) {
            Entry value = (Entry) target;
            if (value.editor != this) {
                throw new IllegalStateException();
            }
            // option is a boolean array only for entries that were not yet readable when the
            // editor was made (see the kind 2 constructor), which is why the write is guarded by
            // the same test. Slot 0 is marked as written.
            if (!value.readable) {
                ((boolean[]) option)[0] = true;
            }
            result = value.files[0];
            // The cache directory is recreated if it is missing, so the caller can write to the
            // returned file even after the directory was deleted.
            if (!((DiskLruCache) extra).directory.exists()) {
                ((DiskLruCache) extra).directory.mkdirs();
            }
        }
        return result;
    }

    /**
     * Kind 8 rebuilds the teacher list; every other kind rebuilds the exam list. Both branches
     * then hide progress and navigate or rebind the adapter by mode, unless in fragment mode.
     */
    public final void parseResponse(JSONObject jsonObject) {
        switch (kind) {
            case 8:
                {
                    WhatsappMainActivity activity = (WhatsappMainActivity) target;
                    // The stale flag is cleared before parsing, so it stays false even if parsing
                    // stops early.
                    activity.teacherListStale = false;
                    // teacherNamesById and teacherList start empty, but teacherIdsByName is not cleared, so names
                    // from earlier responses stay mapped unless overwritten.
                    activity.teacherNamesById.clear();
                    activity.teacherList.clear();
                    try {
                        Iterator recordKeys = jsonObject.keys();
                        while (recordKeys.hasNext()) {
                            // Each top-level value is re-parsed from its string form as a record.
                            // A value that is not an object throws JSONException, which ends the
                            // loop and keeps the teachers already added.
                            Object entryValue = jsonObject.get(recordKeys.next().toString());
                            JSONObject record = new JSONObject(entryValue.toString());
                            Iterator<String> iterator = record.keys();
                            // Fields start as null, so a missing key gives a null in the item and
                            // a null key in teacherNamesById.
                            String phone = null;
                            String userId = null;
                            String password = null;
                            String delFlag = null;
                            String id = null;
                            String name = null;
                            String lastName = null;
                            String studentId = null;
                            while (iterator.hasNext()) {
                                Object key = iterator.next();
                                // value.toString() turns a JSON null into the text "null", not a
                                // Java null.
                                Object value = record.get(key.toString());
                                switch (key.toString()) {
                                    case "id":
                                        id = value.toString();
                                        break;
                                    case "lastName":
                                        lastName = value.toString();
                                        break;
                                    case "name":
                                        name = value.toString();
                                        break;
                                    case "primaryclass":
                                        {
                                            value.toString();
                                            break;
                                        }
                                    case "studentid":
                                        studentId = value.toString();
                                        break;
                                    case "userid":
                                        userId = value.toString();
                                        break;
                                    case "pwd":
                                        password = value.toString();
                                        break;
                                    case "phone":
                                        phone = value.toString();
                                        break;
                                    case "delflag":
                                        delFlag = value.toString();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            ((WhatsappMainActivity) target).teacherNamesById.put(id, name);
                            ((WhatsappMainActivity) target).teacherIdsByName.put(name, id);
                            // Every record gives one item, even one with none of the known keys,
                            // so an empty record adds an item with all fields null.
                            TeacherListItem teacherItem = new TeacherListItem();
                            teacherItem.id = id;
                            teacherItem.lastName = lastName;
                            teacherItem.name = name;
                            teacherItem.studentId = studentId;
                            teacherItem.userId = userId;
                            teacherItem.password = password;
                            teacherItem.phone = phone;
                            teacherItem.delFlag = delFlag;
                            ((WhatsappMainActivity) target).teacherList.add(teacherItem);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Outside fragment mode: ADMIN opens the teacher list if any teacher was
                    // parsed, or else the add-teacher screen. ADDTEACHER pops back and STAYTHERE
                    // rebinds the adapter. Any other mode only hides progress.
                    if (!mutableKeyRequired) {
                        activity.hideProgress();
                        try {
                            if (((String) option).equals("ADMIN")) {
                                NavController navController;
                                int destination;
                                if (((WhatsappMainActivity) target).teacherList.size() != 0) {
                                    navController = Navigation.findNavController((Activity) target, R.id.nav_host_fragment);
                                    destination = R.id.action_fHomepagewithtabs_to_fTeacherList;
                                } else {
                                    navController = Navigation.findNavController((Activity) target, R.id.nav_host_fragment);
                                    destination = R.id.action_fHomepagewithtabs_to_fAddTeacher2;
                                }
                                navController.navigate(destination, null);
                            } else if (((String) option).equals("ADDTEACHER")) {
                                Navigation.findNavController((Activity) target, R.id.nav_host_fragment).popBackStack();
                            } else if (((String) option).equals("STAYTHERE")) {
                                ((MultiTypeAdapter) extra).setItems(((WhatsappMainActivity) target).teacherList);
                                ((MultiTypeAdapter) extra).notifyDataSetChanged();
                            }
                        } catch (IllegalArgumentException iae) {
                        }
                    }
                    return;
                }
            default:
                {
                    try {
                        Iterator recordKeys = jsonObject.keys();
                        ((WhatsappMainActivity) target).examList.clear();
                        // subject is declared outside the loop but reset to "" after each record,
                        // so a record without a subject key gets "" rather than the previous
                        // record's subject.
                        String subject = "";
                        // isNewDate is decided in JSON key order, and again after the sort below.
                        String previousDate = "";
                        while (recordKeys.hasNext()) {
                            Object entryValue = jsonObject.get(recordKeys.next().toString());
                            JSONObject record = new JSONObject(entryValue.toString());
                            Iterator<String> iterator = record.keys();
                            new ArrayList<>();
                            String primaryClass = "";
                            String endTime = "";
                            String classroom = "";
                            String startTime = "";
                            String esi = "";
                            String name = "";
                            String id = "";
                            // A record without an uploaded key is stored as "N".
                            String uploaded = "N";
                            int srlNum = 0;
                            while (iterator.hasNext()) {
                                Object key = iterator.next();
                                Object value = record.get(key.toString());
                                switch (key.toString()) {
                                    case "id":
                                        id = value.toString();
                                        break;
                                    case "classroom":
                                        classroom = value.toString();
                                        break;
                                    case "subject":
                                        subject = value.toString();
                                        break;
                                    case "primaryclass":
                                        primaryClass = value.toString();
                                        break;
                                    case "name":
                                        name = value.toString();
                                        break;
                                    case "examstartime":
                                        startTime = value.toString();
                                        break;
                                    case "examendtime":
                                        endTime = value.toString();
                                        break;
                                    case "studentid":
                                        {
                                            value.toString();
                                            break;
                                        }
                                    case "srlnum":
                                        {
                                            // The serial is parsed as a double and floored. "3.7"
                                            // gives 3 and "-1.5" gives -2. Unparsable text falls
                                            // back to 0.1, which floors to 0, and values beyond
                                            // int range are clamped by the cast.
                                            double serial;
                                            try {
                                                serial = Double.parseDouble(value.toString());
                                            } catch (NumberFormatException nfe) {
                                                serial = 0.1;
                                            }
                                            srlNum = (int) Math.floor(serial);
                                            break;
                                        }
                                    case "uploaded":
                                        uploaded = value.toString();
                                        break;
                                    case "esi":
                                        esi = value.toString();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // The date shown in the list is derived from the record id, not from
                            // the start or end time.
                            String displayDate = AzanUtils.toDisplayDate(id);
                            // Marks the first item of each new date
                            boolean isNewDate = !previousDate.equals(displayDate);
                            ExamItem exam = new ExamItem();
                            exam.id = id;
                            exam.classroom = classroom;
                            exam.subject = subject;
                            exam.primaryClass = primaryClass;
                            exam.name = name;
                            exam.startTime = startTime;
                            exam.endTime = endTime;
                            exam.serialNumber = srlNum;
                            exam.uploaded = uploaded;
                            exam.isNewDate = isNewDate;
                            exam.esi = esi;
                            ((WhatsappMainActivity) target).examList.add(exam);
                            previousDate = displayDate;
                            subject = "";
                        }
                    } catch (JSONException jsonE) {
                        jsonE.printStackTrace();
                    }
                    WhatsappMainActivity activity = (WhatsappMainActivity) target;
                    // The list is sorted with a RowComparator given 5 and this handler. isNewDate
                    // is then recomputed, because the flags set during parsing follow JSON key
                    // order.
                    Collections.sort(activity.examList, new RowComparator(5, this));
                    // Marks the first item of each new date in the sorted order
                    String shownDate = "";
                    for (Object row : activity.examList) {
                        String date = AzanUtils.toDisplayDate(((ExamItem) row).id);
                        ((ExamItem) row).isNewDate = !shownDate.equals(date);
                        shownDate = date;
                    }
                    // The stale flag is cleared only after sorting, even when parsing hit a
                    // JSONException.
                    activity.examListStale = false;
                    // Outside fragment mode, progress is hidden. The mode then picks navigation to
                    // the exam list or rebinding the adapter, and an IllegalArgumentException from
                    // navigation is ignored.
                    if (!mutableKeyRequired) {
                        try {
                            ((WhatsappMainActivity) target).hideProgress();
                            if ((String) option == "ADDLESSON") {
                                Navigation.findNavController((Activity) target, R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fExamList, null);
                            } else if ((String) option == "DONTGOANYWHERE") {
                                ((MultiTypeAdapter) extra).setItems(((WhatsappMainActivity) target).examList);
                                ((MultiTypeAdapter) extra).notifyDataSetChanged();
                            }
                        } catch (IllegalArgumentException iae) {
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Both branches store the pair the same way, under the lock on extra, so extra must be a Map,
     * as the kind 0 and kind 3 constructors create.
     */
    public final void setProperty(String name, String value) {
        switch (kind) {
            case 0:
                putProperty(name, value);
                return;
            default:
                {
                    Objects.requireNonNull(name);
                    Objects.requireNonNull(value);
                    synchronized ((Map) extra) {
                        ((Map) extra).put(name, value);
                        return;
                    }
                }
        }
    }

    @Override
    public final void onResponse(Object data) {
        switch (kind) {
            case 8:
                parseResponse((JSONObject) data);
                return;
            default:
                parseResponse((JSONObject) data);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 5:
                return Outlines.concat(new StringBuilder("DatabaseInfo(databaseId:").append((DatabaseId) target).append(" host:"),
                        (String) extra, ")");
            default:
                return super.toString();
        }
    }

    /**
     * isFragment is stored as mutableKeyRequired, which suppresses the toast and navigation in
     * onErrorResponse and parseResponse.
     */
    public LicenseRequestHandler(Activity activity, boolean isFragment, String mode, RecyclerBaseAdapter listAdapter, int purpose) {
        // purpose becomes kind, so 8 parses teachers and any other value parses exams. mode is the
        // string that picks navigation after a response.
        this.kind = purpose;
        this.target = activity;
        this.mutableKeyRequired = isFragment;
        this.option = mode;
        this.extra = listAdapter;
    }

    /**
     * Kind 7 with mode "MESSAGE". onResponse sends it to the default parse branch.
     */
    public LicenseRequestHandler(FragmentActivity activity, MultiTypeAdapter adapter) {
        this.kind = 7;
        this.option = "MESSAGE";
        this.target = activity;
        this.extra = adapter;
        this.mutableKeyRequired = false;
    }

    public LicenseRequestHandler(VolleyError response) {
        // Kind 1 keeps only the error in extra; target and option are null.
        this.kind = 1;
        this.mutableKeyRequired = false;
        this.target = null;
        this.option = null;
        this.extra = response;
    }

    public LicenseRequestHandler(DiskLruCache cache, Entry entry) {
        this.kind = 2;
        this.extra = cache;
        this.target = entry;
        // Kind 2 editor. A written-flags array sized to the cache's valueCount is made only for an
        // entry that is not yet readable, and it is null otherwise.
        this.option = entry.readable ? null : new boolean[cache.valueCount];
    }

    public LicenseRequestHandler(DiskLruCache cache, Entry entry, int unused) {
        // The int argument is ignored; the handler is the same as the two-argument form.
        this(cache, entry);
    }

    public LicenseRequestHandler(Object data, Events event) {
        // Kind 1 with the data in target and the event in option, leaving extra null.
        this.kind = 1;
        this.mutableKeyRequired = false;
        this.target = data;
        this.option = event;
        this.extra = null;
    }

    public LicenseRequestHandler(Object target, Object option, Object extra, boolean mutableKeyRequired, int kind) {
        this.kind = kind;
        this.target = target;
        this.option = option;
        this.extra = extra;
        this.mutableKeyRequired = mutableKeyRequired;
    }

    /**
     * Kind 3 license handler. The check requires a non-empty default URL when forcing it, so a
     * forced handler never reaches the "No license URL" exception. The header map starts empty.
     */
    public LicenseRequestHandler(String defaultLicenseServerUrl, boolean forceDefaultLicenseServerUrl, DataSourceFactory dataSourceFactory) {
        this.kind = 3;
        Assertions.checkArgument(!forceDefaultLicenseServerUrl || !TextUtils.isEmpty(defaultLicenseServerUrl));
        this.target = dataSourceFactory;
        this.option = defaultLicenseServerUrl;
        this.mutableKeyRequired = forceDefaultLicenseServerUrl;
        this.extra = new HashMap<>();
    }

    public LicenseRequestHandler(String defaultLicenseServerUrl, boolean forceDefaultLicenseServerUrl, DataSourceProvider dataSourceFactory) {
        // Kind 0 with the same URL rules as kind 3, but it stores a DataSourceProvider as target,
        // and its setProperty calls go through putProperty.
        this.kind = 0;
        Assertions.checkArgument(!forceDefaultLicenseServerUrl || !TextUtils.isEmpty(defaultLicenseServerUrl));
        this.target = dataSourceFactory;
        this.option = defaultLicenseServerUrl;
        this.mutableKeyRequired = forceDefaultLicenseServerUrl;
        this.extra = new HashMap<>();
    }

    public LicenseRequestHandler(DatabaseRef databaseRef, ContentStore contentStore, TreeNode treeNode, boolean zIsSingle) {
        // Chains with kind 6, storing databaseRef as target, contentStore as option, treeNode as
        // extra and zIsSingle as mutableKeyRequired.
        this(databaseRef, contentStore, treeNode, zIsSingle, 6);
    }
}
