/*
 * Converts an ObjectFileUploadResponse to and from a kotlinx.serialization format as a structure
 * holding one required string element, url, at index 0. Both directions reach that element through
 * the shared descriptor.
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
object `ObjectFileUploadResponse$$serializer` : GeneratedSerializer<ObjectFileUploadResponse> {
    /**
     * The false flag declares url non-optional.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ObjectFileUploadResponse", this, 1).apply { addElement("url", false) }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    public override fun deserialize(decoder: Decoder): ObjectFileUploadResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var flag = true
        var seen1 = 0
        var url: String? = null
        while (flag) {
            // Loops until DECODE_DONE; any index other than 0 raises UnknownFieldException, and a
            // repeated url overwrites the earlier one.
            when (val i = composite.decodeElementIndex(desc)) {
                DECODE_DONE -> flag = false
                0 -> {
                    url = composite.decodeStringElement(desc, 0)
                    // Bit 0x1 marks url as seen; input without url reaches the constructor with
                    // seen1 = 0 and url null.
                    seen1 = seen1.or(0x1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        return ObjectFileUploadResponse(seen1, url)
    }

    public override fun serialize(encoder: Encoder, value: ObjectFileUploadResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // url is written unconditionally, since it has no optional flag to check.
        composite.encodeStringElement(desc, 0, value.url)
        composite.endStructure(desc)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
