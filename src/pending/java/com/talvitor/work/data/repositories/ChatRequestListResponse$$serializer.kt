// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.talvitor.work.data.repositories

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import repository.ChatRequestDTO
import app.work.repository.ChatRequestListResponse

public object `ChatRequestListResponse$$serializer` : GeneratedSerializer<ChatRequestListResponse> {
    /**
     * Both elements are optional, so an empty object is valid input and leaves items null and
     * total 0 in the deserialize locals.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvitor.work.data.repositories.ChatRequestListResponse",
        generatedSerializer = this,
        elementsCount = 2,
    ).apply {
        addElement(name = "items", isOptional = true)
        addElement(name = "total", isOptional = true)
    }

    /**
     * The list serializer at index 0 is taken from ChatRequestListResponse.childSerializers rather
     * than built here, so both this method and deserialize use the same instance. Index 1 is a
     * plain Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ChatRequestListResponse.childSerializers
        return arrayOf(
            childSerializers[0],
            IntSerializer,
        )
    }

    /**
     * The suppression covers the cast of the decoded value to List<ChatRequestDTO>, which is
     * unchecked because childSerializers holds KSerializer<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChatRequestListResponse {
        val result = decoder.beginStructure(descriptor)
        val childSerializers = ChatRequestListResponse.childSerializers
        // Each bit records that the field with that index was present
        var bitMask = 0
        var items: List<ChatRequestDTO>? = null
        // total starts at 0 and stays 0 when the key is absent; bit 2 of the mask then stays
        // clear, so the constructor can tell a sent 0 from a missing one.
        var total = 0
        var keepGoing = true
        while (keepGoing) {
            val index = result.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepGoing = false
                0 -> {
                    items = result.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = childSerializers[0],
                        previousValue = items,
                    ) as List<ChatRequestDTO>
                    bitMask = bitMask or 1
                }
                1 -> {
                    total = result.decodeIntElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        result.endStructure(descriptor)
        // Mask values are 1 for items only, 2 for total only and 3 for both.
        return ChatRequestListResponse(
            seen1 = bitMask,
            items = items,
            total = total,
        )
    }

    /**
     * Skips items when it equals an empty list, compared by contents so any empty List
     * implementation counts, and skips total when it is 0. With defaults off, items = [] and total
     * = 0 encode as an empty object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ChatRequestListResponse) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = ChatRequestListResponse.childSerializers
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<ChatRequestDTO>()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0] as KSerializer<List<ChatRequestDTO>>,
                value = value.items,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.total != 0) {
            output.encodeIntElement(descriptor, 1, value.total)
        }
        output.endStructure(descriptor)
    }
}
