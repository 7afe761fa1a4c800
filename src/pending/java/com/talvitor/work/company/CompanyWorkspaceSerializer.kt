/*
 * Reads and writes CompanyWorkspace as three required fields: "ready", "reason" and "blockers".
 * deserialize accepts the keys in any order, sets one mask bit per field, and throws if any of the
 * three is absent. serialize writes all three unconditionally, in index order.
 */
package com.talvitor.work.company

import company.CompanyWorkspace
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

/** Serializer for [CompanyWorkspace]. */
@OptIn(InternalSerializationApi::class)
public object CompanyWorkspaceSerializer : GeneratedSerializer<CompanyWorkspace> {
    /**
     * All three elements are non-optional. The serializer for index 2 comes from
     * CompanyWorkspace.childSerializers, here, in childSerializers, and in both deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyWorkspace", this, 3).apply {
            addElement("ready", false)
            addElement("reason", false)
            addElement("blockers", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer(),
        CompanyWorkspace.childSerializers[2],
    )

    override fun deserialize(decoder: Decoder): CompanyWorkspace {
        val d = decoder.beginStructure(descriptor)
        val childSerializers = CompanyWorkspace.childSerializers
        // ready starts as false only because a Boolean local needs a value. The mask, not this
        // default, decides whether the key was present.
        var ready = false
        var reason: String? = null
        var blockers: List<String>? = null
        var seen = 0
        var more = true
        while (more) {
            when (val x = d.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> {
                    ready = d.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    reason = d.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    blockers = d.decodeSerializableElement(descriptor, 2, childSerializers[2], blockers) as List<String>
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        d.endStructure(descriptor)
        // All three fields are required.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // Reaching this line means bits 1, 2 and 4 of seen are all set. For example, input without
        // "blockers" gives seen = 3, and 3 and 7 = 3 ≠ 7, so the missing-field exception names
        // "blockers"; that is why the !! calls here never fail.
        return CompanyWorkspace(ready, reason!!, blockers!!)
    }

    override fun serialize(encoder: Encoder, value: CompanyWorkspace) {
        val d = encoder.beginStructure(descriptor)
        d.encodeBooleanElement(descriptor, 0, value.ready)
        d.encodeStringElement(descriptor, 1, value.reason)
        d.encodeSerializableElement(descriptor, 2, CompanyWorkspace.childSerializers[2], value.blockers)
        d.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
