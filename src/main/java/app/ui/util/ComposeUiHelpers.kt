package app.ui.util

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The connection state a profile chip shows (ordinal order: online, queued, offline, syncing),
 * and, on its companion, the icons and edge modifiers the screens share.
 */
enum class ComposeUiHelpers {
    ONLINE,
    QUEUED,
    OFFLINE,
    SYNCING;

    companion object {
        /** Close / dismiss (a cross). */
        @JvmStatic
        fun getCloseIcon(): ImageVector = Icons.Filled.Close

        /** Confirm (a check mark). */
        @JvmStatic
        fun getCheckIcon(): ImageVector = Icons.Filled.Check

        @get:JvmName("checkIcon")
        @JvmStatic
        val checkIcon: ImageVector get() = getCheckIcon()

        /** Back (an arrow that follows the layout direction). */
        @JvmStatic
        fun getArrowBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

        @get:JvmName("arrowBackIconValue")
        @JvmStatic
        val arrowBackIcon: ImageVector get() = getArrowBackIcon()

        @JvmStatic
        fun arrowBackIcon(): ImageVector = getArrowBackIcon()

        @JvmStatic
        fun getBackIcon(): ImageVector = getArrowBackIcon()

        /** Remove from a list (a minus). */
        @JvmStatic
        fun getRemoveIcon(): ImageVector = Icons.Filled.Remove

        /** The mark on a selected card. */
        @JvmStatic
        fun selectedIcon(): ImageVector = Icons.Filled.CheckCircle

        /** Waiting (an hourglass). */
        @JvmStatic
        val hourglassEmptyIcon: ImageVector get() = Icons.Filled.HourglassEmpty

        /** A bar at the bottom edge: kept above the system navigation bar. */
        @JvmStatic
        fun bottomBarModifier(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

        /** An input bar at the bottom: kept above the keyboard and the navigation bar. */
        @JvmStatic
        fun inputBarModifier(modifier: Modifier): Modifier = modifier.navigationBarsPadding().imePadding()

        /** A footer: kept above the system navigation bar. */
        @JvmStatic
        fun withPaddingVariant4(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

        /** A header: kept below the status bar. */
        @JvmStatic
        fun withPaddingVariant5(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    }
}

/**
 * True when two ISO date-times lie at most a minute apart (one shift's start as the device and
 * the server wrote it); false when either cannot be read.
 */
fun isWithinTimeTolerance(first: String?, second: String?): Boolean {
    val a = first?.let { runCatching { java.time.OffsetDateTime.parse(it).toInstant() }.getOrNull() } ?: return false
    val b = second?.let { runCatching { java.time.OffsetDateTime.parse(it).toInstant() }.getOrNull() } ?: return false
    return kotlin.math.abs(java.time.Duration.between(a, b).toMillis()) <= 60_000L
}
