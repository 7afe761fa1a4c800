/*
 * Converts CompanyObject between kotlinx.serialization formats as a required id and name plus an
 * optional, nullable address string. deserialize records which elements arrived in a bit mask and
 * passes it to the constructor between name and address. serialize writes address only when it is
 * non-null or when the format asks for default values.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CompanyObjectSerializer : GeneratedSerializer<CompanyObject> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.company.CompanyObject", this, 3).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("address", true)
        }

    /**
     * address uses StringSerializer.nullable so the descriptor reports it as nullable, which
     * matches the null-accepting read below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): CompanyObject {
        var id: String? = null
        var name: String? = null
        var address: String? = null
        // Bit set of the elements read, passed on to the constructor
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // A present but null address decodes to null and still sets bit 4, while an
                    // absent one leaves both the local null and the bit clear; for example, id and
                    // name alone give seen = 3.
                    address = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, address)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        return CompanyObject(id, name, seen, address)
    }

    override fun serialize(encoder: Encoder, value: CompanyObject) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        // An object with address = null normally produces only id and name in the output.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.address != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.address)
        }
        output.endStructure(descriptor)
    }
}
