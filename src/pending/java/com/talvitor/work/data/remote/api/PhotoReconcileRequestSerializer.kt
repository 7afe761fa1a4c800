/*
 * Converts a PhotoReconcileRequest to and from a structured format: a required items list plus
 * optional app_version, platform and flush_ack. The list serializer comes from
 * PhotoReconcileRequest.childSerializers[0], so childSerializers, deserialize and serialize all
 * use the same instance for index 0. deserialize records the elements present in a four-bit mask
 * and passes it, with the values, to the constructor. serialize always writes items, and writes
 * the rest only when they differ from null, "android" or false, or when defaults are requested.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.PhotoReconcileRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.tools.ui.ToolsUiHelpers

public object `PhotoReconcileRequest$$serializer` : GeneratedSerializer<PhotoReconcileRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.PhotoReconcileRequest", this, 4).apply {
            addElement("items", isOptional = false)
            addElement("app_version", isOptional = true)
            addElement("platform", isOptional = true)
            addElement("flush_ack", isOptional = true)
        }

    /**
     * Index 2, platform, is a non-null string here even though the descriptor marks it optional.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        PhotoReconcileRequest.childSerializers[0],
        ToolsUiHelpers.nullableSerializer(StringSerializer),
        StringSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): PhotoReconcileRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // one bit per element that was present in the input
        var bits = 0
        // items stays null when the input lacks the element, and mask bit 1 is then clear.
        var items: List<*>? = null
        var appVersion: String? = null
        // platform and flushAck start as null and false, so an absent platform reaches the
        // constructor as null with bit 4 clear.
        var platform: String? = null
        var flushAck = false
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                DECODE_DONE -> reading = false
                0 -> {
                    bits = bits or 1
                    items = input.decodeSerializableElement(desc, 0, PhotoReconcileRequest.childSerializers[0], items)
                }
                1 -> {
                    bits = bits or 2
                    appVersion = input.decodeNullableSerializableElement(desc, 1, StringSerializer, appVersion)
                }
                2 -> {
                    bits = bits or 4
                    platform = input.decodeStringElement(desc, 2)
                }
                3 -> {
                    bits = bits or 8
                    flushAck = input.decodeBooleanElement(desc, 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PhotoReconcileRequest(bits, items, appVersion, platform, flushAck)
    }

    override fun serialize(
        encoder: Encoder,
        value: PhotoReconcileRequest
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Index 0 is always written, matching its required status.
        output.encodeSerializableElement(desc, 0, PhotoReconcileRequest.childSerializers[0], value.items)
        if (output.shouldEncodeElementDefault(desc, 1) || value.appVersion != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.appVersion)
        }
        // platform is compared with "android". That value is omitted unless defaults are encoded,
        // while any other value, such as "ios", is written.
        if (output.shouldEncodeElementDefault(desc, 2) || value.platform != "android") {
            output.encodeStringElement(desc, 2, value.platform)
        }
        // flush_ack appears in the output only when it is true or when the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(desc, 3) || value.flushAck) {
            output.encodeBooleanElement(desc, 3, value.flushAck)
        }
        output.endStructure(desc)
    }
}
