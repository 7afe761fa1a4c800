package app.compose.util

import kotlinx.serialization.json.Json
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Retrofit converter for request and response bodies, backed by the shared [Json]. */
object JsonConverterFactory {
    /** A screen's bare frame over [modifier]: the way back through [navController]. */
    @androidx.compose.runtime.Composable
    fun createStateFlow(navController: androidx.navigation.NavController, modifier: androidx.compose.ui.Modifier) {
        androidx.compose.foundation.layout.Box(modifier) {
            androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("Назад") }
        }
    }

    @JvmStatic
    fun create(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)

    /** Stores [entity] as a message of [threadId] through [owner] (MessengerSaveLambda, MessengerSaveContinuation). */
    @JvmStatic
    suspend fun saveMessage(owner: app.shift.dao.MessageItem, threadId: String, entity: com.talvitor.work.data.local.database.entities.MessengerMessageEntity) {
        owner.insertMessage(if (entity.threadId == threadId) entity else entity.copy(threadId = threadId))
    }

    /** A route's card: its date, number, driver, notes and times. */
    @androidx.compose.runtime.Composable
    fun RouteCard(route: com.talvitor.work.data.remote.dto.driver.RouteFullDto) {
        androidx.compose.material3.Card(androidx.compose.ui.Modifier.fillMaxWidth(),
            content = app.driver.ui.RouteCardContent(route, "Маршрут", androidx.compose.material3.MaterialTheme.colorScheme.primary))
    }

    /** A route's points in order, each with its address and status. */
    @androidx.compose.runtime.Composable
    fun RouteCardAlt(route: com.talvitor.work.data.remote.dto.driver.RouteFullDto) {
        androidx.compose.material3.Card(androidx.compose.ui.Modifier.fillMaxWidth()) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(16.dp)) {
                androidx.compose.material3.Text("Точки · ${route.points.size}", style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
                route.points.forEach { p ->
                    androidx.compose.material3.Text("${p.seq}. ${p.address} · ${p.status}", style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /** The tasks of facility [productionId] (all of them when null): the worker's shift screen lists these. */
    @JvmStatic
    fun filterTasks(productionId: String?, tasks: List<com.talvitor.work.data.models.EngineerTask>): List<com.talvitor.work.data.models.EngineerTask> =
        app.screens2.convertMongoProductionFacilities(productionId, tasks)

    /** The time of an ISO date-time as "HH:mm" in the device's zone; anything else as it is. */
    @JvmStatic
    fun formatTime(iso: String?): String {
        if (iso.isNullOrBlank()) return ""
        return try {
            java.time.OffsetDateTime.parse(iso).atZoneSameInstant(java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
        } catch (e: Exception) {
            iso
        }
    }
}
