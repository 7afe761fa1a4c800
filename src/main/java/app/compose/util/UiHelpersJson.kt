package app.compose.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** The JSON builder that DI calls as UiHelpers.buildJsonConfig. */
object UiHelpers {
    /** A [Json] from the defaults, changed by [config] (see app.json.JsonConfig). */
    @JvmStatic
    fun buildJsonConfig(config: (JsonBuilder) -> Unit): Json = Json { config(this) }
}
