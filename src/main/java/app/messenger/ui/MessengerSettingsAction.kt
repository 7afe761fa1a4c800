/*
 * Applies one settings or group-creation change, picked by caseId, to a receiver and a value that
 * are both passed as Any. Cases 0 to 3 each toggle one MessengerSettingsViewModel flag by giving
 * updateSettings both a full copy of the current settings and a patch holding only that field.
 * Case 4 and every other id write straight into CreateGroupViewModel state.
 */
package app.messenger.ui

import app.work.repository.MessengerSettingsPatch
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel

/**
 * Обработчики настроек мессенджера и создания группы
 */

internal class MessengerSettingsAction(
    private val caseId: Int,
    private val receiver: Any
) : (Any) -> Unit {
    /**
     * Both arguments are cast unchecked to the types each case expects; a mismatched receiver or
     * value throws ClassCastException instead of being ignored.
     */
    override fun invoke(value: Any) {
        caseId.let { case ->
            when (case) {
                0 -> {
                    // Each toggle case passes the same value twice, into the copied settings and
                    // into a single-field MessengerSettingsPatch, which keeps the two in step.
                    val enabled = value as Boolean
                    val settingsViewModel = receiver as MessengerSettingsViewModel
                    settingsViewModel.updateSettings(
                        settingsViewModel.state.value.settings.copy(hideArchivedWithoutActivity = enabled),
                        MessengerSettingsPatch(hideArchivedWithoutActivity = enabled)
                    )
                }
                1 -> {
                    val enabled = value as Boolean
                    val settingsViewModel = receiver as MessengerSettingsViewModel
                    settingsViewModel.updateSettings(
                        settingsViewModel.state.value.settings.copy(hideAutoArchive72h = enabled),
                        MessengerSettingsPatch(hideAutoArchive72h = enabled)
                    )
                }
                2 -> {
                    val enabled = value as Boolean
                    val settingsViewModel = receiver as MessengerSettingsViewModel
                    settingsViewModel.updateSettings(
                        settingsViewModel.state.value.settings.copy(autoDeleteArchivedAfter30d = enabled),
                        MessengerSettingsPatch(autoDeleteArchivedAfter30d = enabled)
                    )
                }
                3 -> {
                    val enabled = value as Boolean
                    val settingsViewModel = receiver as MessengerSettingsViewModel
                    settingsViewModel.updateSettings(
                        settingsViewModel.state.value.settings.copy(hideFolderCounters = enabled),
                        MessengerSettingsPatch(hideFolderCounters = enabled)
                    )
                }
                4 -> {
                    // The name is stored exactly as given, with no trimming or validation.
                    val name = value as String
                    val groupViewModel = receiver as CreateGroupViewModel
                    groupViewModel.state.value = groupViewModel.state.value.copy(groupName = name)
                }
                else -> {
                    // Any caseId other than 0 to 4, negatives included, lands here and sets
                    // encryptionEnabled.
                    val enabled = value as Boolean
                    val groupViewModel = receiver as CreateGroupViewModel
                    groupViewModel.state.value = groupViewModel.state.value.copy(encryptionEnabled = enabled)
                }
            }
        }
    }
}
