/*
 * Keeps Compose UI state in step with an ExoPlayer through its listener callbacks. Every
 * onIsPlayingChanged is copied into the playing flag. Reaching the end of playback resets
 * progress, position and the player itself to the start.
 */
package app.audio.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerStateListener implements Player.Listener {
  public final MutableState<Boolean> isPlayingState;
  public final ExoPlayer player;
  public final MutableFloatState progressState;
  public final MutableLongState positionState;

  public PlayerStateListener(MutableFloatState progressState, MutableLongState positionState, MutableState<Boolean> isPlayingState, ExoPlayer player) {
    this.isPlayingState = isPlayingState;
    this.player = player;
    this.progressState = progressState;
    this.positionState = positionState;
  }

  @Override
  public final void onIsPlayingChanged(boolean isPlaying) {
    isPlayingState.setValue(isPlaying);
  }

  @Override
  public final void onPlaybackStateChanged(int playbackState) {
    // Only STATE_ENDED is handled. The casts below require progressState and positionState to be
    // the Parcelable snapshot types; otherwise they throw ClassCastException.
    if (playbackState == Player.STATE_ENDED) {
      isPlayingState.setValue(false);
      ((ParcelableSnapshotMutableFloatState) progressState).setFloatValue(0f);
      ((ParcelableSnapshotMutableLongState) positionState).setLongValue(0L);
      // Rewinding the player as well means the next play starts at 0, which matches the zeroed UI
      // state.
      player.seekTo(0L);
    }
  }
}
