/*
 * Turns LocalSite to and from any kotlinx.serialization format as a class with nine elements
 * addressed by index. The descriptor, childSerializers, deserialize and serialize must all use the
 * same index order, and element 3 reuses LocalSite.childSerializers[3] in every one of them. id,
 * name and address are required. The other six fall back to defaults when absent and are written
 * only when they differ from those defaults or the encoder asks for defaults, so the defaults in
 * deserialize and the comparisons in serialize must match.
 */
package com.talvitor.work.data.local

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.session.LocalSite

@OptIn(InternalSerializationApi::class)
object LocalSiteSerializer :
    GeneratedSerializer<LocalSite> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.talvitor.work.data.local.LocalSite") {
            element("id", String.serializer().descriptor)
            element("name", String.serializer().descriptor)
            element("address", String.serializer().descriptor)
            // Index 3 must stay aligned with childSerializers()[3] and with the decode and encode
            // calls that use the same serializer.
            element("measurements", LocalSite.childSerializers[3].descriptor, isOptional = true)
            element("comments", String.serializer().descriptor, isOptional = true)
            element("status", String.serializer().descriptor, isOptional = true)
            element("isActive", Boolean.serializer().descriptor, isOptional = true)
            element("createdAt", Long.serializer().descriptor, isOptional = true)
            element("updatedAt", Long.serializer().descriptor, isOptional = true)
        }

    /**
     * Formats look up element serializers by position, so this array must follow the descriptor's
     * element order exactly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val LocalSite_childSerializers = LocalSite.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            LocalSite_childSerializers[3],
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Long.serializer(),
            Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): LocalSite {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var _id: String? = null
        var _name: String? = null
        var _address: String? = null
        // These starting values are what absent optional elements decode to. For example, input
        // without "status" yields "active", and input without "isActive" yields false.
        var _measurements: Map<String, String> = emptyMap()
        var _comments = ""
        var _status = "active"
        var _isActive = false
        var _createdAt = 0L
        var _updatedAt = 0L
        var loop = true
        while (loop) {
            // Formats may report elements in any order, so the loop runs until DECODE_DONE. An
            // index outside 0..8 throws UnknownFieldException, and a repeated string or number
            // element keeps its last value.
            when (val i = input.decodeElementIndex(desc)) {
                DECODE_DONE -> {
                    loop = false
                }
                0 -> {
                    _id = input.decodeStringElement(desc, 0)
                }
                1 -> {
                    _name = input.decodeStringElement(desc, 1)
                }
                2 -> {
                    _address = input.decodeStringElement(desc, 2)
                }
                3 -> {
                    // Passing the current map as the previous value lets formats that merge
                    // repeated elements combine them instead of replacing them.
                    _measurements = input.decodeSerializableElement(desc, 3, LocalSite.childSerializers[3], _measurements)
                }
                4 -> {
                    _comments = input.decodeStringElement(desc, 4)
                }
                5 -> {
                    _status = input.decodeStringElement(desc, 5)
                }
                6 -> {
                    _isActive = input.decodeBooleanElement(desc, 6)
                }
                7 -> {
                    _createdAt = input.decodeLongElement(desc, 7)
                }
                8 -> {
                    _updatedAt = input.decodeLongElement(desc, 8)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // A missing required element throws MissingFieldException naming the field and this
        // descriptor's serial name.
        return LocalSite(
            id = _id ?: throw MissingFieldException("id", desc.serialName),
            name = _name ?: throw MissingFieldException("name", desc.serialName),
            address = _address ?: throw MissingFieldException("address", desc.serialName),
            measurements = _measurements,
            comments = _comments,
            status = _status,
            isActive = _isActive,
            createdAt = _createdAt,
            updatedAt = _updatedAt
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: LocalSite
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.name)
        output.encodeStringElement(desc, 2, value.address)
        // An element is skipped only when it equals its decode default and the encoder is not set
        // to write defaults (for Json, encodeDefaults). Example: status "active" with defaults off
        // is omitted and still decodes back to "active".
        if (output.shouldEncodeElementDefault(desc, 3) || value.measurements != emptyMap<String, String>()) {
            output.encodeSerializableElement(desc, 3, LocalSite.childSerializers[3], value.measurements)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.comments != "") {
            output.encodeStringElement(desc, 4, value.comments)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.status != "active") {
            output.encodeStringElement(desc, 5, value.status)
        }
        // The default is false, so without encodeDefaults only a true value is written.
        if (output.shouldEncodeElementDefault(desc, 6) || value.isActive) {
            output.encodeBooleanElement(desc, 6, value.isActive)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.createdAt != 0L) {
            output.encodeLongElement(desc, 7, value.createdAt)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.updatedAt != 0L) {
            output.encodeLongElement(desc, 8, value.updatedAt)
        }
        output.endStructure(desc)
    }

    /**
     * LocalSite has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
