package app.compose.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** The JSON builder that DI calls as UiHelpers.buildJsonConfig. */
object UiHelpers {
    /** A [Json] from the defaults, changed by [config] (see app.json.JsonConfig). */
    @JvmStatic
    fun buildJsonConfig(config: (JsonBuilder) -> Unit): Json = Json { config(this) }

    /** A list item's one-line label. */
    @androidx.compose.runtime.Composable
    fun ItemLabel(title: String) = androidx.compose.material3.Text(title, maxLines = 1, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)

    /** app.navigation.ScreenContent 13's slot; no file shows what it draws, so it draws nothing. */
    @androidx.compose.runtime.Composable
    fun Content(navController: androidx.navigation.NavController) {
    }
}
