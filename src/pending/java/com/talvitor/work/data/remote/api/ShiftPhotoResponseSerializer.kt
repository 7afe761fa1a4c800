// Uses kotlinx.serialization internals, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.ShiftPhotoResponse
import app.tools.ui.ToolsUiHelpers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for ShiftPhotoResponse. The descriptor, childSerializers, deserialize and serialize
 * all use one element index scheme, 0 to 14, so reordering or inserting an element means changing
 * all four places together.
 */
@OptIn(InternalSerializationApi::class)
object ShiftPhotoResponseSerializer : GeneratedSerializer<ShiftPhotoResponse> {
    /**
     * An element's index comes from the order of the addElement calls; the string is the key on
     * the wire, and the flag marks the element as optional. The required keys are id, shift_id,
     * status, photo_url and created_at; the other ten may be absent.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ShiftPhotoResponse", this, 15).apply {
                addElement("id", false)
                addElement("shift_id", false)
                addElement("hour_label", true)
                addElement("status", false)
                addElement("comment", true)
                addElement("photo_url", false)
                addElement("created_at", false)
                addElement("ai_comment", true)
                addElement("ai_score", true)
                addElement("ai_category", true)
                addElement("cabinet_number", true)
                addElement("window_title", true)
                addElement("stage", true)
                addElement("site_object_name", true)
                addElement("site_object_address", true)
            }

    /**
     * Entry n is the serializer for element n. The plain StringSerializer entries line up with the
     * required elements, the entries built by nullableSerializer line up with the optional ones,
     * and index 8 (ai_score) is the only Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSer = StringSerializer
        return arrayOf(stringSer, stringSer, ToolsUiHelpers.nullableSerializer(stringSer), stringSer, ToolsUiHelpers.nullableSerializer(stringSer), stringSer, stringSer, ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(IntSerializer), ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer))
    }

    /**
     * Reads elements in whatever order the decoder yields them. Each value goes into its own
     * local, and index n sets bit n of mask0. The mask and all fifteen values are then passed to
     * the ShiftPhotoResponse constructor.
     */
    override fun deserialize(decoder: Decoder): ShiftPhotoResponse {
        // Example: a payload with only the five required keys sets bits 0, 1, 3, 5 and 6, so mask0
        // ends as 0x1+0x2+0x8+0x20+0x40 = 0x6B; each absent optional key leaves its local null.
        var mask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: Int? = null
        var local9: String? = null
        var local10: String? = null
        var local11: String? = null
        var local12: String? = null
        var local13: String? = null
        var local14: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // decodeElementIndex returns the index of the next element present, or DECODE_DONE
            // once the object has no more elements, which ends the loop.
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Any index outside 0..14 falls to the else branch and raises UnknownFieldException.
            when (index) {
                // A repeated key reassigns the local and ORs in the same bit again, so the last
                // value read is kept and the mask does not change.
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or 0x00000001
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    mask0 = mask0 or 0x00000002
                }
                2 -> {
                    // The current local is passed in as the previous value. A JSON null stores
                    // null here but still sets bit 2, so the mask records that the key was
                    // present, not that it was non-null.
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    mask0 = mask0 or 0x00000004
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    mask0 = mask0 or 0x00000008
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                    mask0 = mask0 or 0x00000010
                }
                5 -> {
                    local5 = input.decodeStringElement(descriptor, 5)
                    mask0 = mask0 or 0x00000020
                }
                6 -> {
                    local6 = input.decodeStringElement(descriptor, 6)
                    mask0 = mask0 or 0x00000040
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local7)
                    mask0 = mask0 or 0x00000080
                }
                8 -> {
                    // ai_score is the only element decoded with IntSerializer; it must stay at
                    // index 8 in childSerializers and in serialize as well.
                    local8 = input.decodeNullableSerializableElement(descriptor, 8, IntSerializer, local8)
                    mask0 = mask0 or 0x00000100
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, local9)
                    mask0 = mask0 or 0x00000200
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, local10)
                    mask0 = mask0 or 0x00000400
                }
                11 -> {
                    local11 = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, local11)
                    mask0 = mask0 or 0x00000800
                }
                12 -> {
                    local12 = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, local12)
                    mask0 = mask0 or 0x00001000
                }
                13 -> {
                    local13 = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, local13)
                    mask0 = mask0 or 0x00002000
                }
                14 -> {
                    local14 = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, local14)
                    mask0 = mask0 or 0x00004000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the object after the loop and before the value is built.
        input.endStructure(descriptor)
        // The arguments are positional: the mask comes first, then the locals in element order, so
        // local n must stay element n.
        return ShiftPhotoResponse(mask0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14)
    }

    /**
     * Writes the five required elements unconditionally. Each optional element is written only
     * when it is non-null or when shouldEncodeElementDefault reports that the encoder wants
     * defaults.
     */
    override fun serialize(encoder: Encoder, value: ShiftPhotoResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.shiftId)
        // Example: if hourLabel is null and the encoder is not set to encode defaults, both checks
        // are false, so the hour_label key is left out entirely rather than written as null.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.hourLabel != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.hourLabel)
        }
        output.encodeStringElement(descriptor, 3, value.status)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.comment != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.comment)
        }
        output.encodeStringElement(descriptor, 5, value.photoUrl)
        output.encodeStringElement(descriptor, 6, value.createdAt)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.aiComment != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.aiComment)
        }
        // ai_score follows the same rule; a score of 0 is non-null, so it is written.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.aiScore != null) {
            output.encodeNullableSerializableElement(descriptor, 8, IntSerializer, value.aiScore)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.aiCategory != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.aiCategory)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.cabinetNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.cabinetNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.windowTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.windowTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.stage != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.stage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.siteObjectName != null) {
            output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.siteObjectName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.siteObjectAddress != null) {
            output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.siteObjectAddress)
        }
        // endStructure is called after every element, whether written or skipped.
        output.endStructure(descriptor)
    }
}
