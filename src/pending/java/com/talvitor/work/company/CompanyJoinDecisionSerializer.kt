/*
 * Serializes CompanyJoinDecision as a required decision string, a required Int revision and an
 * optional, nullable working_roles list. deserialize reads whatever elements the decoder reports
 * into locals, marks each one in a bit mask and passes the mask to the constructor between
 * decision and revision. serialize always writes the first two elements. It writes working_roles
 * only when that element holds a list or when the format asks for default values.
 */
package com.talvitor.work.company

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress("UNCHECKED_CAST")
object CompanyJoinDecisionSerializer : GeneratedSerializer<CompanyJoinDecision> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyJoinDecision", this, 3).apply {
            addElement("decision", false)
            addElement("revision", false)
            // This element is marked optional, so a decoder may end the structure without it; the
            // local then stays null and bit 4 stays clear.
            addElement("working_roles", true)
        }

    /**
     * The third entry wraps the list serializer with nullable, so an explicit null is accepted as
     * well as a list.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            IntSerializer,
            (CompanyJoinDecision.childSerializers[2] as KSerializer<List<String>>).nullable,
        )

    override fun deserialize(decoder: Decoder): CompanyJoinDecision {
        var decision: String? = null
        var revision = 0
        var workingRoles: List<String>? = null
        // Bit set of the elements read, passed on to the constructor
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    decision = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    revision = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The nullable variant allows a null value in the input. Whether the key is
                    // absent or given as null, workingRoles ends up null, but only an explicit
                    // null sets bit 4.
                    workingRoles = input.decodeNullableSerializableElement(
                        descriptor, 2, CompanyJoinDecision.childSerializers[2] as KSerializer<List<String>>, workingRoles,
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        return CompanyJoinDecision(decision, seen, revision, workingRoles)
    }

    override fun serialize(encoder: Encoder, value: CompanyJoinDecision) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.decision)
        output.encodeIntElement(descriptor, 1, value.revision)
        // With workingRoles = null and a format that does not encode defaults, the key is left out
        // of the output entirely.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.workingRoles != null) {
            output.encodeNullableSerializableElement(
                descriptor, 2, CompanyJoinDecision.childSerializers[2] as KSerializer<List<String>>, value.workingRoles,
            )
        }
        output.endStructure(descriptor)
    }
}
