/*
 * Converts an Android color int to and from a JSON string for kotlinx.serialization. Reading
 * parses the string with Color.parseColor, and writing produces a '#'-prefixed hex string with
 * eight digits.
 */
package ru.briratec.superapp.data.jsonconvertes

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ColorIntToJsonConverter : KSerializer<Int> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ColorInt", PrimitiveKind.STRING)

    /**
     * Color.parseColor throws IllegalArgumentException on a string it does not recognize, so a
     * malformed color fails the whole decode.
     */
    override fun deserialize(decoder: Decoder): Int {
        return Color.parseColor(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Int) {
        // Opaque red (0xFFFF0000) is written as "#FFFF0000": eight uppercase hex digits with a leading '#'.
        encoder.encodeString(String.format("#%08X", value))
    }
}
