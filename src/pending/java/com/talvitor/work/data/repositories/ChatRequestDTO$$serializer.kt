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
import repository.ChatRequestDTO

public object `ChatRequestDTO$$serializer` : GeneratedSerializer<ChatRequestDTO> {
    /**
     * Element indices come from the order of these addElement calls and must match the indices
     * used in childSerializers, deserialize and serialize. isOptional marks the keys a payload may
     * leave out, so "id" is the only key that must be present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvitor.work.data.repositories.ChatRequestDTO",
        generatedSerializer = this,
        elementsCount = 7,
    ).apply {
        addElement(name = "id", isOptional = false)
        addElement(name = "from_user_id", isOptional = true)
        addElement(name = "from_user_name", isOptional = true)
        addElement(name = "from_user_role", isOptional = true)
        addElement(name = "from_user_avatar", isOptional = true)
        addElement(name = "first_message", isOptional = true)
        addElement(name = "created_at", isOptional = true)
    }

    /**
     * Returns one serializer per element in descriptor order. Indices 0 to 2 are non-null strings
     * and indices 3 to 6 accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    /**
     * Reads keys in whatever order the decoder yields them and stores each one in its local. For
     * each key it sets bit 1 shl index in the mask, then passes every value plus the mask to the
     * ChatRequestDTO constructor as seen1. With only id and first_message present, the mask is 1
     * or 32 = 33 and the other locals stay null.
     */
    override fun deserialize(decoder: Decoder): ChatRequestDTO {
        val result = decoder.beginStructure(descriptor)
        // Each bit records that the field with that index was present
        var bitMask = 0
        var id: String? = null
        var fromUserId: String? = null
        var fromUserName: String? = null
        var fromUserRole: String? = null
        var fromUserAvatar: String? = null
        var firstMessage: String? = null
        var createdAt: String? = null
        var keepGoing = true
        // Loops until decodeElementIndex returns -1, the decoder's end-of-structure marker.
        while (keepGoing) {
            val index = result.decodeElementIndex(descriptor)
            // Any index outside 0 to 6 falls to the else branch and throws UnknownFieldException
            // instead of being ignored.
            when (index) {
                -1 -> keepGoing = false
                0 -> {
                    id = result.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    fromUserId = result.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    fromUserName = result.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    // If a key repeats, the later decoded value overwrites the earlier one, and
                    // the bit is simply set again.
                    fromUserRole = result.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = StringSerializer,
                        previousValue = fromUserRole,
                    )
                    bitMask = bitMask or 8
                }
                4 -> {
                    fromUserAvatar = result.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = StringSerializer,
                        previousValue = fromUserAvatar,
                    )
                    bitMask = bitMask or 16
                }
                5 -> {
                    firstMessage = result.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = StringSerializer,
                        previousValue = firstMessage,
                    )
                    bitMask = bitMask or 32
                }
                6 -> {
                    createdAt = result.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = StringSerializer,
                        previousValue = createdAt,
                    )
                    bitMask = bitMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop, so the decoder finishes the object it opened in beginStructure
        // before the DTO is built.
        result.endStructure(descriptor)
        return ChatRequestDTO(
            seen1 = bitMask,
            id = id,
            fromUserId = fromUserId,
            fromUserName = fromUserName,
            fromUserRole = fromUserRole,
            fromUserAvatar = fromUserAvatar,
            firstMessage = firstMessage,
            createdAt = createdAt,
        )
    }

    /**
     * Writes id unconditionally because it is the one required element. Every other element is
     * written only in two cases: when shouldEncodeElementDefault says the format wants defaults,
     * or when the value differs from the value tested in its condition.
     */
    override fun serialize(encoder: Encoder, value: ChatRequestDTO) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        // from_user_id and from_user_name are left out when equal to the literal compared here and
        // defaults are not requested. Decoding that output then leaves those keys absent, with
        // their bits clear in the mask.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.fromUserId != "") {
            output.encodeStringElement(descriptor, 1, value.fromUserId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.fromUserName != "") {
            output.encodeStringElement(descriptor, 2, value.fromUserName)
        }
        // Nullable elements are skipped when null unless defaults are requested. For example,
        // fromUserRole = null writes no from_user_role key, while any non-null role writes it.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.fromUserRole != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = StringSerializer,
                value = value.fromUserRole,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.fromUserAvatar != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = StringSerializer,
                value = value.fromUserAvatar,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.firstMessage != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = StringSerializer,
                value = value.firstMessage,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.createdAt != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = StringSerializer,
                value = value.createdAt,
            )
        }
        // Closes the structure opened by beginStructure and has to be the last call on output.
        output.endStructure(descriptor)
    }
}
