/*
 * Converts a PhotoFlushRequestBody to and from a structured format with one optional element,
 * "since", a nullable string. deserialize loops over the element indices the decoder reports,
 * records which ones arrived in a bit mask, and builds the object from that mask and the value.
 * serialize writes "since" only when it is non-null or when the format asks for default values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.PhotoFlushRequestBody
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.tools.ui.ToolsUiHelpers

public object `PhotoFlushRequestBody$$serializer` : GeneratedSerializer<PhotoFlushRequestBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.PhotoFlushRequestBody", this, 1).apply {
            // Because the element is optional, an input without "since" still decodes: the loop
            // ends at DECODE_DONE with bits 0 and since null.
            addElement("since", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(ToolsUiHelpers.nullableSerializer(StringSerializer))

    override fun deserialize(decoder: Decoder): PhotoFlushRequestBody {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // one bit per element that was present in the input
        var bits = 0
        var since: String? = null
        var reading = true
        while (reading) {
            // Any index other than 0 raises UnknownFieldException. With the JSON format's
            // ignoreUnknownKeys set, unknown keys are skipped before they reach this point.
            when (val index = input.decodeElementIndex(desc)) {
                DECODE_DONE -> reading = false
                0 -> {
                    bits = bits or 1
                    since = input.decodeNullableSerializableElement(desc, 0, StringSerializer, since)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PhotoFlushRequestBody(bits, since)
    }

    override fun serialize(
        encoder: Encoder,
        value: PhotoFlushRequestBody
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Example: with since null and a format that does not encode defaults, nothing is written
        // and the result is an empty object. With since "x", the element is written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.since != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.since)
        }
        output.endStructure(desc)
    }
}
