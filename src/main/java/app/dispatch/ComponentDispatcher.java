/*
 * Rebuilds media objects from Android Bundles and also supplies small factories and mappers, all
 * from one class whose int kind picks the branch each method runs. A caller builds an instance
 * with a kind and then calls the interface method it needs: create builds components from a
 * container, apply maps one value to another, getScore scores a codec by name, extract gives an
 * SDK level as text, and fromBundle or e decodes a Bundle. Decoding is recursive. Nested bundles
 * go to CREATOR fields typed as this class and to BundleableUtil list helpers, so one call can
 * walk a whole tree of nested bundles. The only state is the kind, fixed at construction.
 */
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
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Ints;
import com.google.firebase.components.Lazy;

import registrar.ExecutorsRegistrar;
import registrar.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import registrar.FirebaseInstallationsRegistrar;
import registrar.FirebaseMessagingRegistrar;

import e3.s_2;

import f7.MediaCodecUtil;

import g1.AdsConfiguration;
import g1.ClippingConfiguration;
import g1.ClippingProperties;
import g1.Rating;
import g1.StarRating;
import g1.StreamKey;
import g1.LocalConfiguration;
import g1.RequestMetadataBuilder;
import g1.Period;
import g1.RequestMetadata;
import g1.Window;
import g1.SubtitleConfigurationBuilder;
import g1.MediaItem;
import g1.MediaMetadataBuilder;
import g1.MediaMetadata;
import g1.Metadata;
import g1.DrmInitData;
import g1.PercentageRating;
import g1.HeartRating;

import ja.ScoreProvider;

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

import o7.TrackGroup;
import o7.z_2;

import sa.RegularImmutableList;
import sa.RegularImmutableMap;
import sa.UnmodifiableListIterator;
import sa.ImmutableList;
import sa.ImmutableMap;

/**
 * Each implemented interface method is a switch on kind, so the number given at construction
 * decides which decoder, factory or mapper a given instance acts as. A kind with no case in a
 * method falls through to that method's default branch.
 */
public final class ComponentDispatcher implements k7.h_2, Function, ListenerSet.Event, v6.BundleableCreator, ScoreProvider, fc.VersionExtractor,cb.ComponentFactory,g1.BundleableCreator, ra.i_2,j1.m_2 {

    // Selects which of the merged implementations each method runs.
    public final int kind;

    /**
     * Every interface method reads this same value. A kind chosen with one method in mind still
     * selects the default branch of any method that has no case for that number.
     */
    public ComponentDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a component for the chosen kind. Kinds 0 to 2 resolve one of three Lazy executors,
     * kind 3 returns the UiExecutor instance, and kinds 4 to 7 pass the container to a registrar's
     * create. Every other kind builds a DefaultUserAgentPublisher.
     */
    @Override
    public Object create(e4_2 container) {
        switch (kind) {
            case 0:
                // The Lazy is resolved by get(). The cast requires the held object to be a
                // ScheduledExecutorService, or a ClassCastException is thrown.
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 3:
                Lazy executors = ExecutorsRegistrar.BG_EXECUTOR;
                db.UiExecutor instance = db.UiExecutor.INSTANCE;
                // Returns db.UiExecutor.INSTANCE without reading anything from the container.
                return instance;

            case 4:
               // The container is passed through unchanged, so which dependencies get read from it
               // is decided inside each registrar's create.
               return TransportRegistrar.create(container);
            case 5:
                return FirestoreRegistrar.create(container);
            case 6:
                return  FirebaseInstallationsRegistrar.create(container);
            case 7:
                return  FirebaseMessagingRegistrar.create(container);
            default:
                // Collects every LibraryVersion registered in the container. This set goes to the
                // publisher together with the shared global registrar.
                Set libraryVersions = container.setOf(fc.LibraryVersion.class);
                // INSTANCE is read once outside the lock. When it is already set, the synchronized
                // block is skipped entirely.
                fc.GlobalLibraryVersionRegistrar registrar = fc.GlobalLibraryVersionRegistrar.INSTANCE;
                if (registrar == null) {
                    // This reads the field again inside the lock so two threads that both pass the
                    // first null check create only one registrar.
                    synchronized(fc.GlobalLibraryVersionRegistrar.class){
                        registrar = fc.GlobalLibraryVersionRegistrar.INSTANCE;
                        if (registrar == null){
                            registrar = new fc.GlobalLibraryVersionRegistrar(0);
                            // The new registrar is stored in the static field before the lock is
                            // released, so later callers find it non-null on the first read and
                            // take the fast path.
                            fc.GlobalLibraryVersionRegistrar.INSTANCE = registrar;
                        }
                    }
                }
                // A new publisher is made on every call, but all of them are given the one global
                // registrar.
                fc.DefaultUserAgentPublisher userAgentPublisher = new fc.DefaultUserAgentPublisher(libraryVersions,registrar);
                return userAgentPublisher;
        }
    }

    /**
     * Maps one input to one output for the chosen kind. Kind 0 wraps a Clock in a new
     * DefaultAnalyticsCollector, kinds 1, 2 and 4 read a time field from a g3.CuesWithTiming, and
     * kind 3 returns its input after a cast. Any other kind wraps a g8.a_2 in a new w6.s_2. Long
     * results are returned boxed.
     */
    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                Clock clock = (Clock) input;
                return new DefaultAnalyticsCollector(clock);
            case 1:
                g3.CuesWithTiming entry = (g3.CuesWithTiming) input;
                Ordering displayPriority = f2.MergingCuesResolver.CUES_DISPLAY_PRIORITY_COMPARATOR;

                // The start time is returned as stored, so C.TIME_UNSET passes through here
                // unchanged, unlike under kind 4.
                return entry.startTimeUs;
            case 2:
                g3.CuesWithTiming entry1 = (g3.CuesWithTiming) input;
                Ordering displayPriority1 = f2.MergingCuesResolver.CUES_DISPLAY_PRIORITY_COMPARATOR;

                // Returns durationUs boxed as a Long. No sentinel value is replaced in this case.
                return entry1.durationUs;
            case 3:
                // The cast checks the type: an input of another type throws ClassCastException,
                // and otherwise the same object is returned.
                s_2 result = (s_2) input;
                return result;
            case 4:
                g3.CuesWithTiming entry2 = (g3.CuesWithTiming) input;
                Ordering startTimeOrdering = g3.ReplacingCuesResolver.CUES_DISPLAY_PRIORITY_COMPARATOR;
                long startTimeUs = entry2.startTimeUs;
                // A start time of C.TIME_UNSET is returned as 0, so callers never receive that
                // sentinel from this case.
                if (startTimeUs != C.TIME_UNSET) {
                    // Example: an entry starting at 500000 yields 500000L. Only the unset sentinel
                    // is replaced.
                    return startTimeUs;
                }

