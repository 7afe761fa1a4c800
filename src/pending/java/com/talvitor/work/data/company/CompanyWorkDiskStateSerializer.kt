/*
 * Converts CompanyWorkDiskState, made of a scope, a version, a list of CompanyWorkOperation and a
 * map of strings to strings, to and from a structured format. Scope goes through
 * CompanyWorkScopeSerializer, version is an Int, and the list and map use entries 2 and 3 of
 * CompanyWorkDiskState.serializers, which childSerializers, deserialize and serialize all index
 * the same way. Decoding sets a mask bit per element read and passes the mask first to the
 * constructor. Encoding always writes scope and leaves out version, operations and serverShifts
 * when they equal 1, an empty list and an empty map, unless defaults are encoded.
 */
package com.talvitor.work.data.company

import company.CompanyWorkDiskState
import company.CompanyWorkOperation
import company.CompanyWorkScope
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CompanyWorkDiskStateSerializer : GeneratedSerializer<CompanyWorkDiskState> {
    /**
     * Only scope is required; version, operations and serverShifts may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyWorkDiskState", this, 4).apply {
            addElement("scope", false)
            addElement("version", true)
            addElement("operations", true)
            addElement("serverShifts", true)
        }

    /**
     * The array order must follow the descriptor indices, and the entries taken from
     * CompanyWorkDiskState.serializers must be the list and map serializers that deserialize and
     * serialize cast them to.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CompanyWorkDiskState.serializers

        return arrayOf(CompanyWorkScopeSerializer, Int.serializer(), serializers[2], serializers[3])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        val serializers = CompanyWorkDiskState.serializers

        var scope: CompanyWorkScope? = null
        // An input without a version key leaves this at 0, with bit 2 of the mask clear.
        var version = 0
        var operations: List<CompanyWorkOperation>? = null
        var serverShifts: Map<String, String>? = null
        // bit n is set once element n has been read
        var seen = 0

        loop@ while(true) {
            when(val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    scope = decodeSerializableElement(descriptor, 0, CompanyWorkScopeSerializer, scope)
                    seen = seen or 1
                }
                1 -> {
                    version = decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // These casts are unchecked; they hold only while serializers[2] and
                    // serializers[3] really handle List<CompanyWorkOperation> and Map<String,
                    // String>.
                    operations = decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<CompanyWorkOperation>>, operations)
                    seen = seen or 4
                }
                3 -> {
                    serverShifts = decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Map<String, String>>, serverShifts)
                    // Example: an input holding only scope and operations ends with seen = 1 or 4
                    // = 5.
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        CompanyWorkDiskState(
            seen,
            scope,
            version,
            operations,
            serverShifts
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CompanyWorkDiskState) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CompanyWorkScopeSerializer, value.scope)

        // Example: version 1, no operations and an empty serverShifts map, with defaults not
        // encoded, writes only scope; version 2 or a single operation adds that element as well.
        if(shouldEncodeElementDefault(descriptor, 1) || value.version != 1) encodeIntElement(descriptor, 1, value.version)
        val serializers = CompanyWorkDiskState.serializers

        // The comparisons use equality, so any empty list or map is skipped, not only one
        // particular empty instance.
        if(shouldEncodeElementDefault(descriptor, 2) || value.operations != emptyList<CompanyWorkOperation>()) encodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<CompanyWorkOperation>>, value.operations)
        if(shouldEncodeElementDefault(descriptor, 3) || value.serverShifts != emptyMap<String, String>()) encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Map<String, String>>, value.serverShifts)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
