// Uses kotlinx.serialization internals, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.StartIdleRequest
import app.tools.ui.ToolsUiHelpers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for StartIdleRequest, with two elements: reason at index 0, which is required, and
 * started_at at index 1, which is optional.
 */
@OptIn(InternalSerializationApi::class)
object StartIdleRequestSerializer : GeneratedSerializer<StartIdleRequest> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.StartIdleRequest", this, 2).apply {
                addElement("reason", false)
                addElement("started_at", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSer = StringSerializer
        // Index 0 is the plain StringSerializer for reason; index 1 comes from nullableSerializer,
        // to match the nullable decode of started_at.
        return arrayOf(stringSer, ToolsUiHelpers.nullableSerializer(stringSer))
    }

    override fun deserialize(decoder: Decoder): StartIdleRequest {
        // Bit 0 marks reason and bit 1 marks started_at; an object with only reason leaves mask0
        // at 0x1, and one with both keys gives 0x3.
        var mask0 = 0
        var local0: String? = null
        var local1: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or 0x00000001
                }
                1 -> {
                    // started_at is decoded as a nullable String, so an explicit null and a
                    // missing key both leave local1 null and differ only in bit 1.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    mask0 = mask0 or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask comes first, then the two values in element order.
        return StartIdleRequest(mask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: StartIdleRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.reason)
        // started_at is written only when it is non-null or when the encoder encodes defaults, so
        // a null start time normally produces no started_at key, whereas reason is always written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.startedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.startedAt)
        }
        output.endStructure(descriptor)
    }
}
