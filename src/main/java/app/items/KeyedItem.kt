package app.items

/** A list item keyed by its own id in the lazy lists. */
interface KeyedItem {
    val id: String
}
