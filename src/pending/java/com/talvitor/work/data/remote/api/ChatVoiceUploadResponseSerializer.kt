/*
 * Converts ChatVoiceUploadResponse to and from a structure with a required string "voice_url" and
 * a required Float "duration_seconds". deserialize reads elements in any order into locals, ORs
 * one bit per element into seen, and builds the response only when both bits are present;
 * serialize writes the URL at index 0 and the duration at index 1. The element kinds used in both
 * methods must match the serializers listed in childSerializers.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ChatVoiceUploadResponse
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
object ChatVoiceUploadResponseSerializer : GeneratedSerializer<ChatVoiceUploadResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.ChatVoiceUploadResponse",
        this,
        2,
    ).apply {
        addElement("voice_url", false)
        addElement("duration_seconds", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        Float.serializer(),
    )

    override fun deserialize(decoder: Decoder): ChatVoiceUploadResponse {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var voiceUrl: String? = null
        // 0.0f is a placeholder that cannot reach the result on its own, since the mask check
        // throws if duration_seconds never appeared.
        var durationSeconds = 0.0f
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            val index = structuredDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    voiceUrl = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // decodeFloatElement matches the Float.serializer() at index 1 of
                    // childSerializers.
                    durationSeconds = structuredDecoder.decodeFloatElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Example: only the duration arrives, so seen = 2; 2 and 3 = 2, not 3, and the call throws
        // naming voice_url.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return ChatVoiceUploadResponse(
            voiceUrl = voiceUrl!!,
            durationSeconds = durationSeconds,
        )
    }

    override fun serialize(encoder: Encoder, value: ChatVoiceUploadResponse) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.voiceUrl)
        // The duration is written as a Float at index 1, the form deserialize reads back.
        structuredEncoder.encodeFloatElement(descriptor, 1, value.durationSeconds)
        structuredEncoder.endStructure(descriptor)
    }
}
