/*
 * A single function object whose behaviour is chosen by an integer kind. Most kinds treat the
 * argument as an index into items and return the id of the element, after casting it to the type
 * for that kind. Kind 23 instead takes a placement scope and returns Unit.
 */
package app.screens2

import androidx.compose.ui.layout.Placeable
import app.items.KeyedItem
import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto
import com.talvitor.work.data.remote.dto.driver.DriverRouteSummaryDto
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto

/**
 * Key and content-type lambdas for lazy lists over [items], selected by [kind]; kind 23 is a
 * placement block that puts every placeable of [items] at the origin.
 */
internal class ItemIdSelector(private val items: List<*>, private val kind: Int) : (Any?) -> Any? {
    /**
     * For the index kinds the argument must be a Number. For example, 2L becomes 2 and reads
     * items[2]. A wrong element type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 2, 4, 6 -> {
                // Kinds 0, 2, 4 and 6 share the same member key, userId.
                val member = items[(arg as Number).toInt()] as BrigadeMember
                return member.userId
            }
            8 -> {
                val brigade = items[(arg as Number).toInt()] as Brigade
                return brigade.id
            }
            15, 17 -> {
                val dto = items[(arg as Number).toInt()] as ForemanPhotoDto
                return dto.id
            }
            19 -> {
                val item = items[(arg as Number).toInt()] as KeyedItem
                return item.id
            }
            21 -> {
                val dto = items[(arg as Number).toInt()] as SiteObjectDto
                return dto.id
            }
            23 -> {
                val scope = arg as Placeable.PlacementScope
                with(scope) {
                    // Every placeable goes to offset 0,0, so they overlap. placeRelative also
                    // mirrors for right-to-left layouts.
                    for (i in items.indices) {
                        (items[i] as Placeable).placeRelative(0, 0)
                    }
                }
                return Unit
            }
            24 -> {
                val dto = items[(arg as Number).toInt()] as DriverRouteSummaryDto
                return dto.id
            }
            26 -> {
                val dto = items[(arg as Number).toInt()] as DriverShiftDto
                return dto.id
            }
            28 -> {
                val dto = items[(arg as Number).toInt()] as DriverFleetItemDto
                return dto.id
            }
            else -> {
                // Unknown kinds still index items, so an out-of-range index throws before null is
                // returned.
                items[(arg as Number).toInt()]
                return null
            }
        }
    }
}
