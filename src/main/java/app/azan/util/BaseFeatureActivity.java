/*
 * The URL extra is shown as plain text and also resolved through DataStore.backendUrl before being
 * given to the player. Playback runs on the player's asynchronous preparation and completion
 * callbacks, and the player is released when the activity is destroyed.
 */
package app.azan.util;

/**
 * Plays the chat's voice note given as extra "URL" (from the chat rows' play button) and closes when it ends.
 */
public class BaseFeatureActivity extends androidx.appcompat.app.AppCompatActivity {
    public android.media.MediaPlayer player;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.TextView title = new android.widget.TextView(this);
        title.setText(getIntent().getStringExtra("URL"));
        setContentView(title);
        player = new android.media.MediaPlayer();
        try {
            player.setDataSource(data.DataStore.backendUrl(getIntent().getStringExtra("URL")));
            player.setOnPreparedListener(android.media.MediaPlayer::start);
            player.setOnCompletionListener(p -> finish());
            // prepareAsync returns at once, and start runs only from the prepared callback.
            player.prepareAsync();
        } catch (java.io.IOException e) {
            AzanUtils.showErrorToast(this, e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
