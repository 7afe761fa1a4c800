package app.work.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's messenger settings as the server keeps them (GET/PUT messenger/settings). */
@Serializable
data class MessengerSettingsStateCopier(
    val privacy: String = "everyone",
    @SerialName("notifications_enabled") val notificationsEnabled: Boolean = true,
    val preview: Boolean = true,
    val sound: Boolean = true,
    @SerialName("only_mentions") val onlyMentions: Boolean = false,
    @SerialName("read_receipts") val readReceipts: Boolean = true,
    @SerialName("hide_archived_without_activity") val hideArchivedWithoutActivity: Boolean = false,
    @SerialName("hide_auto_archive_72h") val hideAutoArchive72h: Boolean = false,
    @SerialName("auto_delete_archived_after_30d") val autoDeleteArchivedAfter30d: Boolean = false,
    @SerialName("hide_folder_counters") val hideFolderCounters: Boolean = false,
)

/** A change of the messenger settings: only the fields that are set are sent. */
@Serializable
data class MessengerSettingsPatch(
    val privacy: String? = null,
    @SerialName("notifications_enabled") val notificationsEnabled: Boolean? = null,
    val preview: Boolean? = null,
    val sound: Boolean? = null,
    @SerialName("only_mentions") val onlyMentions: Boolean? = null,
    @SerialName("read_receipts") val readReceipts: Boolean? = null,
    @SerialName("hide_archived_without_activity") val hideArchivedWithoutActivity: Boolean? = null,
    @SerialName("hide_auto_archive_72h") val hideAutoArchive72h: Boolean? = null,
    @SerialName("auto_delete_archived_after_30d") val autoDeleteArchivedAfter30d: Boolean? = null,
    @SerialName("hide_folder_counters") val hideFolderCounters: Boolean? = null,
)

/** The settings as the settings screen names them. */
typealias MessengerSettingsState = MessengerSettingsStateCopier

/** The settings as the save step (saveSettings) names them. */
typealias MessengerSettings = MessengerSettingsStateCopier
