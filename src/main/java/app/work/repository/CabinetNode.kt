/*
 * Pairs one cabinet DTO with a list of window DTOs as a single tree node.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.object_v3.CabinetDto
import com.talvitor.work.data.remote.dto.object_v3.WindowDto

data class CabinetNode(val cabinet: CabinetDto, val windows: List<WindowDto>)
