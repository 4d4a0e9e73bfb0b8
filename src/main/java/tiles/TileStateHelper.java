/*
 * Sets a quick-settings tile's label for the on or off state; the tile shows the label once
 * updateTile is called.
 */
package tiles;

import android.service.quicksettings.Tile;

/** Label of the azan quick-settings tile for its two states. */
public final class TileStateHelper {
    public static void setActive(Tile tile) {
        tile.setLabel("Azan on");
    }

    public static void setInactive(Tile tile) {
        tile.setLabel("Azan off");
    }
}
