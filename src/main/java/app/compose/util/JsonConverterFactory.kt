package app.compose.util

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Retrofit converter for request and response bodies, backed by the shared [Json]. */
object JsonConverterFactory {
    @JvmStatic
    fun create(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)
}
