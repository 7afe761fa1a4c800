package app.work.repository

import com.talvitor.work.data.remote.dto.object_v3.FloorDto

/**
 * zones is List<Any>, so its entries are non-null but untyped, and callers must cast them.
 */
data class FloorNode(
    val floor: FloorDto,
    val zones: List<Any>,
)
