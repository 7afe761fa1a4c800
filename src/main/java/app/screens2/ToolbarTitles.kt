/*
 * Draws a top-bar title or icon picked by a fixed case index. The companion holds one shared
 * instance per case, so callers choose a preset rather than passing raw numbers.
 */
package app.screens2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.AppNavigator
import app.tools.ui.AddIcons
import app.tools.ui.BatchDetailScreen

class ToolbarTitles(private val caseIndex: Int) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> Text("Передача")
            1 -> Icon(AppNavigator.navigationIcon(), null)
            2 -> Icon(BatchDetailScreen.refreshIcon(), "Обновить")
            else -> Icon(AddIcons.changeFactoryIcon(), "Сменить фабрику")
        }
    }

    companion object {
        val transfer = ToolbarTitles(0)
        val icon = ToolbarTitles(1)
        val refresh = ToolbarTitles(2)
        /**
         * Any index other than 0, 1 or 2 reaches the else branch, which is how index 3 shows the
         * change-factory icon.
         */
        val changeFactory = ToolbarTitles(3)
    }
}
