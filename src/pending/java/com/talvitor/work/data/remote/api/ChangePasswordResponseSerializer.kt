/*
 * Reads and writes ChangePasswordResponse as a structure with one required string element,
 * "message". deserialize walks the indices the decoder reports, stores the value and a presence
 * bit, and checks that bit before constructing the result; serialize emits the same element at
 * index 0. Formats see the key given to addElement, so renaming the Kotlin property does not
 * change the key on the wire.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ChangePasswordResponse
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
object ChangePasswordResponseSerializer : GeneratedSerializer<ChangePasswordResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.ChangePasswordResponse",
        this,
        1,
    ).apply {
        addElement("message", false)
    }

    /**
     * The descriptor built with this serializer reads element descriptors from this array, so
     * position 0 must stay the String serializer used for "message".
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): ChangePasswordResponse {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var message: String? = null
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            val index = structuredDecoder.decodeElementIndex(descriptor)
            when (index) {
                // DECODE_DONE ends the loop; an index outside the descriptor would reach the else
                // branch and throw.
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    message = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // A response without "message" leaves seen at 0 and throws a missing-field error, so
        // message is non-null at the !! below.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return ChangePasswordResponse(message = message!!)
    }

    override fun serialize(encoder: Encoder, value: ChangePasswordResponse) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.message)
        structuredEncoder.endStructure(descriptor)
    }
}
