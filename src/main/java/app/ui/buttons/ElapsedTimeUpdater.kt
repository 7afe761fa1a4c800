package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

@Composable
fun ElapsedTimeUpdater(startMs: Long, elapsedSeconds: MutableLongState) {
    // Elapsed time truncates to whole seconds (2999 ms gives 2) and updates every second until
    // this leaves composition; a new startMs restarts the count from it.
    LaunchedEffect(startMs) {
        while (true) {
            val nowSec = (System.currentTimeMillis() - startMs) / 1000
            elapsedSeconds.longValue = nowSec
            delay(1000L)
        }
    }
}
