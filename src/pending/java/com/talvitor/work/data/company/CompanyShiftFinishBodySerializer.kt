/*
 * Reads and writes CompanyShiftFinishBody: a required "operation_id" string and an optional,
 * nullable "finished_at" string. The descriptor, childSerializers, the decode loop and the encode
 * calls all share indices 0 and 1. deserialize throws if "operation_id" never arrives and
 * otherwise leaves finishedAt null when it is absent. serialize writes finished_at only when it is
 * non-null or defaults are requested.
 */
package com.talvitor.work.data.company

import app.data.company.CompanyShiftFinishBody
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

/** Serializer for [CompanyShiftFinishBody]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CompanyShiftFinishBodySerializer : GeneratedSerializer<CompanyShiftFinishBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyShiftFinishBody", this, 2).apply {
            addElement("operation_id", false)
            addElement("finished_at", true)
        }

    /**
     * The nullable wrapper at index 1 mirrors the nullable decode and encode calls for
     * "finished_at".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): CompanyShiftFinishBody {
        val d = decoder.beginStructure(descriptor)
        var operationId: String? = null
        var finishedAt: String? = null
        var seen = 0
        var more = true
        while (more) {
            // Loops until the decoder returns -1. Any other index the decoder returns outside 0..1
            // ends decoding with UnknownFieldException.
            when (val x = d.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> {
                    operationId = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    finishedAt = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), finishedAt) as String?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // "operation_id" is required.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // seen = 1 or 3 passes. seen = 2 (only "finished_at") gives 2 and 1 = 0, so the exception
        // names "operation_id" and the !! is never reached without a value.
        return CompanyShiftFinishBody(operationId!!, finishedAt)
    }

    override fun serialize(encoder: Encoder, value: CompanyShiftFinishBody) {
        val d = encoder.beginStructure(descriptor)
        d.encodeStringElement(descriptor, 0, value.operationId)
        // finished_at is left out when null unless the encoder asks for defaults, so a null value
        // and an absent key decode to the same result.
        if (d.shouldEncodeElementDefault(descriptor, 1) || value.finishedAt != null) {
            d.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.finishedAt)
        }
        d.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
