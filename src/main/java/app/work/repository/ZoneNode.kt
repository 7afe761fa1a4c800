package app.work.repository

import com.talvitor.work.data.remote.dto.object_v3.ZoneDto

/**
 * Узел зоны с вложенными шкафами.
 */
data class ZoneNode(
    val zone: ZoneDto,
    val cabinets: List<CabinetNode>,
)
