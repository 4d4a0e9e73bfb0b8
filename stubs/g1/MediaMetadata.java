// Declares a library type that pasted library code names.
package g1;

public class MediaMetadata extends g1.Bundleable {
    /**
     * Each FIELD_ key, CREATOR and EMPTY is null here, while Media3 gives each key a fixed string
     * and EMPTY a default-built instance.
     */
    public static java.lang.String FIELD_GENRE;
    public static java.lang.String FIELD_COMPILATION;
    public static java.lang.String FIELD_ARTWORK_DATA_TYPE;
    public static java.lang.String FIELD_STATION;
    public static java.lang.String FIELD_MEDIA_TYPE;
    public static java.lang.String FIELD_IS_BROWSABLE;
    public static java.lang.String FIELD_EXTRAS;
    public static g1.BundleableCreator CREATOR;
    public static g1.MediaMetadata EMPTY;
    public static java.lang.String FIELD_TITLE;
    public static java.lang.String FIELD_ARTIST;
    public static java.lang.String FIELD_ALBUM_TITLE;
    public static java.lang.String FIELD_ALBUM_ARTIST;
    public static java.lang.String FIELD_DISPLAY_TITLE;
    public static java.lang.String FIELD_SUBTITLE;
    public static java.lang.String FIELD_DESCRIPTION;
    public static java.lang.String FIELD_USER_RATING;
    public static java.lang.String FIELD_OVERALL_RATING;
    public static java.lang.String FIELD_ARTWORK_DATA;
    public static java.lang.String FIELD_ARTWORK_URI;
    public static java.lang.String FIELD_TRACK_NUMBER;
    public static java.lang.String FIELD_TOTAL_TRACK_COUNT;
    public static java.lang.String FIELD_FOLDER_TYPE;
    public static java.lang.String FIELD_IS_PLAYABLE;
    public static java.lang.String FIELD_RECORDING_YEAR;
    public static java.lang.String FIELD_RECORDING_MONTH;
    public static java.lang.String FIELD_RECORDING_DAY;
    public static java.lang.String FIELD_RELEASE_YEAR;
    public static java.lang.String FIELD_RELEASE_MONTH;
    public static java.lang.String FIELD_RELEASE_DAY;
    public static java.lang.String FIELD_WRITER;
    public static java.lang.String FIELD_COMPOSER;
    public static java.lang.String FIELD_CONDUCTOR;
    public static java.lang.String FIELD_DISC_NUMBER;
    public static java.lang.String FIELD_TOTAL_DISC_COUNT;
    public MediaMetadata(g1.MediaMetadataBuilder a0) {}
}
