package com.talvitor.work.data.remote.dto.tool_kit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A tool kit (a cart of tools and consumables for a team): its items and where it is now. status
 * is "in_stock", "dispatched", "received" or "returned"; batchId is the kit batch it last went in.
 */
@Serializable
data class ToolKitDto(
    val id: String,
    val code: String = "",
    val name: String = "",
    val description: String? = null,
    @SerialName("team_size") val teamSize: Int = 1,
    @SerialName("is_kit") val isKit: Boolean = true,
    val status: String = "in_stock",
    val items: List<ToolKitItemDto> = emptyList(),
    @SerialName("batch_id") val batchId: String? = null,
    @SerialName("site_name") val siteName: String? = null,
) {
    val itemsCount: Int get() = items.size
}

/** One line of a kit: what it is, how many, and how many per team. */
@Serializable
data class ToolKitItemDto(
    val id: String,
    val name: String = "",
    val spec: String? = null,
    val quantity: Double = 1.0,
    @SerialName("quantity_per_team") val quantityPerTeam: Double? = null,
    val status: String = "in_stock",
    @SerialName("is_returned") val isReturned: Boolean = false,
)

@Serializable
data class ToolKitCreateRequest(
    val code: String,
    val name: String,
    val description: String? = null,
    @SerialName("team_size") val teamSize: Int = 1,
)

@Serializable
data class ToolKitItemCreateRequest(
    val name: String,
    val spec: String? = null,
    val quantity: Double = 1.0,
    @SerialName("item_type") val itemType: String? = null,
    val description: String? = null,
    val unit: String? = null,
) {
    /** The item form's request: its type, name, spec, description, count (at least 1) and unit. */
    constructor(itemType: String, name: String, spec: String?, description: String?, quantity: Int, unit: String) :
        this(name, spec, quantity.toDouble(), itemType, description, unit)
}

/** Sends a kit (or the chosen items of it) to a site object with a driver; the same body previews it. */
@Serializable
data class KitDispatchRequest(
    @SerialName("to_object_id") val toObjectId: String = "",
    @SerialName("driver_id") val driverId: String = "",
    @SerialName("idempotency_key") val idempotencyKey: String? = null,
    val note: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null,
    @SerialName("selected_item_ids") val selectedItemIds: List<String>? = null,
    val quantities: Map<String, Double> = emptyMap(),
    /** The work the kit goes for, its cost item, the teams, the roles it needs and their counts. */
    @SerialName("task_text") val taskText: String? = null,
    @SerialName("cost_id") val costId: String? = null,
    @SerialName("team_size") val teamSize: Int? = null,
    @SerialName("required_slugs") val requiredSlugs: List<String>? = null,
    @SerialName("role_overrides") val roleOverrides: Map<String, Int>? = null,
)

/** What a dispatch would do, and why it cannot be done when validation has errors. */
@Serializable
data class KitDispatchPreviewDto(
    val validation: KitValidationDto = KitValidationDto(),
    /** The stock warnings: lines short of stock ("insufficient") or running low ("low"). */
    val warnings: List<KitDispatchWarningDto> = emptyList(),
) {
    val insufficientCount: Int get() = warnings.count { it.severity == "insufficient" }
    val lowCount: Int get() = warnings.count { it.severity != "insufficient" }
}

/** The preview as the dispatch card names it. */
typealias DispatchPreviewResponse = KitDispatchPreviewDto

/** One kit line whose stock does not cover the dispatch: wanted, available and in transit. */
@Serializable
data class KitDispatchWarningDto(
    @SerialName("kit_item_name") val kitItemName: String = "",
    val severity: String = "low",
    val requested: Int = 0,
    val available: Int = 0,
    @SerialName("in_transit") val inTransit: Int = 0,
)

@Serializable
data class KitValidationDto(
    val errors: List<KitValidationErrorDto> = emptyList(),
) {
    val hasErrors: Boolean get() = errors.isNotEmpty()
}

@Serializable
data class KitValidationErrorDto(
    val code: String = "",
    val message: String? = null,
) {
    /** The text shown to the user. */
    val uiMessage: String get() = message ?: code
}

/** A kit batch: the kits sent together to one site object by one driver, with its photos. */
@Serializable
data class BatchViewDto(
    val id: String,
    val status: String = "dispatched",
    @SerialName("site_name") val siteName: String? = null,
    @SerialName("driver_name") val driverName: String? = null,
    val note: String? = null,
    val kits: List<ToolKitDto> = emptyList(),
    val photos: List<String> = emptyList(),
    @SerialName("created_at") val createdAt: String? = null,
) {
    /** The batch's lines by kit: each kit's name with its items (kits of one name share a section). */
    val sections: Map<String, List<BatchItemDto>> get() = kits.groupBy({ kit -> kit.name.ifBlank { kit.code } }, { kit -> kit.items }).mapValues { it.value.flatten() }
}

/** One line of a batch: an item of one of its kits. */
typealias BatchItemDto = ToolKitItemDto

/** Changes a kit's name, description, number of teams and whether it is a kit; null leaves a field as it is. */
@Serializable
data class ToolKitPatchRequest(
    val name: String? = null,
    val description: String? = null,
    @SerialName("team_size") val teamSize: Int? = null,
    @SerialName("is_kit") val isKit: Boolean? = null,
)

/** The kits of a batch a bulk action applies to, and the photo that goes with it. */
@Serializable
data class BatchBulkRequest(
    @SerialName("kit_ids") val kitIds: List<String>,
    @SerialName("photo_url") val photoUrl: String? = null,
)

@Serializable
data class BatchActionResultDto(
    val message: String? = null,
    val batch: BatchViewDto? = null,
)
