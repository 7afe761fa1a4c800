// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.talvitor.work.data.repositories

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import repository.MessengerSettingsDTO

public object `MessengerSettingsDTO$$serializer` : GeneratedSerializer<MessengerSettingsDTO> {
    /**
     * All six elements are optional. An empty object decodes with privacy null, every boolean
     * local false and a mask of 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.talvitor.work.data.repositories.MessengerSettingsDTO",
        generatedSerializer = this,
        elementsCount = 6,
    ).apply {
        addElement(name = "privacy", isOptional = true)
        addElement(name = "notifications_enabled", isOptional = true)
        addElement(name = "preview", isOptional = true)
        addElement(name = "sound", isOptional = true)
        addElement(name = "only_mentions", isOptional = true)
        addElement(name = "read_receipts", isOptional = true)
    }

    /**
     * Order follows the descriptor: privacy as a String at index 0, then five booleans at indices
     * 1 to 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            StringSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
        )
    }

    /**
     * Sets bit 1 shl index for each key read. All six keys give 63, and only sound plus
     * read_receipts give 8 or 32 = 40.
     */
    override fun deserialize(decoder: Decoder): MessengerSettingsDTO {
        val result = decoder.beginStructure(descriptor)
        // Each bit records that the field with that index was present
        var bitMask = 0
        var privacy: String? = null
        // These false starting values reach the constructor only together with a clear bit, so the
        // mask, not the local, shows whether the key was sent.
        var notificationsEnabled = false
        var preview = false
        var sound = false
        var onlyMentions = false
        var readReceipts = false
        var keepGoing = true
        while (keepGoing) {
            val index = result.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepGoing = false
                0 -> {
                    privacy = result.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    notificationsEnabled = result.decodeBooleanElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    preview = result.decodeBooleanElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    sound = result.decodeBooleanElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    onlyMentions = result.decodeBooleanElement(descriptor, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    readReceipts = result.decodeBooleanElement(descriptor, 5)
                    bitMask = bitMask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        result.endStructure(descriptor)
        return MessengerSettingsDTO(
            seen1 = bitMask,
            privacy = privacy,
            notificationsEnabled = notificationsEnabled,
            preview = preview,
            sound = sound,
            onlyMentions = onlyMentions,
            readReceipts = readReceipts,
        )
    }

    /**
     * Each element is compared with its own skip value. Output therefore lists only settings that
     * differ from those values, unless the format asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: MessengerSettingsDTO) {
        val output = encoder.beginStructure(descriptor)
        // privacy is omitted when it equals "all" and defaults are not requested.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.privacy != "all") {
            output.encodeStringElement(descriptor, 0, value.privacy)
        }
        // notifications_enabled, preview, sound and read_receipts are skipped when true and
        // written when false. With defaults off, privacy "all", those four true and onlyMentions
        // false, the output is an empty object; turning sound off adds only "sound": false.
        if (output.shouldEncodeElementDefault(descriptor, 1) || !value.notificationsEnabled) {
            output.encodeBooleanElement(
                descriptor,
                1,
                value.notificationsEnabled,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !value.preview) {
            output.encodeBooleanElement(descriptor, 2, value.preview)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !value.sound) {
            output.encodeBooleanElement(descriptor, 3, value.sound)
        }
        // Unlike its neighbours, only_mentions is skipped when false and written only when true.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.onlyMentions) {
            output.encodeBooleanElement(
                descriptor,
                4,
                value.onlyMentions,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || !value.readReceipts) {
            output.encodeBooleanElement(
                descriptor,
                5,
                value.readReceipts,
            )
        }
        // Ends the structure; any element written after this call would fall outside the object.
        output.endStructure(descriptor)
    }
}
