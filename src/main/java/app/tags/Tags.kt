/*
 * Wraps a string-keyed map of arbitrary values; EMPTY holds no entries.
 */
package app.tags

/**
 * Теги.
 */
data class Tags(
    val tags: Map<String, Any>,
) {
    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
