package app.sorting

/** The key a list is kept in order by; compared part by part, a shorter key first on a tie. */
class SortKey(val parts: List<Int>) {
    companion object {
        @JvmField
        val COMPARATOR: Comparator<SortKey> = Comparator { a, b ->
            a.parts.zip(b.parts).firstOrNull { (x, y) -> x != y }?.let { (x, y) -> x.compareTo(y) } ?: a.parts.size.compareTo(b.parts.size)
        }
    }
}
