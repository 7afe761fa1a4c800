/*
 * Converts a PhotoQueueItemDto to and from a structured format. client_photo_id is required, while
 * three nullable strings, an int retry count and a boolean flag are optional. deserialize reads
 * elements in whatever order the decoder reports, filling typed locals and a presence mask that go
 * to the constructor in descriptor order. serialize always writes client_photo_id, and writes each
 * optional element only when it differs from null, 0 or false, or when the format asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.PhotoQueueItemDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.tools.ui.ToolsUiHelpers

public object `PhotoQueueItemDto$$serializer` : GeneratedSerializer<PhotoQueueItemDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.PhotoQueueItemDto", this, 6).apply {
            addElement("client_photo_id", isOptional = false)
            addElement("taken_at", isOptional = true)
            addElement("client_shift_id", isOptional = true)
            addElement("status", isOptional = true)
            addElement("retry_count", isOptional = true)
            addElement("unresolved", isOptional = true)
        }

    /**
     * The order here must match the descriptor indices: 4 is the int retry count and 5 the
     * boolean, read with decodeIntElement and decodeBooleanElement.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        StringSerializer,
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        IntSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): PhotoQueueItemDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // one bit per element that was present in the input
        var bits = 0
        var clientPhotoId: String? = null
        var takenAt: String? = null
        var clientShiftId: String? = null
        // slotHour holds element 3, which is serialized as "status", and it is passed to the
        // constructor in that position.
        var slotHour: String? = null
        // retryCount and unresolved start at 0 and false, the same values serialize omits. An
        // element left out by serialize therefore decodes to the same value, differing only in its
        // mask bit.
        var retryCount = 0
        var unresolved = false
        var reading = true
        while (reading) {
            // Each branch ORs in 1 shl index. For example, client_photo_id plus retry_count gives
            // 1 or 16 = 17. Any other index throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                DECODE_DONE -> reading = false
                0 -> {
                    bits = bits or 1
                    clientPhotoId = input.decodeStringElement(desc, 0)
                }
                1 -> {
                    bits = bits or 2
                    takenAt = input.decodeNullableSerializableElement(desc, 1, StringSerializer, takenAt)
                }
                2 -> {
                    bits = bits or 4
                    clientShiftId = input.decodeNullableSerializableElement(desc, 2, StringSerializer, clientShiftId)
                }
                3 -> {
                    bits = bits or 8
                    slotHour = input.decodeNullableSerializableElement(desc, 3, StringSerializer, slotHour)
                }
                4 -> {
                    bits = bits or 16
                    retryCount = input.decodeIntElement(desc, 4)
                }
                5 -> {
                    bits = bits or 32
                    unresolved = input.decodeBooleanElement(desc, 5)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PhotoQueueItemDto(bits, clientPhotoId, takenAt, clientShiftId, slotHour, retryCount, unresolved)
    }

    override fun serialize(
        encoder: Encoder,
        value: PhotoQueueItemDto
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Written with no check, as the only element the descriptor marks required.
        output.encodeStringElement(desc, 0, value.clientPhotoId)
        if (output.shouldEncodeElementDefault(desc, 1) || value.takenAt != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.takenAt)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.clientShiftId != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.clientShiftId)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.status != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.status)
        }
        // Example: retryCount 0 with defaults off omits retry_count, while retryCount 3 writes it.
        if (output.shouldEncodeElementDefault(desc, 4) || value.retryCount != 0) {
            output.encodeIntElement(desc, 4, value.retryCount)
        }
        // For a boolean the test is the value itself: true is always written, and false only when
        // the format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 5) || value.unresolved) {
            output.encodeBooleanElement(desc, 5, value.unresolved)
        }
        output.endStructure(desc)
    }
}
