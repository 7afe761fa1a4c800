/*
 * Reads and writes CompanySummary, whose "id" and "name" are required strings and whose "role",
 * "working_roles" and "roles_revision" are optional. deserialize collects whatever keys arrive
 * into locals and a bit mask, checks only the two required bits, and fills null or an empty list
 * for each optional field that never arrived. serialize always writes the two required fields. It
 * writes an optional field only when the value differs from that fill-in or the encoder asks for
 * defaults.
 */
package com.talvitor.work.company

import company.CompanySummary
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

/** Serializer for [CompanySummary]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CompanySummarySerializer : GeneratedSerializer<CompanySummary> {
    /**
     * The true flags make indices 2 to 4 optional, so input without them still decodes. These
     * indices must line up with childSerializers, the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanySummary", this, 5).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("role", true)
            addElement("working_roles", true)
            addElement("roles_revision", true)
        }

    /**
     * Index 3 comes from CompanySummary.childSerializers, the same entry that deserialize and
     * serialize use for "working_roles". The two optional scalars are wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val f = CompanySummary.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            f[3],
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CompanySummary {
        val d = decoder.beginStructure(descriptor)
        val f = CompanySummary.childSerializers
        var id: String? = null
        var name: String? = null
        var role: String? = null
        var workingRoles: List<String>? = null
        var rolesRevision: Int? = null
        var seen = 0
        var more = true
        while (more) {
            when (val x = d.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> {
                    id = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = d.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // Nullable decoding lets an explicit null leave role as null while still
                    // setting bit 4.
                    role = d.decodeNullableSerializableElement(descriptor, 2, String.serializer(), role) as String?
                    seen = seen or 4
                }
                3 -> {
                    workingRoles = d.decodeSerializableElement(descriptor, 3, f[3], workingRoles) as List<String>
                    seen = seen or 8
                }
                4 -> {
                    rolesRevision = d.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), rolesRevision) as Int?
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // "id" and "name" are required; the rest fall back to their defaults.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Only bits 1 and 2 are checked, so bits 4, 8 and 16 are recorded but never read. For
        // example, seen = 3 yields a null role, an empty working-roles list and a null
        // rolesRevision.
        return CompanySummary(id!!, name!!, role, workingRoles ?: emptyList(), rolesRevision)
    }

    override fun serialize(encoder: Encoder, value: CompanySummary) {
        val d = encoder.beginStructure(descriptor)
        d.encodeStringElement(descriptor, 0, value.id)
        d.encodeStringElement(descriptor, 1, value.name)
        // Each optional field is written when the format asks for defaults or when its value
        // differs from what deserialize fills in for a missing key.
        if (d.shouldEncodeElementDefault(descriptor, 2) || value.role != null) {
            d.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.role)
        }
        // This is list equality, so every empty list is skipped, not only the emptyList()
        // instance.
        if (d.shouldEncodeElementDefault(descriptor, 3) || value.workingRoles != emptyList<String>()) {
            d.encodeSerializableElement(descriptor, 3, CompanySummary.childSerializers[3], value.workingRoles)
        }
        if (d.shouldEncodeElementDefault(descriptor, 4) || value.rolesRevision != null) {
            d.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.rolesRevision)
        }
        d.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
