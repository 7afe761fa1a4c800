/*
 * Supplies a fresh false-initialised mutable state and an empty callback.
 */
package app.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val falseStateProvider: () -> MutableState<Boolean> = { mutableStateOf(false) }

internal val noOp: () -> Unit = {}
