/*
 * Converts a PhotoQueueUserDto of ten elements to and from a structured format. The descriptor,
 * childSerializers and the index-based branches of deserialize and serialize all share one order:
 * user_id, full_name, phone, app_version, platform, pending, unresolved, oldest_taken_at,
 * last_seen_at, flush_requested_at. Inserting or reordering an element means updating all four
 * places together. Decoding collects values and a ten-bit presence mask for the constructor.
 * Encoding always writes user_id and skips any other element equal to null or 0 unless defaults
 * are requested.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.PhotoQueueUserDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.tools.ui.ToolsUiHelpers

public object `PhotoQueueUserDto$$serializer` : GeneratedSerializer<PhotoQueueUserDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.PhotoQueueUserDto", this, 10).apply {
            // user_id is the only required element; the other nine are optional.
            addElement("user_id", isOptional = false)
            addElement("full_name", isOptional = true)
            addElement("phone", isOptional = true)
            addElement("app_version", isOptional = true)
            addElement("platform", isOptional = true)
            addElement("pending", isOptional = true)
            addElement("unresolved", isOptional = true)
            addElement("oldest_taken_at", isOptional = true)
            addElement("last_seen_at", isOptional = true)
            addElement("flush_requested_at", isOptional = true)
        }

    /**
     * Indices 5 and 6 are plain ints, index 0 is a non-null string, and every other index is a
     * nullable string.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(
            StringSerializer,
            ToolsUiHelpers.nullableSerializer(StringSerializer),
            ToolsUiHelpers.nullableSerializer(StringSerializer),
            ToolsUiHelpers.nullableSerializer(StringSerializer),
            ToolsUiHelpers.nullableSerializer(StringSerializer),
            IntSerializer,
            IntSerializer,
            ToolsUiHelpers.nullableSerializer(StringSerializer),
            ToolsUiHelpers.nullableSerializer(StringSerializer),
            ToolsUiHelpers.nullableSerializer(StringSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): PhotoQueueUserDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // one bit per element that was present in the input
        var bits = 0
        // Strings start null and the two counts start at 0, so an absent element decodes to these
        // values with its bit clear.
        var userId: String? = null
        var fullName: String? = null
        var phone: String? = null
        var appVersion: String? = null
        var platform: String? = null
        var pending = 0
        var unresolved = 0
        var oldestTakenAt: String? = null
        var lastSeenAt: String? = null
        var flushRequestedAt: String? = null
        var reading = true
        // The loop runs once per element the decoder reports and stops when decodeElementIndex
        // returns DECODE_DONE.
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                DECODE_DONE -> reading = false
                0 -> {
                    bits = bits or 1
                    userId = input.decodeStringElement(desc, 0)
                }
                1 -> {
                    bits = bits or 2
                    fullName = input.decodeNullableSerializableElement(desc, 1, StringSerializer, fullName)
                }
                2 -> {
                    bits = bits or 4
                    phone = input.decodeNullableSerializableElement(desc, 2, StringSerializer, phone)
                }
                3 -> {
                    bits = bits or 8
                    appVersion = input.decodeNullableSerializableElement(desc, 3, StringSerializer, appVersion)
                }
                4 -> {
                    bits = bits or 16
                    platform = input.decodeNullableSerializableElement(desc, 4, StringSerializer, platform)
                }
                5 -> {
                    // Bits run from 1 shl 0 up to 512 for index 9. All ten present gives bits =
                    // 1023, and only user_id plus pending gives 1 or 32 = 33.
                    bits = bits or 32
                    pending = input.decodeIntElement(desc, 5)
                }
                // unresolved here is an int count, unlike the boolean of the same name in
                // PhotoQueueItemDto.
                6 -> {
                    bits = bits or 64
                    unresolved = input.decodeIntElement(desc, 6)
                }
                7 -> {
                    bits = bits or 128
                    oldestTakenAt = input.decodeNullableSerializableElement(desc, 7, StringSerializer, oldestTakenAt)
                }
                8 -> {
                    bits = bits or 256
                    lastSeenAt = input.decodeNullableSerializableElement(desc, 8, StringSerializer, lastSeenAt)
                }
                9 -> {
                    bits = bits or 512
                    flushRequestedAt = input.decodeNullableSerializableElement(desc, 9, StringSerializer, flushRequestedAt)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure before building the object lets the format finish reading the
        // object first.
        input.endStructure(desc)
        // Arguments follow descriptor order with the mask first. Swapping two same-typed arguments
        // such as pending and unresolved would still compile but would mix up their values.
        return PhotoQueueUserDto(
            bits,
            userId,
            fullName,
            phone,
            appVersion,
            platform,
            pending,
            unresolved,
            oldestTakenAt,
            lastSeenAt,
            flushRequestedAt
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: PhotoQueueUserDto
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // user_id is written with no check, matching its required status in the descriptor.
        output.encodeStringElement(desc, 0, value.userId)
        if (output.shouldEncodeElementDefault(desc, 1) || value.fullName != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.fullName)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.phone != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.phone)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.appVersion != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.appVersion)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.platform != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.platform)
        }
        // The counts are compared with 0. Example: pending 0 and unresolved 2 with defaults off
        // writes only unresolved.
        if (output.shouldEncodeElementDefault(desc, 5) || value.pending != 0) {
            output.encodeIntElement(desc, 5, value.pending)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.unresolved != 0) {
            output.encodeIntElement(desc, 6, value.unresolved)
        }
        // The three remaining strings are omitted when null unless the format encodes defaults. A
        // decoder reading such output finds them absent and keeps null.
        if (output.shouldEncodeElementDefault(desc, 7) || value.oldestTakenAt != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer, value.oldestTakenAt)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.lastSeenAt != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer, value.lastSeenAt)
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.flushRequestedAt != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer, value.flushRequestedAt)
        }
        // endStructure closes the object after the last optional element; returning before it
        // would leave the output incomplete.
        output.endStructure(desc)
    }
}
