/*
 * Maps an integer variant code to one fixed Text style, or to a QR code, so callers pick the
 * presentation by number instead of passing modifiers. Every branch except 2, 4 and 5 asserts text
 * with !!, so a null text in those branches throws NullPointerException. Variants 4 and 5 embed
 * text in a prompt template. Codes above 21, and negative codes, fall into the else branch at 13
 * sp.
 */
package app.action

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.HeadlineColor
import app.ui.QrCodeImage

/**
 * Renders [text] in the style selected by [variant]; variant 2 falls back to a default label when [text] is null.
 */
@Composable
fun TextBlockContent(variant: Int, text: String?) {
    when (variant) {
        0 -> Text(text = text!!)
        1 -> Text(
            text = text!!,
            fontSize = 12.sp,
        )
        2 -> Text(
            text = text ?: "Объект",
            maxLines = 1,
        )
        3 -> Text(text = text!!)
        // Variants 4 and 5 wrap the text in guillemets inside two different prompt strings. For
        // text "кот", variant 5 renders Искать «кот» среди фото.
        4 -> Text(text = "AI-поиск «$text» среди фото")
        5 -> Text(text = "Искать «$text» среди фото")
        // Variants 6 and 7 are the same except for padding: 8 by 4 dp here and 6 by 2 dp in
        // variant 7.
        6 -> Text(
            text = text!!,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.D,
            style = MaterialTheme.typography.labelSmall,
        )
        7 -> Text(
            text = text!!,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.D,
            style = MaterialTheme.typography.labelSmall,
        )
        // Variant 8 is the only one coloured with onErrorContainer, which matches an
        // errorContainer background.
        8 -> Text(
            text = text!!,
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
        )
        9 -> Text(
            text = text!!,
            style = MaterialTheme.typography.labelSmall,
        )
        10 -> Text(
            text = text!!,
            style = MaterialTheme.typography.labelSmall,
        )
        11 -> Text(
            text = text!!,
            fontSize = 12.sp,
        )
        12 -> Text(
            text = text!!,
            fontSize = 11.sp,
        )
        // Variant 13 draws text as a QR code in a 190 dp box with 12 dp padding, instead of
        // showing it as text.
        13 -> QrCodeImage(
            text!!,
            Modifier.padding(12.dp).size(190.dp),
            600,
        )
        // Variant 14 is the only one using HeadlineColor, and at 24 sp it is the largest text.
        14 -> Text(
            text = text!!,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = HeadlineColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.D,
        )
        // Variant 15 matches variant 6 in padding and colour but keeps the labelSmall style's own
        // weight.
        15 -> Text(
            text = text!!,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.labelSmall,
        )
        16 -> Text(text = text!!)
        17 -> Text(
            text = text!!,
            fontSize = 11.sp,
        )
        18 -> Text(
            text = text!!,
            modifier = Modifier.padding(horizontal = 13.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.5.sp,
            fontWeight = FontWeight.D,
        )
        // Variants 19 and 21 are identical, 13 sp on a single line. The else branch uses the same
        // size without the line limit.
        19 -> Text(
            text = text!!,
            fontSize = 13.sp,
            maxLines = 1,
        )
        20 -> Text(text = text!!)
        21 -> Text(
            text = text!!,
            fontSize = 13.sp,
            maxLines = 1,
        )
        else -> Text(
            text = text!!,
            fontSize = 13.sp,
        )
    }
}
