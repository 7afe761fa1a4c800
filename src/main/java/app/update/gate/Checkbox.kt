/*
 * Pairs an id string with its display text; equality and hashing cover both fields.
 */
package app.update.gate

data class Checkbox(
        val id: String,
        val text: String,
    )
