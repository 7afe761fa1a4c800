/*
 * Reads and writes IdleAllResponse as three optional Int counts: started, skipped and delivered.
 * The locals start at 0, so an element missing from the input stays 0 while its mask bit stays
 * clear. serialize writes a count only when it is non-zero or when the format requests defaults,
 * so zero counts are usually left out.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object IdleAllResponseSerializer : GeneratedSerializer<IdleAllResponse> {
    /**
     * All three elements are optional, so the input may carry any subset of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.IdleAllResponse", this, 3).apply {
        addElement("started", true)
        addElement("skipped", true)
        addElement("delivered", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        IntSerializer,
    )
    override fun deserialize(decoder: Decoder): IdleAllResponse {
        val decoder2 = decoder.beginStructure(descriptor)
        // bit i is set once element i has been read
        var bitMask0: Int = 0
        // Because these are Ints rather than nullable values, 0 is the starting value, and the
        // mask is what tells a missing count apart from an explicit 0.
        var started: Int = 0
        var skipped: Int = 0
        var delivered: Int = 0
        var forLoopDone = false
        while (!forLoopDone) {
            // Example: input holding only skipped=4 gives a mask of 2 with started and delivered
            // at 0. Any index other than 0 to 2 throws UnknownFieldException.
            when (val decodeElementIndex = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> forLoopDone = true
                0 -> { started = decoder2.decodeIntElement(descriptor, 0); bitMask0 = bitMask0 or 1 }
                1 -> { skipped = decoder2.decodeIntElement(descriptor, 1); bitMask0 = bitMask0 or 2 }
                2 -> { delivered = decoder2.decodeIntElement(descriptor, 2); bitMask0 = bitMask0 or 4 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decoder2.endStructure(descriptor)
        // The mask is passed first, followed by the three counts in descriptor order.
        return IdleAllResponse(bitMask0, started, skipped, delivered)
    }
    override fun serialize(encoder: Encoder, value: IdleAllResponse) {
        val encoder2 = encoder.beginStructure(descriptor)
        // Example: started=3 is written, while started=0 is left out unless defaults are
        // requested. skipped and delivered follow the same rule.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.started != 0)
            encoder2.encodeIntElement(descriptor, 0, value.started)
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.skipped != 0)
            encoder2.encodeIntElement(descriptor, 1, value.skipped)
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.delivered != 0)
            encoder2.encodeIntElement(descriptor, 2, value.delivered)
        encoder2.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
