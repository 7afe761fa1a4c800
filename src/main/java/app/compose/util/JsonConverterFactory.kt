package app.compose.util

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Retrofit converter for request and response bodies, backed by the shared [Json]. */
object JsonConverterFactory {
    @JvmStatic
    fun create(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)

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
