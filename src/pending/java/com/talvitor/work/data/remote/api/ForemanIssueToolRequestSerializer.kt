/*
 * Reads and writes ForemanIssueToolRequest as four elements: the required tool_id and
 * installer_id, and the optional, nullable comment and photo_url. deserialize collects whatever
 * elements the decoder reports and sets bit 1, 2, 4 or 8 for each one before building the request.
 * serialize always writes the two ids and writes the other two only when they are non-null or when
 * the format encodes defaults.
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

object ForemanIssueToolRequestSerializer : GeneratedSerializer<ForemanIssueToolRequest> {
    /**
     * Index order here matches childSerializers and the when branches below. Only comment and
     * photo_url are marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ForemanIssueToolRequest", this, 4).apply {
        addElement("tool_id", false)
        addElement("installer_id", false)
        addElement("comment", true)
        addElement("photo_url", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
    override fun deserialize(decoder: Decoder): ForemanIssueToolRequest {
        val decoder2 = decoder.beginStructure(descriptor)
        var toolId: String? = null
        var installerId: String? = null
        var comment: String? = null
        var photoUrl: String? = null
        // bit i is set once element i has been read
        var bitMask0: Int = 0
        var forLoopDone = false
        while (!forLoopDone) {
            // Example: input holding tool_id, installer_id and photo_url gives a mask of 1 + 2 + 8
            // = 11, with comment left null. Any index other than 0 to 3 throws
            // UnknownFieldException.
            when (val decodeElementIndex = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> forLoopDone = true
                0 -> { toolId = decoder2.decodeStringElement(descriptor, 0); bitMask0 = bitMask0 or 1 }
                1 -> { installerId = decoder2.decodeStringElement(descriptor, 1); bitMask0 = bitMask0 or 2 }
                2 -> { comment = decoder2.decodeNullableSerializableElement(descriptor, 2, StringSerializer, comment); bitMask0 = bitMask0 or 4 }
                3 -> { photoUrl = decoder2.decodeNullableSerializableElement(descriptor, 3, StringSerializer, photoUrl); bitMask0 = bitMask0 or 8 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closing after DECODE_DONE lets the decoder finish this object before the constructor
        // runs.
        decoder2.endStructure(descriptor)
        // The constructor takes the mask between comment and photoUrl rather than first, so this
        // argument order has to match its signature.
        return ForemanIssueToolRequest(toolId, installerId, comment, bitMask0, photoUrl)
    }
    override fun serialize(encoder: Encoder, value: ForemanIssueToolRequest) {
        val encoder2 = encoder.beginStructure(descriptor)
        encoder2.encodeStringElement(descriptor, 0, value.toolId)
        encoder2.encodeStringElement(descriptor, 1, value.installerId)
        // A null comment is left out of the output unless the encoder asks for default values. A
        // comment that is set is always written. photoUrl follows the same rule below.
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.comment != null)
            encoder2.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.comment)
        if (encoder2.shouldEncodeElementDefault(descriptor, 3) || value.photoUrl != null)
            encoder2.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.photoUrl)
        encoder2.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
