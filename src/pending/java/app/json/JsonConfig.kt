package app.json

import kotlinx.serialization.json.JsonBuilder

/**
 * Sets five flags directly on the given builder and returns nothing.
 */
val JsonConfig = { builder: JsonBuilder ->
    builder.c = true
    builder.a = true
    builder.d = true
    builder.h = true
    builder.b = false
}
