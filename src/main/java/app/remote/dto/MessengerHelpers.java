package app.remote.dto;

import com.talvitor.work.data.remote.api.MessengerApi;

public abstract class MessengerHelpers {

    /**
     * Stays null until the first getGroupIcon call fills it. After that, every call returns this
     * same object.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector groupIcon;

    // Builds the "Filled.Group" vector icon on first use and caches it.
    public static final androidx.compose.ui.graphics.vector.ImageVector getGroupIcon() {
        androidx.compose.ui.graphics.vector.ImageVector cached = groupIcon;
        // Returning early skips rebuilding the path, so callers share one icon instance.
        if (cached != null) {
            return cached;
        }
        // The result is stored before it is returned, so the next call takes the cached branch.
        return groupIcon = androidx.compose.material.icons.filled.GroupKt.getGroup(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    // Default-argument bridge: mask bit 8 drops the fourth argument, bit 16 the fifth.
    public static Object fetchMessages$default(MessengerApi messengerApi, String target, int count, String filter, String before, String after, kotlin.coroutines.jvm.internal.ContinuationImpl continuation, int defaultMask) {
        // Bits 1, 2 and 4 are ignored, so target, count and filter always pass through unchanged.
        // For example, a mask of 24 sends null for both before and after.
        return messengerApi.getMessages(target, count, filter, (defaultMask & 8) != 0 ? null : before, (defaultMask & 16) != 0 ? null : after, continuation);
    }

    // The icon of the profile's "Присоединиться к команде" row.
    public static final androidx.compose.ui.graphics.vector.ImageVector joinTeam() {
        return androidx.compose.material.icons.filled.GroupAddKt.getGroupAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
