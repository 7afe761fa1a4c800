// Uses kotlinx.serialization internals, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.StartPauseRequest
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
 * Serializer for StartPauseRequest. Unlike the idle request, both of its elements, reason and
 * started_at, are optional and nullable.
 */
@OptIn(InternalSerializationApi::class)
object StartPauseRequestSerializer : GeneratedSerializer<StartPauseRequest> {
    /**
     * Both elements are flagged as optional, so the descriptor accepts an empty object.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.StartPauseRequest", this, 2).apply {
                addElement("reason", true)
                addElement("started_at", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSer = StringSerializer
        // Both child serializers come from nullableSerializer, matching the nullable decode at
        // indices 0 and 1.
        return arrayOf(ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer))
    }

    override fun deserialize(decoder: Decoder): StartPauseRequest {
        // An empty object ends the loop at once, leaving mask0 at 0 and both locals null; only
        // reason gives 0x1, and only started_at gives 0x2.
        var mask0 = 0
        var local0: String? = null
        var local1: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    // A repeated reason key overwrites local0 and sets bit 0 again.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    mask0 = mask0 or 0x00000001
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    mask0 = mask0 or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask comes first, then reason and started_at.
        return StartPauseRequest(mask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: StartPauseRequest) {
        val output = encoder.beginStructure(descriptor)
        // Each field is written only if it is non-null or if the encoder encodes defaults; with
        // both fields null and defaults off, the output is an empty object.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.reason != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.reason)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.startedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.startedAt)
        }
        // endStructure is reached even when neither element was written.
        output.endStructure(descriptor)
    }
}
