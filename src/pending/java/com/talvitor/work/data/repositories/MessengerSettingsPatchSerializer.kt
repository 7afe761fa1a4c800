/*
 * Converts a MessengerSettingsPatch to and from a structured format through kotlinx.serialization,
 * treating all six settings as optional and nullable. The descriptor fixes each setting's serial
 * name and index. childSerializers, deserialize and serialize all address elements by those
 * indices, so the lists must stay in the same order. deserialize collects whichever elements
 * arrive, in any order, then passes a presence mask plus the six values to the patch constructor.
 * serialize writes an element only when it is non-null or the format asks for defaults.
 */
package com.talvitor.work.data.repositories

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object MessengerSettingsPatchSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.work.repository.MessengerSettingsPatch> {
    /**
     * The second argument true marks each element optional, so input missing any of them still
     * decodes; the count 6 must match the number of addElement calls.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.talvitor.work.data.repositories.MessengerSettingsPatch", this, 6).also { descriptor ->
            descriptor.addElement("privacy", true)
            descriptor.addElement("notifications_enabled", true)
            descriptor.addElement("preview", true)
            descriptor.addElement("sound", true)
            descriptor.addElement("only_mentions", true)
            descriptor.addElement("read_receipts", true)
        }
    /**
     * Element serializers in descriptor index order: a string for privacy, then five booleans.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        app.tools.ui.ToolsUiHelpers.nullableSerializer(
            String.serializer(),
        ),
        app.tools.ui.ToolsUiHelpers.nullableSerializer(
            Boolean.serializer(),
        ),
        app.tools.ui.ToolsUiHelpers.nullableSerializer(
            Boolean.serializer(),
        ),
        app.tools.ui.ToolsUiHelpers.nullableSerializer(
            Boolean.serializer(),
        ),
        app.tools.ui.ToolsUiHelpers.nullableSerializer(
            Boolean.serializer(),
        ),
        app.tools.ui.ToolsUiHelpers.nullableSerializer(
            Boolean.serializer(),
        ),
    )
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.work.repository.MessengerSettingsPatch {
        val descriptor = descriptor
        decoder.beginStructure(descriptor).run {
            // Bit mask of the elements present in the input
            var i = 0
            var slot3: String? = null
            var slot4: Boolean? = null
            var slot5: Boolean? = null
            var slot6: Boolean? = null
            var slot7: Boolean? = null
            var slot8: Boolean? = null
            // Reads until the decoder reports DECODE_DONE. A repeated element is decoded again
            // with the earlier value passed in as the old value, and the result replaces it.
            loop@ while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    // Each slot stays null if its element never appears, so an absent setting and
                    // an explicit null both end up null here; only the mask tells them apart.
                    0 -> slot3 = decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        slot3,
                    )
                    1 -> slot4 = decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Boolean.serializer(),
                        slot4,
                    )
                    2 -> slot5 = decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer(),
                        slot5,
                    )
                    3 -> slot6 = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer(),
                        slot6,
                    )
                    4 -> slot7 = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Boolean.serializer(),
                        slot7,
                    )
                    5 -> slot8 = decodeNullableSerializableElement(
                        descriptor,
                        5,
                        Boolean.serializer(),
                        slot8,
                    )
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
                // Index is between 0 and 5 here, so input holding only sound and read_receipts
                // (indices 3 and 5) gives i = 8 + 32 = 40.
                i = i or (1 shl index)
            }
            endStructure(descriptor)
            // The mask is passed first, ahead of the six values in descriptor order.
            return app.work.repository.MessengerSettingsPatch(
                i,
                slot3,
                slot4,
                slot5,
                slot6,
                slot7,
                slot8,
            )
        }
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.work.repository.MessengerSettingsPatch) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            val s = value.privacy
            // A null setting is skipped unless the format requests defaults, so a patch with only
            // sound = false encodes just that one element.
            if (shouldEncodeElementDefault(descriptor, 0) || s != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), s)
            val s1 = value.notificationsEnabled
            if (shouldEncodeElementDefault(descriptor, 1) || s1 != null)
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), s1)
            val s2 = value.preview
            if (shouldEncodeElementDefault(descriptor, 2) || s2 != null)
                encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), s2)
            val s3 = value.sound
            if (shouldEncodeElementDefault(descriptor, 3) || s3 != null)
                encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), s3)
            val s4 = value.onlyMentions
            if (shouldEncodeElementDefault(descriptor, 4) || s4 != null)
                encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), s4)
            val s5 = value.readReceipts
            if (shouldEncodeElementDefault(descriptor, 5) || s5 != null)
                encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), s5)
            // Closes the structure opened above; every element write must come before this call.
            endStructure(descriptor)
        }
    }
    /**
     * The patch type has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return emptyArray()
    }
}
