/*
 * Reads and writes ForgotPasswordRequest as a structure with one required string element, phone.
 * deserialize sets the mask to 1 once phone has been read and builds the request from the mask and
 * the value. serialize writes phone on every call.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ForgotPasswordRequestSerializer : GeneratedSerializer<ForgotPasswordRequest> {
    /**
     * phone is the only element and has index 0. Its false flag marks it required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ForgotPasswordRequest", this, 1).apply {
        addElement("phone", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
    )
    override fun deserialize(decoder: Decoder): ForgotPasswordRequest {
        val decoder2 = decoder.beginStructure(descriptor)
        var phone: String? = null
        // set to 1 once the single element has been read
        var bitMask0: Int = 0
        var forLoopDone = false
        while (!forLoopDone) {
            // If phone never arrives, the loop ends with phone null and the mask at 0, and both
            // reach the constructor. Any index other than 0 throws UnknownFieldException.
            when (val decodeElementIndex = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> forLoopDone = true
                0 -> { phone = decoder2.decodeStringElement(descriptor, 0); bitMask0 = 1 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closing after DECODE_DONE lets the decoder finish this object before the constructor
        // runs.
        decoder2.endStructure(descriptor)
        return ForgotPasswordRequest(bitMask0, phone)
    }
    override fun serialize(encoder: Encoder, value: ForgotPasswordRequest) {
        val encoder2 = encoder.beginStructure(descriptor)
        // There is no default check here because phone is required and non-null.
        encoder2.encodeStringElement(descriptor, 0, value.phone)
        encoder2.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
