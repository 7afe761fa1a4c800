/*
 * Supplies a lazy layout with item count, keys, content types and item content, taking content
 * from an interval list and keys from a key-to-index map. Each item is composed inside a pinnable
 * wrapper using the config's pinned items.
 */
package app.actions

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import app.measurement.KeyIndexMap

class LazyItemProviderImpl(
    @JvmField val lazyLayoutConfig: LazyLayoutConfig,
    @JvmField val intervals: LazyIntervalList,
    @JvmField val scope: ListItemScope,
    keyIndexMap: KeyIndexMap
) : LazyItemProvider {
    @JvmField
    val keyIndexMap: LazyLayoutKeyIndexMap = keyIndexMap

    override val itemCount: Int
        get() = intervals.itemList().size

    @Composable
    override fun Item(index: Int, key: Any) {
        LazyLayoutPinnableItem(key, index, lazyLayoutConfig.pinnedItems) {
            intervals.ItemContent(scope, index)
        }
    }
    override fun getKey(index: Int): Any {
        // When the map has no key for the index, the interval list's default key is used instead.
        return keyIndexMap.getKey(index) ?: intervals.defaultKey(index)
    }
    override fun getContentType(index: Int): Any? {
        return intervals.contentType(index)
    }
    override fun getIndex(key: Any): Int {
        return keyIndexMap.getIndex(key)
    }
    /**
     * Equality and the hash depend only on the interval list, so two providers sharing intervals
     * compare equal even with different key maps or scopes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProviderImpl) {
            return false
        }
        return intervals == other.intervals
    }
    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
