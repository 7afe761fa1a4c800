// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.talvitor.work.data.repositories

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.work.repository.CreateDirectThreadRequest

public object `CreateDirectThreadRequest$$serializer` : GeneratedSerializer<CreateDirectThreadRequest> {
    /**
     * participant_ids is the only required element; type and first_message may be absent from
     * input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvitor.work.data.repositories.CreateDirectThreadRequest",
        generatedSerializer = this,
        elementsCount = 3,
    ).apply {
        addElement(name = "type", isOptional = true)
        addElement(name = "participant_ids", isOptional = false)
        addElement(name = "first_message", isOptional = true)
    }

    /**
     * Index 1 reuses the list serializer from CreateDirectThreadRequest.childSerializers. Index 0
     * is a non-null string and index 2 a nullable one, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val seri0 = CreateDirectThreadRequest.childSerializers
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            seri0[1],
            stringSerializer.nullable,
        )
    }

    /**
     * The suppression covers casting the decoded value to List<String>, since the shared
     * serializer array is typed KSerializer<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateDirectThreadRequest {
        val result = decoder.beginStructure(descriptor)
        val seri0 = CreateDirectThreadRequest.childSerializers
        // Each bit records that the field with that index was present
        var bitMask = 0
        // Locals start null and are filled only for keys that appear. The mask records which ones
        // did: type plus participant_ids gives 1 or 2 = 3, and participant_ids alone gives 2.
        var type: String? = null
        var participantIds: List<String>? = null
        var firstMessage: String? = null
        var keepGoing = true
        while (keepGoing) {
            val index = result.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepGoing = false
                0 -> {
                    type = result.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // A repeated participant_ids key replaces the earlier list rather than adding
                    // to it.
                    participantIds = result.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = seri0[1],
                        previousValue = participantIds,
                    ) as List<String>
                    bitMask = bitMask or 2
                }
                2 -> {
                    firstMessage = result.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = StringSerializer,
                        previousValue = firstMessage,
                    )
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        result.endStructure(descriptor)
        // The constructor receives the raw locals with the mask, so an absent type arrives as null
        // with bit 1 clear.
        return CreateDirectThreadRequest(
            seen1 = bitMask,
            type = type,
            participantIds = participantIds,
            firstMessage = firstMessage,
        )
    }

    /**
     * Encodes participant_ids every time, and type and first_message only when they differ from
     * the values tested below or defaults are requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CreateDirectThreadRequest) {
        val output = encoder.beginStructure(descriptor)
        val seri0 = CreateDirectThreadRequest.childSerializers
        // type is written only when it is not "direct" or the format wants defaults. A request
        // with type "direct" and no first message therefore encodes as just participant_ids.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != "direct") {
            output.encodeStringElement(descriptor, 0, value.type)
        }
        // No condition here: the descriptor marks participant_ids as required, so it must always
        // reach the output.
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = seri0[1] as KSerializer<List<String>>,
            value = value.participantIds,
        )
        // A null firstMessage produces no first_message key unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.firstMessage != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = StringSerializer,
                value = value.firstMessage,
            )
        }
        output.endStructure(descriptor)
    }
}
