// Uses kotlinx.serialization internals, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.StatusResponse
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
 * Serializer for StatusResponse, an object with a single required String element, status, at index
 * 0.
 */
@OptIn(InternalSerializationApi::class)
object StatusResponseSerializer : GeneratedSerializer<StatusResponse> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.StatusResponse", this, 1).apply {
                addElement("status", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The only child serializer is plain StringSerializer, matching decodeStringElement in
        // deserialize and encodeStringElement in serialize.
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): StatusResponse {
        // mask0 becomes 0x1 once status is read; an object without status leaves mask0 at 0 and
        // local0 null when the constructor is called.
        var mask0 = 0
        var local0: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Any index other than 0 falls into the else branch and raises UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask comes first, then the status value.
        return StatusResponse(mask0, local0)
    }

    override fun serialize(encoder: Encoder, value: StatusResponse) {
        val output = encoder.beginStructure(descriptor)
        // status is written unconditionally, since it is the only element and is not optional.
        output.encodeStringElement(descriptor, 0, value.status)
        output.endStructure(descriptor)
    }
}
