/*
 * Top bar composable whose kind selects what it shows: kind 0 shows the fixed report title and any
 * other kind shows a back-arrow icon. The companion holds one shared instance for each of kinds 0
 * and 1.
 */
package app.photo

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.lambda.BackArrowIcon

internal class TopBarContent(private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Text("Фотоотчет")
            }
            else -> {
                Icon(BackArrowIcon(), contentDescription = "Назад")
            }
        }
    }

    companion object {
        val topBarTitle = TopBarContent(0)
        val backNavigation = TopBarContent(1)
    }
}
