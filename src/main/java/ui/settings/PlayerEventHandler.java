/*
 * Listens to the azan player kept in the static onlineAzanService.player. Most callbacks have
 * empty bodies. The work is done in onPlayerError, which tears down the static player on a source
 * error, and in onMediaItemTransition, which applies the saved volume and sends a broadcast when
 * azan is disallowed but audio is still playing. Kinds 0 and 1 act the same; any other kind
 * ignores errors and transitions. Because the player is a static field, releasing it here leaves
 * it null for the whole service until a new one is assigned.
 */
package ui.settings;

import android.content.ComponentCallbacks;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import in.soltetor.nfa.onlineAzanService;

import java.util.List;

public final class PlayerEventHandler implements Player.Listener {
    /**
     * Only 0 and 1 give the error and transition handlers any effect.
     */
    public final int kind;
    /**
     * Cast to onlineAzanService in onMediaItemTransition for kinds 0 and 1.
     */
    public final ComponentCallbacks service;

    public PlayerEventHandler(ComponentCallbacks service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }


    public final void d() {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }


    public final void h(int first, boolean second) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }


    public final void k() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (kind) {
            case 0:
                // Only a message exactly equal to "Source error" tears the player down; other
                // errors leave it running.
                if (error.getMessage().equals("Source error")) {
                    if (onlineAzanService.player != null) {
                        // The player is stopped, cleared and released, then the field is set to
                        // null so that the null checks here skip the released instance.
                        onlineAzanService.player.stop();
                        onlineAzanService.player.clearMediaItems();
                        onlineAzanService.player.release();
                        onlineAzanService.player = null;
                    }
                }
                break;
            case 1:
                if (error.getMessage().equals("Source error")) {
                    if (onlineAzanService.player != null) {
                        onlineAzanService.player.stop();
                        onlineAzanService.player.clearMediaItems();
                        onlineAzanService.player.release();
                        onlineAzanService.player = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        // Kinds 0 and 1 ignore event batches.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                if (player.getPlayerError() != null) {
                    player.getPlayerError().toString().contains("Source error");
                }
                break;
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        switch (kind) {
            case 0: {
                // Only a stored AZAN_ALLOWED of exactly "false" counts; a missing value defaults
                // to "true".
                if (((onlineAzanService) service).prefs.getString("AZAN_ALLOWED", "true").equals("false")) {
                    if (onlineAzanService.player != null && onlineAzanService.player.isPlaying()) {
                        // The local broadcast stays inside this app. It carries action "MyData",
                        // empty ui, myCustomKey and rs extras, and mannualtrigger "no".
                        LocalBroadcastManager.getInstance(((onlineAzanService) service).getApplicationContext()).sendBroadcast(new Intent("MyData").putExtra("ui", "").putExtra("myCustomKey", "").putExtra("rs", "").putExtra("mannualtrigger", "no"));
                    }
                }
                // SEEK_BAR_POSITION is treated as a percentage, default 100, and scaled to the
                // player's 0 to 1 range. For example, 40 gives 0.4, and 0 is passed through as 0.
                float volume = ((onlineAzanService) service).prefs.getInt("SEEK_BAR_POSITION", 100);
                onlineAzanService.player.setVolume(volume != 0.0f ? volume / 100.0f : volume);
                return;
            }
            case 1: {
                if (((onlineAzanService) service).prefs.getString("AZAN_ALLOWED", "true").equals("false")) {
                    if (onlineAzanService.player != null && onlineAzanService.player.isPlaying()) {
                        LocalBroadcastManager.getInstance(((onlineAzanService) service).getApplicationContext()).sendBroadcast(new Intent("MyData").putExtra("ui", "").putExtra("myCustomKey", "").putExtra("rs", "").putExtra("mannualtrigger", "no"));
                    }
                }
                float volume = ((onlineAzanService) service).prefs.getInt("SEEK_BAR_POSITION", 100);
                onlineAzanService.player.setVolume(volume != 0.0f ? volume / 100.0f : volume);
                return;
            }
            default:
                return;
        }
    }
}
