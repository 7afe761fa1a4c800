/*
 * Converts ChatPhotoUploadResponse to and from a structure with one required string element,
 * "photo_url". deserialize reads decoder-reported indices into a nullable local, sets a presence
 * bit, and after endStructure confirms the bit before building the response; serialize writes the
 * photo URL at index 0, so both directions share the descriptor's key and position.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ChatPhotoUploadResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChatPhotoUploadResponseSerializer : GeneratedSerializer<ChatPhotoUploadResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.ChatPhotoUploadResponse",
        this,
        1,
    ).apply {
        // false makes "photo_url" required, so a response missing it fails to decode instead of
        // yielding an object.
        addElement("photo_url", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): ChatPhotoUploadResponse {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var photoUrl: String? = null
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            val index = structuredDecoder.decodeElementIndex(descriptor)
            // Only index 0 and DECODE_DONE are expected; other indices throw
            // UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    photoUrl = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Example: a response body of {} ends the loop with seen = 0; 0 and 1 = 0, so a
        // missing-field error names "photo_url" and photoUrl!! is never evaluated.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return ChatPhotoUploadResponse(photoUrl = photoUrl!!)
    }

    override fun serialize(encoder: Encoder, value: ChatPhotoUploadResponse) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.photoUrl)
        structuredEncoder.endStructure(descriptor)
    }
}
