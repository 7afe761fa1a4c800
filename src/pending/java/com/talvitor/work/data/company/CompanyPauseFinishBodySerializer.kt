/*
 * Reads and writes CompanyPauseFinishBody: a required "operation_id" string and an optional,
 * nullable "ended_at" string. deserialize fills locals in whatever order the keys arrive and
 * checks only bit 1 of its mask. serialize leaves out "ended_at" when it is null, unless the
 * encoder asks for defaults.
 */
package com.talvitor.work.data.company

import app.data.company.CompanyPauseFinishBody
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [CompanyPauseFinishBody]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CompanyPauseFinishBodySerializer : GeneratedSerializer<CompanyPauseFinishBody> {
    /**
     * Index 1 is optional, so input without "ended_at" decodes with endedAt left null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyPauseFinishBody", this, 2).apply {
            addElement("operation_id", false)
            addElement("ended_at", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): CompanyPauseFinishBody {
        val d = decoder.beginStructure(descriptor)
        var operationId: String? = null
        var endedAt: String? = null
        var seen = 0
        var more = true
        while (more) {
            when (val x = d.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> {
                    operationId = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The nullable variant accepts an explicit null here. Bit 2 is set either way
                    // but never checked.
                    endedAt = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), endedAt) as String?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // "operation_id" is required.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The mask 1 covers only operation_id. seen = 2 (only "ended_at") gives 2 and 1 = 0 and
        // throws, while seen = 1 passes with endedAt null.
        return CompanyPauseFinishBody(operationId!!, endedAt)
    }

    override fun serialize(encoder: Encoder, value: CompanyPauseFinishBody) {
        val d = encoder.beginStructure(descriptor)
        d.encodeStringElement(descriptor, 0, value.operationId)
        // A null endedAt matches the default for a missing key, so it is written only when
        // shouldEncodeElementDefault returns true, for example in a format set to encode defaults.
        if (d.shouldEncodeElementDefault(descriptor, 1) || value.endedAt != null) {
            d.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.endedAt)
        }
        d.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
