/*
 * Reads and writes CompanyRoleChange as a two-field structure, "working_roles" then "revision",
 * and both fields are required. The descriptor fixes each element's name and index.
 * childSerializers lists one serializer per index in the same order, and deserialize and serialize
 * address fields by those same indices. deserialize sets one bit in a mask for each field it sees
 * and throws if either bit is still unset once the decoder signals the end.
 */
package com.talvitor.work.company

import company.CompanyRoleChange
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [CompanyRoleChange]. */
@OptIn(InternalSerializationApi::class)
public object CompanyRoleChangeSerializer : GeneratedSerializer<CompanyRoleChange> {
    /**
     * Index 0 is "working_roles" and index 1 is "revision". The false flag makes each
     * non-optional, and these indices must match the ones used in childSerializers, deserialize
     * and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyRoleChange", this, 2).apply {
            addElement("working_roles", false)
            addElement("revision", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CompanyRoleChange.childSerializers[0],
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): CompanyRoleChange {
        val d = decoder.beginStructure(descriptor)
        val childSerializers = CompanyRoleChange.childSerializers
        var roles: List<String>? = null
        var revision = 0
        var seen = 0
        var more = true
        while (more) {
            // -1 is the decoder's end-of-structure signal. Keys may arrive in any order, and any
            // other index throws UnknownFieldException.
            when (val x = d.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> {
                    roles = d.decodeSerializableElement(descriptor, 0, childSerializers[0], roles) as List<String>
                    seen = seen or 1
                }
                1 -> {
                    revision = d.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // Both fields are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The mask check above lets this line run only with both bits set. For example, input with
        // only "revision" gives seen = 2, and 2 and 3 = 2 ≠ 3, so the exception names
        // "working_roles"; that is why roles!! holds here.
        return CompanyRoleChange(roles!!, revision)
    }

    override fun serialize(encoder: Encoder, value: CompanyRoleChange) {
        val d = encoder.beginStructure(descriptor)
        d.encodeSerializableElement(descriptor, 0, CompanyRoleChange.childSerializers[0], value.roles)
        d.encodeIntElement(descriptor, 1, value.revision)
        d.endStructure(descriptor)
    }

    /**
     * Keeps the interface default, because CompanyRoleChange is used here without type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
