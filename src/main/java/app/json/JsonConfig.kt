/*
 * Sets JsonBuilder to ignore unknown keys, parse leniently, coerce bad values, encode defaults and
 * omit nulls.
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

val JsonConfig = { builder: JsonBuilder ->
    builder.ignoreUnknownKeys = true
    builder.encodeDefaults = true
    builder.isLenient = true
    builder.coerceInputValues = true
    builder.explicitNulls = false
}
