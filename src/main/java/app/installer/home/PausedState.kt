package app.installer.home

import androidx.compose.runtime.MutableState

/** Writes the pause flag into a screen's state holder. */
fun setPausedState(state: MutableState<Any?>, paused: Boolean) {
    state.value = paused
}
