/*
 * Reads and writes ForemanInvitesListResponse as a structure with one required element, items,
 * which is a list of ForemanInviteResponse. childSerializers, deserialize and serialize all take
 * the list serializer from ForemanInvitesListResponse.childSerializers[0], so all three use the
 * same instance. deserialize sets the mask to 1 when items is read and passes it with the list to
 * the constructor.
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

object ForemanInvitesListResponseSerializer : GeneratedSerializer<ForemanInvitesListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ForemanInvitesListResponse", this, 1).apply {
        addElement("items", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ForemanInvitesListResponse.childSerializers[0],
    )
    override fun deserialize(decoder: Decoder): ForemanInvitesListResponse {
        val decoder2 = decoder.beginStructure(descriptor)
        // set to 1 once the single element has been read
        var bitMask0: Int = 0
        var items: List<ForemanInviteResponse>? = null
        var forLoopDone = false
        while (!forLoopDone) {
            when (val decodeElementIndex = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> forLoopDone = true
                // The cast gives the decoded value the list type. If items never arrives, the loop
                // ends with items null and the mask at 0, and both reach the constructor.
                0 -> { items = decoder2.decodeSerializableElement(descriptor, 0, ForemanInvitesListResponse.childSerializers[0], items) as List<ForemanInviteResponse>?; bitMask0 = 1 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs after DECODE_DONE so the decoder finishes this object before the
        // result is built.
        decoder2.endStructure(descriptor)
        return ForemanInvitesListResponse(bitMask0, items)
    }
    override fun serialize(encoder: Encoder, value: ForemanInvitesListResponse) {
        val encoder2 = encoder.beginStructure(descriptor)
        // items is required, so it is written on every call without a default check. The cast
        // supplies the typed serializer that encodeSerializableElement needs.
        encoder2.encodeSerializableElement(descriptor, 0, ForemanInvitesListResponse.childSerializers[0] as KSerializer<List<ForemanInviteResponse>>, value.items)
        encoder2.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