                return 0L;
            default:
                g8.a_2 review = (g8.a_2) input;
                // Every kind outside 0 to 4 ends here, so the input must be a g8.a_2 or the cast
                // throws ClassCastException.
                return new w6.s_2(review);
        }
    }

    /**
     * Casts obj to o7.z_2 and calls a() on its b field. A null obj or a null b throws
     * NullPointerException.
     */
    @Override
    public void b(Object obj) {
        ((z_2) obj).b.a();
    }
    /**
     * Each branch casts obj to AnalyticsListener. An object of another type throws
     * ClassCastException, while null passes the cast.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                break;
            case 1:
                AnalyticsListener listener1 = (AnalyticsListener) obj;
                break;
            case 2:
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                break;
            case 3:
                AnalyticsListener listener3 = (AnalyticsListener) obj;
                break;
            case 4:
                AnalyticsListener listener4 = (AnalyticsListener) obj;
                break;
            default:
                AnalyticsListener listener5 = (AnalyticsListener) obj;
                break;
        }
    }

    /**
     * Scores a MediaCodecInfo by its name only. Kind 9 gives 1, 0 or -1 as traced below. Every
     * other kind gives 1 for the OMX.google prefix and 0 for anything else, with no SDK check.
     */
    @Override
    public int getScore(Object obj) {
        switch (kind){
            case 9:
                MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
                Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
                String codecName = codecInfo.name;
                boolean result = false;
                // This returns 1 for names starting with either prefix. When Util.SDK_INT is below
                // 26, the one exact name returns -1, and every other name returns 0. A null name
                // throws NullPointerException.
                if (codecName.startsWith("OMX.google")
                        || codecName.startsWith("c2.android")) {
                    result = true;
                } else {
                    // Example: "c2.android.aac.decoder" scores 1 at any SDK level, while
                    // "OMX.MTK.AUDIO.DECODER.RAW" scores -1 on SDK 25 but 0 on SDK 26, where this
                    // branch is skipped.
                    int sdkInt = Util.SDK_INT;
                    if (sdkInt < 26) {
                        boolean equal = codecName.equals("OMX.MTK.AUDIO.DECODER.RAW");
                        if (equal) {
                            result = true;
                            return -1;
                        }
                    }

                }
                // Converts the flag, so true gives 1 and false gives 0. The -1 result has already
                // returned before this point.
                return result ? 1 : 0;
            default:
                MediaCodecInfo otherCodecInfo = (MediaCodecInfo) obj;
                Pattern otherPattern = MediaCodecUtil.PROFILE_PATTERN;
                String otherCodecName = otherCodecInfo.name;
                // Only one prefix counts here. "c2.android.mp3.decoder" therefore scores 0 under
                // this kind, though it scores 1 under kind 9.
                boolean isGoogleCodec = otherCodecName.startsWith("OMX.google");
                if (isGoogleCodec) {
                    return 1;
                }
                return 0;
        }
    }
    /**
     * Decodes a Bundle into a g1.Bundleable chosen by kind. Absent keys fall back to per-field
     * defaults rather than failing. The exceptions are values guarded by getClass() or
     * Assertions.checkArgument, which throw NullPointerException or IllegalArgumentException.
     * Kinds with no case, including 2, 4 and 5, decode a g1.TrackGroup in the default branch.
     */
    @Override
    public g1.Bundleable fromBundle(Bundle bundle) {
        switch (kind){
            case 0:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(g1.AdPlaybackState.FIELD_AD_GROUPS);
                g1.Bundleable item;
                g1.AdGroup[] adGroups;
                if (parcelableArrayList == null) {
                    // An absent list gives a zero-length array, so the state is built with no ad
                    // groups rather than with null.
                    adGroups = new g1.AdGroup[0];
                } else {
                    adGroups = new g1.AdGroup[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        // g1.AdGroup.CREATOR is typed as this class, so each element runs
                        // fromBundle again under that instance's kind. For three stored group
                        // bundles, the array holds three decoded AdGroup objects in list order.
                        ComponentDispatcher creator = g1.AdGroup.CREATOR;
                        item = creator.fromBundle((Bundle) parcelableArrayList.get(i));
                        item = (g1.AdGroup) item;
                        adGroups[i] = (g1.AdGroup) item;
                    }
                }

                // Absent values default to 0 for the first long, C.TIME_UNSET for the second
                // and 0 for the int.
                long adResumePositionUs = bundle.getLong(g1.AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L);
                long contentDurationUs = bundle.getLong(g1.AdPlaybackState.FIELD_CONTENT_DURATION_US, C.TIME_UNSET);
                int removedAdGroupCount = bundle.getInt(g1.AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0);

                g1.AdPlaybackState adPlaybackState = new g1.AdPlaybackState(null,adGroups,  adResumePositionUs, contentDurationUs, removedAdGroupCount);
                return adPlaybackState;

            case 1:
                // Unlike kind 0, these reads use the Bundle's built-in defaults. An absent time,
                // count, original count or offset reads as 0, and an absent flag reads as false.
                long timeUs = bundle.getLong(g1.AdGroup.FIELD_TIME_US);
                int count = bundle.getInt(g1.AdGroup.FIELD_COUNT);
                int originalCount = bundle.getInt(g1.AdGroup.FIELD_ORIGINAL_COUNT);
                ArrayList uris = bundle.getParcelableArrayList(g1.AdGroup.FIELD_URIS);
                int[] states = bundle.getIntArray(g1.AdGroup.FIELD_STATES);
                long[] durationsUs = bundle.getLongArray(g1.AdGroup.FIELD_DURATIONS_US);
                long contentResumeOffsetUs = bundle.getLong(g1.AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean isServerSideInserted = bundle.getBoolean(g1.AdGroup.FIELD_IS_SERVER_SIDE_INSERTED);
                // Null arrays and lists are replaced by empty ones before construction. The URI
                // list is copied into a new Uri array, so any element that is not a Uri makes
                // toArray throw ArrayStoreException.
                g1.AdGroup adGroup = new g1.AdGroup(timeUs,count,originalCount,
                        states == null ? new int[0] : states,
                        uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                        durationsUs == null ? new long[0]: durationsUs,
                        contentResumeOffsetUs,isServerSideInserted);
                return adGroup;

            case 3:
                // Each int defaults to -1 when absent. The byte array is passed as read, so an
                // absent entry gives null. The six values are passed in the order their FIELD keys
                // are listed.
                g1.ColorInfo colorInfo = new g1.ColorInfo(bundle.getInt(g1.ColorInfo.FIELD_COLOR_SPACE, -1),
                        bundle.getInt(g1.ColorInfo.FIELD_COLOR_RANGE, -1), bundle.getInt(g1.ColorInfo.FIELD_COLOR_TRANSFER, -1),
                        bundle.getByteArray(g1.ColorInfo.FIELD_HDR_STATIC_INFO),
                        bundle.getInt(g1.ColorInfo.FIELD_LUMA_BITDEPTH, -1), bundle.getInt(g1.ColorInfo.FIELD_CHROMA_BITDEPTH, -1));
                return colorInfo;
            case 6:
               // DEFAULT supplies the fallback for every absent string, int, long, float and
               // Metadata value read below.
               g1.Format defaults = g1.Format.DEFAULT;
                g1.FormatBuilder formatBuilder = new g1.FormatBuilder();
                if (bundle != null) {
                    // The class loader is set before any parcelable is read, so the Metadata and
                    // DrmInitData values below are unmarshalled with the loader of BundleableUtil.
                    ClassLoader classLoader = u8.BundleableUtil.class.getClassLoader();
                    int level = Util.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                // Every string, int, long and float that is absent falls back to the matching
                // field of the g1.Format.DEFAULT instance. This means a partial bundle yields those
                // defaults rather than zeros.
                String id = bundle.getString(g1.Format.FIELD_ID);
                if (id == null) {
                    id = defaults.id;
                }
                formatBuilder.id = id;
                String label = bundle.getString(g1.Format.FIELD_LABEL);
                if (label == null) {
                    label = defaults.label;
                }
                formatBuilder.label = label;
                String language = bundle.getString(g1.Format.FIELD_LANGUAGE);
                if (language == null) {
                    language = defaults.language;
                }
                formatBuilder.language = language;
                // The two-argument getInt returns the DEFAULT value only for an absent key. A
                // present key keeps its stored value, even when that value is 0.
                formatBuilder.selectionFlags = bundle.getInt(g1.Format.FIELD_SELECTION_FLAGS, defaults.selectionFlags);
                formatBuilder.roleFlags = bundle.getInt(g1.Format.FIELD_ROLE_FLAGS, defaults.roleFlags);
                formatBuilder.averageBitrate = bundle.getInt(g1.Format.FIELD_AVERAGE_BITRATE, defaults.averageBitrate);
                formatBuilder.peakBitrate = bundle.getInt(g1.Format.FIELD_PEAK_BITRATE, defaults.peakBitrate);
                String codecs = bundle.getString(g1.Format.FIELD_CODECS);
                if (codecs == null) {
                    codecs = defaults.codecs;
                }
                formatBuilder.codecs = codecs;
                // Metadata falls back to the default instance's metadata. DrmInitData, read a
                // little further down, has no fallback and stays null when absent.
                Metadata metadata = (Metadata) bundle.getParcelable(g1.Format.FIELD_METADATA);
                if (metadata == null) {
                    metadata = defaults.metadata;
                }
                formatBuilder.metadata = metadata;
                String containerMimeType = bundle.getString(g1.Format.FIELD_CONTAINER_MIME_TYPE);
                if (containerMimeType == null) {
                    containerMimeType = defaults.containerMimeType;
                }
                formatBuilder.containerMimeType = containerMimeType;
                String sampleMimeType = bundle.getString(g1.Format.FIELD_SAMPLE_MIME_TYPE);
                if (sampleMimeType == null) {
                    sampleMimeType = defaults.sampleMimeType;
                }
                formatBuilder.sampleMimeType = sampleMimeType;
                formatBuilder.maxInputSize = bundle.getInt(g1.Format.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize);
                // A fresh list receives the indexed byte arrays in index order. If index 0 is
                // missing, the list stays empty.
                ArrayList initializationData = new ArrayList();
                int i = 0;
                while (true) {
                    // Keys are the FIELD_INITIALIZATION_DATA prefix, an underscore and the index in
                    // base 36, so index 9 is "_9", 10 is "_a", 35 is "_z" and 36 is "_10". Reading
                    // stops at the first missing index, so entries after a gap are never read.
                    String indexText = Integer.toString(i, 36);
                    StringBuilder keyBuilder = new StringBuilder(indexText.length() + 1);
                    keyBuilder.append(g1.Format.FIELD_INITIALIZATION_DATA);
                    keyBuilder.append("_");
                    keyBuilder.append(indexText);
                    // Example: with arrays stored under indices 0 and 1 and none under 2, the loop
                    // adds two arrays and stops when the key for index 2 returns null.
                    byte[] byteArray = bundle.getByteArray(keyBuilder.toString());
                    if (byteArray == null) {
                        break;
                    }
                    initializationData.add(byteArray);
                    i++;
                }
                formatBuilder.initializationData = initializationData;
                formatBuilder.drmInitData = (DrmInitData) bundle.getParcelable(g1.Format.FIELD_DRM_INIT_DATA);
                formatBuilder.subsampleOffsetUs = bundle.getLong(g1.Format.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                formatBuilder.width = bundle.getInt(g1.Format.FIELD_WIDTH, defaults.width);
                formatBuilder.height = bundle.getInt(g1.Format.FIELD_HEIGHT, defaults.height);
                // Floats follow the same pattern as the ints, using getFloat with the matching
                // DEFAULT field as the fallback.
                formatBuilder.frameRate = bundle.getFloat(g1.Format.FIELD_FRAME_RATE, defaults.frameRate);
                formatBuilder.rotationDegrees = bundle.getInt(g1.Format.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
                formatBuilder.pixelWidthHeightRatio = bundle.getFloat(g1.Format.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                // Projection data has no DEFAULT fallback, so an absent key leaves it null.
                formatBuilder.projectionData = bundle.getByteArray(g1.Format.FIELD_PROJECTION_DATA);
                formatBuilder.stereoMode = bundle.getInt(g1.Format.FIELD_STEREO_MODE, defaults.stereoMode);
                Bundle colorInfoBundle = bundle.getBundle(g1.Format.FIELD_COLOR_INFO);
                // The nested g1.ColorInfo is decoded only when its bundle is present. Otherwise
                // colorInfo keeps the builder's initial value.
                if (colorInfoBundle != null) {
                    formatBuilder.colorInfo = (g1.ColorInfo) g1.ColorInfo.CREATOR.fromBundle(colorInfoBundle);
                }
                formatBuilder.channelCount = bundle.getInt(g1.Format.FIELD_CHANNEL_COUNT, defaults.channelCount);
                formatBuilder.sampleRate = bundle.getInt(g1.Format.FIELD_SAMPLE_RATE, defaults.sampleRate);
                formatBuilder.pcmEncoding = bundle.getInt(g1.Format.FIELD_PCM_ENCODING, defaults.pcmEncoding);
                formatBuilder.encoderDelay = bundle.getInt(g1.Format.FIELD_ENCODER_DELAY, defaults.encoderDelay);
                formatBuilder.encoderPadding = bundle.getInt(g1.Format.FIELD_ENCODER_PADDING, defaults.encoderPadding);
                formatBuilder.accessibilityChannel = bundle.getInt(g1.Format.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                formatBuilder.tileCountHorizontal = bundle.getInt(g1.Format.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                formatBuilder.tileCountVertical = bundle.getInt(g1.Format.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                formatBuilder.cryptoType = bundle.getInt(g1.Format.FIELD_CRYPTO_TYPE, defaults.cryptoType);
                // The builder, now filled from the bundle and from DEFAULT, is passed whole to the
                // Format constructor.
                return new g1.Format(formatBuilder);

            case 7:
                String ratedKey = HeartRating.FIELD_RATED;
                // The stored rating type must be 0 for this decoder. An absent type reads as -1,
                // which fails the check with IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 0);
                boolean rated = bundle.getBoolean(ratedKey, false);
                boolean isHeart = bundle.getBoolean(HeartRating.FIELD_IS_HEART, false);
                // The isHeart flag is used only when the rated flag is set. Otherwise the
                // no-argument form is built and any stored value is ignored.
                if (rated) {
                    // Example: rated true with isHeart false builds HeartRating(false), which is a
                    // rated value rather than the unrated form.
                    return new HeartRating(isHeart);
                } else {
                    return new HeartRating();
                }
            case 8:
                // getString with a default returns "" when the key is absent, so an item with no
                // stored id gets an empty id. The getClass() call throws only if the result is
                // null.
                String mediaId = bundle.getString(MediaItem.FIELD_MEDIA_ID, "");
                mediaId.getClass();
                Bundle liveConfigurationBundle = bundle.getBundle(MediaItem.FIELD_LIVE_CONFIGURATION);
                // Each nested object falls back to its shared instance when its bundle is absent.
                // The last one, read from FIELD_LOCAL_CONFIGURATION, stays null instead.
                g1.LiveConfiguration itemLiveConfiguration = g1.LiveConfiguration.UNSET;
                if (liveConfigurationBundle != null) {
                    // A present nested bundle is decoded through its type's CREATOR, and the
                    // result fully replaces the shared fallback instance.
                    itemLiveConfiguration = (g1.LiveConfiguration) g1.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle);
                }
                Bundle mediaMetadataBundle = bundle.getBundle(MediaItem.FIELD_MEDIA_METADATA);
                MediaMetadata itemMetadata = MediaMetadata.EMPTY;
                if (mediaMetadataBundle != null) {
                    itemMetadata = (MediaMetadata) MediaMetadata.CREATOR.fromBundle(mediaMetadataBundle);
                }
                Bundle clippingBundle = bundle.getBundle(MediaItem.FIELD_CLIPPING_PROPERTIES);
                ClippingProperties itemClipping = ClippingProperties.UNSET;
                if (clippingBundle != null) {
                    // The clipping bundle is decoded through ClippingConfiguration.CREATOR, and
                    // the result is cast to ClippingProperties.
                    itemClipping = (ClippingProperties) ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
                }
                Bundle requestMetadataBundle = bundle.getBundle(MediaItem.FIELD_REQUEST_METADATA);
                RequestMetadata itemRequestMetadata = RequestMetadata.EMPTY;
                if (requestMetadataBundle != null) {
                    itemRequestMetadata = (RequestMetadata) RequestMetadata.CREATOR.fromBundle(requestMetadataBundle);
                }
                Bundle localConfigurationBundle = bundle.getBundle(MediaItem.FIELD_LOCAL_CONFIGURATION);
                LocalConfiguration itemLocalConfiguration = null;
                if (localConfigurationBundle != null) {
                    itemLocalConfiguration = (LocalConfiguration) LocalConfiguration.CREATOR.fromBundle(localConfigurationBundle);
                }
                // Arguments go to the constructor in the order id, clipping, local configuration,
                // live configuration, metadata, request metadata, which differs from the order the
                // values were read.
                MediaItem mediaItem = new MediaItem(mediaId, itemClipping, itemLocalConfiguration, itemLiveConfiguration, itemMetadata, itemRequestMetadata);
                return mediaItem;
            case 9:
                // The ad tag URI is required. If the parcelable is absent, the getClass() call on
                // the next line throws NullPointerException.
                Uri adTagUri = (Uri) bundle.getParcelable(AdsConfiguration.FIELD_AD_TAG_URI);
                adTagUri.getClass();
                // Only the URI goes into the builder; no other key of this bundle is read.
                w4.AdsConfigurationBuilder builder = new w4.AdsConfigurationBuilder(adTagUri);
                AdsConfiguration adsConfiguration = new AdsConfiguration(builder);
                return adsConfiguration;

            case 10:
                // UNSET supplies the fallback for all five values, so a bundle with no clipping
                // keys decodes to UNSET's own values, provided those pass the checks below.
                ClippingConfiguration unsetClipping = ClippingConfiguration.UNSET;
                g1.ClippingConfigurationBuilder clippingBuilder = new g1.ClippingConfigurationBuilder();

                long defaultStartPositionMs = unsetClipping.startPositionMs;
                // Defaults come from ClippingConfiguration.UNSET. The first value must be
                // non-negative to pass the check. The second must be Long.MIN_VALUE or
                // non-negative, so Long.MIN_VALUE is the only negative value it accepts.
                long startPositionMs = bundle.getLong(ClippingConfiguration.FIELD_START_POSITION_MS, defaultStartPositionMs);
                boolean valid = true;
                // Example: a stored start of -1 sets valid to false, and checkArgument throws
                // IllegalArgumentException. A start of 0 passes.
                if (startPositionMs < 0) {
                    valid = false;
                }
                Assertions.checkArgument(valid);
                clippingBuilder.startPositionMs = startPositionMs;
                long defaultEndPositionMs = unsetClipping.endPositionMs;
                long endPositionMs = bundle.getLong(ClippingConfiguration.FIELD_END_POSITION_MS, defaultEndPositionMs);
                // Example: an end of -5 fails the check, while Long.MIN_VALUE or 10000 passes.
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
                clippingBuilder.endPositionMs = endPositionMs;
                boolean defaultRelativeToLiveWindow = unsetClipping.relativeToLiveWindow;
                boolean relativeToLiveWindow = bundle.getBoolean(ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, defaultRelativeToLiveWindow);
                clippingBuilder.relativeToLiveWindow = relativeToLiveWindow;
                boolean defaultRelativeToDefaultPosition = unsetClipping.relativeToDefaultPosition;
                boolean relativeToDefaultPosition = bundle.getBoolean(ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaultRelativeToDefaultPosition);
                clippingBuilder.relativeToDefaultPosition = relativeToDefaultPosition;
                boolean defaultStartsAtKeyFrame = unsetClipping.startsAtKeyFrame;
                boolean startsAtKeyFrame = bundle.getBoolean(ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, defaultStartsAtKeyFrame);
                clippingBuilder.startsAtKeyFrame = startsAtKeyFrame;
                // The builder's five values are passed whole to the ClippingProperties
                // constructor.
                ClippingProperties clippingProperties = new ClippingProperties(clippingBuilder);
                return clippingProperties;
            case 11:
                // The scheme is required. An absent string throws NullPointerException at
                // getClass(), and a string not in UUID form makes UUID.fromString throw
                // IllegalArgumentException.
                String schemeText = bundle.getString(g1.DrmConfiguration.FIELD_SCHEME);
                schemeText.getClass();
                UUID scheme = UUID.fromString(schemeText);

                Uri licenseUri = (Uri) bundle.getParcelable(g1.DrmConfiguration.FIELD_LICENSE_URI);
                // Bundle.EMPTY acts as a marker. An absent headers bundle is replaced by it, and
                // the identity check below then picks the empty map without reading any keys.
                Bundle emptyBundle = Bundle.EMPTY;
                Bundle headersBundle = bundle.getBundle(g1.DrmConfiguration.FIELD_LICENSE_REQUEST_HEADERS);
                if (headersBundle == null) {
                    headersBundle = emptyBundle;
                }
                ImmutableMap licenseRequestHeaders;
                if (headersBundle == emptyBundle) {
                    licenseRequestHeaders = RegularImmutableMap.EMPTY;
                } else {
                    HashMap headers = new HashMap();
                    if (headersBundle != emptyBundle) {
                        // Each key is read with getString, and entries whose value reads as null
                        // are left out. For example, a headers bundle with a set to "x" and b set
                        // to null yields a map holding only a.
                        for (String headerName : headersBundle.keySet()) {
                            String headerValue = headersBundle.getString(headerName);
                            if (headerValue != null) {
                                headers.put(headerName, headerValue);
                            }
                        }
                    }
                    licenseRequestHeaders = ImmutableMap.copyOf(headers);
                }
                boolean multiSession = bundle.getBoolean(g1.DrmConfiguration.FIELD_MULTI_SESSION, false);
                boolean playClearContentWithoutKey = bundle.getBoolean(g1.DrmConfiguration.FIELD_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(g1.DrmConfiguration.FIELD_FORCE_DEFAULT_LICENSE_URI, false);
                ArrayList<Integer> trackTypeList = new ArrayList<>();
                // An absent list keeps the empty list created above, so forcedSessionTrackTypes
                // ends up empty rather than null.
                ArrayList<Integer> storedTrackTypes = bundle.getIntegerArrayList(g1.DrmConfiguration.FIELD_FORCED_SESSION_TRACK_TYPES);
                if (storedTrackTypes != null) {
                    trackTypeList = storedTrackTypes;
                }
                ImmutableList forcedSessionTrackTypes = ImmutableList.copyOf(trackTypeList);
                byte[] keySetId = bundle.getByteArray(g1.DrmConfiguration.FIELD_KEY_SET_ID);
                // The builder starts from the decoded scheme, and each remaining field is then
                // assigned from the values read above.
                g1.DrmConfigurationBuilder drmBuilder = new g1.DrmConfigurationBuilder(scheme,0);
                drmBuilder.licenseUri = licenseUri;
                drmBuilder.licenseRequestHeaders = ImmutableMap.copyOf(licenseRequestHeaders);
                drmBuilder.multiSession = multiSession;
                drmBuilder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                drmBuilder.playClearContentWithoutKey = playClearContentWithoutKey;
                drmBuilder.forcedSessionTrackTypes = ImmutableList.copyOf(forcedSessionTrackTypes);
                // The key set id is copied with Arrays.copyOf, so the configuration does not share
                // the array held in the bundle. An absent id stays null.
                drmBuilder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : (byte[]) null;
                g1.DrmConfiguration drmConfiguration = new g1.DrmConfiguration(drmBuilder);
                return drmConfiguration;
            case 12:
                // Longs default to C.TIME_UNSET and floats to C.RATE_UNSET when absent.
                long targetOffsetMs = bundle.getLong(g1.LiveConfiguration.FIELD_TARGET_OFFSET_MS,C.TIME_UNSET);
                long minOffsetMs = bundle.getLong(g1.LiveConfiguration.FIELD_MIN_OFFSET_MS,C.TIME_UNSET);
                long maxOffsetMs = bundle.getLong(g1.LiveConfiguration.FIELD_MAX_OFFSET_MS,C.TIME_UNSET);
                float minPlaybackSpeed = bundle.getFloat(g1.LiveConfiguration.FIELD_MIN_PLAYBACK_SPEED,C.RATE_UNSET);
                float maxPlaybackSpeed = bundle.getFloat(g1.LiveConfiguration.FIELD_MAX_PLAYBACK_SPEED,C.RATE_UNSET);
                g1.LiveConfiguration liveConfiguration = new g1.LiveConfiguration(
                        targetOffsetMs,minOffsetMs, maxOffsetMs, minPlaybackSpeed, maxPlaybackSpeed);
                return liveConfiguration;


            case 13:
                Bundle drmBundle = bundle.getBundle(LocalConfiguration.FIELD_DRM_CONFIGURATION);
                // The DRM and ads configurations are optional. Each is decoded through its CREATOR
                // only when its nested bundle exists, and is null otherwise.
                g1.DrmConfiguration itemDrm = drmBundle == null ?
                        null : (g1.DrmConfiguration) g1.DrmConfiguration.CREATOR.fromBundle(drmBundle);
                Bundle adsBundle = bundle.getBundle(LocalConfiguration.FIELD_ADS_CONFIGURATION);
                AdsConfiguration itemAds = adsBundle == null ?
                        null : (AdsConfiguration) AdsConfiguration.CREATOR.fromBundle(adsBundle);
                ArrayList streamKeyBundles = bundle.getParcelableArrayList(LocalConfiguration.FIELD_STREAM_KEYS);
                RegularImmutableList streamKeys;

                // An absent stream key list gives RegularImmutableList.EMPTY rather than null. The
                // subtitle list below is handled the same way.
                if (streamKeyBundles == null) {
                    streamKeys = RegularImmutableList.EMPTY;
                } else {
                    // Each stream key bundle is decoded through a dispatcher of kind 14, which
                    // builds a StreamKey from three ints that default to 0.
                    streamKeys = u8.BundleableUtil.fromBundleList(new ComponentDispatcher(14), streamKeyBundles);
                }

                ArrayList subtitleBundles = bundle.getParcelableArrayList(LocalConfiguration.FIELD_SUBTITLE_CONFIGURATION);
                RegularImmutableList subtitleConfigurations;
                if (subtitleBundles == null) {
                    subtitleConfigurations = RegularImmutableList.EMPTY;
                } else {
                    // Subtitle bundles are decoded through g1.SubtitleConfiguration.CREATOR by the
                    // same list helper.
                    subtitleConfigurations = u8.BundleableUtil.fromBundleList(g1.SubtitleConfiguration.CREATOR, subtitleBundles);
                }
                long imageDurationMs = bundle.getLong(LocalConfiguration.FIELD_IMAGE_DURATION_MS, C.TIME_UNSET);
                // The URI is the one required value here. An absent parcelable throws
                // NullPointerException at the getClass() call that follows, after the nested
                // values have already been decoded.
                Uri uri = (Uri) bundle.getParcelable(LocalConfiguration.FIELD_URI);
                uri.getClass();
                String mimeType = bundle.getString(LocalConfiguration.FIELD_MIME_TYPE);
                // The MIME type and cache key are optional and stay null when absent. The image
                // duration defaults to C.TIME_UNSET.
                String customCacheKey = bundle.getString(LocalConfiguration.FIELD_CUSTOM_CACHE_KEY);
                LocalConfiguration localConfiguration = new LocalConfiguration(uri,mimeType,itemDrm,itemAds,streamKeys,customCacheKey,subtitleConfigurations, null,imageDurationMs);
                return localConfiguration;

            case 14:
                // Example: a bundle holding only a group index of 2 decodes to StreamKey(0, 2, 0).
                StreamKey streamKey = new StreamKey(bundle.getInt(StreamKey.FIELD_PERIOD_INDEX, 0),
                        bundle.getInt(StreamKey.FIELD_GROUP_INDEX, 0),
                        bundle.getInt(StreamKey.FIELD_STREAM_INDEX, 0));
                return streamKey;
            case 15:
                // All three values are optional. Absent keys leave null in the builder, and the
                // stored extras bundle is passed on as read.
                RequestMetadataBuilder requestBuilder = new RequestMetadataBuilder();
                Uri mediaUri =  (Uri) bundle.getParcelable(RequestMetadata.FIELD_MEDIA_URI);
                requestBuilder.mediaUri = mediaUri;
                String searchQuery = bundle.getString(RequestMetadata.FIELD_SEARCH_QUERY);
                requestBuilder.searchQuery = searchQuery;
                Bundle requestExtras = bundle.getBundle(RequestMetadata.FIELD_EXTRAS);
                requestBuilder.extras = requestExtras;
                RequestMetadata requestMetadata = new RequestMetadata(requestBuilder);
                return  requestMetadata;

            case 16:
                // The subtitle URI is required. If it is absent, getClass() throws
                // NullPointerException before any other key is read.
                Uri subtitleUri = (Uri) bundle.getParcelable(g1.SubtitleConfiguration.FIELD_URI);
                subtitleUri.getClass();
                String subtitleMimeType= bundle.getString(g1.SubtitleConfiguration.FIELD_MIME_TYPE);
                String subtitleLanguage = bundle.getString(g1.SubtitleConfiguration.FIELD_LANGUAGE);
                int selectionFlags = bundle.getInt(g1.SubtitleConfiguration.FIELD_SELECTION_FLAGS,0);
                int roleFlags = bundle.getInt(g1.SubtitleConfiguration.FIELD_ROLE_FLAGS, 0);
                String subtitleLabel = bundle.getString(g1.SubtitleConfiguration.FIELD_LABEL);
                String subtitleId = bundle.getString(g1.SubtitleConfiguration.FIELD_ID);
                // The builder is created from the URI, and each optional value is then set.
                // Strings stay null when absent, and both flag ints default to 0.
                SubtitleConfigurationBuilder subtitleBuilder = new SubtitleConfigurationBuilder(subtitleUri);
                subtitleBuilder.mimeType = subtitleMimeType;
                subtitleBuilder.language = subtitleLanguage;
                subtitleBuilder.selectionFlags = selectionFlags;
                subtitleBuilder.roleFlags = roleFlags;
                subtitleBuilder.label = subtitleLabel;
                subtitleBuilder.id = subtitleId;
                g1.SubtitleConfiguration subtitleConfiguration = new g1.SubtitleConfiguration(subtitleBuilder);
                return subtitleConfiguration;
            case 17:
                MediaMetadataBuilder metadataBuilder = new MediaMetadataBuilder();
                // Text fields are read with getCharSequence, so each absent key leaves null in the
                // builder.
                metadataBuilder.title = bundle.getCharSequence(MediaMetadata.FIELD_TITLE);
                metadataBuilder.artist = bundle.getCharSequence(MediaMetadata.FIELD_ARTIST);
                metadataBuilder.albumTitle = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_TITLE);
                metadataBuilder.albumArtist = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_ARTIST);
                metadataBuilder.displayTitle = bundle.getCharSequence(MediaMetadata.FIELD_DISPLAY_TITLE);
                metadataBuilder.subtitle = bundle.getCharSequence(MediaMetadata.FIELD_SUBTITLE);
                metadataBuilder.description = bundle.getCharSequence(MediaMetadata.FIELD_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(MediaMetadata.FIELD_ARTWORK_DATA);
                String artworkDataTypeKey = MediaMetadata.FIELD_ARTWORK_DATA_TYPE;
                Integer artworkDataType = null;
                // artworkDataType stays null unless its key is present, so a stored 0 can be told
                // apart from an absent value.
                if (bundle.containsKey(artworkDataTypeKey)) {
                    artworkDataType = Integer.valueOf(bundle.getInt(artworkDataTypeKey));
                }
                // The artwork bytes are copied, so the builder does not share the array read from
                // the bundle.
                metadataBuilder.artworkData = artworkData == null ? null : Arrays.copyOf(artworkData, artworkData.length);
                metadataBuilder.artworkDataType = artworkDataType;
                metadataBuilder.artworkUri = bundle.getParcelable(MediaMetadata.FIELD_ARTWORK_URI);
                metadataBuilder.writer = bundle.getCharSequence(MediaMetadata.FIELD_WRITER);
                metadataBuilder.composer = bundle.getCharSequence(MediaMetadata.FIELD_COMPOSER);
                metadataBuilder.conductor = bundle.getCharSequence(MediaMetadata.FIELD_CONDUCTOR);
                metadataBuilder.genre = bundle.getCharSequence(MediaMetadata.FIELD_GENRE);
                metadataBuilder.compilation = bundle.getCharSequence(MediaMetadata.FIELD_COMPILATION);
                metadataBuilder.station = bundle.getCharSequence(MediaMetadata.FIELD_STATION);
                metadataBuilder.extras = bundle.getBundle(MediaMetadata.FIELD_EXTRAS);
                String userRatingKey = MediaMetadata.FIELD_USER_RATING;
                // A rating is set only when its key is present and the nested bundle is non-null,
                // and it is then decoded through Rating.CREATOR.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        metadataBuilder.userRating = (Rating) Rating.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                String overallRatingKey = MediaMetadata.FIELD_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        metadataBuilder.overallRating = (Rating) Rating.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                String trackNumberKey = MediaMetadata.FIELD_TRACK_NUMBER;
                // Each numeric and boolean field below is guarded by containsKey. An absent key
                // therefore leaves the builder's initial value in place instead of the 0 or false
                // that getInt or getBoolean would return.
                if (bundle.containsKey(trackNumberKey)) {
                    metadataBuilder.trackNumber = bundle.getInt(trackNumberKey);
                }
                String totalTrackCountKey = MediaMetadata.FIELD_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTrackCountKey)) {
                    metadataBuilder.totalTrackCount = bundle.getInt(totalTrackCountKey);
                }
                String folderTypeKey = MediaMetadata.FIELD_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    metadataBuilder.folderType = bundle.getInt(folderTypeKey);
                }
                String isBrowsableKey = MediaMetadata.FIELD_IS_BROWSABLE;
                if (bundle.containsKey(isBrowsableKey)) {
                    metadataBuilder.isBrowsable = bundle.getBoolean(isBrowsableKey);
                }
                String isPlayableKey = MediaMetadata.FIELD_IS_PLAYABLE;
                if (bundle.containsKey(isPlayableKey)) {
                    metadataBuilder.isPlayable = bundle.getBoolean(isPlayableKey);
                }
                String recordingYearKey = MediaMetadata.FIELD_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    metadataBuilder.recordingYear = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = MediaMetadata.FIELD_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    metadataBuilder.recordingMonth = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = MediaMetadata.FIELD_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    metadataBuilder.recordingDay = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = MediaMetadata.FIELD_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    metadataBuilder.releaseYear = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = MediaMetadata.FIELD_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    metadataBuilder.releaseMonth = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = MediaMetadata.FIELD_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    metadataBuilder.releaseDay = bundle.getInt(releaseDayKey);
                }

                String discNumberKey = MediaMetadata.FIELD_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    metadataBuilder.discNumber = bundle.getInt(discNumberKey);
                }

                String totalDiscCountKey = MediaMetadata.FIELD_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscCountKey)) {
                    metadataBuilder.totalDiscCount = bundle.getInt(totalDiscCountKey);
                }
                String mediaTypeKey = MediaMetadata.FIELD_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    metadataBuilder.mediaType = bundle.getInt(mediaTypeKey);
                }
                // The builder, with only the fields present in the bundle changed, is passed to
                // the MediaMetadata constructor.
                MediaMetadata mediaMetadata = new MediaMetadata(metadataBuilder);
                return mediaMetadata;
            case 18:
                String percentKey = PercentageRating.FIELD_PERCENT;
                boolean isPercentageRating = false;
                // The stored rating type must be 1. Any other type, or an absent one read as -1,
                // fails checkArgument.
                if (bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 1) {
                    isPercentageRating = true;
                }
                Assertions.checkArgument(isPercentageRating);
                // -1.0F marks an absent percentage, so a stored value of exactly -1.0 also builds
                // the unrated form. Example: 42.5 builds PercentageRating(42.5F).
                float percentage = bundle.getFloat(percentKey, -1.0F);
                if (percentage == -1.0F) {
                    return new PercentageRating();
                }
                return new PercentageRating(percentage);
            case 23:
                // Reads the stored type and hands the same bundle to the creator for that type.
                // Each creator is an instance of this class, so the bundle goes through fromBundle
                // again under that creator's kind. Example: type 2 goes to StarRating.CREATOR.
                int ratingType = bundle.getInt(Rating.FIELD_RATING_TYPE, -1);
                ComponentDispatcher ratingCreator;
                switch (ratingType) {
                    case 0:
                        ratingCreator = HeartRating.CREATOR;
                        break;
                    case 1:
                        ratingCreator = PercentageRating.CREATOR;
                        break;
                    case 2:
                        ratingCreator = StarRating.CREATOR;
                        break;
                    case 3:
                        ratingCreator = g1.ThumbRating.CREATOR;
                        break;
                    default:
                        // A type outside 0 to 3, including -1 for an absent key, throws
                        // IllegalArgumentException with the value appended to the message.
                        throw new IllegalArgumentException(
                                android.support.v4.media.Outlines.concat("Unknown RatingType: ",
                                        ratingType));
                }
                return (Rating) ratingCreator.fromBundle(bundle);
            case 24:
                String maxStarsKey = StarRating.FIELD_MAX_STARS;
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 2);
                // Absent max stars defaults to 5, and a star value of -1.0F marks an unrated
                // StarRating. Example: max stars 5 with 3.5 builds StarRating(5, 3.5F).
                int maxStars = bundle.getInt(maxStarsKey, 5);
                float starRating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0F);
                if (starRating == -1.0F) {
                    return new StarRating(maxStars);
                }
                return new StarRating(maxStars, starRating);
            case 25:
                String thumbRatedKey = g1.ThumbRating.FIELD_RATED;
                // The type must be 3. As with the heart form, isThumbsUp is used only when the
                // rated flag is true.
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 3);
                boolean thumbRated = bundle.getBoolean(thumbRatedKey, false);
                boolean isThumbsUp = bundle.getBoolean(g1.ThumbRating.FIELD_IS_THUMBS_UP, false);
                if (thumbRated) {
                    return new g1.ThumbRating(isThumbsUp);
                } else {
                    return new g1.ThumbRating();
                }
            case 27:
                // Defaults are window index 0, duration C.TIME_UNSET, position in window 0, and
                // not a placeholder.
                int windowIndex = bundle.getInt(Period.FIELD_WINDOW_INDEX, 0);
                long periodDurationUs = bundle.getLong(Period.FIELD_DURATION_US, C.TIME_UNSET);
                long positionInWindowUs = bundle.getLong(Period.FIELD_POSITION_IN_WINDOW_US, 0L);
                boolean periodIsPlaceholder = bundle.getBoolean(Period.FIELD_PLACEHOLDER, false);
                Bundle adPlaybackStateBundle = bundle.getBundle(Period.FIELD_AD_PLAYBACK_STATE);
                // A missing nested bundle falls back to g1.AdPlaybackState.NONE instead of null.
                g1.AdPlaybackState periodAdPlaybackState = adPlaybackStateBundle != null ? (g1.AdPlaybackState) g1.AdPlaybackState.CREATOR.fromBundle(adPlaybackStateBundle) : g1.AdPlaybackState.NONE;
                Period period = new Period();
                // The first two set() arguments are passed as null. The decoded values follow,
                // with the ad playback state placed before the placeholder flag.
                period.set(null, null, windowIndex, periodDurationUs, positionInWindowUs, periodAdPlaybackState, periodIsPlaceholder);
                return period;
            case 28:
                MediaItem windowMediaItem = MediaItem.EMPTY;
                // A missing nested bundle leaves the shared MediaItem.EMPTY entry in place. The
                // g1.LiveConfiguration value, by contrast, stays null when its bundle is absent.
                Bundle mediaItemBundle = bundle.getBundle(Window.FIELD_MEDIA_ITEM);
                if (mediaItemBundle != null) windowMediaItem = (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle);
                g1.LiveConfiguration windowLiveConfiguration = null;
                // The three absolute times and the duration default to C.TIME_UNSET. The flags
                // default to false, and the default position, the position in the first period and
                // both period indices default to 0.
                long presentationStartTimeMs = bundle.getLong(Window.FIELD_PRESENTATION_START_TIME_MS, C.TIME_UNSET);
                long windowStartTimeMs = bundle.getLong(Window.FIELD_WINDOW_START_TIME_MS, C.TIME_UNSET);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Window.FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS, C.TIME_UNSET);
                boolean isSeekable = bundle.getBoolean(Window.FIELD_IS_SEEKABLE, false);
                boolean isDynamic = bundle.getBoolean(Window.FIELD_IS_DYNAMIC, false);
                Bundle windowLiveConfigurationBundle = bundle.getBundle(Window.FIELD_LIVE_CONFIGURATION);
                if (windowLiveConfigurationBundle != null) windowLiveConfiguration = (g1.LiveConfiguration) g1.LiveConfiguration.CREATOR.fromBundle(windowLiveConfigurationBundle);
                boolean windowIsPlaceholder = bundle.getBoolean(Window.FIELD_IS_PLACEHOLDER, false);
                long defaultPositionUs = bundle.getLong(Window.FIELD_DEFAULT_POSITION_US, 0L);
                long windowDurationUs = bundle.getLong(Window.FIELD_DURATION_US, C.TIME_UNSET);
                int firstPeriodIndex = bundle.getInt(Window.FIELD_FIRST_PERIOD_INDEX, 0);
                int lastPeriodIndex = bundle.getInt(Window.FIELD_LAST_PERIOD_INDEX, 0);
                long positionInFirstPeriodUs = bundle.getLong(Window.FIELD_POSITION_IN_FIRST_PERIOD_US, 0L);
                Window window = new Window();
                // FAKE_WINDOW_UID is used as the uid for every decoded window, and null is passed
                // in the third position.
                window.set(Window.FAKE_WINDOW_UID, windowMediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, windowLiveConfiguration, defaultPositionUs, windowDurationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // isPlaceholder is assigned after the set() call, so the value read from the
                // bundle is the one the returned window holds.
                window.isPlaceholder = windowIsPlaceholder;
                return window;
            default:
                ArrayList formatBundles = bundle.getParcelableArrayList(g1.TrackGroup.FIELD_FORMATS);
                sa.ImmutableCollection formats;
                UnmodifiableListIterator emptyIterator;

                // Without a list, the caption entries become RegularImmutableList.EMPTY, and the
                // name defaults to "".
                if (formatBundles == null) {
                    emptyIterator = ImmutableList.EMPTY_ITR;
                    formats = RegularImmutableList.EMPTY;
                } else {
                    // Each format bundle is decoded through g1.Format.CREATOR, and the list is
                    // then copied into an array for the constructor. Example: two stored formats
                    // give a two-element array.
                    formats = u8.BundleableUtil.fromBundleList(g1.Format.CREATOR, formatBundles);
                }
                String groupId = bundle.getString(g1.TrackGroup.FIELD_ID, "");
                g1.Format[] formatArray = (g1.Format[]) formats.toArray(new g1.Format[0]);
                g1.TrackGroup trackGroup = new g1.TrackGroup(groupId, formatArray);
                return trackGroup;

        }
    }

    /**
     * Returns an SDK level of the app as a decimal string. Kind 28 reads targetSdkVersion, and
     * every other kind reads minSdkVersion. Both give "" when getApplicationInfo returns null.
     */
    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo;
        String sdkVersion = "";
        switch (kind){
            case 28:
                applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    sdkVersion = String.valueOf(applicationInfo.targetSdkVersion);
                }
                return sdkVersion;

            default:
                applicationInfo = context.getApplicationInfo();
                // minSdkVersion is read only on API 24 and above. On older devices the result is
                // "". Example: a minSdkVersion of 21 on API 30 gives "21".
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    sdkVersion = String.valueOf(applicationInfo.minSdkVersion);
                }
                return sdkVersion;

        }
    }
    /**
     * Keeps only kind, just as the one-argument constructor does.
     */
    public ComponentDispatcher(AnalyticsListener.EventTime eventTime,int kind) {
        this.kind = kind;

    }

    /**
     * Decodes a Bundle into a v6.Bundleable for the chosen kind, in the same default-on-absent
     * style as fromBundle but for the o7, p7, t7, d8 and h8 types. Any kind without a case decodes
     * an h8.VideoSize.
     */
    @Override
    public v6.Bundleable e(Bundle bundle) {
        switch (kind){
            case 13:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.FIELD_FORMATS);
                sa.ImmutableCollection groupFormats;
                if (parcelableArrayList == null) {
                    groupFormats = RegularImmutableList.EMPTY;
                } else {
                    // Formats are decoded through v6.Format.CREATOR by l6.BundleableUtil. An
                    // absent list gives a group with no formats.
                    groupFormats = l6.BundleableUtil.fromBundleList(v6.Format.CREATOR, parcelableArrayList);
                }
                String groupId = bundle.getString(TrackGroup.FIELD_ID, "");
                // The group id defaults to "", and the decoded formats are copied into an array
                // for the constructor.
                TrackGroup trackGroup = new TrackGroup(groupId, (v6.Format[]) groupFormats.toArray(new v6.Format[0]));
                return trackGroup;
            case 14:
                ArrayList groupBundles = bundle.getParcelableArrayList(o7.TrackGroupArray.FIELD_TRACK_GROUPS);
                // An absent list uses the no-argument constructor. Otherwise each element is
                // decoded through TrackGroup.CREATOR.
                o7.TrackGroupArray trackGroups = groupBundles == null ? new o7.TrackGroupArray() : new o7.TrackGroupArray((TrackGroup[]) l6.BundleableUtil.fromBundleList(TrackGroup.CREATOR, groupBundles).toArray(new TrackGroup[0]));
                return trackGroups;
            case 15:
                ArrayList list = bundle.getParcelableArrayList(p7.AdPlaybackState.FIELD_AD_GROUPS);
                p7.AdGroup[] adGroups;
                if (list == null) {
                    adGroups = new p7.AdGroup[0];
                } else {
                    // Each list element must be a Bundle and is decoded through p7.AdGroup.CREATOR. An
                    // absent list gives a zero-length array.
                    adGroups = new p7.AdGroup[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        // Each element goes to e on p7.AdGroup.CREATOR. Example: a list of two
                        // bundles gives two AdGroups in list order.
                        adGroups[i] =  (p7.AdGroup) p7.AdGroup.CREATOR.e((Bundle) list.get(i));
                    }
                }
                long adResumePositionUs = bundle.getLong(p7.AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L);
                // The second long defaults to C.TIME_UNSET when absent, and the other values
                // default to 0.
                long contentDurationUs = bundle.getLong(p7.AdPlaybackState.FIELD_CONTENT_DURATION_US, C.TIME_UNSET);
                int removedAdGroupCount = bundle.getInt(p7.AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0);
                p7.AdPlaybackState adPlaybackState = new p7.AdPlaybackState(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
                return adPlaybackState;
            case 16:
                // Scalar reads use the Bundle's built-in defaults. An absent time, count, original
                // count or offset reads as 0, and an absent flag reads as false.
                long timeUs = bundle.getLong(p7.AdGroup.FIELD_TIME_US);
                int count = bundle.getInt(p7.AdGroup.FIELD_COUNT);
                int originalCount = bundle.getInt(p7.AdGroup.FIELD_ORIGINAL_COUNT);
                ArrayList<Uri> uris = bundle.getParcelableArrayList(p7.AdGroup.FIELD_URIS);
                int[] states = bundle.getIntArray(p7.AdGroup.FIELD_STATES);
                long[] durationsUs = bundle.getLongArray(p7.AdGroup.FIELD_DURATIONS_US);
                long contentResumeOffsetUs = bundle.getLong(p7.AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean isServerSideInserted = bundle.getBoolean(p7.AdGroup.FIELD_IS_SERVER_SIDE_INSERTED);
                // Absent arrays and lists become empty arrays, as in fromBundle kind 1, so the
                // constructor never receives null for them.
                p7.AdGroup adGroup = new p7.AdGroup(timeUs,
                        count,
                        originalCount,
                        states == null ? new int[0] : states,
                        uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentResumeOffsetUs,
                        isServerSideInserted);
                return adGroup;
            case 18:
                CharSequence text = bundle.getCharSequence(t7.Cue.FIELD_TEXT);
                Serializable textAlignmentValue = bundle.getSerializable(t7.Cue.FIELD_TEXT_ALIGNMENT);
                // Alignment values are read as Serializable and then cast. An absent key gives
                // null, and a stored value of another type throws ClassCastException.
                Layout.Alignment textAlignment = textAlignmentValue == null ? null : (Layout.Alignment) textAlignmentValue;
                Serializable multiRowAlignmentValue = bundle.getSerializable(t7.Cue.FIELD_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignment = multiRowAlignmentValue == null ? null : (Layout.Alignment) multiRowAlignmentValue;
                Parcelable bitmapValue = bundle.getParcelable(t7.Cue.FIELD_BITMAP);
                // The bitmap is optional and stays null when absent.
                Bitmap bitmap = bitmapValue == null ? null : (Bitmap) bitmapValue;
                float line = -Float.MAX_VALUE;
                int lineType = Integer.MIN_VALUE;
                // FIELD_LINE and FIELD_LINE_TYPE are read only as a pair. If either is missing,
                // both keep their sentinels, -Float.MAX_VALUE and Integer.MIN_VALUE.
                if (bundle.containsKey(t7.Cue.FIELD_LINE) && bundle.containsKey(t7.Cue.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(t7.Cue.FIELD_LINE);
                    lineType = bundle.getInt(t7.Cue.FIELD_LINE_TYPE);
                }
                // Single optional values use the same sentinels as the pairs: Integer.MIN_VALUE
                // for an absent int and -Float.MAX_VALUE for an absent float.
                int lineAnchor = bundle.containsKey(t7.Cue.FIELD_LINE_ANCHOR) ? bundle.getInt(t7.Cue.FIELD_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(t7.Cue.FIELD_POSITION) ? bundle.getFloat(t7.Cue.FIELD_POSITION) : -Float.MAX_VALUE;
                int positionAnchor = bundle.containsKey(t7.Cue.FIELD_POSITION_ANCHOR) ? bundle.getInt(t7.Cue.FIELD_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize = -Float.MAX_VALUE;
                int textSizeType = Integer.MIN_VALUE;
                // FIELD_TEXT_SIZE and FIELD_TEXT_SIZE_TYPE are likewise paired. One present
                // without the other is ignored.
                if (bundle.containsKey(t7.Cue.FIELD_TEXT_SIZE) && bundle.containsKey(t7.Cue.FIELD_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(t7.Cue.FIELD_TEXT_SIZE);
                    textSizeType = bundle.getInt(t7.Cue.FIELD_TEXT_SIZE_TYPE);
                }
                float size = bundle.containsKey(t7.Cue.FIELD_SIZE) ? bundle.getFloat(t7.Cue.FIELD_SIZE) : -Float.MAX_VALUE;
                float bitmapHeight = bundle.containsKey(t7.Cue.FIELD_BITMAP_HEIGHT) ? bundle.getFloat(t7.Cue.FIELD_BITMAP_HEIGHT) : -Float.MAX_VALUE;
                // FIELD_WINDOW_COLOR controls two results. The int comes from it only when it is
                // present, and the boolean is true only when it is present and FIELD_WINDOW_COLOR_SET
                // is true.
                boolean windowColorSet = bundle.containsKey(t7.Cue.FIELD_WINDOW_COLOR);
                // Color.BLACK is the color passed when no window color is stored.
                int windowColor = Color.BLACK;
               if (windowColorSet){
                   windowColor = bundle.getInt(t7.Cue.FIELD_WINDOW_COLOR);
               }
               windowColorSet = windowColorSet && bundle.getBoolean(t7.Cue.FIELD_WINDOW_COLOR_SET, false);
               int verticalType = bundle.containsKey(t7.Cue.FIELD_VERTICAL_TYPE) ? bundle.getInt(t7.Cue.FIELD_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Shear defaults to 0.0F rather than the float sentinel used for the other values
                // in this case.
                float shearDegrees = bundle.containsKey(t7.Cue.FIELD_SHEAR_DEGREES) ? bundle.getFloat(t7.Cue.FIELD_SHEAR_DEGREES) : 0.0F;
                // textSizeType is passed before textSize, the reverse of the order in which they
                // were read.
                t7.Cue cue = new t7.Cue(text,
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
                // Group index and track type default to -1, so a missing one fails the check
                // below. Example: group 1 with type 2 passes, while a missing type reads as -1 and
                // throws IllegalArgumentException.
                int groupIndex = bundle.getInt(d8.SelectionOverride.FIELD_GROUP_INDEX, -1);
                int[] tracks = bundle.getIntArray(d8.SelectionOverride.FIELD_TRACKS);
                int trackType = bundle.getInt(d8.SelectionOverride.FIELD_TRACK_TYPE, -1);
                Assertions.checkArgument(groupIndex >= 0 && trackType >= 0);
                // The tracks array is required. If it is absent, NullPointerException is thrown
                // before the override is built.
                tracks.getClass();
                d8.SelectionOverride selectionOverride = new d8.SelectionOverride(groupIndex,trackType , tracks);
                return selectionOverride;
            case 22:
                Bundle trackGroupBundle = bundle.getBundle(d8.TrackSelectionOverride.FIELD_TRACK_GROUP);
                // The nested track group is required and is decoded through TrackGroup.CREATOR.e.
                // The tracks array must also be present, or requireNonNull throws.
                trackGroupBundle.getClass();
                // Ints.asList gives a fixed-size List of Integer that is a view backed by the
                // array read from the bundle.
                d8.TrackSelectionOverride trackOverride = new d8.TrackSelectionOverride((TrackGroup) TrackGroup.CREATOR.e(trackGroupBundle),
                        Ints.asList(Objects.requireNonNull(bundle.getIntArray(d8.TrackSelectionOverride.FIELD_TRACKS))));
                return trackOverride;
            case 25:
                // The three ints default to -1, and the static info array stays null when absent.
                // Unlike fromBundle kind 3, no bit depths are read.
                h8.ColorInfo colorInfo = new h8.ColorInfo(bundle.getInt(h8.ColorInfo.FIELD_COLOR_SPACE, -1),
                        bundle.getInt(h8.ColorInfo.FIELD_COLOR_RANGE, -1), bundle.getInt(h8.ColorInfo.FIELD_COLOR_TRANSFER, -1),
                        bundle.getByteArray(h8.ColorInfo.FIELD_HDR_STATIC_INFO));
               return colorInfo;
            default:
                // Absent size values default to 0, and the float defaults to 1.0.
                int width = bundle.getInt(h8.VideoSize.FIELD_WIDTH, 0);
                int height = bundle.getInt(h8.VideoSize.FIELD_HEIGHT, 0);
                int unappliedRotationDegrees = bundle.getInt(h8.VideoSize.FIELD_UNAPPLIED_ROTATION_DEGREES, 0);
                float pixelWidthHeightRatio = bundle.getFloat(h8.VideoSize.FIELD_PIXEL_WIDTH_HEIGHT_RATIO,1.0F);
               // The ratio is the first constructor argument, ahead of width, height and rotation.
               // Example: an empty bundle gives a ratio of 1.0, a size of 0 by 0 and no rotation.
               h8.VideoSize videoSize = new h8.VideoSize(pixelWidthHeightRatio,width,height,unappliedRotationDegrees);
               return videoSize;
        }
    }

}
