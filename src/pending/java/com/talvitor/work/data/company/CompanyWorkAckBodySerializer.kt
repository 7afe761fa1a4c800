/*
 * Converts CompanyWorkAckBody, made of three required strings and a required result element, to
 * and from a structured format. The result element is read and written through B_2, which
 * childSerializers also lists at index 3, and the decoded value is held as z_2. Decoding collects
 * elements in any order, sets a mask bit for each and passes the mask first to the constructor.
 * Encoding writes all four elements every time, since none is optional.
 */
package com.talvitor.work.data.company

import app.meta.B_2
import app.meta.z_2
import company.CompanyWorkAckBody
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
object CompanyWorkAckBodySerializer : GeneratedSerializer<CompanyWorkAckBody> {

	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyWorkAckBody", this, 4).apply {
			addElement("operation_id", false)
			addElement("company_id", false)
			addElement("shift_id", false)
			addElement("result", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), B_2)

	override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
		var operationId: String? = null
		var companyId: String? = null
		var shiftId: String? = null
		// result stays null until element 3 is read and is handed to the constructor as it stands.
		var result: z_2? = null
		// bit n is set once element n has been read
		var seen = 0
		loop@while(true) {
			when(val index = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> {
					operationId = decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					companyId = decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					shiftId = decodeStringElement(descriptor, 2)
					seen = seen or 4
				}
				3 -> {
					result = decodeSerializableElement(descriptor, 3, B_2, result)
					// Example: all four keys present gives seen = 0xF; an input with no result key
					// ends at 7 with result still null.
					seen = seen or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		CompanyWorkAckBody(
			seen,
			operationId,
			companyId,
			shiftId,
			result
		)
	}

	override fun serialize(encoder: Encoder, value: CompanyWorkAckBody) = encoder.encodeStructure(descriptor) {
		encodeStringElement(descriptor, 0, value.operationId)
		encodeStringElement(descriptor, 1, value.companyId)
		encodeStringElement(descriptor, 2, value.shiftId)
		// No element here is conditional, so every encoded ack carries result.
		encodeSerializableElement(descriptor, 3, B_2, value.result)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
