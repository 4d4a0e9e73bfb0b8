// Declares a library type that pasted library code names.
package g1;

public class DrmConfigurationBuilder {
    /**
     * Fields are Object here, typed in Media3's builder.
     */
    public java.lang.Object licenseUri;
    public java.lang.Object licenseRequestHeaders;
    public java.lang.Object multiSession;
    public java.lang.Object playClearContentWithoutKey;
    public java.lang.Object forceDefaultLicenseUri;
    public java.lang.Object forcedSessionTrackTypes;
    public java.lang.Object keySetId;
    public DrmConfigurationBuilder(java.util.UUID a0, int a1) {}
}
