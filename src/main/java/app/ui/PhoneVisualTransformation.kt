package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits of a Russian phone as "+7 (900) 000-00-01". The digits stay as typed in
 * the field's value; a leading 7 or 8 is taken as the country code. Only digits are expected.
 */
class PhoneVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        // Digits of the raw text that belong to the national number, and how many lead them.
        val skip = if (raw.length == 11 && (raw[0] == '7' || raw[0] == '8')) 1 else 0
        val national = raw.drop(skip).take(10)
        if (national.isEmpty()) return TransformedText(text, OffsetMapping.Identity)

        val out = StringBuilder("+7 (")
        // transformedOffsets[i] is where the i-th national digit lands in the output.
        val transformedOffsets = IntArray(national.length)
        national.forEachIndexed { i, c ->
            when (i) {
                3 -> out.append(") ")
                6, 8 -> out.append('-')
            }
            transformedOffsets[i] = out.length
            out.append(c)
        }
        if (national.length < 3) out.append(')')

        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val i = offset - skip
                return when {
                    i <= 0 -> if (national.isEmpty()) 0 else transformedOffsets[0]
                    i >= national.length -> transformedOffsets[national.length - 1] + 1
                    else -> transformedOffsets[i]
                }.coerceAtMost(out.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                val i = transformedOffsets.indexOfFirst { it >= offset }
                val national = if (i == -1) transformedOffsets.size else i
                return (national + skip).coerceAtMost(raw.length)
            }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
