/*
 * Converts CompanyWorkOperation to and from a structured format with six elements: an optional id,
 * a scope through CompanyWorkScopeSerializer, a kind through entry 2 of
 * CompanyWorkOperation.serializers, a nullable clientShiftId, a payloadJson string and an optional
 * createdAtMillis. Decoding accepts elements in any order, sets one mask bit per element and
 * passes the mask first to the constructor together with the collected values. Encoding writes
 * scope, kind, clientShiftId and payloadJson every time, while id and createdAtMillis each pass
 * through a shouldEncodeElementDefault check.
 */
package com.talvitor.work.data.company

import company.CompanyWorkOperation
import company.CompanyWorkScope
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.UUID

@OptIn(InternalSerializationApi::class)
object CompanyWorkOperationSerializer : GeneratedSerializer<CompanyWorkOperation> {

	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyWorkOperation", this, 6).apply {
			// id and createdAtMillis are optional on input; the other four, including the nullable
			// clientShiftId, are required keys.
			addElement("id", true)
			addElement("scope", false)
			addElement("kind", false)
			addElement("clientShiftId", false)
			addElement("payloadJson", false)
			addElement("createdAtMillis", true)
		}

	/**
	 * Index 2 of CompanyWorkOperation.serializers supplies the Kind serializer, and deserialize
	 * and serialize cast that same entry to KSerializer<CompanyWorkOperation.Kind>, so all three
	 * places must stay aligned.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), CompanyWorkScopeSerializer, CompanyWorkOperation.serializers[2], String.serializer().nullable, String.serializer(), Long.serializer())

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
		var id: String? = null
		var scope: CompanyWorkScope? = null
		var kind: CompanyWorkOperation.Kind? = null
		var clientShiftId: String? = null
		var payloadJson: String? = null
		// createdAtMillis starts at 0 and stays there when the key is absent, with bit 0x20 of the
		// mask clear.
		var createdAtMillis: Long = 0
		// bit n is set once element n has been read
		var seen = 0
		loop@while(true) {
			when(val index = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> {
					id = decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					scope = decodeSerializableElement(descriptor, 1, CompanyWorkScopeSerializer, scope)
					seen = seen or 2
				}
				2 -> {
					kind = decodeSerializableElement(descriptor, 2, CompanyWorkOperation.serializers[2] as KSerializer<CompanyWorkOperation.Kind>, kind)
					seen = seen or 4
				}
				3 -> {
					// clientShiftId is a required key, yet its value may be null;
					// decodeNullableSerializableElement accepts an explicit null here.
					clientShiftId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), clientShiftId)
					seen = seen or 8
				}
				4 -> {
					payloadJson = decodeStringElement(descriptor, 4)
					seen = seen or 0x10
				}
				5 -> {
					createdAtMillis = decodeLongElement(descriptor, 5)
					// Example: every key present gives seen = 0x3F, and a record without id and
					// createdAtMillis gives 2 or 4 or 8 or 0x10 = 0x1E.
					seen = seen or 0x20
				}
				else -> throw UnknownFieldException(index)
			}
		}
		CompanyWorkOperation(
			seen,
			id,
			scope,
			kind,
			clientShiftId,
			payloadJson,
			createdAtMillis
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: CompanyWorkOperation) = encoder.encodeStructure(descriptor) {
		// id and createdAtMillis are compared against a freshly generated default
		if(shouldEncodeElementDefault(descriptor, 0) || value.id != UUID.randomUUID().toString()) encodeStringElement(descriptor, 0, value.id)
		encodeSerializableElement(descriptor, 1, CompanyWorkScopeSerializer, value.scope)
		encodeSerializableElement(descriptor, 2, CompanyWorkOperation.serializers[2] as KSerializer<CompanyWorkOperation.Kind>, value.kind)
		// clientShiftId is written even when null, so the required key is present when the value
		// is read back.
		encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.clientShiftId)
		encodeStringElement(descriptor, 4, value.payloadJson)
		if(shouldEncodeElementDefault(descriptor, 5) || value.createdAtMillis != System.currentTimeMillis()) encodeLongElement(descriptor, 5, value.createdAtMillis)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
