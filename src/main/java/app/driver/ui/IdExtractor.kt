/*
 * This function supplies keys or content types for lazy lists of many row kinds. caseIndex picks
 * both the element type expected at the index and the field returned. Each even case casts the
 * element, so a caseIndex that doesn't match the list's element type throws ClassCastException. An
 * index outside the list throws in every case.
 */
package app.driver.ui

import android.net.Uri
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.ParticipantDTO
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto
import com.talvitor.work.data.remote.dto.driver.RoutePointWithEventsDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import app.work.repository.ChatRequestDto

// Even cases map a list index to the item's key, odd cases give no content type.
class IdExtractor(
    val items: List<Any>,
    val caseIndex: Int,
) : (Int) -> Any? {
    /**
     * Odd cases and any value above 28 still read items[index], so an out-of-range index fails
     * there too before null is returned.
     */
    override fun invoke(index: Int): Any? {
        when (caseIndex) {
            // Cases 0 and 2 both key fleet items by id, so their keys match for the same list.
            0 -> { val item = items[index] as DriverFleetItemDto
                return item.id }
            1 -> { items[index]
                return null }
            2 -> { val item = items[index] as DriverFleetItemDto
                return item.id }
            3 -> { items[index]
                return null }
            4 -> { val item = items[index] as RoutePointWithEventsDto
                return item.id }
            5 -> { items[index]
                return null }
            6 -> { val item = items[index] as ContactDTO
                return item.id }
            7 -> { items[index]
                return null }
            // Participants are keyed by userId rather than an id field.
            8 -> { val item = items[index] as ParticipantDTO
                return item.userId }
            9 -> { items[index]
                return null }
            10 -> { val item = items[index] as ThreadDTO
                return item.id }
            11 -> { items[index]
                return null }
            // A Uri has no id, so its string form becomes the key, and two equal URIs in one list
            // yield equal keys.
            12 -> { val item = items[index] as Uri
                return item.toString() }
            13 -> { items[index]
                return null }
            14 -> { val item = items[index] as ChatRequestDto
                return item.id }
            15 -> { items[index]
                return null }
            16 -> { val item = items[index] as SiteObjectDto
                return item.id }
            17 -> { items[index]
                return null }
            18 -> { val item = items[index] as TopicDTO
                return item.id }
            19 -> { items[index]
                return null }
            20 -> { val item = items[index] as SupportRequestDTO
                return item.id }
            21 -> { items[index]
                return null }
            22 -> { val item = items[index] as ContactDTO
                return item.id }
            23 -> { items[index]
                return null }
            // The prefixes keep keys apart for rows of different kinds that share ids: contact 5
            // gives r_5 here, a_5 in case 26, and thread 5 gives t_5 in case 28.
            24 -> { val item = items[index] as ContactDTO
                return "r_${item.id}" }
            25 -> { items[index]
                return null }
            26 -> { val item = items[index] as ContactDTO
                return "a_${item.id}" }
            27 -> { items[index]
                return null }
            28 -> { val item = items[index] as ThreadDTO
                return "t_${item.id}" }
            else -> { items[index]
                return null }
        }
    }
}
