// Declares a library type that pasted library code names.
package g1;

public class MediaMetadataBuilder {
    /**
     * Every field is a public Object here, while Media3's MediaMetadata.Builder keeps typed
     * private fields set through its setters.
     */
    public java.lang.Object genre;
    public java.lang.Object compilation;
    public java.lang.Object station;
    public java.lang.Object mediaType;
    public java.lang.Object extras;
    public java.lang.Object userRating;
    public java.lang.Object overallRating;
    public java.lang.Object title;
    public java.lang.Object artist;
    public java.lang.Object albumTitle;
    public java.lang.Object albumArtist;
    public java.lang.Object displayTitle;
    public java.lang.Object subtitle;
    public java.lang.Object description;
    public java.lang.Object artworkData;
    public java.lang.Object artworkDataType;
    public java.lang.Object artworkUri;
    public java.lang.Object trackNumber;
    public java.lang.Object totalTrackCount;
    public java.lang.Object folderType;
    public java.lang.Object isBrowsable;
    public java.lang.Object isPlayable;
    public java.lang.Object recordingYear;
    public java.lang.Object recordingMonth;
    public java.lang.Object recordingDay;
    public java.lang.Object releaseYear;
    public java.lang.Object releaseMonth;
    public java.lang.Object releaseDay;
    public java.lang.Object writer;
    public java.lang.Object composer;
    public java.lang.Object conductor;
    public java.lang.Object discNumber;
    public java.lang.Object totalDiscCount;
}
