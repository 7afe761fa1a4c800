/*
 * Converts a paged tool-transactions response to and from a kotlinx.serialization format. It has
 * four optional elements: items, page, total_pages and total_items. Element indices 0 to 3 are
 * shared by the descriptor, childSerializers, deserialize and serialize. Decoding collects
 * whichever elements appear, in any order, together with a bit mask of those seen. Encoding checks
 * each element against its default and writes it only when it differs or when the format requests
 * defaults.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.remote.dto.ToolTransactionsResponse

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ToolTransactionsResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ToolTransactionsResponse> {
    /**
     * Each element is flagged optional, so any of them may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ToolTransactionsResponse", this, 4).apply {
        addElement("items", true)
        addElement("page", true)
        addElement("total_pages", true)
        addElement("total_items", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        // Element 0 comes from the response type's own serializer table. The three counts are
        // nullable Ints, so both a number and an explicit null are accepted.
        return arrayOf(ToolTransactionsResponse.serializers[0], intSerializer.nullable, intSerializer.nullable, intSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ToolTransactionsResponse {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        val kSerializerArr = ToolTransactionsResponse.serializers
        var list: List<Any>? = null
        var num: Int? = null
        var num2: Int? = null
        var num3: Int? = null
        // Bit n is set once element n has been read
        var i = 0
        var z = true
        while (z) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            // A return of -1 ends the loop, and any index above 3 throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> z = false
                0 -> {
                    list = beginStructure.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], list) as List<Any>?
                    i = i or 1
                }
                1 -> {
                    // Nullable decoding lets an explicit null stand as a value and still sets the
                    // bit, so the mask tells a present null apart from an absent key.
                    num = beginStructure.decodeNullableSerializableElement(descriptor2, 1, Int.serializer(), num)
                    i = i or 2
                }
                2 -> {
                    num2 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, Int.serializer(), num2)
                    i = i or 4
                }
                3 -> {
                    num3 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, Int.serializer(), num3)
                    i = i or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor2)
        // Example: input with only page and total_items gives i = 2 or 8 = 10, with list and num2
        // left null.
        return ToolTransactionsResponse(i, list, num, num2, num3)
    }

    /**
     * Example with defaults off: a value with empty items, page 2 and null totals is written as
     * just page. Whatever is written always appears in index order.
     */
    override fun serialize(encoder: Encoder, value: ToolTransactionsResponse) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        // Elements still holding their default value are skipped unless the format asks for defaults
        val shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor2, 0)
        val list = value.items
        // The comparison uses list equality, so any empty list counts as the default, and a
        // non-empty list is always written.
        if (shouldEncodeElementDefault || list != emptyList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 0, ToolTransactionsResponse.serializers[0] as KSerializer<Any?>, list)
        }
        val shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(descriptor2, 1)
        val num = value.page
        // For the three counts the default is null. A page of 1 is written even when defaults are
        // off, but a null page is written only when the format asks for defaults.
        if (shouldEncodeElementDefault2 || num != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, Int.serializer(), num)
        }
        val shouldEncodeElementDefault3 = beginStructure.shouldEncodeElementDefault(descriptor2, 2)
        val num2 = value.totalPages
        if (shouldEncodeElementDefault3 || num2 != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, Int.serializer(), num2)
        }
        val shouldEncodeElementDefault4 = beginStructure.shouldEncodeElementDefault(descriptor2, 3)
        val num3 = value.totalItems
        if (shouldEncodeElementDefault4 || num3 != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, Int.serializer(), num3)
        }
        beginStructure.endStructure(descriptor2)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
