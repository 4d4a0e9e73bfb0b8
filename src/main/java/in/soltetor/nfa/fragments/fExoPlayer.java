/*
 * Plays a streamed guide video in a Media3 PlayerView, building a new ExoPlayer each time the
 * fragment starts and releasing it when it stops. The address is read from the default preferences
 * key BHN_PLAY_URL and passed through DataStore.backendUrl. A PlayerListener, given this
 * fragment's kind(), receives the player's events. PlayerHelper's onPlaying hides the loading
 * view. Subclasses change only kind().
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.preference.PreferenceManager;

import app.azan.ui.PlayerListener;
import data.DataStore;
import in.soltetor.nfa.R;

/**
 * Guide video player of the welcome screens: plays the HLS stream stored under BHN_PLAY_URL.
 */
public class fExoPlayer extends Fragment {
    public PlayerView playerView;
    public ExoPlayer player;
    /**
     * Carries play or pause across a stop and start: onStop saves it and the next onStart applies
     * it to the new player.
     */
    public boolean playWhenReady = true;
    public PlayerHelper playerHelper;

    /** Hides the loading indicator once the stream plays. */
    public static final class PlayerHelper {
        public final View loading;
        /**
         * Set once playback begins and never reset to false here.
         */
        public boolean playing;

        public PlayerHelper(View loading) {
            this.loading = loading;
        }

        public void onPlaying() {
            playing = true;
            loading.setVisibility(View.GONE);
        }
    }

    // PlayerListener kind: 0 fExoPlayer, 1 fExoPlayer2
    public int kind() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exo_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Cached here because onStart, which runs after onViewCreated, needs playerView.
        playerView = view.findViewById(R.id.player_view);
        playerHelper = new PlayerHelper(view.findViewById(R.id.player_loading));
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        String url = DataStore.backendUrl(prefs.getString("BHN_PLAY_URL", ""));
        // A new player on every start; the previous one was released in onStop, so at most one
        // exists at a time.
        player = new ExoPlayer.Builder(requireContext()).build();
        player.addListener(new PlayerListener(kind(), this));
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        player.setPlayWhenReady(playWhenReady);
        // prepare begins loading, and playback starts by itself only when playWhenReady is true.
        player.prepare();
    }

    @Override
    public void onStop() {
        if (player != null) {
            // Saved before release, so coming back to the screen resumes or stays paused as the
            // user left it.
            playWhenReady = player.getPlayWhenReady();
            // Detaches the view first, so it keeps no reference to a released player.
            playerView.setPlayer(null);
            player.release();
            // Null marks that no player exists, so a second onStop does nothing.
            player = null;
        }
        super.onStop();
    }
}
