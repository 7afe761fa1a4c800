/*
 * Acts as the key, content-type or placement callback for several lists, and the variant picks the
 * behaviour. Index variants cast the argument to Number, look the item up (an out-of-range index
 * throws) and return either null or an id or key read from the item after a cast. An item of the
 * wrong type for its variant fails with ClassCastException. Variants 1 and 17 instead take an a0_2
 * argument and hand every item, with 0 and 0, to a0_2.g or a0_2.d, returning Unit.
 */
package app.navigation

import F0.a0_2
import F0.b0_2
import app.ui.lists.ListEntry
import app.ui.rows.RowEntry
import app.ui.state.ItemState
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.tool_kit.BatchItemDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolCatalogItem
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto

// Shared key / content-type / placement callbacks for lists; the variant selects the behaviour.
class PendingListItemAccessor(
    private val items: List<Any?>,
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                // Returns null for any valid index, so when used as a content type every item
                // shares one type; the lookup still rejects an index past the end.
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            1 -> {
                // Here the argument is not an index: it must be an a0_2, and every element must be
                // a b0_2, or the cast throws partway through the loop.
                val placementScope = o as a0_2
                val size = items.size
                for (i in 0 until size) {
                    a0_2.g(placementScope, items[i] as b0_2, 0, 0)
                }
                return Unit
            }

            2 -> {
                val index = (o as Number).toInt()
                // The pending list builder uses this as its key; two actions with the same id
                // would produce duplicate keys, which lazy lists reject.
                val entity = items[index] as PendingActionEntity
                return entity.id
            }

            3 -> {
                // The pending list builder pairs this content type with key variant 2.
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            4 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            5 -> {
                val index = (o as Number).toInt()
                // ListEntry items are keyed by their own key field rather than by an id.
                val entry = items[index] as ListEntry
                return entry.key
            }

            6 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            7 -> {
                val index = (o as Number).toInt()
                // Keyed by the DTO id, as are variants 9, 24, 26 and 28 for their own item types.
                val dto = items[index] as SiteObjectDto
                return dto.id
            }

            8 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            9 -> {
                val index = (o as Number).toInt()
                val item = items[index] as ToolCatalogItem
                return item.id
            }

            10 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            11 -> {
                val index = (o as Number).toInt()
                val entry = items[index] as RowEntry
                return entry.key
            }

            12 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            13 -> {
                val index = (o as Number).toInt()
                // The key comes from the item wrapped inside ItemState, not from the state object
                // itself.
                val state = items[index] as ItemState
                return state.item.id
            }

            14 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            15 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            16 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            17 -> {
                // Same loop as variant 1, but each item goes to a0_2.d instead of a0_2.g.
                val placementScope = o as a0_2
                val size = items.size
                for (i in 0 until size) {
                    a0_2.d(placementScope, items[i] as b0_2, 0, 0)
                }
                return Unit
            }

            18 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            19 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            20 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            21 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            22 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            23 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            24 -> {
                val index = (o as Number).toInt()
                val dto = items[index] as BatchItemDto
                return dto.id
            }

            25 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            26 -> {
                val index = (o as Number).toInt()
                val dto = items[index] as ToolKitItemDto
                return dto.id
            }

            27 -> {
                val index = (o as Number).toInt()
                items[index]
                return null
            }

            28 -> {
                val index = (o as Number).toInt()
                val dto = items[index] as ToolKitDto
                return dto.id
            }

            else -> {
                // Any variant not listed above falls through here and returns null after the
                // bounds-checked lookup, like the other content-type variants.
                val index = (o as Number).toInt()
                items[index]
                return null
            }
        }
    }
}
