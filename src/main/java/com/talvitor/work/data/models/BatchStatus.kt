package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The stages of a production batch, in the order it passes them; CANCELLED leaves the chain. */
@Serializable
enum class BatchStatus(val emoji: String, val label: String) {
    @SerialName("draft") DRAFT("📝", "Черновик"),
    @SerialName("in_production") IN_PRODUCTION("🏭", "В производстве"),
    @SerialName("ready_to_ship") READY_TO_SHIP("📦", "Готова к отгрузке"),
    @SerialName("in_route") IN_ROUTE("🚚", "В пути"),
    @SerialName("delivered") DELIVERED("✅", "Доставлена"),
    @SerialName("installed") INSTALLED("🔧", "Смонтирована"),
    @SerialName("cancelled") CANCELLED("❌", "Отменена"),
}
