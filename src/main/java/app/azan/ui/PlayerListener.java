/*
 * Reacts to player events for one of two player fragments, picked by kind. With 0 it casts to
 * fExoPlayer and with any other value to fExoPlayer2, so a fragment of the wrong type throws
 * ClassCastException on the first handled event. A playback state change sets the player view's
 * keep-screen-on flag from the new state and the fragment's playWhenReady field. A switch to
 * playing calls the fragment's playerHelper.onPlaying. Every other callback here has an empty
 * body.
 */
package app.azan.ui;

import in.soltetor.nfa.fragments.fExoPlayer;
import in.soltetor.nfa.fragments.fExoPlayer2;

import java.util.List;

import androidx.media3.common.Metadata;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;

import androidx.media3.common.text.CueGroup;

import androidx.media3.common.VideoSize;

/**
 * Player events of fExoPlayer / fExoPlayer2: keeps the screen on while playback is wanted.
 */
public final class PlayerListener implements Player.Listener {
    /**
     * 0 for fExoPlayer, anything else for fExoPlayer2.
     */
    public final int kind;
    public final Fragment fragment;

    public PlayerListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // The screen stays on only for a state other than idle or ended while the fragment's
        // playWhenReady is set. A paused player lets the screen sleep.
        switch (kind) {
            // Buffering counts as wanted playback: STATE_BUFFERING with playWhenReady true turns
            // the flag on, just as STATE_READY does.
            case 0:
                // fExoPlayer logic; idle and ended never keep the screen on
                if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
                    ((fExoPlayer) fragment).playerView.setKeepScreenOn(false);
                } else if (((fExoPlayer) fragment).playWhenReady) {
                    ((fExoPlayer) fragment).playerView.setKeepScreenOn(true);
                } else {
                    ((fExoPlayer) fragment).playerView.setKeepScreenOn(false);
                }
                break;
            default:
                // fExoPlayer2 logic; idle and ended never keep the screen on
                if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
                    ((fExoPlayer2) fragment).playerView.setKeepScreenOn(false);
                } else if (((fExoPlayer2) fragment).playWhenReady) {
                    ((fExoPlayer2) fragment).playerView.setKeepScreenOn(true);
                } else {
                    ((fExoPlayer2) fragment).playerView.setKeepScreenOn(false);
                }
                break;
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        // Only the change to playing is forwarded; the change to not playing calls nothing.
        switch (kind) {
            case 0:
                if (playing) {
                    ((fExoPlayer) fragment).playerHelper.onPlaying();
                }
                break;
            default:
                if (playing) {
                    ((fExoPlayer2) fragment).playerHelper.onPlaying();
                }
                break;
        }
    }

    // Events this listener ignores
    @Override public final void onRenderedFirstFrame() {}
    public final void onSeekProcessed() {}
    @Override public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
    @Override public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
    @Override public final void onAudioSessionIdChanged(int audioSessionId) {}
    @Override public final void onDeviceVolumeChanged(int volume, boolean muted) {}
    @Override public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    @Override public final void onIsLoadingChanged(boolean isLoading) {}
    @Override public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    @Override public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
    @Override public final void onSurfaceSizeChanged(int width, int height) {}
    @Override public final void onMediaItemTransition(MediaItem mediaItem, int reason) {}
    @Override public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
    @Override public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
    @Override public final void onAvailableCommandsChanged(Player.Commands commands) {}
    @Override public final void onPlayerErrorChanged(PlaybackException error) {}
    @Override public final void onTracksChanged(Tracks tracks) {}
    @Override public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {}
    @Override public final void onCues(List list) {}
    @Override public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
    @Override public final void onCues(CueGroup cueGroup) {}
    @Override public final void onVideoSizeChanged(VideoSize videoSize) {}
    /**
     * Errors are dropped here. Any effect they have on the screen flag arrives through
     * onPlaybackStateChanged, when the player moves to idle.
     */
    @Override public final void onPlayerError(PlaybackException error) {}
    @Override public final void onRepeatModeChanged(int repeatMode) {}
    @Override public final void onMetadata(Metadata metadata) {}
    public final void onPlayerIdle() {}
}
