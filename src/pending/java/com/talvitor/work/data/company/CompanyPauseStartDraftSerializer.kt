/*
 * Reads and writes CompanyPauseStartDraft: a required "pause_id" plus optional nullable "reason"
 * and "started_at". The layout is CompanyPauseStartBody's without "operation_id", so every index
 * shifts down by one: pause_id is 0, reason is 1 and started_at is 2. deserialize checks only bit
 * 1 of its mask. serialize drops null optional values unless defaults are requested.
 */
package com.talvitor.work.data.company

import app.data.company.CompanyPauseStartDraft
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

/** Serializer for [CompanyPauseStartDraft]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CompanyPauseStartDraftSerializer : GeneratedSerializer<CompanyPauseStartDraft> {
    /**
     * The when branches in deserialize and the encode calls in serialize pass these same indices,
     * so reordering the addElement calls means updating both.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyPauseStartDraft", this, 3).apply {
            addElement("pause_id", false)
            addElement("reason", true)
            addElement("started_at", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): CompanyPauseStartDraft {
        val d = decoder.beginStructure(descriptor)
        var pauseId: String? = null
        var reason: String? = null
        var startedAt: String? = null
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
                    // Nullable decoding accepts an explicit null for "reason". Bit 2 records that
                    // the key was seen but is not required.
                    reason = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), reason) as String?
                    seen = seen or 2
                }
                2 -> {
                    startedAt = d.decodeNullableSerializableElement(descriptor, 2, String.serializer(), startedAt) as String?
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // "pause_id" is required.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // This passes whenever bit 1 is set. seen = 6 (reason and started_at only) gives 6 and 1 =
        // 0 and throws for "pause_id", while seen = 1 passes with both optional values null.
        return CompanyPauseStartDraft(pauseId!!, reason, startedAt)
    }

    override fun serialize(encoder: Encoder, value: CompanyPauseStartDraft) {
        val d = encoder.beginStructure(descriptor)
        d.encodeStringElement(descriptor, 0, value.pauseId)
        // Null optional fields are left out unless shouldEncodeElementDefault returns true. This
        // matches the null that deserialize fills in for an absent key.
        if (d.shouldEncodeElementDefault(descriptor, 1) || value.reason != null) {
            d.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.reason)
        }
        if (d.shouldEncodeElementDefault(descriptor, 2) || value.startedAt != null) {
            d.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.startedAt)
        }
        d.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
