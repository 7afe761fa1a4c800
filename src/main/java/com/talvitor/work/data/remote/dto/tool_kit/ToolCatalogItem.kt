package com.talvitor.work.data.remote.dto.tool_kit

import kotlinx.serialization.Serializable

/** A catalog entry to add to a kit: a tool or a consumable ([kind] "tool" or "consumable") and how many are available. */
@Serializable
data class ToolCatalogItem(
    val id: String,
    val name: String = "",
    val category: String? = null,
    val description: String? = null,
    val quantity: Int = 0,
    val kind: String = "tool",
)
