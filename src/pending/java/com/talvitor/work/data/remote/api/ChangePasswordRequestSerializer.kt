/*
 * Converts ChangePasswordRequest to and from a structure with two required string elements,
 * "old_password" and "new_password". The descriptor fixes element names and indices, and
 * deserialize and serialize both address fields by those indices, so index 0 must stay
 * old_password and index 1 new_password everywhere. Decoding accepts the keys in any order,
 * collects them into nullable locals, and builds the request only after a two-bit mask confirms
 * both arrived.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ChangePasswordRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChangePasswordRequestSerializer : GeneratedSerializer<ChangePasswordRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.talvitor.work.data.remote.api.ChangePasswordRequest",
        this,
        2,
    ).apply {
        addElement("old_password", false)
        addElement("new_password", false)
    }

    /**
     * The generated descriptor takes its element descriptors from this array, so its order must
     * match the addElement calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ChangePasswordRequest {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var oldPassword: String? = null
        var newPassword: String? = null
        // Bit i is set once element i has been decoded.
        var seen = 0
        while (!decodeDone) {
            // Any index other than 0, 1 or DECODE_DONE is rejected below with
            // UnknownFieldException.
            val index = structuredDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    oldPassword = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    newPassword = structuredDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Mask 3 is binary 11, one bit per required element. Example: only old_password present
        // gives seen = 1, 1 and 3 = 1, so the call throws naming new_password; with both present
        // seen = 3 and decoding continues.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The !! operators hold because each bit is set only right after its local receives a
        // non-null decoded string.
        return ChangePasswordRequest(
            oldPassword = oldPassword!!,
            newPassword = newPassword!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ChangePasswordRequest) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.oldPassword)
        structuredEncoder.encodeStringElement(descriptor, 1, value.newPassword)
        structuredEncoder.endStructure(descriptor)
    }
}
