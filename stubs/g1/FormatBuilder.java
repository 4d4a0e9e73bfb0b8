// Declares a library type that pasted library code names.
package g1;

public class FormatBuilder {
    /**
     * Every field is a public Object here, while Media3's Format.Builder keeps typed private
     * fields set through its setters.
     */
    public java.lang.Object encoderDelay;
    public java.lang.Object encoderPadding;
    public java.lang.Object accessibilityChannel;
    public java.lang.Object tileCountHorizontal;
    public java.lang.Object tileCountVertical;
    public java.lang.Object cryptoType;
    public java.lang.Object id;
    public java.lang.Object label;
    public java.lang.Object language;
    public java.lang.Object selectionFlags;
    public java.lang.Object roleFlags;
    public java.lang.Object averageBitrate;
    public java.lang.Object peakBitrate;
    public java.lang.Object codecs;
    public java.lang.Object metadata;
    public java.lang.Object containerMimeType;
    public java.lang.Object sampleMimeType;
    public java.lang.Object maxInputSize;
    public java.lang.Object initializationData;
    public java.lang.Object drmInitData;
    public java.lang.Object subsampleOffsetUs;
    public java.lang.Object width;
    public java.lang.Object height;
    public java.lang.Object frameRate;
    public java.lang.Object rotationDegrees;
    public java.lang.Object pixelWidthHeightRatio;
    public java.lang.Object projectionData;
    public java.lang.Object stereoMode;
    public java.lang.Object colorInfo;
    public java.lang.Object channelCount;
    public java.lang.Object sampleRate;
    public java.lang.Object pcmEncoding;
}
