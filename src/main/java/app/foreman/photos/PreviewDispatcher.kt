/*
 * Selects one of several one-argument composables by an integer index and renders it with the
 * given title, so a single class can show many different text components.
 */
package app.foreman.photos

import androidx.compose.runtime.Composable
import app.compose.util.UiHelpers
import app.gallery.screen.ShowHour
import app.gallery.screen.ShowStatus
import app.installer.home.CardContent
import app.messenger.ui.MessengerComposables
import app.messenger.ui.MessengerSettingsComponents
import app.messenger.ui.SectionTitle
import app.messenger.ui.SupportUiComponents
import app.ui2.CaptionText
import app.ui2.DimmedCaption

class PreviewDispatcher(
    private val dispatchIndex: Int,
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        // Indices 0 through 9 each map to one composable, and any other value, negative or above
        // 9, falls through to SectionTitle. For example, an index of 4 renders CaptionText(title),
        // and 12 renders SectionTitle(title).
        when (dispatchIndex) {
            0 -> PreviewFunctions.StatusBadgePreview(title)
            1 -> ShowHour(title)
            2 -> ShowStatus(title)
            3 -> CardContent.Preview(title)
            4 -> CaptionText(title)
            5 -> DimmedCaption(title)
            6 -> UiHelpers.ItemLabel(title)
            7 -> MessengerComposables.DrawDateHeader(title)
            8 -> MessengerSettingsComponents.Caption(title)
            9 -> SupportUiComponents.ConnectedCuratorBanner(title)
            else -> SectionTitle(title)
        }
    }
}
