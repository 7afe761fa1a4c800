/*
 * Converts CompanyContext, a six-element structure that nests other company types, to and from
 * kotlinx.serialization formats. contract_version is an Int. company, membership and workspace
 * delegate to CompanySummarySerializer, CompanyContextMembershipSerializer and
 * CompanyWorkspaceSerializer. capabilities and resource_scope are maps whose serializers come from
 * CompanyContext.childSerializers at indices 3 and 4. deserialize fills one local per element and
 * a presence mask, then calls the constructor with the mask first. serialize writes all six
 * elements in index order and skips none of them.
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

/**
 * This is needed for the casts of the map serializers to their key and value types, which erasure
 * leaves unchecked.
 */
@Suppress("UNCHECKED_CAST")
object CompanyContextSerializer : GeneratedSerializer<CompanyContext> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyContext", this, 6).apply {
            addElement("contract_version", false)
            addElement("company", false)
            addElement("membership", false)
            addElement("capabilities", false)
            addElement("resource_scope", false)
            addElement("workspace", false)
        }

    /**
     * The positions here must line up with the six addElement calls; a shift would pair an element
     * name with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            IntSerializer,
            CompanySummarySerializer,
            CompanyContextMembershipSerializer,
            CompanyContext.childSerializers[3],
            CompanyContext.childSerializers[4],
            CompanyWorkspaceSerializer,
        )

    override fun deserialize(decoder: Decoder): CompanyContext {
        var contractVersion = 0
        var company: CompanySummary? = null
        var membership: CompanyContextMembership? = null
        var capabilities: Map<String, Boolean>? = null
        var resourceScope: Map<String, String>? = null
        var workspace: CompanyWorkspace? = null
        // Bit set of the elements read, passed on to the constructor
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    contractVersion = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Nested structures are decoded by their own serializers, and each one opens
                    // and closes its own structure inside this one.
                    company = input.decodeSerializableElement(descriptor, 1, CompanySummarySerializer, company)
                    seen = seen or 2
                }
                2 -> {
                    membership = input.decodeSerializableElement(descriptor, 2, CompanyContextMembershipSerializer, membership)
                    seen = seen or 4
                }
                3 -> {
                    // capabilities maps each key to a Boolean and resource_scope maps each key to
                    // a string, as the casts declare.
                    capabilities = input.decodeSerializableElement(
                        descriptor, 3, CompanyContext.childSerializers[3] as KSerializer<Map<String, Boolean>>, capabilities,
                    )
                    seen = seen or 8
                }
                4 -> {
                    resourceScope = input.decodeSerializableElement(
                        descriptor, 4, CompanyContext.childSerializers[4] as KSerializer<Map<String, String>>, resourceScope,
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    workspace = input.decodeSerializableElement(descriptor, 5, CompanyWorkspaceSerializer, workspace)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(x)
            }
        }
        // The structure is closed only after DECODE_DONE, by which point the nested decoders have
        // already consumed their parts.
        input.endStructure(descriptor)
        // A payload holding everything except workspace gives seen = 1+2+4+8+16 = 31 (0x1F), with
        // workspace left null; a full payload gives 63 (0x3F).
        return CompanyContext(seen, contractVersion, company, membership, capabilities, resourceScope, workspace)
    }

    override fun serialize(encoder: Encoder, value: CompanyContext) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.contractVersion)
        output.encodeSerializableElement(descriptor, 1, CompanySummarySerializer, value.company)
        output.encodeSerializableElement(descriptor, 2, CompanyContextMembershipSerializer, value.membership)
        output.encodeSerializableElement(
            descriptor, 3, CompanyContext.childSerializers[3] as KSerializer<Map<String, Boolean>>, value.capabilities,
        )
        output.encodeSerializableElement(
            descriptor, 4, CompanyContext.childSerializers[4] as KSerializer<Map<String, String>>, value.resourceScope,
        )
        output.encodeSerializableElement(descriptor, 5, CompanyWorkspaceSerializer, value.workspace)
        output.endStructure(descriptor)
    }
}
