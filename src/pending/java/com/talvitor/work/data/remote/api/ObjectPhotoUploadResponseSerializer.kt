/*
 * Converts an ObjectPhotoUploadResponse to and from a kotlinx.serialization format as a structure
 * with a single required string element, url, at index 0. The descriptor ties that name to the
 * index that both deserialize and serialize use.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object `ObjectPhotoUploadResponse$$serializer` : GeneratedSerializer<ObjectPhotoUploadResponse> {
    /**
     * Passing false to addElement makes url a non-optional element.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ObjectPhotoUploadResponse", this, 1).apply { addElement("url", false) }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    public override fun deserialize(decoder: Decoder): ObjectPhotoUploadResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var flag = true
        var seen1 = 0
        var url: String? = null
        while (flag) {
            // Reads indices until DECODE_DONE; an index other than 0 throws UnknownFieldException,
            // and a second url replaces the first.
            when (val i = composite.decodeElementIndex(desc)) {
                DECODE_DONE -> flag = false
                0 -> {
                    url = composite.decodeStringElement(desc, 0)
                    // Sets bit 0x1 once url is read; with no url in the input, seen1 stays 0 and
                    // url stays null when the constructor is called.
                    seen1 = seen1.or(0x1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        return ObjectPhotoUploadResponse(seen1, url)
    }

    public override fun serialize(encoder: Encoder, value: ObjectPhotoUploadResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // url is always written, because there is no optional flag to check.
        composite.encodeStringElement(desc, 0, value.url)
        composite.endStructure(desc)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
