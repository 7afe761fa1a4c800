package app.tools.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A warehouse tool that can be sent: its free quantity and its kind ("tool" or "consumable"). */
@Serializable
data class InventoryDto(
    val id: String,
    val name: String,
    val category: String? = null,
    @SerialName("serial_number") val serialNumber: String? = null,
    @SerialName("inventory_number") val inventoryNumber: String? = null,
    val kind: String = "tool",
    val quantity: Int = 1,
)

/** The hub's warehouse list holds the same rows. */
typealias WhInventoryDto = InventoryDto

/** A driver who can carry a transfer. */
@Serializable
data class TransferDriverDto(val id: String, val name: String, val phone: String? = null, val busy: Boolean = false)
