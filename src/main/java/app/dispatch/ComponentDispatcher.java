package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;

import androidx.media3.common.C;

import registrar.ExecutorsRegistrar;
import registrar.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import registrar.FirebaseInstallationsRegistrar;
import registrar.FirebaseMessagingRegistrar;

import e3.s_2;

import f7.u_2;
import f7.v_2;

import g1.a0_2;
import g1.c0_2;
import g1.d0_2;
import g1.e1_2;
import g1.f1_2;
import g1.g1_2;
import g1.i0_2;
import g1.j0_2;
import g1.j1_2;
import g1.k0_2;
import g1.k1_2;
import g1.m0_2;
import g1.o0_2;
import g1.q0_2;
import g1.r0_2;
import g1.t0_2;
import g1.t_2;
import g1.w0_2;
import g1.y_2;

import g8.b0_2;

import j1.e0_2;

import ja.w_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import k.e4_2;

import o4.f0_2;

import o7.g0_2;
import o7.z_2;

import q1.x_2;

import sa.h0_2;
import sa.h1_2;
import sa.m1_2;
import sa.n0_2;
import sa.p0_2;
import sa.s0_2;

/**
 * Each interface method switches on kind with its own numbering, so one kind value can mean
 * unrelated things in different methods. A value a method does not list falls into that method's
 * default branch and builds that branch's type instead of failing.
 */
public final class ComponentDispatcher implements k7.h_2, u_2, g8.d_2, v6.e_2, w_2, fc.e_2,cb.e_2,g1.l_2, ra.i_2,j1.m_2 {

    // Selects which of the merged implementations each method runs.
    public final int kind;

