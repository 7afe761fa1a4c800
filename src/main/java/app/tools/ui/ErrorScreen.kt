package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import java.net.NetworkInterface

/** Checks the refresh loops of the chats ask before each round, and the offline notice's icon. */
object ErrorScreen {
    /** Some network interface other than loopback is up. */
    fun isNetworkAvailable(): Boolean = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { it.isUp && !it.isLoopback }
    } catch (e: Exception) {
        false
    }

    /** The app is on screen: the periodic reloads run only then. */
    fun shouldRefresh(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** The chat is on screen, so its voice recording and reloads may run. */
    fun isRecordingEnabled(): Boolean = shouldRefresh()

    fun offlineIcon(): ImageVector = Icons.Filled.CloudOff

    /** The conversation may pull its messages again: the app is on screen and online. */
    fun canSync(): Boolean = shouldRefresh() && isNetworkAvailable()
}
