/*
 * Maps CompanyMember to and from kotlinx.serialization formats as nine elements: identity and role
 * strings, an active flag, the working-role list with its revision, three permission flags and an
 * objects list. The two list serializers come from CompanyMember.childSerializers at indices 3 and
 * 8. deserialize fills one local per element and a nine-bit presence mask, and the mask goes first
 * to the constructor. serialize writes every required element but leaves out active when it is
 * true and objects when it is an empty list, unless the format asks for defaults.
 */
package com.talvitor.work.company

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * This annotation covers the casts of the list serializers at indices 3 and 8, which are unchecked
 * because of erasure.
 */
@Suppress("UNCHECKED_CAST")
object CompanyMemberSerializer : GeneratedSerializer<CompanyMember> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyMember", this, 9).apply {
            addElement("user_id", false)
            addElement("role", false)
            // active and objects are the only optional elements; every other element is declared
            // required.
            addElement("active", true)
            addElement("working_roles", false)
            addElement("roles_revision", false)
            addElement("can_assign_working_roles", false)
            addElement("can_manage_objects", false)
            addElement("can_revoke", false)
            addElement("objects", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            CompanyMember.childSerializers[3],
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            CompanyMember.childSerializers[8],
        )

    override fun deserialize(decoder: Decoder): CompanyMember {
        var userId: String? = null
        var role: String? = null
        // This stays false when active is absent, and in that case the constructor sees bit 4
        // clear in the mask.
        var active = false
        var workingRoles: List<String>? = null
        var rolesRevision = 0
        var canAssignWorkingRoles = false
        var canManageObjects = false
        var canRevoke = false
        var objects: List<String>? = null
        // Bit set of the elements read, passed on to the constructor
        var seen = 0
        // The decoding order need not match the declaration order, because each branch is keyed by
        // the index the decoder returns.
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
                    active = input.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    workingRoles = input.decodeSerializableElement(
                        descriptor, 3, CompanyMember.childSerializers[3] as KSerializer<List<String>>, workingRoles,
                    )
                    seen = seen or 8
                }
                4 -> {
                    rolesRevision = input.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    canAssignWorkingRoles = input.decodeBooleanElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    canManageObjects = input.decodeBooleanElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    canRevoke = input.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    objects = input.decodeSerializableElement(
                        descriptor, 8, CompanyMember.childSerializers[8] as KSerializer<List<String>>, objects,
                    )
                    // With nine elements the mask needs bits up to 0x100 (256). A payload with
                    // every element gives seen = 0x1FF (511), and one lacking active and objects
                    // gives 511 - 4 - 256 = 251.
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        return CompanyMember(
            seen, userId, role, active, workingRoles, rolesRevision, canAssignWorkingRoles, canManageObjects, canRevoke, objects,
        )
    }

    override fun serialize(encoder: Encoder, value: CompanyMember) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.userId)
        output.encodeStringElement(descriptor, 1, value.role)
        // active is written only when the format encodes defaults or the member is inactive, so
        // active = true is dropped from the output by default.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !value.active) {
            output.encodeBooleanElement(descriptor, 2, value.active)
        }
        output.encodeSerializableElement(
            descriptor, 3, CompanyMember.childSerializers[3] as KSerializer<List<String>>, value.workingRoles,
        )
        output.encodeIntElement(descriptor, 4, value.rolesRevision)
        // The three permission flags are required and are written every time, even when false.
        output.encodeBooleanElement(descriptor, 5, value.canAssignWorkingRoles)
        output.encodeBooleanElement(descriptor, 6, value.canManageObjects)
        output.encodeBooleanElement(descriptor, 7, value.canRevoke)
        // The check uses list equality, so any empty list is skipped, not just one particular
        // instance; a member with objects = ["a"] always has the key written.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.objects != emptyList<String>()) {
            output.encodeSerializableElement(
                descriptor, 8, CompanyMember.childSerializers[8] as KSerializer<List<String>>, value.objects,
            )
        }
        output.endStructure(descriptor)
    }
}
