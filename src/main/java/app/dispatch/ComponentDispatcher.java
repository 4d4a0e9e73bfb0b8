package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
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
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3:
                cb.o_2 executors = ExecutorsRegistrar.a;
                db.k_2 instance = db.k_2.INSTANCE;
                return instance;

            case 4:
               return TransportRegistrar.a(container);
            case 5:
                return FirestoreRegistrar.a(container);
            case 6:
                return  FirebaseInstallationsRegistrar.a(container);
            case 7:
                return  FirebaseMessagingRegistrar.a(container);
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
                s_2 set_remote_configs_result = (s_2) input;
                return set_remote_configs_result;
            case 4:
                g3.a_2 entry2 = (g3.a_2) input;
                sa.w_2 windowIndex = g3.b_2.t;
                long durationUs = entry2.b;
                // A duration of C.TIME_UNSET is returned as 0, so callers never receive that
                // sentinel from this case.
                if (durationUs != C.TIME_UNSET) {
                    return durationUs;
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
                f7.k_2 codec_test = (f7.k_2) obj;
                Pattern pattern = v_2.a;
                String name_for_test = codec_test.a;
                boolean result = false;
                // This returns 1 for names starting with either prefix. When b0_2.a is below 26,
                // the one exact name returns -1, and every other name returns 0. A null name
                // throws NullPointerException.
                if (name_for_test.startsWith("OMX.google")
                        || name_for_test.startsWith("c2.android")) {
                    result = true;
                } else {
                    int sdk_version = b0_2.a;
                    if (sdk_version < 26) {
                        boolean equal = name_for_test.equals("OMX.MTK.AUDIO.DECODER.RAW");
                        if (equal) {
                            result = true;
                            return -1;
                        }
                    }

                }
                return result ? 1 : 0;
            default:
                f7.k_2 codec_test_2 = (f7.k_2) obj;
                Pattern pattern_2 = v_2.a;
                String name_for_test_2 = codec_test_2.a;
                // Unlike kind 9, only the "OMX.google" prefix counts here, and the result is only
                // ever 1 or 0.
                boolean result_2 = name_for_test_2.startsWith("OMX.google");
                if (result_2) {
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
                g1.a_2[] adPlaceholderManager_sync_time;
                if (parcelableArrayList == null) {
                    adPlaceholderManager_sync_time = new g1.a_2[0];
                } else {
                    adPlaceholderManager_sync_time = new g1.a_2[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        ComponentDispatcher creator = g1.a_2.H;
                        item = creator.e_4((Bundle) parcelableArrayList.get(i));
                        item = (g1.a_2) item;
                        adPlaceholderManager_sync_time[i] = (g1.a_2) item;
                    }
                }

                // Absent values default to 0 for the first long, C.TIME_UNSET for the second
                // and 0 for the int.
                long contentDurationMs = bundle.getLong(g1.b_2.A, 0L);
                long adTimeoutMs = bundle.getLong(g1.b_2.B, C.TIME_UNSET);
                int adDiscontinuitySequenceNumber = bundle.getInt(g1.b_2.C, 0);

                g1.b_2 state = new g1.b_2(null,adPlaceholderManager_sync_time,  contentDurationMs, adTimeoutMs, adDiscontinuitySequenceNumber);
                return state;

            case 1:
                long m2 = bundle.getLong(g1.a_2.z);
                int shuffleModeEnabled = bundle.getInt(g1.a_2.A);
                int extras = bundle.getInt(g1.a_2.G);
                ArrayList uris = bundle.getParcelableArrayList(g1.a_2.B);
                int[] video_widths = bundle.getIntArray(g1.a_2.C);
                long[] supported_mime_type = bundle.getLongArray(g1.a_2.D);
                long frame_rate = bundle.getLong(g1.a_2.E);
                boolean shuffle_mode_changed = bundle.getBoolean(g1.a_2.F);
                // Absent arrays and lists become empty arrays, so the constructor never receives
                // null for those three arguments.
                g1.a_2 group = new g1.a_2(m2,shuffleModeEnabled,extras,
                        video_widths == null ? new int[0] : video_widths,
                        uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                        supported_mime_type == null ? new long[0]: supported_mime_type,
                        frame_rate,shuffle_mode_changed);
                return group;

            case 3:
                // Each int defaults to -1 when absent. The byte array may be null.
                g1.o_2 info = new g1.o_2(bundle.getInt(g1.o_2.z, -1),
                        bundle.getInt(g1.o_2.A, -1), bundle.getInt(g1.o_2.B, -1),
                        bundle.getByteArray(g1.o_2.C),
                        bundle.getInt(g1.o_2.D, -1), bundle.getInt(g1.o_2.E, -1));
                return info;
            case 6:
               g1.x_2 supported_mime_types_normal = g1.x_2.a0;
                g1.w_2 supported_mime = new g1.w_2();
                Bundle bundle2 = bundle;
                if (bundle2 != null) {
                    // The class loader is set before any parcelable is read, so the t0_2 and t_2
                    // values below are unmarshalled with the loader of u8.a_2.
                    ClassLoader classLoader = u8.a_2.class.getClassLoader();
                    int level = e0_2.a;
                    bundle2.setClassLoader(classLoader);
                }
                // Every string, int, long and float that is absent falls back to the matching
                // field of the g1.x_2.a0 instance. This means a partial bundle yields those
                // defaults rather than zeros.
                String str_1 = bundle.getString(g1.x_2.b0);
                if (str_1 == null) {
                    str_1 = supported_mime_types_normal.r;
                }
                supported_mime.a = str_1;
                String str_2 = bundle.getString(g1.x_2.c0);
                if (str_2 == null) {
                    str_2 = supported_mime_types_normal.s;
                }
                supported_mime.b = str_2;
                String str_3 = bundle.getString(g1.x_2.d0);
                if (str_3 == null) {
                    str_3 = supported_mime_types_normal.t;
                }
                supported_mime.c = str_3;
                supported_mime.d = bundle.getInt(g1.x_2.e0, supported_mime_types_normal.u);
                supported_mime.e = bundle.getInt(g1.x_2.f0, supported_mime_types_normal.v);
                supported_mime.f = bundle.getInt(g1.x_2.g0, supported_mime_types_normal.w);
                supported_mime.g = bundle.getInt(g1.x_2.h0, supported_mime_types_normal.x);
                String str_4 = bundle.getString(g1.x_2.i0);
                if (str_4 == null) {
                    str_4 = supported_mime_types_normal.z;
                }
                supported_mime.h = str_4;
                t0_2 parcelable = (t0_2) bundle.getParcelable(g1.x_2.j0);
                if (parcelable == null) {
                    parcelable = supported_mime_types_normal.A;
                }
                supported_mime.i = parcelable;
                String str_5 = bundle.getString(g1.x_2.k0);
                if (str_5 == null) {
                    str_5 = supported_mime_types_normal.B;
                }
                supported_mime.j = str_5;
                String str_6 = bundle.getString(g1.x_2.l0);
                if (str_6 == null) {
                    str_6 = supported_mime_types_normal.C;
                }
                supported_mime.k = str_6;
                supported_mime.l = bundle.getInt(g1.x_2.m0, supported_mime_types_normal.D);
                ArrayList arrayList_1 = new ArrayList();
                int i = 0;
                while (true) {
                    // Keys are the n0 prefix, an underscore and the index in base 36, so index 9
                    // is "_9", 10 is "_a", 35 is "_z" and 36 is "_10". Reading stops at the first
                    // missing index, so entries after a gap are never read.
                    String str_7 = Integer.toString(i, 36);
                    StringBuilder sb_1 = new StringBuilder(str_7.length() + 1);
                    sb_1.append(g1.x_2.n0);
                    sb_1.append("_");
                    sb_1.append(str_7);
                    byte[] byteArray = bundle.getByteArray(sb_1.toString());
                    if (byteArray == null) {
                        break;
                    }
                    arrayList_1.add(byteArray);
                    i++;
                }
                supported_mime.m = arrayList_1;
                supported_mime.n = (t_2) bundle.getParcelable(g1.x_2.o0);
                supported_mime.o = bundle.getLong(g1.x_2.p0, supported_mime_types_normal.G);
                supported_mime.p = bundle.getInt(g1.x_2.q0, supported_mime_types_normal.H);
                supported_mime.q = bundle.getInt(g1.x_2.r0, supported_mime_types_normal.I);
                supported_mime.r = bundle.getFloat(g1.x_2.s0, supported_mime_types_normal.J);
                supported_mime.s = bundle.getInt(g1.x_2.t0, supported_mime_types_normal.K);
                supported_mime.t = bundle.getFloat(g1.x_2.u0, supported_mime_types_normal.L);
                supported_mime.u = bundle.getByteArray(g1.x_2.v0);
                supported_mime.v = bundle.getInt(g1.x_2.w0, supported_mime_types_normal.N);
                Bundle bundle3 = bundle.getBundle(g1.x_2.x0);
                // The nested g1.o_2 is decoded only when its bundle is present. Otherwise field w
                // keeps the builder's initial value.
                if (bundle3 != null) {
                    supported_mime.w = (g1.o_2) g1.o_2.F.e_4(bundle3);
                }
                supported_mime.x = bundle.getInt(g1.x_2.y0, supported_mime_types_normal.P);
                supported_mime.y = bundle.getInt(g1.x_2.z0, supported_mime_types_normal.Q);
                supported_mime.z = bundle.getInt(g1.x_2.A0, supported_mime_types_normal.R);
                supported_mime.A = bundle.getInt(g1.x_2.B0, supported_mime_types_normal.S);
                supported_mime.B = bundle.getInt(g1.x_2.C0, supported_mime_types_normal.T);
                supported_mime.C = bundle.getInt(g1.x_2.D0, supported_mime_types_normal.U);
                supported_mime.E = bundle.getInt(g1.x_2.F0, supported_mime_types_normal.W);
                supported_mime.F = bundle.getInt(g1.x_2.G0, supported_mime_types_normal.X);
                supported_mime.G = bundle.getInt(g1.x_2.E0, supported_mime_types_normal.Y);
                return new g1.x_2(supported_mime);

            case 7:
                String str = y_2.v;
                // This case checks that the rating type tag is 0, which matches how case 23 routes
                // tag 0 here.
                f0_2.h(bundle.getInt(e1_2.r, -1) == 0);
                boolean hasValue = bundle.getBoolean(str, false);
                boolean value = bundle.getBoolean(y_2.w, false);
                // The value flag is used only when the presence flag is set. Otherwise the
                // no-argument form is built and any stored value is ignored.
                if (hasValue) {
                    return new y_2(value);
                } else {
                    return new y_2();
                }
            case 8:
                String result_of_bundle = bundle.getString(o0_2.y, "");
                // getString with a default returns "" for a missing key, so this value is never
                // null.
                result_of_bundle.getClass();
                Bundle bundle4 = bundle.getBundle(o0_2.z);
                // Each nested object falls back to its shared instance when its bundle is absent.
                // The last one, read from key D, stays null instead.
                g1.h0_2 superFlurryMediaType = g1.h0_2.w;
                if (bundle4 != null) {
                    superFlurryMediaType = (g1.h0_2) g1.h0_2.C.e_4(bundle4);
                }
                Bundle bundle5 = bundle.getBundle(o0_2.A);
                r0_2 mappingType = r0_2.Z;
                if (bundle5 != null) {
                    mappingType = (r0_2) r0_2.H0.e_4(bundle5);
                }
                Bundle bundle6 = bundle.getBundle(o0_2.B);
                d0_2 mediaType = d0_2.D;
                if (bundle6 != null) {
                    mediaType = (d0_2) c0_2.C.e_4(bundle6);
                }
                Bundle bundle7 = bundle.getBundle(o0_2.C);
                k0_2 quality = k0_2.u;
                if (bundle7 != null) {
                    quality = (k0_2) k0_2.y.e_4(bundle7);
                }
                Bundle bundle8 = bundle.getBundle(o0_2.D);
                i0_2 clipboard_data = null;
                if (bundle8 != null) {
                    clipboard_data = (i0_2) i0_2.I.e_4(bundle8);
                }
                o0_2 ttext = new o0_2(result_of_bundle, mediaType, clipboard_data, superFlurryMediaType, mappingType, quality);
                return ttext;
            case 9:
                Uri parcelable_2 = (Uri) bundle.getParcelable(a0_2.t);
                // The Uri is required. A missing Uri throws NullPointerException.
                parcelable_2.getClass();
                w4.e_2 builder = new w4.e_2(parcelable_2);
                a0_2 config = new a0_2(builder);
                return config;

            case 10:
                c0_2 converted = c0_2.w;
                g1.b0_2 mutable_timestamp = new g1.b0_2();

                long super_size = converted.r;
                // Defaults come from c0_2.w. The first value must be non-negative to pass the
                // check. The second must be Long.MIN_VALUE or non-negative, so Long.MIN_VALUE is
                // the only negative value it accepts.
                long position = bundle.getLong(c0_2.x, super_size);
                boolean valid = true;
                if (position < 0) {
                    valid = false;
                }
                f0_2.h(valid);
                mutable_timestamp.a = position;
                long window_duration_from_default = converted.s;
                long interpolated = bundle.getLong(c0_2.y, window_duration_from_default);
                f0_2.h(interpolated == Long.MIN_VALUE || interpolated >= 0);
                mutable_timestamp.b = interpolated;
                boolean default_for_pdcch_order = converted.t;
                boolean pdcch_order = bundle.getBoolean(c0_2.z, default_for_pdcch_order);
                mutable_timestamp.c = pdcch_order;
                boolean default_for_supports_tooltip = converted.u;
                boolean supports_tooltip = bundle.getBoolean(c0_2.A, default_for_supports_tooltip);
                mutable_timestamp.d = supports_tooltip;
                boolean default_for_is_long_press = converted.v;
                boolean is_long_press = bundle.getBoolean(c0_2.B, default_for_is_long_press);
                mutable_timestamp.e = is_long_press;
                d0_2 mimeTypePostfix = new d0_2(mutable_timestamp);
                return mimeTypePostfix;
            case 11:
                String advertising_id = bundle.getString(g1.f0_2.z);
                // The string is required: a missing key throws NullPointerException here, and
                // malformed text makes UUID.fromString throw IllegalArgumentException.
                advertising_id.getClass();
                UUID uniqueId = UUID.fromString(advertising_id);

                Uri parcelableCode = (Uri) bundle.getParcelable(g1.f0_2.A);
                Bundle empty_bundle = Bundle.EMPTY;
                Bundle position_system_bundle = bundle.getBundle(g1.f0_2.B);
                if (position_system_bundle == null) {
                    position_system_bundle = empty_bundle;
                }
                s0_2 navigationMap;
                // The reference comparison works because an absent nested bundle was replaced by
                // Bundle.EMPTY itself.
                if (position_system_bundle == empty_bundle) {
                    navigationMap = m1_2.x;
                } else {
                    HashMap range_layer_map = new HashMap();
                    if (position_system_bundle != empty_bundle) {
                        // Only entries whose value reads as a String are copied. Other values and
                        // null values are dropped from the map.
                        for (String string_of_bundle : position_system_bundle.keySet()) {
                            String options_layer_map_of_strings = position_system_bundle.getString(string_of_bundle);
                            if (options_layer_map_of_strings != null) {
                                range_layer_map.put(string_of_bundle, options_layer_map_of_strings);
                            }
                        }
                    }
                    navigationMap = s0_2.b(range_layer_map);
                }
                boolean replace_network_offers = bundle.getBoolean(g1.f0_2.C, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(g1.f0_2.D, false);
                boolean multiSession = bundle.getBoolean(g1.f0_2.E, false);
                ArrayList<Integer> integer_of_list = new ArrayList<>();
                ArrayList<Integer> integer_of_bundle = bundle.getIntegerArrayList(g1.f0_2.F);
                if (integer_of_bundle != null) {
                    integer_of_list = integer_of_bundle;
                }
                p0_2 keySetId = p0_2.n(integer_of_list);
                byte[] key_set_ids = bundle.getByteArray(g1.f0_2.G);
                g1.e0_2 uRIBunl = new g1.e0_2(uniqueId,0);
                uRIBunl.b = parcelableCode;
                uRIBunl.c = s0_2.b(navigationMap);
                uRIBunl.d = replace_network_offers;
                uRIBunl.f = multiSession;
                uRIBunl.e = forceDefaultLicenseUri;
                uRIBunl.g = p0_2.n(keySetId);
                // The byte array is copied, so later changes to the array held by the bundle do
                // not reach the built object. A missing array stays null.
                uRIBunl.h = key_set_ids != null ? Arrays.copyOf(key_set_ids, key_set_ids.length) : (byte[]) null;
                g1.f0_2 configuration = new g1.f0_2(uRIBunl);
                return configuration;
            case 12:
                // Longs default to C.TIME_UNSET and floats to C.RATE_UNSET when absent.
                long start_wall_time = bundle.getLong(g1.h0_2.x,C.TIME_UNSET);
                long end_wall_time = bundle.getLong(g1.h0_2.y,C.TIME_UNSET);
                long duration_wall_time = bundle.getLong(g1.h0_2.z,C.TIME_UNSET);
                float progression_wall_time = bundle.getFloat(g1.h0_2.A,C.RATE_UNSET);
                float progression_string_wall = bundle.getFloat(g1.h0_2.B,C.RATE_UNSET);
                g1.h0_2 settings = new g1.h0_2(
                        start_wall_time,end_wall_time, duration_wall_time, progression_wall_time, progression_string_wall);
                return settings;


            case 13:
                Bundle data_of_bundle = bundle;
                Bundle clipdata_bundle = data_of_bundle.getBundle(i0_2.C);
                g1.f0_2 media_imtes = clipdata_bundle == null ?
                        null : (g1.f0_2) g1.f0_2.H.e_4(clipdata_bundle);
                Bundle bundle_picture = data_of_bundle.getBundle(i0_2.D);
                a0_2 media_item = bundle_picture == null ?
                        null : (a0_2) a0_2.u.e_4(bundle_picture);
                ArrayList parcelableArrayList_keys = data_of_bundle.getParcelableArrayList(i0_2.E);
                h1_2 stream_keys;

                if (parcelableArrayList_keys == null) {
                    stream_keys = h1_2.v;
                } else {
                    // Each stream key bundle is decoded through a dispatcher of kind 14, which
                    // builds a g1_2 from three ints that default to 0.
                    stream_keys = u8.a_2.r(new ComponentDispatcher(14), parcelableArrayList_keys);
                }

                ArrayList parcelableArrayList_subtitles = data_of_bundle.getParcelableArrayList(i0_2.G);
                h1_2 subtitle;
                if (parcelableArrayList_subtitles == null) {
                    subtitle = h1_2.v;
                } else {
                    subtitle = u8.a_2.r(g1.n0_2.F, parcelableArrayList_subtitles);
                }
                long publisher = data_of_bundle.getLong(i0_2.H, C.TIME_UNSET);
                Uri clip_subtitles = (Uri) data_of_bundle.getParcelable(i0_2.A);
                // The Uri is required. A missing Uri throws NullPointerException here, before
                // anything is built.
                clip_subtitles.getClass();
                String typeString = data_of_bundle.getString(i0_2.B);
                String mimeType = data_of_bundle.getString(i0_2.F);
                i0_2 frame_rate_clip_data = new i0_2(clip_subtitles,typeString,media_imtes,media_item,stream_keys,mimeType,subtitle, null,publisher);
                return frame_rate_clip_data;

            case 14:
                g1_2 channel_count = new g1_2(bundle.getInt(g1_2.u, 0),
                        bundle.getInt(g1_2.v, 0),
                        bundle.getInt(g1_2.w, 0));
                return channel_count;
            case 15:
                j0_2 i_maxwidth = new j0_2();
                Uri output_uri =  (Uri) bundle.getParcelable(k0_2.v);
                i_maxwidth.a = output_uri;
                String output_string = bundle.getString(k0_2.w);
                i_maxwidth.b = output_string;
                Bundle output_bundle = bundle.getBundle(k0_2.x);
                i_maxwidth.c = output_bundle;
                k0_2 playerImage = new k0_2(i_maxwidth);
                return  playerImage;

            case 16:
                Uri sub_size_uri = (Uri) bundle.getParcelable(g1.n0_2.y);
                // The Uri is required. Both ints default to 0, and the strings may be null.
                sub_size_uri.getClass();
                String sub_size_position= bundle.getString(g1.n0_2.z);
                String sub_size_target = bundle.getString(g1.n0_2.A);
                int i_padding = bundle.getInt(g1.n0_2.B,0);
                int i_padding_2 = bundle.getInt(g1.n0_2.C, 0);
                String i_options_sub = bundle.getString(g1.n0_2.D);
                String metadata_options = bundle.getString(g1.n0_2.E);
                m0_2 cover_size = new m0_2(sub_size_uri);
                cover_size.b = sub_size_position;
                cover_size.c = sub_size_target;
                cover_size.d = i_padding;
                cover_size.e = i_padding_2;
                cover_size.f = i_options_sub;
                cover_size.g = metadata_options;
                g1.n0_2 i_photo_metadata = new g1.n0_2(cover_size);
                return i_photo_metadata;
            case 17:
                q0_2 bundle_module_name = new q0_2();
                bundle_module_name.a = bundle.getCharSequence(r0_2.a0);
                bundle_module_name.b = bundle.getCharSequence(r0_2.b0);
                bundle_module_name.c = bundle.getCharSequence(r0_2.c0);
                bundle_module_name.d = bundle.getCharSequence(r0_2.d0);
                bundle_module_name.e = bundle.getCharSequence(r0_2.e0);
                bundle_module_name.f = bundle.getCharSequence(r0_2.f0);
                bundle_module_name.g = bundle.getCharSequence(r0_2.g0);
                byte[] user_destinaiton_content = bundle.getByteArray(r0_2.j0);
                String user_to = r0_2.C0;
                Integer user_cc = null;
                // containsKey is needed because getInt returns 0 for a missing key. With the
                // check, an absent value stays null instead of becoming 0.
                if (bundle.containsKey(user_to)) {
                    user_cc = Integer.valueOf(bundle.getInt(user_to));
                }
                // The byte array is copied, so later changes to the bundle's array do not reach
                // the built object.
                bundle_module_name.h = user_destinaiton_content == null ? null : Arrays.copyOf(user_destinaiton_content, user_destinaiton_content.length);
                bundle_module_name.i = user_cc;
                bundle_module_name.j = bundle.getParcelable(r0_2.k0);
                bundle_module_name.v = bundle.getCharSequence(r0_2.v0);
                bundle_module_name.w = bundle.getCharSequence(r0_2.w0);
                bundle_module_name.x = bundle.getCharSequence(r0_2.x0);
                bundle_module_name.A = bundle.getCharSequence(r0_2.A0);
                bundle_module_name.B = bundle.getCharSequence(r0_2.B0);
                bundle_module_name.C = bundle.getCharSequence(r0_2.D0);
                bundle_module_name.E = bundle.getBundle(r0_2.G0);
                // Each optional field below is set only when its key is present. Otherwise the
                // builder's initial value stands rather than the getter's 0 or false.
                String key_postfix = r0_2.h0;
                if (bundle.containsKey(key_postfix)) {
                    Bundle bundle_key_postfix = bundle.getBundle(key_postfix);
                    if (bundle_key_postfix != null) {
                        bundle_module_name.F = (e1_2) e1_2.s.e_4(bundle_key_postfix);
                    }
                }
                String key_image_server = r0_2.i0;
                if (bundle.containsKey(key_image_server)) {
                    Bundle bundle_key = bundle.getBundle(key_image_server);
                    if (bundle_key != null) {
                        bundle_module_name.G = (e1_2) e1_2.s.e_4(bundle_key);
                    }
                }
                String key_is_auto_nav = r0_2.l0;
                if (bundle.containsKey(key_is_auto_nav)) {
                    bundle_module_name.k = bundle.getInt(key_is_auto_nav);
                }
                String key_is_transit_nav = r0_2.m0;
                if (bundle.containsKey(key_is_transit_nav)) {
                    bundle_module_name.l = bundle.getInt(key_is_transit_nav);
                }
                String key_intro_block = r0_2.n0;
                if (bundle.containsKey(key_intro_block)) {
                    bundle_module_name.m = bundle.getInt(key_intro_block);
                }
                String key_second_portal_feature_ios = r0_2.F0;
                if (bundle.containsKey(key_second_portal_feature_ios)) {
                    bundle_module_name.n = bundle.getBoolean(key_second_portal_feature_ios);
                }
                String key_attended_ios = r0_2.o0;
                if (bundle.containsKey(key_attended_ios)) {
                    bundle_module_name.o = bundle.getBoolean(key_attended_ios);
                }
                String key_leave_layer_minimum_zoom_level = r0_2.p0;
                if (bundle.containsKey(key_leave_layer_minimum_zoom_level)) {
                    bundle_module_name.p = bundle.getInt(key_leave_layer_minimum_zoom_level);
                }
                String key_leave_layer_maximum_zoom_level = r0_2.q0;
                if (bundle.containsKey(key_leave_layer_maximum_zoom_level)) {
                    bundle_module_name.q = bundle.getInt(key_leave_layer_maximum_zoom_level);
                }
                String key_first_chapter_number = r0_2.r0;
                if (bundle.containsKey(key_first_chapter_number)) {
                    bundle_module_name.r = bundle.getInt(key_first_chapter_number);
                }
                String key_total_chapters = r0_2.s0;
                if (bundle.containsKey(key_total_chapters)) {
                    bundle_module_name.s = bundle.getInt(key_total_chapters);
                }
                String key_total_sections = r0_2.t0;
                if (bundle.containsKey(key_total_sections)) {
                    bundle_module_name.t = bundle.getInt(key_total_sections);
                }
                String key_total_tracks = r0_2.u0;
                if (bundle.containsKey(key_total_tracks)) {
                    bundle_module_name.u = bundle.getInt(key_total_tracks);
                }

                String key_recording_year = r0_2.y0;
                if (bundle.containsKey(key_recording_year)) {
                    bundle_module_name.y = bundle.getInt(key_recording_year);
                }

                String key_recording_month = r0_2.z0;
                if (bundle.containsKey(key_recording_month)) {
                    bundle_module_name.z = bundle.getInt(key_recording_month);
                }
                String key_recording_day = r0_2.E0;
                if (bundle.containsKey(key_recording_day)) {
                    bundle_module_name.D = bundle.getInt(key_recording_day);
                }
                r0_2 getString_bundle = new r0_2(bundle_module_name);
                return getString_bundle;
            case 18:
                String i_unrated = w0_2.u;
                boolean is_unrated = false;
                // This case checks that the rating type tag is 1, matching case 23.
                if (bundle.getInt(e1_2.r, -1) == 1) {
                    is_unrated = true;
                }
                f0_2.h(is_unrated);
                float percentage = bundle.getFloat(i_unrated, -1.0F);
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
                int rating_type = bundle.getInt(e1_2.r, -1);
                ComponentDispatcher getStringInstance;
                switch (rating_type) {
                    case 0:
                        getStringInstance = y_2.x;
                        break;
                    case 1:
                        getStringInstance = w0_2.v;
                        break;
                    case 2:
                        getStringInstance = f1_2.x;
                        break;
                    case 3:
                        getStringInstance = g1.h1_2.x;
                        break;
                    default:
                        throw new IllegalArgumentException(
                                android.support.v4.media.e_2.i("Unknown RatingType: ",
                                        rating_type));
                }
                return (e1_2) getStringInstance.e_4(bundle);
            case 24:
                String i_stars = f1_2.v;
                // This case checks that the rating type tag is 2, matching case 23. The star count
                // defaults to 5 when absent.
                f0_2.h(bundle.getInt(e1_2.r, -1) == 2);
                int maxStars = bundle.getInt(i_stars, 5);
                float percentage_2 = bundle.getFloat(f1_2.w, -1.0F);
                // A percentage of -1.0, stored or defaulted, gives the form that has only the star
                // count.
                if (percentage_2 == -1.0F) {
                    return new f1_2(maxStars);
                }
                return new f1_2(maxStars, percentage_2);
            case 25:
                String i_thumbs_up = g1.h1_2.v;
                // This case checks that the rating type tag is 3, matching case 23. The second
                // boolean is used only when the first one is true.
                f0_2.h(bundle.getInt(e1_2.r, -1) == 3);
                boolean isThumbsUp = bundle.getBoolean(i_thumbs_up, false);
                boolean isThumbsUpSet = bundle.getBoolean(g1.h1_2.w, false);
                if (isThumbsUp) {
                    return new g1.h1_2(isThumbsUpSet);
                } else {
                    return new g1.h1_2();
                }
            case 27:
                int tile_offset = bundle.getInt(j1_2.y, 0);
                long playback_position = bundle.getLong(j1_2.z, C.TIME_UNSET);
                long buffered_position = bundle.getLong(j1_2.A, 0L);
                boolean is_playing_ad = bundle.getBoolean(j1_2.B, false);
                Bundle bundle_1_1 = bundle.getBundle(j1_2.C);
                // A missing nested bundle falls back to g1.b_2.x instead of null.
                g1.b_2 ad_playback_state = bundle_1_1 != null ? (g1.b_2) g1.b_2.D.e_4(bundle_1_1) : g1.b_2.x;
                j1_2 player_info = new j1_2();
                player_info.k(null, null, tile_offset, playback_position, buffered_position, ad_playback_state, is_playing_ad);
                return player_info;
            case 28:
                o0_2 mediaEntry = o0_2.x;
                // A missing nested bundle leaves the shared o0_2.x entry in place. The g1.h0_2
                // value, by contrast, stays null when its bundle is absent.
                Bundle bundle_1_2 = bundle.getBundle(k1_2.L);
                if (bundle_1_2 != null) mediaEntry = (o0_2) o0_2.E.e_4(bundle_1_2);
                g1.h0_2 playbackParameterLayerId = null;
                long clock_synch_period = bundle.getLong(k1_2.M, C.TIME_UNSET);
                long live_sync_timer = bundle.getLong(k1_2.N, C.TIME_UNSET);
                long forward_buffer_duration = bundle.getLong(k1_2.O, C.TIME_UNSET);
                boolean scrubbing_enabled = bundle.getBoolean(k1_2.P, false);
                boolean rendered_first_frame_notify = bundle.getBoolean(k1_2.Q, false);
                Bundle bundle_1_3 = bundle.getBundle(k1_2.R);
                if (bundle_1_3 != null) playbackParameterLayerId = (g1.h0_2) g1.h0_2.C.e_4(bundle_1_3);
                boolean is_loading_data_ownership = bundle.getBoolean(k1_2.S, false);
                long target_live_offset_data_ownership = bundle.getLong(k1_2.T, 0L);
                long min_live_offset_data_ownership = bundle.getLong(k1_2.U, C.TIME_UNSET);
                int bundle_length = bundle.getInt(k1_2.V, 0);
                int bundle_offset = bundle.getInt(k1_2.W, 0);
                long bundle_reader_support = bundle.getLong(k1_2.X, 0L);
                k1_2 k_bundle = new k1_2();
                k_bundle.b(k1_2.J, mediaEntry, null, clock_synch_period, live_sync_timer, forward_buffer_duration, scrubbing_enabled, rendered_first_frame_notify, playbackParameterLayerId, target_live_offset_data_ownership, min_live_offset_data_ownership, bundle_length, bundle_offset, bundle_reader_support);
                // This flag is read earlier but is not passed to b(...), so it is assigned
                // separately after that call.
                k_bundle.C = is_loading_data_ownership;
                return k_bundle;
            default:
                ArrayList parcelableArrayList_list = bundle.getParcelableArrayList(g1.m1_2.w);
                sa.k0_2 caption_styles_normal;
                n0_2 caption_style;

                // Without a list, the caption entries become the empty h1_2.v, and the name
                // defaults to "".
                if (parcelableArrayList_list == null) {
                    caption_style = p0_2.s;
                    caption_styles_normal = h1_2.v;
                } else {
                    caption_styles_normal = u8.a_2.r(g1.x_2.H0, parcelableArrayList_list);
                }
                String char_sequence = bundle.getString(g1.m1_2.x, "");
                g1.x_2[] caption_typefaces = (g1.x_2[]) caption_styles_normal.toArray(new g1.x_2[0]);
                g1.m1_2 sub_caption_style_infos = new g1.m1_2(char_sequence, caption_typefaces);
                return sub_caption_style_infos;

        }
    }

    @Override
    public String l(Context context) {
        ApplicationInfo applicationInfo;
        String s = "";
        switch (kind){
            case 28:
                // For kind 28 this returns the target SDK version as text, or "" when no
                // ApplicationInfo is available.
                applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    s = String.valueOf(applicationInfo.targetSdkVersion);
                }
                return s;

            default:
                applicationInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so on older platforms
                // this returns "".
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    s = String.valueOf(applicationInfo.minSdkVersion);
                }
                return s;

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
                sa.k0_2 bundle_publisher;
                if (parcelableArrayList == null) {
                    bundle_publisher = h1_2.v;
                } else {
                    bundle_publisher = l6.j_2.C(v6.d0_2.G0, parcelableArrayList);
                }
                String bundle_pos_tags = bundle.getString(g0_2.x, "");
                g0_2 c_tags = new g0_2(bundle_pos_tags, (v6.d0_2[]) bundle_publisher.toArray(new v6.d0_2[0]));
                return c_tags;
            case 14:
                ArrayList location_arr = bundle.getParcelableArrayList(o7.h0_2.v);
                // An absent list uses the no-argument constructor. Otherwise each element is
                // decoded through g0_2.y.
                o7.h0_2 y_stamp = location_arr == null ? new o7.h0_2() : new o7.h0_2((g0_2[]) l6.j_2.C(g0_2.y, location_arr).toArray(new g0_2[0]));
                return y_stamp;
            case 15:
                ArrayList list = bundle.getParcelableArrayList(p7.b_2.y);
                p7.a_2[] edit_modifications;
                if (list == null) {
                    edit_modifications = new p7.a_2[0];
                } else {
                    // Each list element must be a Bundle and is decoded through p7.a_2.H. An
                    // absent list gives a zero-length array.
                    edit_modifications = new p7.a_2[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        edit_modifications[i] =  (p7.a_2) p7.a_2.H.e((Bundle) list.get(i));
                    }
                }
                long elik_data_input = bundle.getLong(p7.b_2.z, 0L);
                // The second long defaults to C.TIME_UNSET when absent, and the other values
                // default to 0.
                long fallback_event = bundle.getLong(p7.b_2.A, C.TIME_UNSET);
                int language_coord = bundle.getInt(p7.b_2.B, 0);
                p7.b_2 state = new p7.b_2(edit_modifications, elik_data_input, fallback_event, language_coord);
                return state;
            case 16:
                long model_encryption_key = bundle.getLong(p7.a_2.z);
                int offset_encryption_data_from_credential = bundle.getInt(p7.a_2.A);
                int data_expire = bundle.getInt(p7.a_2.G);
                ArrayList<Uri> arrayList = bundle.getParcelableArrayList(p7.a_2.B);
                int[] file_stream_kind = bundle.getIntArray(p7.a_2.C);
                long[] file_stream_offset = bundle.getLongArray(p7.a_2.D);
                long custom_object = bundle.getLong(p7.a_2.E);
                boolean bundle_event_identifier = bundle.getBoolean(p7.a_2.F);
                // Absent arrays and lists become empty arrays, as in e_4 kind 1, so the
                // constructor never receives null for them.
                p7.a_2 t_secret_service_cache = new p7.a_2(model_encryption_key,
                        offset_encryption_data_from_credential,
                        data_expire,
                        file_stream_kind == null ? new int[0] : file_stream_kind,
                        arrayList == null ? new Uri[0] : (Uri[]) arrayList.toArray(new Uri[0]),
                        file_stream_offset == null ? new long[0] : file_stream_offset,
                        custom_object,
                        bundle_event_identifier);
                return t_secret_service_cache;
            case 18:
                CharSequence mime_type = bundle.getCharSequence(t7.b_2.J);
                CharSequence sub_mime_type = mime_type == null ? null : mime_type;
                Serializable alignment_serializable = bundle.getSerializable(t7.b_2.K);
                Layout.Alignment sub_align_alignment = alignment_serializable == null ? null : (Layout.Alignment) alignment_serializable;
                Serializable mp4a_type_bundle = bundle.getSerializable(t7.b_2.L);
                Layout.Alignment input_type_bundle = mp4a_type_bundle == null ? null : (Layout.Alignment) mp4a_type_bundle;
                Parcelable parcelable_bitmap = bundle.getParcelable(t7.b_2.M);
                Bitmap bitmap = parcelable_bitmap == null ? null : (Bitmap) parcelable_bitmap;
                float listener_timeline = -Float.MAX_VALUE;
                int listener_ads_policies = Integer.MIN_VALUE;
                // Keys N and O are read only as a pair. If either is missing, both keep their
                // sentinels, -Float.MAX_VALUE and Integer.MIN_VALUE.
                if (bundle.containsKey(t7.b_2.N) && bundle.containsKey(t7.b_2.O)) {
                    listener_timeline = bundle.getFloat(t7.b_2.N);
                    listener_ads_policies = bundle.getInt(t7.b_2.O);
                }
                int is_importance_visible = bundle.containsKey(t7.b_2.P) ? bundle.getInt(t7.b_2.P) : Integer.MIN_VALUE;
                float activity_name = bundle.containsKey(t7.b_2.Q) ? bundle.getFloat(t7.b_2.Q) : -Float.MAX_VALUE;
                int extra_fields_class = bundle.containsKey(t7.b_2.R) ? bundle.getInt(t7.b_2.R) : Integer.MIN_VALUE;
                float extra_fields_object = -Float.MAX_VALUE;
                int color_extra_fields = Integer.MIN_VALUE;
                // Keys T and S are likewise paired. One present without the other is ignored.
                if (bundle.containsKey(t7.b_2.T) && bundle.containsKey(t7.b_2.S)) {
                    extra_fields_object = bundle.getFloat(t7.b_2.T);
                    color_extra_fields = bundle.getInt(t7.b_2.S);
                }
                float string_extra_fields = bundle.containsKey(t7.b_2.U) ? bundle.getFloat(t7.b_2.U) : -Float.MAX_VALUE;
                float boolean_extra_fields = bundle.containsKey(t7.b_2.V) ? bundle.getFloat(t7.b_2.V) : -Float.MAX_VALUE;
                // Key W controls two results. The int comes from W only when W is present, and the
                // boolean is true only when W is present and X is true.
                boolean amazon_service = bundle.containsKey(t7.b_2.W);
                int int_extra_fields = -16777216;
               if (amazon_service){
                   int_extra_fields = bundle.getInt(t7.b_2.W);
               }
               amazon_service = amazon_service && bundle.getBoolean(t7.b_2.X, false);
               int location_service = bundle.containsKey(t7.b_2.Y) ? bundle.getInt(t7.b_2.Y) : Integer.MIN_VALUE;
                // Unlike the other optional floats, this one defaults to 0.0 rather than
                // -Float.MAX_VALUE.
                float boolean_allow_location_service = bundle.containsKey(t7.b_2.Z) ? bundle.getFloat(t7.b_2.Z) : 0.0F;
                t7.b_2 pick_media_request_token = new t7.b_2(sub_mime_type,
                        sub_align_alignment,
                        input_type_bundle,
                        bitmap,
                        listener_timeline,
                        listener_ads_policies,
                        is_importance_visible,
                        activity_name,extra_fields_class,
                        color_extra_fields,
                        extra_fields_object,
                        string_extra_fields,
                        boolean_extra_fields,
                        amazon_service, int_extra_fields,
                        location_service,
                        boolean_allow_location_service);
                return pick_media_request_token;
            case 21:
                int begin_from = bundle.getInt(d8.j_2.u, -1);
                int[] b_s_syms = bundle.getIntArray(d8.j_2.v);
                int b_l_syms = bundle.getInt(d8.j_2.w, -1);
                // Both ints default to -1, so both keys must hold non-negative values to pass the
                // check. The int array is required, and a missing one throws NullPointerException.
                w4.f_2.f(begin_from >= 0 && b_l_syms >= 0);
                b_s_syms.getClass();
                d8.j_2 b_symbol = new d8.j_2(begin_from,b_l_syms , b_s_syms);
                return b_symbol;
            case 22:
                Bundle b_bundle = bundle.getBundle(d8.v_2.t);
                // Both the nested bundle and the int array are required. A missing one throws
                // NullPointerException before anything is built.
                b_bundle.getClass();
                d8.v_2 u_symbol = new d8.v_2((g0_2) g0_2.y.e(b_bundle),
                        wc.e_2.c(Objects.requireNonNull(bundle.getIntArray(d8.v_2.u))));
                return u_symbol;
            case 25:
                // Each int defaults to -1 when absent. The byte array may be null.
                h8.a_2 info = new h8.a_2(bundle.getInt(h8.a_2.x, -1),
                        bundle.getInt(h8.a_2.y, -1), bundle.getInt(h8.a_2.z, -1),
                        bundle.getByteArray(h8.a_2.A));
               return info;
            default:
                // Absent color values default to 0, and the float defaults to 1.0.
                int color_space = bundle.getInt(h8.u_2.w, 0);
                int color_transfer = bundle.getInt(h8.u_2.x, 0);
                int color_range = bundle.getInt(h8.u_2.y, 0);
                float hdr_static_info = bundle.getFloat(h8.u_2.z,1.0F);
               h8.u_2 s_info = new h8.u_2(hdr_static_info,color_space,color_transfer,color_range);
               return s_info;
        }
    }

}
