/*
 * Holds one Overlay with two text fields that start as dash placeholders until other code writes
 * readings into them.
 */
package ui.settings;

/** The camera overlay's readings from the Bluetooth remote. */
public class SettingsHolder {
    public static class Overlay {
        public String temperatureText = "-- °C", depthText = "-- m";
    }

    public final Overlay overlay = new Overlay();
}
