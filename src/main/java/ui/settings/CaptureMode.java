/*
 * Lists the capture modes, from Standard to Panorama, as plain constants.
 */
package ui.settings;

public enum CaptureMode {
    Standard,
    DRO,
    HDR,
    ExpoBracketing,
    FocusBracketing,
    FastBurst,
    NoiseReduction,
    Panorama
}
