/*
 * Reads and writes IdleAllRequest as two optional, nullable string elements, reason and comment.
 * An empty object is valid input: the loop ends at once with a mask of 0 and both values null.
 * serialize leaves out any element that is null unless the format requests defaults, so a request
 * with neither value set can encode as an empty structure.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object IdleAllRequestSerializer : GeneratedSerializer<IdleAllRequest> {
    /**
     * Both elements are marked optional, so the input may omit either or both.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.IdleAllRequest", this, 2).apply {
        addElement("reason", true)
        addElement("comment", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
    override fun deserialize(decoder: Decoder): IdleAllRequest {
        val decoder2 = decoder.beginStructure(descriptor)
        var reason: String? = null
        var comment: String? = null
        // bit i is set once element i has been read
        var bitMask0: Int = 0
        var forLoopDone = false
        while (!forLoopDone) {
            // Example: input holding only comment sets bit 2, giving a mask of 2 with reason null.
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val decodeElementIndex = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> forLoopDone = true
                0 -> { reason = decoder2.decodeNullableSerializableElement(descriptor, 0, StringSerializer, reason); bitMask0 = bitMask0 or 1 }
                1 -> { comment = decoder2.decodeNullableSerializableElement(descriptor, 1, StringSerializer, comment); bitMask0 = bitMask0 or 2 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decoder2.endStructure(descriptor)
        // The mask comes first, followed by the values in descriptor order.
        return IdleAllRequest(bitMask0, reason, comment)
    }
    override fun serialize(encoder: Encoder, value: IdleAllRequest) {
        val encoder2 = encoder.beginStructure(descriptor)
        // Example: with reason "rain" and comment null, and defaults not requested, only reason is
        // written.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.reason != null)
            encoder2.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.reason)
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.comment != null)
            encoder2.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.comment)
        encoder2.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
