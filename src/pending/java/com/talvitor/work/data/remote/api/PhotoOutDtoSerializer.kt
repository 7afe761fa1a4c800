/*
 * Converts a PhotoOutDto, made of eight string elements from id to ai_comment, to and from a
 * structured format. The descriptor fixes each element's name and index, and childSerializers
 * lists one serializer per index in the same order. Both deserialize and serialize address
 * elements only by those indices, so all three must be changed together. Decoding gathers values
 * into locals plus a presence mask and hands them all to the constructor. Encoding always writes
 * id, and writes each other element only when it differs from a tested value or the format asks
 * for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.PhotoOutDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.tools.ui.ToolsUiHelpers

public object `PhotoOutDto$$serializer` : GeneratedSerializer<PhotoOutDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.PhotoOutDto", this, 8).apply {
            // id is the only element not marked optional, which is why serialize writes it with no
            // check.
            addElement("id", isOptional = false)
            addElement("shift_id", isOptional = true)
            addElement("hour_label", isOptional = true)
            addElement("status", isOptional = true)
            addElement("comment", isOptional = true)
            addElement("photo_url", isOptional = true)
            addElement("created_at", isOptional = true)
            addElement("ai_comment", isOptional = true)
        }

    /**
     * Indices 0, 3 and 5 are non-null strings and are read with decodeStringElement. The other
     * five are nullable and go through decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        StringSerializer,
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        StringSerializer,
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        StringSerializer,
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        ToolsUiHelpers.nullableSerializer(StringSerializer)
    )

    override fun deserialize(decoder: Decoder): PhotoOutDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // one bit per element that was present in the input
        var bits = 0
        // All locals start null, including id, status and photo_url. An element absent from the
        // input therefore reaches the constructor as null with its bit clear.
        var id: String? = null
        var shiftId: String? = null
        var hourLabel: String? = null
        var status: String? = null
        var comment: String? = null
        var photoUrl: String? = null
        var createdAt: String? = null
        var aiComment: String? = null
        var reading = true
        while (reading) {
            // Elements may arrive in any order, and each branch sets bit 1 shl index. Example: an
            // input with only id and status gives bits = 1 or 8 = 9. A repeated key overwrites the
            // earlier value and leaves its bit set.
            when (val index = input.decodeElementIndex(desc)) {
                DECODE_DONE -> reading = false
                0 -> {
                    bits = bits or 1
                    id = input.decodeStringElement(desc, 0)
                }
                1 -> {
                    bits = bits or 2
                    shiftId = input.decodeNullableSerializableElement(desc, 1, StringSerializer, shiftId)
                }
                2 -> {
                    bits = bits or 4
                    hourLabel = input.decodeNullableSerializableElement(desc, 2, StringSerializer, hourLabel)
                }
                3 -> {
                    bits = bits or 8
                    status = input.decodeStringElement(desc, 3)
                }
                4 -> {
                    bits = bits or 16
                    comment = input.decodeNullableSerializableElement(desc, 4, StringSerializer, comment)
                }
                5 -> {
                    bits = bits or 32
                    photoUrl = input.decodeStringElement(desc, 5)
                }
                6 -> {
                    bits = bits or 64
                    createdAt = input.decodeNullableSerializableElement(desc, 6, StringSerializer, createdAt)
                }
                7 -> {
                    bits = bits or 128
                    aiComment = input.decodeNullableSerializableElement(desc, 7, StringSerializer, aiComment)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the format can finish the object before the
        // constructor runs.
        input.endStructure(desc)
        return PhotoOutDto(bits, id, shiftId, hourLabel, status, comment, photoUrl, createdAt, aiComment)
    }

    override fun serialize(
        encoder: Encoder,
        value: PhotoOutDto
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        if (output.shouldEncodeElementDefault(desc, 1) || value.shiftId != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.shiftId)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.hourLabel != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.hourLabel)
        }
        // status and photo_url are compared with the empty string rather than null. An empty value
        // is omitted unless defaults are encoded, while a non-empty one is always written.
        if (output.shouldEncodeElementDefault(desc, 3) || value.status != "") {
            output.encodeStringElement(desc, 3, value.status)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.comment != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.comment)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.photoUrl != "") {
            output.encodeStringElement(desc, 5, value.photoUrl)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.createdAt != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer, value.createdAt)
        }
        // Example: aiComment null with defaults off leaves ai_comment out of the output entirely.
        if (output.shouldEncodeElementDefault(desc, 7) || value.aiComment != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer, value.aiComment)
        }
        output.endStructure(desc)
    }
}
