/*
 * This click handler hands the bound fleet item's phone and the given Context to
 * AddIcons.callPhone. The phone is read when clicked, not when the handler is built, and every
 * caseIndex value behaves alike.
 */
package app.driver.ui

import android.content.Context
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto
import app.tools.ui.AddIcons

class DialPhoneAction(
    val context: Context,
    val item: DriverFleetItemDto,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> { val phone = item.phone
                AddIcons.callPhone(context, phone) }
            1 -> { val phone = item.phone
                AddIcons.callPhone(context, phone) }
            else -> { val phone = item.phone
                AddIcons.callPhone(context, phone) }
        }
    }
}
