/*
 * This click handler passes the bound fleet item's id to the callback, and reads the id only when
 * clicked; every caseIndex value takes that same path.
 */
package app.driver.ui

import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto

class ItemClickAction(
    val onClick: (String) -> Unit,
    val item: DriverFleetItemDto,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> { val id = item.id
                onClick(id) }
            1 -> { val id = item.id
                onClick(id) }
            else -> { val id = item.id
                onClick(id) }
        }
    }
}
