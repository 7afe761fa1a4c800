/*
 * Converts CompanyApplicant to and from any kotlinx.serialization format as a structure of four
 * required elements: id, user_id, status and revision. The descriptor fixes each element's name
 * and index. deserialize walks the indices the decoder reports, fills one local per element and
 * records each element in a bit mask, then hands the locals and the mask to the CompanyApplicant
 * constructor. serialize writes all four elements in index order, always including revision.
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

object CompanyApplicantSerializer : GeneratedSerializer<CompanyApplicant> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyApplicant", this, 4).apply {
            addElement("id", false)
            addElement("user_id", false)
            addElement("status", false)
            addElement("revision", false)
        }

    /**
     * The order must match the addElement indices: three strings, then the Int for revision.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): CompanyApplicant {
        var id: String? = null
        var userId: String? = null
        var status: String? = null
        var revision = 0
        // Bit set of the elements read, passed on to the constructor
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        // The decoder may report elements in any order and may repeat one; a repeat overwrites the
        // local and sets the same bit again.
        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    userId = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    status = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    revision = input.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        // The bits are 1, 2, 4 and 8 for indices 0 to 3, so input carrying only id and revision
        // yields seen = 9, with userId and status still null.
        return CompanyApplicant(id, userId, status, seen, revision)
    }

    override fun serialize(encoder: Encoder, value: CompanyApplicant) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.userId)
        output.encodeStringElement(descriptor, 2, value.status)
        output.encodeIntElement(descriptor, 3, value.revision)
        output.endStructure(descriptor)
    }
}
