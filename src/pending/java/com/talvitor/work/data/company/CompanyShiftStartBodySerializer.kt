/*
 * Converts CompanyShiftStartBody, made of four required strings and an optional nullable
 * started_at, to and from a structured format. The descriptor fixes each element's key and index,
 * childSerializers lists the element serializers in that same order, and deserialize and serialize
 * both switch on those indices. Reading accepts elements in any order, keeps the last value given
 * for each, sets one mask bit per element seen and gives the mask to the constructor. Writing
 * always emits the four strings and emits started_at only when it is set or defaults are encoded.
 */
package com.talvitor.work.data.company

import company.CompanyShiftStartBody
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

@OptIn(InternalSerializationApi::class)
object CompanyShiftStartBodySerializer : GeneratedSerializer<CompanyShiftStartBody> {

	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyShiftStartBody", this, 5).apply {
			// Passing false marks operation_id through working_role as required elements; only
			// started_at is declared optional.
			addElement("operation_id", false)
			addElement("shift_id", false)
			addElement("site_object_id", false)
			addElement("working_role", false)
			addElement("started_at", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable)

	override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
		var operationId: String? = null
		var shiftId: String? = null
		var siteObjectId: String? = null
		var workingRole: String? = null
		var startedAt: String? = null
		// bit n is set once element n has been read
		var seen = 0
		// Each pass asks the decoder for the next element index; DECODE_DONE ends the loop, and
		// any index outside 0..4 raises UnknownFieldException.
		loop@while(true) {
			when(val index = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> {
					operationId = decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					shiftId = decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					siteObjectId = decodeStringElement(descriptor, 2)
					seen = seen or 4
				}
				3 -> {
					workingRole = decodeStringElement(descriptor, 3)
					seen = seen or 8
				}
				4 -> {
					startedAt = decodeNullableSerializableElement(descriptor, 4, String.serializer(), startedAt)
					// Example: a body carrying all four required keys but no started_at ends with
					// seen = 1 or 2 or 4 or 8 = 0xF, leaving bit 0x10 clear.
					seen = seen or 0x10
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// Constructor arguments are positional: the mask sits fifth, between workingRole and
		// startedAt, so any reordering of elements must be mirrored in this call.
		CompanyShiftStartBody(
			operationId,
			shiftId,
			siteObjectId,
			workingRole,
			seen,
			startedAt
		)
	}

	override fun serialize(encoder: Encoder, value: CompanyShiftStartBody) = encoder.encodeStructure(descriptor) {
		encodeStringElement(descriptor, 0, value.operationId)
		encodeStringElement(descriptor, 1, value.shiftId)
		encodeStringElement(descriptor, 2, value.siteObjectId)
		encodeStringElement(descriptor, 3, value.workingRole)
		if(shouldEncodeElementDefault(descriptor, 4) || value.startedAt != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.startedAt)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
