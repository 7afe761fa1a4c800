/*
 * Converts a ticket-with-messages response to and from a kotlinx.serialization format as a
 * two-element structure, with ticket at index 0 and messages at index 1. The descriptor,
 * childSerializers, deserialize and serialize all rely on these same indices. Decoding accepts the
 * elements in any order and builds the result from the collected values plus a presence mask.
 * Encoding writes both elements in index order.
 */
package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.MessageItem
import com.talvitor.work.data.models.SupportTicket
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.remote.dto.TicketWithMessagesResponse

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object TicketWithMessagesResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<TicketWithMessagesResponse> {
    /**
     * Both elements are marked required, not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.TicketWithMessagesResponse", this, 2).apply {
        addElement("ticket", false)
        addElement("messages", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = TicketWithMessagesResponse.childSerializers
        // Index 1 reuses the response type's own serializer table, which is the same entry that
        // deserialize uses for messages.
        return arrayOf(SupportTicket.serializer(), childSerializers[1])
    }

    override fun deserialize(decoder: Decoder): TicketWithMessagesResponse {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        val kSerializerArr = TicketWithMessagesResponse.childSerializers
        var list: List<MessageItem>? = null
        var z = true
        // Bit n is set once element n has been read
        var i = 0
        var supportTicket: SupportTicket? = null
        while (z) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                // The value read so far is passed back as the previous value, so a repeated key
                // reaches the decoder together with the earlier result.
                supportTicket = beginStructure.decodeSerializableElement(descriptor2, 0, SupportTicket.serializer(), supportTicket)
                i = i or 1
            } else if (decodeElementIndex == 1) {
                list = beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], list) as List<MessageItem>?
                i = i or 2
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor2)
        // Example: input holding only a ticket leaves i = 1 and list null, while input with both
        // keys gives i = 3; the values are passed as read, nulls included.
        return TicketWithMessagesResponse(i, supportTicket, list)
    }

    override fun serialize(encoder: Encoder, value: TicketWithMessagesResponse) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        beginStructure.encodeSerializableElement(descriptor2, 0, SupportTicket.serializer(), value.ticket)
        // Like the ticket, this is written unconditionally because neither element has a default
        // to skip; the cast lets the wildcard-typed table entry accept value.messages.
        beginStructure.encodeSerializableElement(descriptor2, 1, TicketWithMessagesResponse.childSerializers[1] as KSerializer<Any?>, value.messages)
        beginStructure.endStructure(descriptor2)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
