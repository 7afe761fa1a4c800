/*
 * Pairs an emoji string with a text string, compared by value on both fields.
 */
package app.update.gate

data class Feature(
        val emoji: String,
        val text: String,
    )
