package app.lists

import com.talvitor.work.data.remote.dto.tool_kit.BatchItemDto

/** A lazy list's key (kind 24: the item's id) or content type (kind 25) of the item at an index. */
class ListIndexFunction(private val items: List<BatchItemDto>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        24 -> items[index].id
        else -> "position"
    }
}
