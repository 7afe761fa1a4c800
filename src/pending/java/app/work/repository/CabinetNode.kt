package app.work.repository

import com.talvitor.work.data.remote.dto.object_v3.CabinetDto

/**
 * windows is typed Any? and may hold nulls, so callers must cast or filter its entries.
 */
data class CabinetNode(val cabinet: CabinetDto, val windows: List<Any?>)
