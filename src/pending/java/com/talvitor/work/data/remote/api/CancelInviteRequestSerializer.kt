/*
 * Converts CancelInviteRequest to and from a structure with a single required string element named
 * "code", using the kotlinx.serialization generated-serializer contract. The descriptor declares
 * the element, childSerializers supplies its String serializer, deserialize reads whatever element
 * indices the decoder reports and checks a presence bit before building the object, and serialize
 * writes the one element back at index 0.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.CancelInviteRequest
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
object CancelInviteRequestSerializer : GeneratedSerializer<CancelInviteRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.CancelInviteRequest",
        this,
        1,
    ).apply {
        // false marks "code" as required, so input without this key makes deserialize throw
        // instead of using a default.
        addElement("code", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): CancelInviteRequest {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var code: String? = null
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            // The decoder returns element indices in the order the keys appear in the input, or
            // DECODE_DONE when the structure ends.
            val index = structuredDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    code = structuredDecoder.decodeStringElement(descriptor, 0)
                    // Plain assignment suffices with one element; a repeated "code" key just
                    // replaces the earlier value in this loop.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // For an empty object the loop ends at once with seen = 0, so 0 and 1 = 0 differs from 1
        // and the call throws a missing-field error naming "code".
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return CancelInviteRequest(code = code!!)
    }

    override fun serialize(encoder: Encoder, value: CancelInviteRequest) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.code)
        structuredEncoder.endStructure(descriptor)
    }
}
