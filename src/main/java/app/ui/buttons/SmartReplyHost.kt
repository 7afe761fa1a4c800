/*
 * Shows an animated connectivity banner that appears when the device is offline or an offline
 * queue still holds unsent items, reading both signals from objects reached through a Hilt entry
 * point.
 */
package app.ui.buttons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.EntryPointAccessors

@Composable
fun SmartReplyHost(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on the application context, so the entry point is looked up once rather than on every
    // recomposition.
    val entryPoint = remember(context.applicationContext) {
        EntryPointAccessors.fromApplication(context.applicationContext, SingletonEntryPoint::class.java)
    }
    val online by entryPoint.networkMonitor().isOnline.collectAsState()
    // Starts at 0 until the flow emits, so at first the banner depends only on connectivity.
    val pendingCount by entryPoint.offlineQueue().pendingCount.collectAsState(initial = 0)

    // Баннер виден без сети или пока в очереди есть неотправленные данные
    AnimatedVisibility(
        visible = !online || pendingCount > 0,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // Online with 3 pending items shows "Ожидают отправки: 3"; when offline, the no-connection
        // text is shown whatever the count.
        Text(if (online) "Ожидают отправки: $pendingCount" else "Нет подключения к сети")
    }
}
