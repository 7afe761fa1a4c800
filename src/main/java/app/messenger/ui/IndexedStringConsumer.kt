/*
 * A string callback whose invoke ignores its argument. The companion holds five shared instances,
 * for indexes 0 through 4.
 */
package app.messenger.ui

class IndexedStringConsumer(
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(it: String) = Unit

    companion object {
        val FIRST = IndexedStringConsumer(0)
        val SECOND = IndexedStringConsumer(1)
        val THIRD = IndexedStringConsumer(2)
        val FOURTH = IndexedStringConsumer(3)
        val FIFTH = IndexedStringConsumer(4)
    }
}
