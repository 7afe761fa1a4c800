/*
 * Converts a photo-upload response with one string element, photoUrl, to and from a
 * kotlinx.serialization format. Decoding loops until the decoder signals the end and records in a
 * one-bit mask whether photoUrl appeared. It then hands the mask and the value to the response
 * constructor. Encoding writes the URL and closes the structure.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.remote.dto.ToolPhotoUploadResponse

@OptIn(InternalSerializationApi::class)
object ToolPhotoUploadResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ToolPhotoUploadResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ToolPhotoUploadResponse", this, 1).apply {
        addElement("photoUrl", false)
    }

    /**
     * Index 0 is a plain non-null string, matching decodeStringElement and encodeStringElement
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ToolPhotoUploadResponse {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        var str: String? = null
        var z = true
        // Bit n is set once element n has been read
        var i = 0
        while (z) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            // A return of -1 ends the loop; any index other than 0 throws UnknownFieldException.
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor2, 0)
                i = i or 1
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor2)
        // Example: a body containing photoUrl gives i = 1, while a body without it gives i = 0 and
        // str null.
        return ToolPhotoUploadResponse(i, str)
    }

    override fun serialize(encoder: Encoder, value: ToolPhotoUploadResponse) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        // The URL is always written, since the element is required and has no default to compare
        // against.
        beginStructure.encodeStringElement(descriptor2, 0, value.photoUrl)
        beginStructure.endStructure(descriptor2)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
