package app.audio.ui;

import W.h0_2;
import W.j0_2;
import W.l0_2;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerStateListener implements Player.Listener {
  public final l0_2 isPlayingState;
  public final ExoPlayer player;
  public final h0_2 progressState;
  public final j0_2 positionState;

  public PlayerStateListener(h0_2 progressState, j0_2 positionState, l0_2 isPlayingState, ExoPlayer player) {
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
    // On end, playback is marked stopped, progress and position go back to zero, and the player
    // rewinds so the next play starts from the beginning. Other states change nothing here.
    if (playbackState == Player.STATE_ENDED) {
      isPlayingState.setValue(false);
      ((ParcelableSnapshotMutableFloatState) progressState).i(0f);
      ((ParcelableSnapshotMutableLongState) positionState).i(0L);
      player.seekTo(0L);
    }
  }
}
