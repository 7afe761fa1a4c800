package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One material's stock forecast: what is left, the daily use, the days it lasts, its risk ("critical", "high", "medium", "low") and the order advised. */
@Serializable
data class StockForecastItem(
    @SerialName("material_name") val materialName: String = "",
    val unit: String = "",
    @SerialName("current_stock") val currentStock: Double = 0.0,
    @SerialName("daily_avg_usage") val dailyAvgUsage: Double = 0.0,
    @SerialName("days_left") val daysLeft: Int = 0,
    val risk: String = "low",
    @SerialName("reason_ru") val reasonRu: String = "",
    @SerialName("recommended_order_quantity") val recommendedOrderQuantity: Double = 0.0,
)
