/*
 * Converts ConsentItemDto to and from a structure with two required string elements, "id" and
 * "text". deserialize accepts them in any order, keeps each in a nullable local plus a presence
 * bit, and constructs the item only after a mask confirms both; serialize writes id at index 0 and
 * text at index 1. The descriptor, childSerializers and both methods rely on the same index order,
 * so changing one requires changing all.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ConsentItemDto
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
object ConsentItemDtoSerializer : GeneratedSerializer<ConsentItemDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.ConsentItemDto",
        this,
        2,
    ).apply {
        // Both elements are added with false, so each is mandatory and counted in the mask 3
        // below.
        addElement("id", false)
        addElement("text", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ConsentItemDto {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var id: String? = null
        var text: String? = null
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            val index = structuredDecoder.decodeElementIndex(descriptor)
            // Keys may arrive in either order; each branch stores its value and ORs in its own bit
            // without touching the other.
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    id = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    text = structuredDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Example: input with only "text" gives seen = 2; 2 and 3 = 2, so the call throws naming
        // "id". With both keys seen = 3 and the check passes.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Both !! hold here because each bit is set only after its local receives a decoded
        // non-null string.
        return ConsentItemDto(
            id = id!!,
            text = text!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ConsentItemDto) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.id)
        structuredEncoder.encodeStringElement(descriptor, 1, value.text)
        structuredEncoder.endStructure(descriptor)
    }
}
