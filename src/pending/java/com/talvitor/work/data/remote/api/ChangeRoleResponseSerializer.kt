/*
 * Maps ChangeRoleResponse to and from a five-element structure: a required Boolean "success",
 * three required strings "user_id", "old_role" and "new_role", and an optional nullable string
 * "message". deserialize gathers elements into locals while setting one bit per index, requires
 * the low four bits, and leaves message null when absent; serialize writes the required elements
 * in index order and writes message only when the condition at its end holds. Indices in the
 * descriptor, childSerializers and both methods must stay aligned.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ChangeRoleResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChangeRoleResponseSerializer : GeneratedSerializer<ChangeRoleResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.ChangeRoleResponse",
        this,
        5,
    ).apply {
        addElement("success", false)
        addElement("user_id", false)
        addElement("old_role", false)
        addElement("new_role", false)
        // true marks "message" optional, matching the nullable serializer at position 4 of
        // childSerializers.
        addElement("message", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ChangeRoleResponse {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        // false is only a placeholder; the mask check below throws unless "success" was actually
        // decoded.
        var success = false
        var userId: String? = null
        var oldRole: String? = null
        var newRole: String? = null
        var message: String? = null
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            val index = structuredDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    success = structuredDecoder.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    userId = structuredDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    oldRole = structuredDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    newRole = structuredDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // The current message is passed as the previous value, and an explicit null in
                    // the input decodes to null while still setting bit 0x10.
                    message = structuredDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), message)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Elements 0..3 are required, "message" is optional.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // Reaching here means bits 1, 2, 4 and 8 are all set, so the three !! cannot fail; by
        // contrast, input lacking only old_role gives seen = 1+2+8+16 = 27, 27 and 15 = 11, and
        // the check above throws naming old_role.
        return ChangeRoleResponse(
            userId = userId!!,
            oldRole = oldRole!!,
            newRole = newRole!!,
            success = success,
            message = message,
        )
    }

    override fun serialize(encoder: Encoder, value: ChangeRoleResponse) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeBooleanElement(descriptor, 0, value.success)
        structuredEncoder.encodeStringElement(descriptor, 1, value.userId)
        structuredEncoder.encodeStringElement(descriptor, 2, value.oldRole)
        structuredEncoder.encodeStringElement(descriptor, 3, value.newRole)
        // message is written when the encoder asks for default-valued elements or when it is
        // non-null; otherwise the key is omitted, which deserialize accepts because bit 0x10 is
        // outside the required mask.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 4) || value.message != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.message)
        }
        structuredEncoder.endStructure(descriptor)
    }
}
