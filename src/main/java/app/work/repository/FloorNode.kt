/*
 * Groups one floor DTO with the ZoneNode children nested under it.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.object_v3.FloorDto

data class FloorNode(
    val floor: FloorDto,
    val zones: List<ZoneNode>,
)
