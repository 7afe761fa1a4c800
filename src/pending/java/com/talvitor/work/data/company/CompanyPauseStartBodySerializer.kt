/*
 * Reads and writes CompanyPauseStartBody: two required strings, "operation_id" and "pause_id", and
 * two optional nullable strings, "reason" and "started_at". deserialize gathers keys in any order
 * into locals plus a mask with one bit per index (1, 2, 4, 8), then requires only the low two
 * bits. serialize writes the required pair first. It writes each optional value only when it is
 * non-null or the encoder asks for defaults.
 */
package com.talvitor.work.data.company

import app.data.company.CompanyPauseStartBody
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

/** Serializer for [CompanyPauseStartBody]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CompanyPauseStartBodySerializer : GeneratedSerializer<CompanyPauseStartBody> {
    /**
     * Indices 0 and 1 are required and 2 and 3 are optional. These positions must agree with
     * childSerializers, the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyPauseStartBody", this, 4).apply {
            addElement("operation_id", false)
            addElement("pause_id", false)
            addElement("reason", true)
            addElement("started_at", true)
        }

    /**
     * Element order matches the descriptor. The two nullable entries let "reason" and "started_at"
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): CompanyPauseStartBody {
        val d = decoder.beginStructure(descriptor)
        var operationId: String? = null
        var pauseId: String? = null
        var reason: String? = null
        var startedAt: String? = null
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
                    pauseId = d.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    reason = d.decodeNullableSerializableElement(descriptor, 2, String.serializer(), reason) as String?
                    seen = seen or 4
                }
                3 -> {
                    startedAt = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), startedAt) as String?
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // "operation_id" and "pause_id" are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The mask 3 tests only the two required bits. seen = 13 (no "pause_id") gives 13 and 3 =
        // 1 and throws, while seen = 3 passes with reason and startedAt null.
        return CompanyPauseStartBody(operationId!!, pauseId!!, reason, startedAt)
    }

    override fun serialize(encoder: Encoder, value: CompanyPauseStartBody) {
        val d = encoder.beginStructure(descriptor)
        d.encodeStringElement(descriptor, 0, value.operationId)
        d.encodeStringElement(descriptor, 1, value.pauseId)
        // Both optional fields follow the same rule: they are skipped when null, which is also
        // what deserialize produces when the key is absent.
        if (d.shouldEncodeElementDefault(descriptor, 2) || value.reason != null) {
            d.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.reason)
        }
        if (d.shouldEncodeElementDefault(descriptor, 3) || value.startedAt != null) {
            d.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.startedAt)
        }
        d.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
