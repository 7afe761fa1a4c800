/*
 * Supplies keys and content types to Compose lazy lists, with one instance per list and a variant
 * number that chooses how an element is read. Most variants take an item index, cast the element
 * at that index to the expected type and return its id; others return null. Variants 16 and 19
 * instead take a LazyListScope and emit a whole section, building nested extractors for its keys
 * and content types.
 */
package alerts

import androidx.compose.foundation.lazy.LazyListScope
import app.analytics.ui.ChatEntry
import app.curator.photos.PhotoIdMapper
import app.screens.SearchDestination
import app.tasks.ui.PhotoSectionItems
import app.ui.lists2.LazyItemContent
import app.remote.dto.CuratorAlertItemDto
import app.remote.dto.ShiftAuditEntry
import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.remote.dto.analytics.AnalyticsPersonDto
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.objects.ObjectPhotoDto
import com.talvitor.work.data.remote.dto.objects.ObjectReportDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.objects.WorkerOnSiteDto

/**
 * Key and content-type selectors for lazy lists, indexed into [list]; [variant] picks the list kind.
 * Odd "content type" variants only touch the element and report no type.
 */
@Suppress("UNCHECKED_CAST")
class LazyListKeyExtractor(private val list: List<Any?>, private val variant: Int) : (Any?) -> Any? {

    /**
     * Every index branch casts arg to Int and reads the list, so a wrong argument type or an
     * out-of-range index throws rather than returning null.
     */
    override fun invoke(arg: Any?): Any? = when (variant) {
        0 -> (list[arg as Int] as CuratorAlertItemDto).id
        1 -> {
            list[arg as Int]
            null
        }
        // Appending the index keeps keys distinct when a userId repeats: userId 7 at index 3 gives
        // "7#3". Compose rejects duplicate keys within one list.
        2 -> {
            val index = arg as Int
            val person = list[index] as AnalyticsPersonDto
            "${person.userId}#$index"
        }
        3 -> {
            list[arg as Int]
            null
        }
        4 -> (list[arg as Int] as ChatEntry).id
        5 -> {
            list[arg as Int]
            null
        }
        6 -> (list[arg as Int] as SiteObjectDto).id
        7 -> {
            list[arg as Int]
            null
        }
        // The Batch id is converted with toString(), so this key is a String.
        8 -> (list[arg as Int] as Batch).id.toString()
        9 -> {
            list[arg as Int]
            null
        }
        10 -> {
            list[arg as Int]
            null
        }
        11 -> (list[arg as Int] as ObjectPhotoDto).id
        12 -> {
            list[arg as Int]
            null
        }
        13 -> {
            list[arg as Int]
            null
        }
        14 -> (list[arg as Int] as ObjectReportDto).id
        15 -> {
            list[arg as Int]
            null
        }
        16 -> {
            // Emits a leading item from PhotoSectionItems, then one item per element, keyed by
            // variant 14 with content types from variant 15.
            val scope = arg as LazyListScope
            scope.item { PhotoSectionItems(list, 19) }
            scope.items(
                list.size,
                key = LazyListKeyExtractor(list, 14) as (Int) -> Any,
                contentType = LazyListKeyExtractor(list, 15),
            ) { index -> LazyItemContent(list, 15, index) }
            Unit
        }
        17 -> (list[arg as Int] as WorkerOnSiteDto).id
        18 -> {
            list[arg as Int]
            null
        }
        // Same layout as variant 16, but keyed by variant 17 with content types from variant 18.
        19 -> {
            val scope = arg as LazyListScope
            scope.item { PhotoSectionItems(list, 20) }
            scope.items(
                list.size,
                key = LazyListKeyExtractor(list, 17) as (Int) -> Any,
                contentType = LazyListKeyExtractor(list, 18),
            ) { index -> LazyItemContent(list, 16, index) }
            Unit
        }
        // Each element is itself a list. Its entries are mapped through PhotoIdMapper.idSelector
        // and joined with '|', so selector results a and b give the key "a|b".
        20 -> (list[arg as Int] as List<Any?>).joinToString("|", transform = PhotoIdMapper.idSelector)
        21 -> {
            list[arg as Int]
            null
        }
        22 -> (list[arg as Int] as SearchDestination).id
        23 -> {
            list[arg as Int]
            null
        }
        24 -> (list[arg as Int] as AllUserDto).id
        25 -> {
            list[arg as Int]
            null
        }
        26 -> (list[arg as Int] as SiteObjectDto).id
        27 -> {
            list[arg as Int]
            null
        }
        28 -> {
            list[arg as Int]
            null
        }
        else -> (list[arg as Int] as ShiftAuditEntry).id
    }
}
