package enums

/** A read-only list over an enum's values array, in declaration order. */
class EnumEntriesList(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>(), RandomAccess, java.io.Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): Enum<*> = entries[index]
}
