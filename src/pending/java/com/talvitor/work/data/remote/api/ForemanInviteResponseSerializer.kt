/*
 * Reads and writes ForemanInviteResponse as an eight-element structure keyed by snake_case names
 * such as foreman_phone. The descriptor fixes each element's index, name and optionality, and
 * childSerializers lists one String serializer per index in the same order, with the nullable form
 * for the three optional elements. deserialize loops over whatever indices the decoder reports,
 * records each read in a bit mask and passes that mask with the values to the constructor.
 * serialize always writes the five required elements and writes an optional one only when it is
 * non-null or when the format asks for defaults.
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

object ForemanInviteResponseSerializer : GeneratedSerializer<ForemanInviteResponse> {
    /**
     * Element order here sets indices 0 to 7 for every other method. The true flag marks an
     * element optional, so installer_phone, expires_at and used_at may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ForemanInviteResponse", this, 8).apply {
        addElement("id", false)
        addElement("code", false)
        addElement("foreman_phone", false)
        addElement("installer_phone", true)
        addElement("status", false)
        addElement("created_at", false)
        addElement("expires_at", true)
        addElement("used_at", true)
    }
    /**
     * Entry i is the serializer for descriptor element i. Reordering either list without the other
     * would pair names with the wrong serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
    override fun deserialize(decoder: Decoder): ForemanInviteResponse {
        val decoder2 = decoder.beginStructure(descriptor)
        // bit i is set once element i has been read
        var bitMask0: Int = 0
        // Every field starts null. A required field still null after the loop means its key never
        // arrived, and its mask bit stays clear.
        var id: String? = null
        var code: String? = null
        var foremanPhone: String? = null
        var installerPhone: String? = null
        var status: String? = null
        var createdAt: String? = null
        var expiresAt: String? = null
        var usedAt: String? = null
        var forLoopDone = false
        while (!forLoopDone) {
            // Elements may arrive in any order, and the loop ends only at DECODE_DONE. An index
            // outside 0 to 7 throws UnknownFieldException. Example: input holding id, code and
            // used_at sets bits 1, 2 and 128, giving a mask of 131.
            when (val decodeElementIndex = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> forLoopDone = true
                0 -> { id = decoder2.decodeStringElement(descriptor, 0); bitMask0 = bitMask0 or 1 }
                1 -> { code = decoder2.decodeStringElement(descriptor, 1); bitMask0 = bitMask0 or 2 }
                2 -> { foremanPhone = decoder2.decodeStringElement(descriptor, 2); bitMask0 = bitMask0 or 4 }
                // The current value is passed as the previous one. A JSON null is accepted here,
                // unlike the required elements, which are decoded as plain strings.
                3 -> { installerPhone = decoder2.decodeNullableSerializableElement(descriptor, 3, StringSerializer, installerPhone); bitMask0 = bitMask0 or 8 }
                4 -> { status = decoder2.decodeStringElement(descriptor, 4); bitMask0 = bitMask0 or 16 }
                5 -> { createdAt = decoder2.decodeStringElement(descriptor, 5); bitMask0 = bitMask0 or 32 }
                6 -> { expiresAt = decoder2.decodeNullableSerializableElement(descriptor, 6, StringSerializer, expiresAt); bitMask0 = bitMask0 or 64 }
                7 -> { usedAt = decoder2.decodeNullableSerializableElement(descriptor, 7, StringSerializer, usedAt); bitMask0 = bitMask0 or 128 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened above. It follows the loop so the decoder finishes this
        // object before the caller continues.
        decoder2.endStructure(descriptor)
        // The mask comes first, ahead of the eight values in descriptor order, so the constructor
        // receives which elements were present.
        return ForemanInviteResponse(bitMask0, id, code, foremanPhone, installerPhone, status, createdAt, expiresAt, usedAt)
    }
    override fun serialize(encoder: Encoder, value: ForemanInviteResponse) {
        val encoder2 = encoder.beginStructure(descriptor)
        encoder2.encodeStringElement(descriptor, 0, value.id)
        encoder2.encodeStringElement(descriptor, 1, value.code)
        encoder2.encodeStringElement(descriptor, 2, value.foremanPhone)
        // When defaults are not requested, a null installerPhone is left out of the output rather
        // than written as null. A non-null value is always written.
        if (encoder2.shouldEncodeElementDefault(descriptor, 3) || value.installerPhone != null)
            encoder2.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.installerPhone)
        encoder2.encodeStringElement(descriptor, 4, value.status)
        encoder2.encodeStringElement(descriptor, 5, value.createdAt)
        if (encoder2.shouldEncodeElementDefault(descriptor, 6) || value.expiresAt != null)
            encoder2.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.expiresAt)
        if (encoder2.shouldEncodeElementDefault(descriptor, 7) || value.usedAt != null)
            encoder2.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.usedAt)
        encoder2.endStructure(descriptor)
    }
    /**
     * Returns an empty array because ForemanInviteResponse takes no type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
