/*
 * Converts CompanyJoinRequest to and from kotlinx.serialization formats as five required elements:
 * id, company_id, name, status and revision. deserialize loops over the element indices the
 * decoder returns, storing each element in a local and setting its bit in a mask. It then calls
 * the constructor with the four strings, the mask and the revision, in that order. serialize
 * writes every element in index order and skips none.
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

object CompanyJoinRequestSerializer : GeneratedSerializer<CompanyJoinRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyJoinRequest", this, 5).apply {
            addElement("id", false)
            addElement("company_id", false)
            addElement("name", false)
            addElement("status", false)
            addElement("revision", false)
        }

    /**
     * There is one serializer per addElement index: four strings, then the Int for revision.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): CompanyJoinRequest {
        var id: String? = null
        var companyId: String? = null
        var name: String? = null
        var status: String? = null
        var revision = 0
        // Bit set of the elements read, passed on to the constructor
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Any index beyond 4, other than DECODE_DONE, throws UnknownFieldException carrying
            // that index.
            when (val x = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    companyId = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    name = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    status = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    revision = input.decodeIntElement(descriptor, 4)
                    // Bit 0x10 (16) marks revision; a payload with only id, name and revision
                    // yields seen = 1 + 4 + 16 = 21.
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        // Elements never seen arrive here as null strings or a revision of 0, and only the mask
        // tells a missing revision apart from a real 0.
        return CompanyJoinRequest(id, companyId, name, status, seen, revision)
    }

    override fun serialize(encoder: Encoder, value: CompanyJoinRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.companyId)
        output.encodeStringElement(descriptor, 2, value.name)
        output.encodeStringElement(descriptor, 3, value.status)
        output.encodeIntElement(descriptor, 4, value.revision)
        // endStructure pairs with the beginStructure above and must come after the last element.
        output.endStructure(descriptor)
    }
}
