package app.util

import androidx.compose.runtime.State

/** Whether a flag's state holds true. */
fun State<Boolean>.isTrue(): Boolean = value
