/*
 * Reads and writes CompanyContextMembership as four required elements: user_id, role,
 * working_roles and roles_revision. The two strings and the Int are handled directly.
 * working_roles goes through the list serializer at index 2 of the class's own childSerializers
 * array, and both deserialize and serialize use that same serializer so the two directions agree.
 * deserialize collects the elements into locals plus a presence mask and passes them to the
 * constructor, which takes the mask first.
 */
package com.talvitor.work.company

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The casts of childSerializers[2] to KSerializer<List<String>> cannot be checked at run time
 * because of erasure; this annotation silences that warning.
 */
@Suppress("UNCHECKED_CAST")
object CompanyContextMembershipSerializer : GeneratedSerializer<CompanyContextMembership> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyContextMembership", this, 4).apply {
            addElement("user_id", false)
            addElement("role", false)
            addElement("working_roles", false)
            addElement("roles_revision", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, CompanyContextMembership.childSerializers[2], IntSerializer)

    override fun deserialize(decoder: Decoder): CompanyContextMembership {
        var userId: String? = null
        var role: String? = null
        var workingRoles: List<String>? = null
        var rolesRevision = 0
        // Bit set of the elements read, passed on to the constructor
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    userId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    role = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The current workingRoles is passed in as the previous value, and it is null
                    // unless working_roles has already appeared in this input.
                    workingRoles = input.decodeSerializableElement(
                        descriptor, 2, CompanyContextMembership.childSerializers[2] as KSerializer<List<String>>, workingRoles,
                    )
                    seen = seen or 4
                }
                3 -> {
                    rolesRevision = input.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        // The mask bits are 1, 2, 4 and 8 by index; a payload without roles_revision gives seen =
        // 7, and rolesRevision stays 0.
        return CompanyContextMembership(seen, userId, role, workingRoles, rolesRevision)
    }

    override fun serialize(encoder: Encoder, value: CompanyContextMembership) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.userId)
        output.encodeStringElement(descriptor, 1, value.role)
        // This is the same serializer used when decoding, so the list is written in the same form
        // in which it is read.
        output.encodeSerializableElement(
            descriptor, 2, CompanyContextMembership.childSerializers[2] as KSerializer<List<String>>, value.workingRoles,
        )
        output.encodeIntElement(descriptor, 3, value.rolesRevision)
        output.endStructure(descriptor)
    }
}
