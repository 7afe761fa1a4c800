package app.items

import app.sorting.SortKey

/** An item of an ordered list: its sort key and its place (TaskOrderComparator breaks ties by them). */
class PositionedItem(
    @JvmField val sortKey: SortKey,
    @JvmField val position: Int,
)
