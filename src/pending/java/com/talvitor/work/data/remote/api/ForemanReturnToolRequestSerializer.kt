/*
 * Reads and writes ForemanReturnToolRequest, which has one required element, transaction_id, and
 * three optional ones. return_condition is a non-null string whose omission test compares it with
 * "good", while return_comment and return_photo_url are nullable and compared with null.
 * deserialize records each element it reads as a bit in the mask and passes the mask to the
 * constructor. serialize writes an optional element only when it differs from that value or when
 * the format requests defaults.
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

object ForemanReturnToolRequestSerializer : GeneratedSerializer<ForemanReturnToolRequest> {
    /**
     * Element order fixes indices 0 to 3 for childSerializers and both methods. The three return_
     * elements are marked optional, so the input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ForemanReturnToolRequest", this, 4).apply {
        addElement("transaction_id", false)
        addElement("return_condition", true)
        addElement("return_comment", true)
        addElement("return_photo_url", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
    override fun deserialize(decoder: Decoder): ForemanReturnToolRequest {
        val decoder2 = decoder.beginStructure(descriptor)
        var transactionId: String? = null
        var returnCondition: String? = null
        var returnComment: String? = null
        var returnPhotoUrl: String? = null
        // bit i is set once element i has been read
        var bitMask0: Int = 0
        var forLoopDone = false
        while (!forLoopDone) {
            // Example: input holding only transaction_id and return_comment gives a mask of 1 + 4
            // = 5. returnCondition stays null here and bit 2 stays clear. Any other index throws
            // UnknownFieldException.
            when (val decodeElementIndex = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> forLoopDone = true
                0 -> { transactionId = decoder2.decodeStringElement(descriptor, 0); bitMask0 = bitMask0 or 1 }
                1 -> { returnCondition = decoder2.decodeStringElement(descriptor, 1); bitMask0 = bitMask0 or 2 }
                2 -> { returnComment = decoder2.decodeNullableSerializableElement(descriptor, 2, StringSerializer, returnComment); bitMask0 = bitMask0 or 4 }
                3 -> { returnPhotoUrl = decoder2.decodeNullableSerializableElement(descriptor, 3, StringSerializer, returnPhotoUrl); bitMask0 = bitMask0 or 8 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // This closes the structure only after DECODE_DONE, so the decoder has consumed the whole
        // object first.
        decoder2.endStructure(descriptor)
        // As in the issue request, the mask is the fourth argument, between returnComment and
        // returnPhotoUrl, and must sit there to match the constructor.
        return ForemanReturnToolRequest(transactionId, returnCondition, returnComment, bitMask0, returnPhotoUrl)
    }
    override fun serialize(encoder: Encoder, value: ForemanReturnToolRequest) {
        val encoder2 = encoder.beginStructure(descriptor)
        encoder2.encodeStringElement(descriptor, 0, value.transactionId)
        // Example: a returnCondition of "damaged" is written. A value of "good" is skipped unless
        // defaults are requested, so the receiver then sees no return_condition key at all.
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.returnCondition != "good")
            encoder2.encodeStringElement(descriptor, 1, value.returnCondition)
        // A null comment and a null photo URL are likewise dropped from the output unless defaults
        // are requested.
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.returnComment != null)
            encoder2.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.returnComment)
        if (encoder2.shouldEncodeElementDefault(descriptor, 3) || value.returnPhotoUrl != null)
            encoder2.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.returnPhotoUrl)
        encoder2.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
