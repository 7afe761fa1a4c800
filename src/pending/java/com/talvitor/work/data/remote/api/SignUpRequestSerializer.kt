// Uses kotlinx.serialization internals, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.SignUpRequest
import app.tools.ui.ToolsUiHelpers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for SignUpRequest. The descriptor, childSerializers, deserialize and serialize all
 * use one scheme of seven elements, indexed 0 to 6.
 */
@OptIn(InternalSerializationApi::class)
object SignUpRequestSerializer : GeneratedSerializer<SignUpRequest> {
    /**
     * phone, password, first_name, last_name and roles are flagged as required; email and
     * invite_code are optional and may be missing from the input.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.SignUpRequest", this, 7).apply {
                addElement("phone", false)
                addElement("password", false)
                addElement("first_name", false)
                addElement("last_name", false)
                addElement("roles", false)
                addElement("email", true)
                addElement("invite_code", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSer = StringSerializer
        // Index 4 reuses SignUpRequest.childSerializers[4] for roles, the same serializer that
        // deserialize and serialize use, so one serializer both reads and writes the list.
        return arrayOf(stringSer, stringSer, stringSer, stringSer, SignUpRequest.childSerializers[4], ToolsUiHelpers.nullableSerializer(stringSer), ToolsUiHelpers.nullableSerializer(stringSer))
    }

    override fun deserialize(decoder: Decoder): SignUpRequest {
        // Reading element n sets bit n of mask0. A payload with the five required keys and neither
        // email nor invite_code gives 0x1F; adding invite_code gives 0x1F+0x40 = 0x5F.
        var mask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: List<String>? = null
        var local5: String? = null
        var local6: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or 0x00000001
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    mask0 = mask0 or 0x00000002
                }
                2 -> {
                    local2 = input.decodeStringElement(descriptor, 2)
                    mask0 = mask0 or 0x00000004
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    mask0 = mask0 or 0x00000008
                }
                4 -> {
                    // roles goes through decodeSerializableElement rather than the nullable
                    // variant, with local4 passed as the previous value, and the result is cast to
                    // List<String>.
                    local4 = input.decodeSerializableElement(descriptor, 4, SignUpRequest.childSerializers[4], local4) as List<String>
                    mask0 = mask0 or 0x00000010
                }
                5 -> {
                    // email stays null both when the key is absent and when it is JSON null; only
                    // the mask bit 0x20 tells the two cases apart.
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    mask0 = mask0 or 0x00000020
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
                    mask0 = mask0 or 0x00000040
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask and the seven values are passed to the SignUpRequest constructor, in element
        // order after the mask.
        return SignUpRequest(mask0, local0, local1, local2, local3, local4, local5, local6)
    }

    /**
     * The required elements are written every time, in index order. email and invite_code appear
     * only when they are non-null or when the encoder encodes defaults.
     */
    override fun serialize(encoder: Encoder, value: SignUpRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.phone)
        output.encodeStringElement(descriptor, 1, value.password)
        output.encodeStringElement(descriptor, 2, value.firstName)
        output.encodeStringElement(descriptor, 3, value.lastName)
        output.encodeSerializableElement(descriptor, 4, SignUpRequest.childSerializers[4], value.roles)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.email != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.email)
        }
        // Example: with inviteCode null and default encoding off, the invite_code key is skipped,
        // while a non-null email is written.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.inviteCode != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.inviteCode)
        }
        output.endStructure(descriptor)
    }
}
