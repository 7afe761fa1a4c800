/*
 * Converts CompanyWorkScope, a pair of required strings accountId and companyId, to and from a
 * structured format. The disk state and operation serializers use it for their nested scope
 * elements, so these two keys appear inside each scope element.
 */
package com.talvitor.work.data.company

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
object CompanyWorkScopeSerializer : GeneratedSerializer<CompanyWorkScope> {

	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyWorkScope", this, 2).apply {
			addElement("accountId", false)
			addElement("companyId", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

	override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
		// Both ids start null and are passed on as null if their keys are missing, with the mask
		// showing which were read: accountId alone gives 1, and both give 3.
		var accountId: String? = null
		var companyId: String? = null
		// bit n is set once element n has been read
		var seen = 0
		loop@while(true) {
			when(val index = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> {
					accountId = decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					companyId = decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		CompanyWorkScope(
			seen,
			accountId,
			companyId
		)
	}

	override fun serialize(encoder: Encoder, value: CompanyWorkScope) = encoder.encodeStructure(descriptor) {
		// Both ids are written every time, in index order, with no default check because neither
		// is optional.
		encodeStringElement(descriptor, 0, value.accountId)
		encodeStringElement(descriptor, 1, value.companyId)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
