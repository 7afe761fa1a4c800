/*
 * Maps an integer kind to a single Text or Icon, so each shared instance can fill one composable
 * slot such as a title, hint or action icon. The when in invoke runs on every composition and uses
 * no other state. What each preset draws depends only on its number, whatever its name: backAction
 * (7) draws the search icon, and aiAnalysisHint (8) draws the clear icon labelled for
 * accessibility.
 */
package app.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.common.CommonIcons
import app.icons.AppIcons
import app.navigation.AppNavigator
import app.tools.ui.ComposeHelpers
import app.tools.ui.ToolsUiHelpers

class PhotoScreenContent(private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Text("Люди, объекты, фото, разделы…")
            1 -> Text("Умный разбор запроса по фото объектов")
            // Untinted, so it takes the colour from its surroundings, unlike the primary-tinted
            // copy at kind 12.
            2 -> Icon(imageVector = AppIcons.photoIcon, contentDescription = null)
            3 -> Text("AI-поиск по фото объектов")
            4 -> Icon(imageVector = ToolsUiHelpers.photoLibraryIcon, contentDescription = null)
            5 -> Icon(imageVector = ToolsUiHelpers.personIcon, contentDescription = null)
            6 -> Icon(imageVector = AppIcons.clearIcon, contentDescription = null)
            7 -> Icon(imageVector = ComposeHelpers.searchIcon, contentDescription = null)
            // Kinds 8 and 9 are the only icons with an accessibility description; the others pass
            // null, so screen readers skip them.
            8 -> Icon(imageVector = CommonIcons.clearIcon, contentDescription = "Очистить")
            9 -> Icon(imageVector = CommonIcons.backIcon, contentDescription = "Назад")
            10 -> Text("AI-анализ")
            11 -> Text("Сводка дня, аномалии, рекомендации")
            12 -> Icon(
                imageVector = AppIcons.photoIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            13 -> Text("Аналитика")
            else -> Icon(imageVector = AppNavigator.smartSearchIcon, contentDescription = null)
        }
    }
    companion object {
        val peopleHint = PhotoScreenContent(0)
        val smartSearchHint = PhotoScreenContent(1)
        val photosTitle = PhotoScreenContent(2)
        val aiSearchTitle = PhotoScreenContent(3)
        val profileTitle = PhotoScreenContent(4)
        val analysisTitle = PhotoScreenContent(5)
        val clearAction = PhotoScreenContent(6)
        val backAction = PhotoScreenContent(7)
        val aiAnalysisHint = PhotoScreenContent(8)
        val dayDigestHint = PhotoScreenContent(9)
        val analysisHint = PhotoScreenContent(10)
        val smartSearchResult = PhotoScreenContent(11)
        val photoLoader = PhotoScreenContent(12)
        val albumList = PhotoScreenContent(13)
        val settingsTitle = PhotoScreenContent(14)
    }
}
