package app.ui.screens

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** Background work counts as restricted while the phone saves power. */
internal fun isRestricted(context: Context): Boolean = PowerSaveEffect.isPowerSaveMode2(context)

/**
 * The observer a settings switch registers: kind 0 follows whether notifications are allowed (on
 * resume), another kind whether background work runs (on start and stop).
 */
fun ComposeLifecycleObserver(context: Context, state: MutableState<Boolean>, kind: Int): LifecycleEventObserver =
    NotificationStateObserver(context, state, kind)

/** Takes [observer] off [owner]'s lifecycle when the effect leaves the composition. */
class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    @Suppress("unused") private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

/**
 * Empties the app's cache folder; the result is the freed size in whole MB (a Long). [context] is
 * the app's; the second argument is the continuation slot of the compiled form and is not used.
 */
class CacheClearWork(private val context: Context, @Suppress("UNUSED_PARAMETER") unused: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dir = context.cacheDir
        val before = dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        dir.listFiles()?.forEach { it.deleteRecursively() }
        return before / (1024L * 1024L)
    }
}

/** Sets the state's value (the setter under its Java name, as the compiled lambdas call it). */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
