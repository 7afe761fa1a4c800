/*
 * Forwards text to callback with prefix and a space before it unless prefix is blank: "A" and "b"
 * give "A b".
 */
package app.camera

class PrefixedTextCallback(
    private val mode: Int,
    private val prefix: String,
    private val callback: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        val result = if (prefix.isNotBlank()) "$prefix $text" else text
        callback(result)
    }
}
