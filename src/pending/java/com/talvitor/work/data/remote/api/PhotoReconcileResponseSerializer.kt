/*
 * Converts a PhotoReconcileResponse to and from a structured format with four optional elements:
 * two lists, missing and known, a flush_requested flag and a nullable flush_since string. Both
 * list serializers come from PhotoReconcileResponse.childSerializers by index, so the order of
 * that array must line up with descriptor indices 0 and 1. deserialize gathers values and a
 * presence mask for the constructor. serialize omits each element equal to an empty list, false or
 * null unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.PhotoReconcileResponse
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

public object `PhotoReconcileResponse$$serializer` : GeneratedSerializer<PhotoReconcileResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.PhotoReconcileResponse", this, 4).apply {
            // Because every element is optional, an empty object decodes with bits 0, both lists
            // null and flushRequested false.
            addElement("missing", isOptional = true)
            addElement("known", isOptional = true)
            addElement("flush_requested", isOptional = true)
            addElement("flush_since", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        PhotoReconcileResponse.childSerializers[0],
        PhotoReconcileResponse.childSerializers[1],
        BooleanSerializer,
        ToolsUiHelpers.nullableSerializer(StringSerializer)
    )

    override fun deserialize(decoder: Decoder): PhotoReconcileResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // one bit per element that was present in the input
        var bits = 0
        // The lists are untyped locals, List<*>?, so their element type is fixed only by the
        // serializers taken from PhotoReconcileResponse.childSerializers.
        var missing: List<*>? = null
        var known: List<*>? = null
        var flushRequested = false
        var flushSince: String? = null
        var reading = true
        while (reading) {
            // Each index sets bit 1 shl index. For example, missing plus flush_since gives 1 or 8
            // = 9.
            when (val index = input.decodeElementIndex(desc)) {
                DECODE_DONE -> reading = false
                0 -> {
                    bits = bits or 1
                    missing = input.decodeSerializableElement(desc, 0, PhotoReconcileResponse.childSerializers[0], missing)
                }
                1 -> {
                    bits = bits or 2
                    known = input.decodeSerializableElement(desc, 1, PhotoReconcileResponse.childSerializers[1], known)
                }
                2 -> {
                    bits = bits or 4
                    flushRequested = input.decodeBooleanElement(desc, 2)
                }
                3 -> {
                    bits = bits or 8
                    flushSince = input.decodeNullableSerializableElement(desc, 3, StringSerializer, flushSince)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PhotoReconcileResponse(bits, missing, known, flushRequested, flushSince)
    }

    override fun serialize(
        encoder: Encoder,
        value: PhotoReconcileResponse
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The list check uses structural equality, so any empty list, not only one particular
        // instance, is omitted when defaults are off.
        if (output.shouldEncodeElementDefault(desc, 0) || value.missing != emptyList<Any?>()) {
            output.encodeSerializableElement(desc, 0, PhotoReconcileResponse.childSerializers[0], value.missing)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.known != emptyList<Any?>()) {
            output.encodeSerializableElement(desc, 1, PhotoReconcileResponse.childSerializers[1], value.known)
        }
        // Example: flushRequested false and flushSince null with defaults off leaves those two
        // out, while true writes flush_requested.
        if (output.shouldEncodeElementDefault(desc, 2) || value.flushRequested) {
            output.encodeBooleanElement(desc, 2, value.flushRequested)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.flushSince != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.flushSince)
        }
        // endStructure runs even when all four elements were skipped, closing a structure that may
        // be empty.
        output.endStructure(desc)
    }
}
