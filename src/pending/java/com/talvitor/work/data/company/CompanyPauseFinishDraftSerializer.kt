/*
 * Reads and writes CompanyPauseFinishDraft, which has a required "pause_id" and an optional,
 * nullable "ended_at". Its shape matches the CompanyPauseFinishBody serializer except that the
 * required key is "pause_id" rather than "operation_id". The descriptor, childSerializers and both
 * methods share the index order 0 = pause_id, 1 = ended_at.
 */
package com.talvitor.work.data.company

import app.data.company.CompanyPauseFinishDraft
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

/** Serializer for [CompanyPauseFinishDraft]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CompanyPauseFinishDraftSerializer : GeneratedSerializer<CompanyPauseFinishDraft> {
    /**
     * The true flag on "ended_at" lets decoding succeed without that key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyPauseFinishDraft", this, 2).apply {
            addElement("pause_id", false)
            addElement("ended_at", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): CompanyPauseFinishDraft {
        val d = decoder.beginStructure(descriptor)
        // Both locals start null. pauseId becomes non-null only through index 0, which also sets
        // bit 1.
        var pauseId: String? = null
        var endedAt: String? = null
        var seen = 0
        var more = true
        while (more) {
            when (val x = d.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> {
                    pauseId = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    endedAt = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), endedAt) as String?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // "pause_id" is required.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Only bit 1 is required. seen = 1 or 3 passes, while seen = 0 or 2 throws naming
        // "pause_id", so pauseId!! runs only after the value was decoded.
        return CompanyPauseFinishDraft(pauseId!!, endedAt)
    }

    override fun serialize(encoder: Encoder, value: CompanyPauseFinishDraft) {
        val d = encoder.beginStructure(descriptor)
        d.encodeStringElement(descriptor, 0, value.pauseId)
        // ended_at is left out when null, its missing-key default, unless the encoder requests
        // defaults. A non-null value is always written.
        if (d.shouldEncodeElementDefault(descriptor, 1) || value.endedAt != null) {
            d.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.endedAt)
        }
        d.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
