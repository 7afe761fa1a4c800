/*
 * Runs a button action at most once at a time: while the shared loading flag is true, invoking
 * does nothing; otherwise it raises the flag and launches one coroutine in the given scope.
 */
package app.ui.buttons

import android.content.Context
import androidx.compose.runtime.MutableState
import app.audio.ui.audioCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Starts the selected coroutine unless one is already running, as tracked by the loading flag.
 */
internal class LaunchOnceAction(
    private val agent: CoroutineScope,
    private val avatar: MutableState<Boolean>,
    private val desc: Context,
    private val earningDate: String,
    private val n: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (!avatar.value) {
            avatar.value = true
            when (n) {
                // An n of 0 navigates and then lowers the flag; any other n starts the audio
                // coroutine with the same flag.
                0 -> agent.launch { loadingResetCoroutine(desc, earningDate, avatar) }
                else -> agent.launch { audioCoroutine(desc, earningDate, avatar) }
            }
        }
    }
}