    public ComponentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(e4_2 container) {
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 3:
                cb.o_2 executors = ExecutorsRegistrar.BG_EXECUTOR;
                db.k_2 instance = db.k_2.INSTANCE;
                return instance;

            case 4:
               return TransportRegistrar.create(container);
            case 5:
                return FirestoreRegistrar.create(container);
            case 6:
                return  FirebaseInstallationsRegistrar.create(container);
            case 7:
                return  FirebaseMessagingRegistrar.create(container);
            default:
                Set set = container.j(fc.a_2.class);
                fc.c_2 holder = fc.c_2.t;
                if (holder == null) {
                    // This reads the field again inside the lock so two threads that both pass the
                    // first null check create only one holder.
                    synchronized(fc.c_2.class){
                        holder = fc.c_2.t;
                        if (holder == null){
                            holder = new fc.c_2(0);
                            fc.c_2.t = holder;
                        }
                    }
                }
                fc.b_2 libraryVersionInfo = new fc.b_2(set,holder);
                return libraryVersionInfo;
        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                j1.b_2 clock = (j1.b_2) input;
                return new x_2(clock);
            case 1:
                g3.a_2 entry = (g3.a_2) input;
                h0_2 listener = f2.c_2.s;

                return entry.b;
            case 2:
                g3.a_2 entry1 = (g3.a_2) input;
                h0_2 listener1 = f2.c_2.s;

                return entry1.c;
            case 3:
                s_2 result = (s_2) input;
                return result;
            case 4:
                g3.a_2 entry2 = (g3.a_2) input;
                sa.w_2 startTimeOrdering = g3.b_2.t;
                long startTimeUs = entry2.b;
                // A start time of C.TIME_UNSET is returned as 0, so callers never receive that
                // sentinel from this case.
                if (startTimeUs != C.TIME_UNSET) {
                    return startTimeUs;
                }

                return 0L;
            default:
                g8.a_2 review = (g8.a_2) input;
                return new w6.s_2(review);
        }
    }

    @Override
    public void b(Object obj) {
        ((z_2) obj).b.a();
    }
    @Override
    public void c(Object obj) {
        switch (kind) {
            case 0:
                q1.c_2 cOffset = (q1.c_2) obj;
                break;
            case 1:
                q1.c_2 cOffset1 = (q1.c_2) obj;
                break;
            case 2:
                q1.c_2 cOffset2 = (q1.c_2) obj;
                break;
            case 3:
                q1.c_2 cOffset3 = (q1.c_2) obj;
                break;
            case 4:
                q1.c_2 cOffset4 = (q1.c_2) obj;
                break;
            default:
                q1.c_2 cOffset5 = (q1.c_2) obj;
                break;
        }
    }

    @Override
    public int d(Object obj) {
        switch (kind){
            case 9:
                f7.k_2 codecInfo = (f7.k_2) obj;
                Pattern pattern = v_2.a;
                String codecName = codecInfo.a;
                boolean result = false;
                // This returns 1 for names starting with either prefix. When b0_2.a is below 26,
                // the one exact name returns -1, and every other name returns 0. A null name
                // throws NullPointerException.
                if (codecName.startsWith("OMX.google")
                        || codecName.startsWith("c2.android")) {
                    result = true;
                } else {
                    int sdkInt = b0_2.a;
                    if (sdkInt < 26) {
                        boolean equal = codecName.equals("OMX.MTK.AUDIO.DECODER.RAW");
                        if (equal) {
                            result = true;
                            return -1;
                        }
                    }

                }
                return result ? 1 : 0;
            default:
                f7.k_2 otherCodecInfo = (f7.k_2) obj;
                Pattern otherPattern = v_2.a;
                String otherCodecName = otherCodecInfo.a;
                // Unlike kind 9, only the "OMX.google" prefix counts here, and the result is only
                // ever 1 or 0.
                boolean isGoogleCodec = otherCodecName.startsWith("OMX.google");
                if (isGoogleCodec) {
                    return 1;
                }
                return 0;
        }
    }
    @Override
    public g1.m_2 e_4(Bundle bundle) {
        switch (kind){
            case 0:
                // Each list element must be a Bundle; any other element type throws
                // ClassCastException. An absent list gives a zero-length array.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(g1.b_2.z);
                g1.m_2 item;
                g1.a_2[] adGroups;
                if (parcelableArrayList == null) {
                    adGroups = new g1.a_2[0];
                } else {
                    adGroups = new g1.a_2[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        ComponentDispatcher creator = g1.a_2.H;
                        item = creator.e_4((Bundle) parcelableArrayList.get(i));
                        item = (g1.a_2) item;
                        adGroups[i] = (g1.a_2) item;
                    }
                }

                // Absent values default to 0 for the first long, C.TIME_UNSET for the second
                // and 0 for the int.
                long adResumePositionUs = bundle.getLong(g1.b_2.A, 0L);
                long contentDurationUs = bundle.getLong(g1.b_2.B, C.TIME_UNSET);
                int removedAdGroupCount = bundle.getInt(g1.b_2.C, 0);

                g1.b_2 adPlaybackState = new g1.b_2(null,adGroups,  adResumePositionUs, contentDurationUs, removedAdGroupCount);
                return adPlaybackState;

            case 1:
                long timeUs = bundle.getLong(g1.a_2.z);
                int count = bundle.getInt(g1.a_2.A);
                int originalCount = bundle.getInt(g1.a_2.G);
                ArrayList uris = bundle.getParcelableArrayList(g1.a_2.B);
                int[] states = bundle.getIntArray(g1.a_2.C);
                long[] durationsUs = bundle.getLongArray(g1.a_2.D);
                long contentResumeOffsetUs = bundle.getLong(g1.a_2.E);
                boolean isServerSideInserted = bundle.getBoolean(g1.a_2.F);
                // Absent arrays and lists become empty arrays, so the constructor never receives
                // null for those three arguments.
                g1.a_2 adGroup = new g1.a_2(timeUs,count,originalCount,
                        states == null ? new int[0] : states,
                        uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                        durationsUs == null ? new long[0]: durationsUs,
                        contentResumeOffsetUs,isServerSideInserted);
                return adGroup;

            case 3:
                // Each int defaults to -1 when absent. The byte array may be null.
                g1.o_2 colorInfo = new g1.o_2(bundle.getInt(g1.o_2.z, -1),
                        bundle.getInt(g1.o_2.A, -1), bundle.getInt(g1.o_2.B, -1),
                        bundle.getByteArray(g1.o_2.C),
                        bundle.getInt(g1.o_2.D, -1), bundle.getInt(g1.o_2.E, -1));
                return colorInfo;
            case 6:
               g1.x_2 defaults = g1.x_2.a0;
                g1.w_2 formatBuilder = new g1.w_2();
                if (bundle != null) {
                    // The class loader is set before any parcelable is read, so the t0_2 and t_2
                    // values below are unmarshalled with the loader of u8.a_2.
                    ClassLoader classLoader = u8.a_2.class.getClassLoader();
                    int level = e0_2.a;
                    bundle.setClassLoader(classLoader);
                }
                // Every string, int, long and float that is absent falls back to the matching
                // field of the g1.x_2.a0 instance. This means a partial bundle yields those
                // defaults rather than zeros.
                String id = bundle.getString(g1.x_2.b0);
                if (id == null) {
                    id = defaults.r;
                }
                formatBuilder.a = id;
                String label = bundle.getString(g1.x_2.c0);
                if (label == null) {
                    label = defaults.s;
                }
                formatBuilder.b = label;
                String language = bundle.getString(g1.x_2.d0);
                if (language == null) {
                    language = defaults.t;
                }
                formatBuilder.c = language;
                formatBuilder.d = bundle.getInt(g1.x_2.e0, defaults.u);
                formatBuilder.e = bundle.getInt(g1.x_2.f0, defaults.v);
                formatBuilder.f = bundle.getInt(g1.x_2.g0, defaults.w);
                formatBuilder.g = bundle.getInt(g1.x_2.h0, defaults.x);
                String codecs = bundle.getString(g1.x_2.i0);
                if (codecs == null) {
                    codecs = defaults.z;
                }
                formatBuilder.h = codecs;
                t0_2 metadata = (t0_2) bundle.getParcelable(g1.x_2.j0);
                if (metadata == null) {
                    metadata = defaults.A;
                }
                formatBuilder.i = metadata;
                String containerMimeType = bundle.getString(g1.x_2.k0);
                if (containerMimeType == null) {
                    containerMimeType = defaults.B;
                }
                formatBuilder.j = containerMimeType;
                String sampleMimeType = bundle.getString(g1.x_2.l0);
                if (sampleMimeType == null) {
                    sampleMimeType = defaults.C;
                }
                formatBuilder.k = sampleMimeType;
                formatBuilder.l = bundle.getInt(g1.x_2.m0, defaults.D);
                ArrayList initializationData = new ArrayList();
                int i = 0;
                while (true) {
                    // Keys are the n0 prefix, an underscore and the index in base 36, so index 9
                    // is "_9", 10 is "_a", 35 is "_z" and 36 is "_10". Reading stops at the first
                    // missing index, so entries after a gap are never read.
                    String indexText = Integer.toString(i, 36);
                    StringBuilder keyBuilder = new StringBuilder(indexText.length() + 1);
                    keyBuilder.append(g1.x_2.n0);
                    keyBuilder.append("_");
                    keyBuilder.append(indexText);
                    byte[] byteArray = bundle.getByteArray(keyBuilder.toString());
                    if (byteArray == null) {
                        break;
                    }
                    initializationData.add(byteArray);
                    i++;
                }
                formatBuilder.m = initializationData;
                formatBuilder.n = (t_2) bundle.getParcelable(g1.x_2.o0);
                formatBuilder.o = bundle.getLong(g1.x_2.p0, defaults.G);
                formatBuilder.p = bundle.getInt(g1.x_2.q0, defaults.H);
                formatBuilder.q = bundle.getInt(g1.x_2.r0, defaults.I);
                formatBuilder.r = bundle.getFloat(g1.x_2.s0, defaults.J);
                formatBuilder.s = bundle.getInt(g1.x_2.t0, defaults.K);
                formatBuilder.t = bundle.getFloat(g1.x_2.u0, defaults.L);
                formatBuilder.u = bundle.getByteArray(g1.x_2.v0);
                formatBuilder.v = bundle.getInt(g1.x_2.w0, defaults.N);
                Bundle colorInfoBundle = bundle.getBundle(g1.x_2.x0);
                // The nested g1.o_2 is decoded only when its bundle is present. Otherwise field w
                // keeps the builder's initial value.
                if (colorInfoBundle != null) {
                    formatBuilder.w = (g1.o_2) g1.o_2.F.e_4(colorInfoBundle);
                }
                formatBuilder.x = bundle.getInt(g1.x_2.y0, defaults.P);
                formatBuilder.y = bundle.getInt(g1.x_2.z0, defaults.Q);
                formatBuilder.z = bundle.getInt(g1.x_2.A0, defaults.R);
                formatBuilder.A = bundle.getInt(g1.x_2.B0, defaults.S);
                formatBuilder.B = bundle.getInt(g1.x_2.C0, defaults.T);
                formatBuilder.C = bundle.getInt(g1.x_2.D0, defaults.U);
                formatBuilder.E = bundle.getInt(g1.x_2.F0, defaults.W);
                formatBuilder.F = bundle.getInt(g1.x_2.G0, defaults.X);
                formatBuilder.G = bundle.getInt(g1.x_2.E0, defaults.Y);
                return new g1.x_2(formatBuilder);

            case 7:
                String ratedKey = y_2.v;
                // This case checks that the rating type tag is 0, which matches how case 23 routes
                // tag 0 here.
                f0_2.h(bundle.getInt(e1_2.r, -1) == 0);
                boolean rated = bundle.getBoolean(ratedKey, false);
                boolean isHeart = bundle.getBoolean(y_2.w, false);
                // The isHeart flag is used only when the rated flag is set. Otherwise the
                // no-argument form is built and any stored value is ignored.
                if (rated) {
                    return new y_2(isHeart);
                } else {
                    return new y_2();
                }
            case 8:
                String mediaId = bundle.getString(o0_2.y, "");
                // getString with a default returns "" for a missing key, so this value is never
                // null.
                mediaId.getClass();
                Bundle liveConfigurationBundle = bundle.getBundle(o0_2.z);
                // Each nested object falls back to its shared instance when its bundle is absent.
                // The last one, read from key D, stays null instead.
                g1.h0_2 itemLiveConfiguration = g1.h0_2.w;
                if (liveConfigurationBundle != null) {
                    itemLiveConfiguration = (g1.h0_2) g1.h0_2.C.e_4(liveConfigurationBundle);
                }
                Bundle mediaMetadataBundle = bundle.getBundle(o0_2.A);
                r0_2 itemMetadata = r0_2.Z;
                if (mediaMetadataBundle != null) {
                    itemMetadata = (r0_2) r0_2.H0.e_4(mediaMetadataBundle);
                }
                Bundle clippingBundle = bundle.getBundle(o0_2.B);
                d0_2 itemClipping = d0_2.D;
                if (clippingBundle != null) {
                    itemClipping = (d0_2) c0_2.C.e_4(clippingBundle);
                }
                Bundle requestMetadataBundle = bundle.getBundle(o0_2.C);
                k0_2 itemRequestMetadata = k0_2.u;
                if (requestMetadataBundle != null) {
                    itemRequestMetadata = (k0_2) k0_2.y.e_4(requestMetadataBundle);
                }
                Bundle localConfigurationBundle = bundle.getBundle(o0_2.D);
                i0_2 itemLocalConfiguration = null;
                if (localConfigurationBundle != null) {
                    itemLocalConfiguration = (i0_2) i0_2.I.e_4(localConfigurationBundle);
                }
                o0_2 mediaItem = new o0_2(mediaId, itemClipping, itemLocalConfiguration, itemLiveConfiguration, itemMetadata, itemRequestMetadata);
                return mediaItem;
            case 9:
                Uri adTagUri = (Uri) bundle.getParcelable(a0_2.t);
                // The Uri is required. A missing Uri throws NullPointerException.
                adTagUri.getClass();
                w4.e_2 builder = new w4.e_2(adTagUri);
                a0_2 adsConfiguration = new a0_2(builder);
                return adsConfiguration;

            case 10:
                c0_2 unsetClipping = c0_2.w;
                g1.b0_2 clippingBuilder = new g1.b0_2();

                long defaultStartPositionMs = unsetClipping.r;
                // Defaults come from c0_2.w. The first value must be non-negative to pass the
                // check. The second must be Long.MIN_VALUE or non-negative, so Long.MIN_VALUE is
                // the only negative value it accepts.
                long startPositionMs = bundle.getLong(c0_2.x, defaultStartPositionMs);
                boolean valid = true;
                if (startPositionMs < 0) {
                    valid = false;
                }
                f0_2.h(valid);
                clippingBuilder.a = startPositionMs;
                long defaultEndPositionMs = unsetClipping.s;
                long endPositionMs = bundle.getLong(c0_2.y, defaultEndPositionMs);
                f0_2.h(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
                clippingBuilder.b = endPositionMs;
                boolean defaultRelativeToLiveWindow = unsetClipping.t;
                boolean relativeToLiveWindow = bundle.getBoolean(c0_2.z, defaultRelativeToLiveWindow);
                clippingBuilder.c = relativeToLiveWindow;
                boolean defaultRelativeToDefaultPosition = unsetClipping.u;
                boolean relativeToDefaultPosition = bundle.getBoolean(c0_2.A, defaultRelativeToDefaultPosition);
                clippingBuilder.d = relativeToDefaultPosition;
                boolean defaultStartsAtKeyFrame = unsetClipping.v;
                boolean startsAtKeyFrame = bundle.getBoolean(c0_2.B, defaultStartsAtKeyFrame);
                clippingBuilder.e = startsAtKeyFrame;
                d0_2 clippingProperties = new d0_2(clippingBuilder);
                return clippingProperties;
            case 11:
                String schemeText = bundle.getString(g1.f0_2.z);
                // The string is required: a missing key throws NullPointerException here, and
                // malformed text makes UUID.fromString throw IllegalArgumentException.
                schemeText.getClass();
                UUID scheme = UUID.fromString(schemeText);

                Uri licenseUri = (Uri) bundle.getParcelable(g1.f0_2.A);
                Bundle emptyBundle = Bundle.EMPTY;
                Bundle headersBundle = bundle.getBundle(g1.f0_2.B);
                if (headersBundle == null) {
                    headersBundle = emptyBundle;
                }
                s0_2 licenseRequestHeaders;
                // The reference comparison works because an absent nested bundle was replaced by
                // Bundle.EMPTY itself.
                if (headersBundle == emptyBundle) {
                    licenseRequestHeaders = m1_2.x;
                } else {
                    HashMap headers = new HashMap();
                    if (headersBundle != emptyBundle) {
                        // Only entries whose value reads as a String are copied. Other values and
                        // null values are dropped from the map.
                        for (String headerName : headersBundle.keySet()) {
                            String headerValue = headersBundle.getString(headerName);
                            if (headerValue != null) {
                                headers.put(headerName, headerValue);
                            }
                        }
                    }
                    licenseRequestHeaders = s0_2.b(headers);
                }
                boolean multiSession = bundle.getBoolean(g1.f0_2.C, false);
                boolean playClearContentWithoutKey = bundle.getBoolean(g1.f0_2.D, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(g1.f0_2.E, false);
                ArrayList<Integer> trackTypeList = new ArrayList<>();
                ArrayList<Integer> storedTrackTypes = bundle.getIntegerArrayList(g1.f0_2.F);
                if (storedTrackTypes != null) {
                    trackTypeList = storedTrackTypes;
                }
                p0_2 forcedSessionTrackTypes = p0_2.n(trackTypeList);
                byte[] keySetId = bundle.getByteArray(g1.f0_2.G);
                g1.e0_2 drmBuilder = new g1.e0_2(scheme,0);
                drmBuilder.b = licenseUri;
                drmBuilder.c = s0_2.b(licenseRequestHeaders);
                drmBuilder.d = multiSession;
                drmBuilder.f = forceDefaultLicenseUri;
                drmBuilder.e = playClearContentWithoutKey;
                drmBuilder.g = p0_2.n(forcedSessionTrackTypes);
                // The byte array is copied, so later changes to the array held by the bundle do
                // not reach the built object. A missing array stays null.
                drmBuilder.h = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : (byte[]) null;
                g1.f0_2 drmConfiguration = new g1.f0_2(drmBuilder);
                return drmConfiguration;
            case 12:
                // Longs default to C.TIME_UNSET and floats to C.RATE_UNSET when absent.
                long targetOffsetMs = bundle.getLong(g1.h0_2.x,C.TIME_UNSET);
                long minOffsetMs = bundle.getLong(g1.h0_2.y,C.TIME_UNSET);
                long maxOffsetMs = bundle.getLong(g1.h0_2.z,C.TIME_UNSET);
                float minPlaybackSpeed = bundle.getFloat(g1.h0_2.A,C.RATE_UNSET);
                float maxPlaybackSpeed = bundle.getFloat(g1.h0_2.B,C.RATE_UNSET);
                g1.h0_2 liveConfiguration = new g1.h0_2(
                        targetOffsetMs,minOffsetMs, maxOffsetMs, minPlaybackSpeed, maxPlaybackSpeed);
                return liveConfiguration;


            case 13:
                Bundle drmBundle = bundle.getBundle(i0_2.C);
                g1.f0_2 itemDrm = drmBundle == null ?
                        null : (g1.f0_2) g1.f0_2.H.e_4(drmBundle);
                Bundle adsBundle = bundle.getBundle(i0_2.D);
                a0_2 itemAds = adsBundle == null ?
                        null : (a0_2) a0_2.u.e_4(adsBundle);
                ArrayList streamKeyBundles = bundle.getParcelableArrayList(i0_2.E);
                h1_2 stream_keys;

                if (streamKeyBundles == null) {
                    stream_keys = h1_2.v;
                } else {
                    // Each stream key bundle is decoded through a dispatcher of kind 14, which
                    // builds a g1_2 from three ints that default to 0.
                    stream_keys = u8.a_2.r(new ComponentDispatcher(14), streamKeyBundles);
                }

                ArrayList subtitleBundles = bundle.getParcelableArrayList(i0_2.G);
                h1_2 subtitleConfigurations;
                if (subtitleBundles == null) {
                    subtitleConfigurations = h1_2.v;
                } else {
                    subtitleConfigurations = u8.a_2.r(g1.n0_2.F, subtitleBundles);
                }
                long imageDurationMs = bundle.getLong(i0_2.H, C.TIME_UNSET);
                Uri uri = (Uri) bundle.getParcelable(i0_2.A);
                // The Uri is required. A missing Uri throws NullPointerException here, before
                // anything is built.
                uri.getClass();
                String mimeType = bundle.getString(i0_2.B);
                String customCacheKey = bundle.getString(i0_2.F);
                i0_2 localConfiguration = new i0_2(uri,mimeType,itemDrm,itemAds,stream_keys,customCacheKey,subtitleConfigurations, null,imageDurationMs);
                return localConfiguration;

            case 14:
                g1_2 streamKey = new g1_2(bundle.getInt(g1_2.u, 0),
                        bundle.getInt(g1_2.v, 0),
                        bundle.getInt(g1_2.w, 0));
                return streamKey;
            case 15:
                j0_2 requestBuilder = new j0_2();
                Uri mediaUri =  (Uri) bundle.getParcelable(k0_2.v);
                requestBuilder.a = mediaUri;
                String searchQuery = bundle.getString(k0_2.w);
                requestBuilder.b = searchQuery;
                Bundle requestExtras = bundle.getBundle(k0_2.x);
                requestBuilder.c = requestExtras;
                k0_2 requestMetadata = new k0_2(requestBuilder);
                return  requestMetadata;

            case 16:
                Uri subtitleUri = (Uri) bundle.getParcelable(g1.n0_2.y);
                // The Uri is required. Both ints default to 0, and the strings may be null.
                subtitleUri.getClass();
                String subtitleMimeType= bundle.getString(g1.n0_2.z);
                String subtitleLanguage = bundle.getString(g1.n0_2.A);
                int selectionFlags = bundle.getInt(g1.n0_2.B,0);
                int roleFlags = bundle.getInt(g1.n0_2.C, 0);
                String subtitleLabel = bundle.getString(g1.n0_2.D);
                String subtitleId = bundle.getString(g1.n0_2.E);
                m0_2 subtitleBuilder = new m0_2(subtitleUri);
                subtitleBuilder.b = subtitleMimeType;
                subtitleBuilder.c = subtitleLanguage;
                subtitleBuilder.d = selectionFlags;
                subtitleBuilder.e = roleFlags;
                subtitleBuilder.f = subtitleLabel;
                subtitleBuilder.g = subtitleId;
                g1.n0_2 subtitleConfiguration = new g1.n0_2(subtitleBuilder);
                return subtitleConfiguration;
            case 17:
                q0_2 metadataBuilder = new q0_2();
                metadataBuilder.a = bundle.getCharSequence(r0_2.a0);
                metadataBuilder.b = bundle.getCharSequence(r0_2.b0);
                metadataBuilder.c = bundle.getCharSequence(r0_2.c0);
                metadataBuilder.d = bundle.getCharSequence(r0_2.d0);
                metadataBuilder.e = bundle.getCharSequence(r0_2.e0);
                metadataBuilder.f = bundle.getCharSequence(r0_2.f0);
                metadataBuilder.g = bundle.getCharSequence(r0_2.g0);
                byte[] artworkData = bundle.getByteArray(r0_2.j0);
                String artworkDataTypeKey = r0_2.C0;
                Integer artworkDataType = null;
                // containsKey is needed because getInt returns 0 for a missing key. With the
                // check, an absent value stays null instead of becoming 0.
                if (bundle.containsKey(artworkDataTypeKey)) {
                    artworkDataType = Integer.valueOf(bundle.getInt(artworkDataTypeKey));
                }
                // The byte array is copied, so later changes to the bundle's array do not reach
                // the built object.
                metadataBuilder.h = artworkData == null ? null : Arrays.copyOf(artworkData, artworkData.length);
                metadataBuilder.i = artworkDataType;
                metadataBuilder.j = bundle.getParcelable(r0_2.k0);
                metadataBuilder.v = bundle.getCharSequence(r0_2.v0);
                metadataBuilder.w = bundle.getCharSequence(r0_2.w0);
                metadataBuilder.x = bundle.getCharSequence(r0_2.x0);
                metadataBuilder.A = bundle.getCharSequence(r0_2.A0);
                metadataBuilder.B = bundle.getCharSequence(r0_2.B0);
                metadataBuilder.C = bundle.getCharSequence(r0_2.D0);
                metadataBuilder.E = bundle.getBundle(r0_2.G0);
                // Each optional field below is set only when its key is present. Otherwise the
                // builder's initial value stands rather than the getter's 0 or false.
                String userRatingKey = r0_2.h0;
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        metadataBuilder.F = (e1_2) e1_2.s.e_4(userRatingBundle);
                    }
                }
                String overallRatingKey = r0_2.i0;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        metadataBuilder.G = (e1_2) e1_2.s.e_4(overallRatingBundle);
                    }
                }
                String trackNumberKey = r0_2.l0;
                if (bundle.containsKey(trackNumberKey)) {
                    metadataBuilder.k = bundle.getInt(trackNumberKey);
                }
                String totalTrackCountKey = r0_2.m0;
                if (bundle.containsKey(totalTrackCountKey)) {
                    metadataBuilder.l = bundle.getInt(totalTrackCountKey);
                }
                String folderTypeKey = r0_2.n0;
                if (bundle.containsKey(folderTypeKey)) {
                    metadataBuilder.m = bundle.getInt(folderTypeKey);
                }
                String isBrowsableKey = r0_2.F0;
                if (bundle.containsKey(isBrowsableKey)) {
                    metadataBuilder.n = bundle.getBoolean(isBrowsableKey);
                }
                String isPlayableKey = r0_2.o0;
                if (bundle.containsKey(isPlayableKey)) {
                    metadataBuilder.o = bundle.getBoolean(isPlayableKey);
                }
                String recordingYearKey = r0_2.p0;
                if (bundle.containsKey(recordingYearKey)) {
                    metadataBuilder.p = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = r0_2.q0;
                if (bundle.containsKey(recordingMonthKey)) {
                    metadataBuilder.q = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = r0_2.r0;
                if (bundle.containsKey(recordingDayKey)) {
                    metadataBuilder.r = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = r0_2.s0;
                if (bundle.containsKey(releaseYearKey)) {
                    metadataBuilder.s = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = r0_2.t0;
                if (bundle.containsKey(releaseMonthKey)) {
                    metadataBuilder.t = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = r0_2.u0;
                if (bundle.containsKey(releaseDayKey)) {
                    metadataBuilder.u = bundle.getInt(releaseDayKey);
                }

                String discNumberKey = r0_2.y0;
                if (bundle.containsKey(discNumberKey)) {
                    metadataBuilder.y = bundle.getInt(discNumberKey);
                }

                String totalDiscCountKey = r0_2.z0;
                if (bundle.containsKey(totalDiscCountKey)) {
                    metadataBuilder.z = bundle.getInt(totalDiscCountKey);
                }
                String mediaTypeKey = r0_2.E0;
                if (bundle.containsKey(mediaTypeKey)) {
                    metadataBuilder.D = bundle.getInt(mediaTypeKey);
                }
                r0_2 mediaMetadata = new r0_2(metadataBuilder);
                return mediaMetadata;
            case 18:
                String percentKey = w0_2.u;
                boolean isPercentageRating = false;
                // This case checks that the rating type tag is 1, matching case 23.
                if (bundle.getInt(e1_2.r, -1) == 1) {
                    isPercentageRating = true;
                }
                f0_2.h(isPercentageRating);
                float percentage = bundle.getFloat(percentKey, -1.0F);
                // -1.0 is the default for the missing key, so a stored value of exactly -1.0 also
                // gives the no-argument form.
                if (percentage == -1.0F) {
                    return new w0_2();
                }
                return new w0_2(percentage);
            case 23:
                // The rating type tag picks the creator: 0, 1, 2 and 3 map to the creators whose
                // own cases check for those same tags. Any other tag, including -1 when the key is
                // absent, throws IllegalArgumentException.
                int ratingType = bundle.getInt(e1_2.r, -1);
                ComponentDispatcher ratingCreator;
                switch (ratingType) {
                    case 0:
                        ratingCreator = y_2.x;
                        break;
                    case 1:
                        ratingCreator = w0_2.v;
                        break;
                    case 2:
                        ratingCreator = f1_2.x;
                        break;
                    case 3:
                        ratingCreator = g1.h1_2.x;
                        break;
                    default:
                        throw new IllegalArgumentException(
                                android.support.v4.media.Outlines.concat("Unknown RatingType: ",
                                        ratingType));
                }
                return (e1_2) ratingCreator.e_4(bundle);
            case 24:
                String maxStarsKey = f1_2.v;
                // This case checks that the rating type tag is 2, matching case 23. The star count
                // defaults to 5 when absent.
                f0_2.h(bundle.getInt(e1_2.r, -1) == 2);
                int maxStars = bundle.getInt(maxStarsKey, 5);
                float percentage_2 = bundle.getFloat(f1_2.w, -1.0F);
                // A percentage of -1.0, stored or defaulted, gives the form that has only the star
                // count.
                if (percentage_2 == -1.0F) {
                    return new f1_2(maxStars);
                }
                return new f1_2(maxStars, percentage_2);
            case 25:
                String thumbRatedKey = g1.h1_2.v;
                // This case checks that the rating type tag is 3, matching case 23. The second
                // boolean is used only when the first one is true.
                f0_2.h(bundle.getInt(e1_2.r, -1) == 3);
                boolean thumbRated = bundle.getBoolean(thumbRatedKey, false);
                boolean isThumbsUp = bundle.getBoolean(g1.h1_2.w, false);
                if (thumbRated) {
                    return new g1.h1_2(isThumbsUp);
                } else {
                    return new g1.h1_2();
                }
            case 27:
                int windowIndex = bundle.getInt(j1_2.y, 0);
                long periodDurationUs = bundle.getLong(j1_2.z, C.TIME_UNSET);
                long positionInWindowUs = bundle.getLong(j1_2.A, 0L);
                boolean periodIsPlaceholder = bundle.getBoolean(j1_2.B, false);
                Bundle adPlaybackStateBundle = bundle.getBundle(j1_2.C);
                // A missing nested bundle falls back to g1.b_2.x instead of null.
                g1.b_2 periodAdPlaybackState = adPlaybackStateBundle != null ? (g1.b_2) g1.b_2.D.e_4(adPlaybackStateBundle) : g1.b_2.x;
                j1_2 period = new j1_2();
                period.k(null, null, windowIndex, periodDurationUs, positionInWindowUs, periodAdPlaybackState, periodIsPlaceholder);
                return period;
            case 28:
                o0_2 windowMediaItem = o0_2.x;
                // A missing nested bundle leaves the shared o0_2.x entry in place. The g1.h0_2
                // value, by contrast, stays null when its bundle is absent.
                Bundle mediaItemBundle = bundle.getBundle(k1_2.L);
                if (mediaItemBundle != null) windowMediaItem = (o0_2) o0_2.E.e_4(mediaItemBundle);
                g1.h0_2 windowLiveConfiguration = null;
                long presentationStartTimeMs = bundle.getLong(k1_2.M, C.TIME_UNSET);
                long windowStartTimeMs = bundle.getLong(k1_2.N, C.TIME_UNSET);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(k1_2.O, C.TIME_UNSET);
                boolean isSeekable = bundle.getBoolean(k1_2.P, false);
                boolean isDynamic = bundle.getBoolean(k1_2.Q, false);
                Bundle windowLiveConfigurationBundle = bundle.getBundle(k1_2.R);
                if (windowLiveConfigurationBundle != null) windowLiveConfiguration = (g1.h0_2) g1.h0_2.C.e_4(windowLiveConfigurationBundle);
                boolean windowIsPlaceholder = bundle.getBoolean(k1_2.S, false);
                long defaultPositionUs = bundle.getLong(k1_2.T, 0L);
                long windowDurationUs = bundle.getLong(k1_2.U, C.TIME_UNSET);
                int firstPeriodIndex = bundle.getInt(k1_2.V, 0);
                int lastPeriodIndex = bundle.getInt(k1_2.W, 0);
                long positionInFirstPeriodUs = bundle.getLong(k1_2.X, 0L);
                k1_2 window = new k1_2();
                window.b(k1_2.J, windowMediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, windowLiveConfiguration, defaultPositionUs, windowDurationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // This flag is read earlier but is not passed to b(...), so it is assigned
                // separately after that call.
                window.C = windowIsPlaceholder;
                return window;
            default:
                ArrayList formatBundles = bundle.getParcelableArrayList(g1.m1_2.w);
                sa.k0_2 formats;
                n0_2 emptyFormats;

                // Without a list, the caption entries become the empty h1_2.v, and the name
                // defaults to "".
                if (formatBundles == null) {
                    emptyFormats = p0_2.s;
                    formats = h1_2.v;
                } else {
                    formats = u8.a_2.r(g1.x_2.H0, formatBundles);
                }
                String groupId = bundle.getString(g1.m1_2.x, "");
                g1.x_2[] formatArray = (g1.x_2[]) formats.toArray(new g1.x_2[0]);
                g1.m1_2 trackGroup = new g1.m1_2(groupId, formatArray);
                return trackGroup;

        }
    }

    @Override
    public String l(Context context) {
        ApplicationInfo applicationInfo;
        String sdkVersion = "";
        switch (kind){
            case 28:
                // For kind 28 this returns the target SDK version as text, or "" when no
                // ApplicationInfo is available.
                applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    sdkVersion = String.valueOf(applicationInfo.targetSdkVersion);
                }
                return sdkVersion;

            default:
                applicationInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so on older platforms
                // this returns "".
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    sdkVersion = String.valueOf(applicationInfo.minSdkVersion);
                }
                return sdkVersion;

        }
    }
    public ComponentDispatcher(q1.b_2 source,int kind) {
        this.kind = kind;

    }

    @Override
    public v6.f_2 e(Bundle bundle) {
        switch (kind){
            case 13:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(g0_2.w);
                sa.k0_2 groupFormats;
                if (parcelableArrayList == null) {
                    groupFormats = h1_2.v;
                } else {
                    groupFormats = l6.j_2.C(v6.d0_2.G0, parcelableArrayList);
                }
                String groupId = bundle.getString(g0_2.x, "");
                g0_2 trackGroup = new g0_2(groupId, (v6.d0_2[]) groupFormats.toArray(new v6.d0_2[0]));
                return trackGroup;
            case 14:
                ArrayList groupBundles = bundle.getParcelableArrayList(o7.h0_2.v);
                // An absent list uses the no-argument constructor. Otherwise each element is
                // decoded through g0_2.y.
                o7.h0_2 trackGroups = groupBundles == null ? new o7.h0_2() : new o7.h0_2((g0_2[]) l6.j_2.C(g0_2.y, groupBundles).toArray(new g0_2[0]));
                return trackGroups;
            case 15:
                ArrayList list = bundle.getParcelableArrayList(p7.b_2.y);
                p7.a_2[] adGroups;
                if (list == null) {
                    adGroups = new p7.a_2[0];
                } else {
                    // Each list element must be a Bundle and is decoded through p7.a_2.H. An
                    // absent list gives a zero-length array.
                    adGroups = new p7.a_2[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        adGroups[i] =  (p7.a_2) p7.a_2.H.e((Bundle) list.get(i));
                    }
                }
                long adResumePositionUs = bundle.getLong(p7.b_2.z, 0L);
                // The second long defaults to C.TIME_UNSET when absent, and the other values
                // default to 0.
                long contentDurationUs = bundle.getLong(p7.b_2.A, C.TIME_UNSET);
                int removedAdGroupCount = bundle.getInt(p7.b_2.B, 0);
                p7.b_2 adPlaybackState = new p7.b_2(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
                return adPlaybackState;
            case 16:
                long timeUs = bundle.getLong(p7.a_2.z);
                int count = bundle.getInt(p7.a_2.A);
                int originalCount = bundle.getInt(p7.a_2.G);
                ArrayList<Uri> uris = bundle.getParcelableArrayList(p7.a_2.B);
                int[] states = bundle.getIntArray(p7.a_2.C);
                long[] durationsUs = bundle.getLongArray(p7.a_2.D);
                long contentResumeOffsetUs = bundle.getLong(p7.a_2.E);
                boolean isServerSideInserted = bundle.getBoolean(p7.a_2.F);
                // Absent arrays and lists become empty arrays, as in e_4 kind 1, so the
                // constructor never receives null for them.
                p7.a_2 adGroup = new p7.a_2(timeUs,
                        count,
                        originalCount,
                        states == null ? new int[0] : states,
                        uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentResumeOffsetUs,
                        isServerSideInserted);
                return adGroup;
            case 18:
                CharSequence text = bundle.getCharSequence(t7.b_2.J);
                Serializable textAlignmentValue = bundle.getSerializable(t7.b_2.K);
                Layout.Alignment textAlignment = textAlignmentValue == null ? null : (Layout.Alignment) textAlignmentValue;
                Serializable multiRowAlignmentValue = bundle.getSerializable(t7.b_2.L);
                Layout.Alignment multiRowAlignment = multiRowAlignmentValue == null ? null : (Layout.Alignment) multiRowAlignmentValue;
                Parcelable bitmapValue = bundle.getParcelable(t7.b_2.M);
                Bitmap bitmap = bitmapValue == null ? null : (Bitmap) bitmapValue;
                float line = -Float.MAX_VALUE;
                int lineType = Integer.MIN_VALUE;
                // Keys N and O are read only as a pair. If either is missing, both keep their
                // sentinels, -Float.MAX_VALUE and Integer.MIN_VALUE.
                if (bundle.containsKey(t7.b_2.N) && bundle.containsKey(t7.b_2.O)) {
                    line = bundle.getFloat(t7.b_2.N);
                    lineType = bundle.getInt(t7.b_2.O);
                }
                int lineAnchor = bundle.containsKey(t7.b_2.P) ? bundle.getInt(t7.b_2.P) : Integer.MIN_VALUE;
                float position = bundle.containsKey(t7.b_2.Q) ? bundle.getFloat(t7.b_2.Q) : -Float.MAX_VALUE;
                int positionAnchor = bundle.containsKey(t7.b_2.R) ? bundle.getInt(t7.b_2.R) : Integer.MIN_VALUE;
                float textSize = -Float.MAX_VALUE;
                int textSizeType = Integer.MIN_VALUE;
                // Keys T and S are likewise paired. One present without the other is ignored.
                if (bundle.containsKey(t7.b_2.T) && bundle.containsKey(t7.b_2.S)) {
                    textSize = bundle.getFloat(t7.b_2.T);
                    textSizeType = bundle.getInt(t7.b_2.S);
                }
                float size = bundle.containsKey(t7.b_2.U) ? bundle.getFloat(t7.b_2.U) : -Float.MAX_VALUE;
                float bitmapHeight = bundle.containsKey(t7.b_2.V) ? bundle.getFloat(t7.b_2.V) : -Float.MAX_VALUE;
                // Key W controls two results. The int comes from W only when W is present, and the
                // boolean is true only when W is present and X is true.
                boolean windowColorSet = bundle.containsKey(t7.b_2.W);
                int windowColor = Color.BLACK;
               if (windowColorSet){
                   windowColor = bundle.getInt(t7.b_2.W);
               }
               windowColorSet = windowColorSet && bundle.getBoolean(t7.b_2.X, false);
               int verticalType = bundle.containsKey(t7.b_2.Y) ? bundle.getInt(t7.b_2.Y) : Integer.MIN_VALUE;
                // Unlike the other optional floats, this one defaults to 0.0 rather than
                // -Float.MAX_VALUE.
                float shearDegrees = bundle.containsKey(t7.b_2.Z) ? bundle.getFloat(t7.b_2.Z) : 0.0F;
                t7.b_2 cue = new t7.b_2(text,
                        textAlignment,
                        multiRowAlignment,
                        bitmap,
                        line,
                        lineType,
                        lineAnchor,
                        position,positionAnchor,
                        textSizeType,
                        textSize,
                        size,
                        bitmapHeight,
                        windowColorSet, windowColor,
                        verticalType,
                        shearDegrees);
                return cue;
            case 21:
                int groupIndex = bundle.getInt(d8.j_2.u, -1);
                int[] tracks = bundle.getIntArray(d8.j_2.v);
                int trackType = bundle.getInt(d8.j_2.w, -1);
                // Both ints default to -1, so both keys must hold non-negative values to pass the
                // check. The int array is required, and a missing one throws NullPointerException.
                w4.f_2.f(groupIndex >= 0 && trackType >= 0);
                tracks.getClass();
                d8.j_2 selectionOverride = new d8.j_2(groupIndex,trackType , tracks);
                return selectionOverride;
            case 22:
                Bundle trackGroupBundle = bundle.getBundle(d8.v_2.t);
                // Both the nested bundle and the int array are required. A missing one throws
                // NullPointerException before anything is built.
                trackGroupBundle.getClass();
                d8.v_2 trackOverride = new d8.v_2((g0_2) g0_2.y.e(trackGroupBundle),
                        wc.e_2.c(Objects.requireNonNull(bundle.getIntArray(d8.v_2.u))));
                return trackOverride;
            case 25:
                // Each int defaults to -1 when absent. The byte array may be null.
                h8.a_2 colorInfo = new h8.a_2(bundle.getInt(h8.a_2.x, -1),
                        bundle.getInt(h8.a_2.y, -1), bundle.getInt(h8.a_2.z, -1),
                        bundle.getByteArray(h8.a_2.A));
               return colorInfo;
            default:
                // Absent color values default to 0, and the float defaults to 1.0.
                int width = bundle.getInt(h8.u_2.w, 0);
                int height = bundle.getInt(h8.u_2.x, 0);
                int unappliedRotationDegrees = bundle.getInt(h8.u_2.y, 0);
                float pixelWidthHeightRatio = bundle.getFloat(h8.u_2.z,1.0F);
               h8.u_2 videoSize = new h8.u_2(pixelWidthHeightRatio,width,height,unappliedRotationDegrees);
               return videoSize;
        }
    }

}
