/*
 * Formats a category count as the number, a space, then categoryLabel of the key.
 */
package app.action

object CategoryCountLabel : Function1<Map.Entry<String, Int>, String> {
    override fun invoke(entry: Map.Entry<String, Int>): String {
        val (k, v) = entry
        return "$v ${categoryLabel(k)}"
    }
}
