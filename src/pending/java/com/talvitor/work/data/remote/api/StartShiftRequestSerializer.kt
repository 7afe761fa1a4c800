// Uses kotlinx.serialization internals, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.StartShiftRequest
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
 * Serializer for StartShiftRequest, with three optional nullable String elements: site_object_id,
 * started_at and client_shift_id at indices 0, 1 and 2.
 */
@OptIn(InternalSerializationApi::class)
object StartShiftRequestSerializer : GeneratedSerializer<StartShiftRequest> {
    /**
     * All three flags are true, so any subset of the keys, including none at all, fits the
     * descriptor.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.StartShiftRequest", this, 3).apply {
                addElement("site_object_id", true)
                addElement("started_at", true)
                addElement("client_shift_id", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSer = StringSerializer
        // One nullableSerializer-built String serializer per index, matching the nullable decode
        // of every element.
        return arrayOf(ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer))
    }

    override fun deserialize(decoder: Decoder): StartShiftRequest {
        // Bits 0x1, 0x2 and 0x4 mark site_object_id, started_at and client_shift_id; a payload
        // with only client_shift_id yields 0x4, and one with all three yields 0x7.
        var mask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    // A JSON null and a missing key both leave the local null; only the mask bit
                    // differs between the two.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    mask0 = mask0 or 0x00000001
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    mask0 = mask0 or 0x00000002
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    mask0 = mask0 or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Here the mask is passed third, after site_object_id and started_at and before
        // client_shift_id. The argument order follows the StartShiftRequest constructor, not the
        // mask-first order of the other serializers, so reordering elements must keep to that
        // parameter order.
        return StartShiftRequest(local0, local1, mask0, local2)
    }

    /**
     * Writes each of the three elements in index order, but only when it is non-null or when the
     * encoder encodes defaults.
     */
    override fun serialize(encoder: Encoder, value: StartShiftRequest) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.siteObjectId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.siteObjectId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.startedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.startedAt)
        }
        // Example: a request with only clientShiftId set and defaults off encodes as an object
        // that holds only client_shift_id.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.clientShiftId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.clientShiftId)
        }
        output.endStructure(descriptor)
    }
}
