/*
 * Helpers turn loosely typed JSON values into a boolean or a text for display, and return null
 * when nothing usable is found.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Only primitives count; objects, arrays and null give null.
 */
fun JsonElement?.asDisplayBool(): Boolean? {
    val primitive = this as? JsonPrimitive ?: return null
    // A real JSON boolean wins; otherwise the lowercased text is matched against fixed yes/no
    // words, so "YES" gives true and "maybe" gives null.
    return primitive.booleanOrNull ?: primitive.contentOrNullSafe()?.lowercase()?.let {
        when (it) {
            "true", "yes", "\u0434\u0430" -> true
            "false", "no", "\u043d\u0435\u0442" -> false
            else -> null
        }
    }
}

/**
 * For an object, preferred keys are tried in this order, then the first primitive value under any
 * key; arrays give null.
 */
fun JsonElement?.asDisplayText(): String? = when (this) {
    null -> null
    is JsonPrimitive -> contentOrNullSafe()
    is JsonObject -> listOf("text", "message", "description", "title", "answer", "value", "summary")
        .firstNotNullOfOrNull { key -> (this[key] as? JsonPrimitive)?.contentOrNullSafe() }
        ?: entries.firstNotNullOfOrNull { (it.value as? JsonPrimitive)?.contentOrNullSafe() }
    else -> null
}

/**
 * JsonNull's content is the text "null", so it maps to null here, as does blank text.
 */
private fun JsonPrimitive.contentOrNullSafe(): String? = try {
    jsonPrimitive.content.takeIf { it.isNotBlank() && it != "null" }
} catch (_: Exception) {
    null
}
