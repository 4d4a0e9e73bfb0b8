/*
 * Backs a Quick Settings tile that switches azan playback on or off. It stores the choice as the
 * string "true" or "false" under AZAN_ALLOWED in the "global" preferences. onStartListening makes
 * the tile match the stored value. onClick flips it, and setAzanAllowed writes both the preference
 * and the tile.
 */
package in.soltetor.nfa;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;

import helpers.ContextHelper;

import tiles.TileStateHelper;

public class BismillahTitleService extends TileService {
    /**
     * Counts the clicks of this instance. A click flips the stored value: "false" becomes "true",
     * anything else (allowed) becomes "false".
     */
    public int clickCount = 0;

    @Override
    public void onClick() {
        Log.d("TagService", "onClick: ONCLICK CALLED");
        super.onClick();

        clickCount++;
        // A missing value reads as "" and so turns azan off here, which is the opposite of
        // onStartListening, where an empty value counts as on.
        if (ContextHelper.getAppContext(this).getSharedPreferences("global", MODE_PRIVATE).getString("AZAN_ALLOWED", "").equals("false")) {
            setAzanAllowed(true);

        } else {
            setAzanAllowed(false);
        }
    }

    @Override
    public void onStartListening() {
        Log.d("TagService", "onStartListening: LISTENING");
        super.onStartListening();
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        String azanAllowed = prefs.getString("AZAN_ALLOWED", "");

        // An empty value (never set) counts as allowed, and this also writes "true" to storage. A
        // stored value other than "", "true" or "false" leaves the tile untouched.
        if (azanAllowed.equals("") || azanAllowed.equals("true")) {
            setAzanAllowed(true);
        }
        if (azanAllowed.equals("false")) {
            setAzanAllowed(false);
        }
    }

    @Override
    public void onStopListening() {
        Log.d("TagService", "onStopListening: STOP CALLED");
        super.onStopListening();
    }

    @Override
    public void onTileAdded() {
        Log.d("TagService", "onTileAdded: TITLE ADDED");
        super.onTileAdded();

    }

    @Override
    public void onTileRemoved() {
        Log.d("TagService", "onTileRemoved: TITLE REMOVED");
        super.onTileRemoved();

    }

    /**
     * Updates the preference and the tile together, so the stored value and the tile's look stay
     * in step.
     */
    public void setAzanAllowed(boolean value) {
        Context context = ContextHelper.getAppContext(this);
        SharedPreferences prefs = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Tile tile = getQsTile();
        tile.setState(value ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        if (value) {
            TileStateHelper.setActive(tile);
            editor.putString("AZAN_ALLOWED", "true");
        } else {
            TileStateHelper.setInactive(tile);
            editor.putString("AZAN_ALLOWED", "false");
        }
        // apply() writes to disk asynchronously, but later reads of the same preferences see the
        // new value at once.
        editor.apply();
        // Runs after the helper call, so the description matches whatever label the helper leaves
        // on the tile.
        tile.setContentDescription(tile.getLabel());
        // Tile changes are shown only once updateTile is called.
        tile.updateTile();
    }

}
