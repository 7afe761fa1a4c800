/*
 * Maps ChangeRoleRequest to and from a structure holding one required string element, "role".
 * deserialize collects the value while marking a presence bit, verifies the bit after
 * endStructure, then builds the request; serialize writes the role at index 0 using the same
 * descriptor, so both directions agree on the key name and position.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ChangeRoleRequest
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
object ChangeRoleRequestSerializer : GeneratedSerializer<ChangeRoleRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.ChangeRoleRequest",
        this,
        1,
    ).apply {
        // false makes "role" mandatory; absence is reported by the mask check rather than filled
        // with a default.
        addElement("role", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): ChangeRoleRequest {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var role: String? = null
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            val index = structuredDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    role = structuredDecoder.decodeStringElement(descriptor, 0)
                    // Setting seen to 1 records element 0; a duplicate "role" key overwrites role
                    // and leaves the bit set.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Example: input with no "role" key gives seen = 0, 0 and 1 = 0, so the call throws naming
        // "role" and the !! below is never reached.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return ChangeRoleRequest(role = role!!)
    }

    override fun serialize(encoder: Encoder, value: ChangeRoleRequest) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.role)
        structuredEncoder.endStructure(descriptor)
    }
}
