package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** How a figure or a status reads: its accent colour and the light background behind it. */
enum class Severity { PRIMARY, INFO, SUCCESS, WARNING, ERROR, NEUTRAL }

/** The same scale, under the name the hour headers use. */
typealias StatusType = Severity

/** The accent colour of [severity] and its light background. */
fun severityColors(severity: Severity): Pair<Color, Color> = when (severity) {
    Severity.PRIMARY -> AppColors.Primary to Color(0xFFDFE5FF)
    Severity.INFO -> Color(0xFF2563EB) to Color(0xFFDBEAFE)
    Severity.SUCCESS -> Color(0xFF16A34A) to Color(0xFFDCFCE7)
    Severity.WARNING -> Color(0xFFF59E0B) to Color(0xFFFEF3C7)
    Severity.ERROR -> Color(0xFFDC2626) to Color(0xFFFEE2E2)
    Severity.NEUTRAL -> Color(0xFF6B7280) to Color(0xFFF3F4F6)
}

/** A figure over its label on a card, the figure in the severity's colour; one node for a reader. */
@Composable
fun labeledStatusRow(label: String, value: String, severity: Severity, modifier: Modifier = Modifier) {
    Card(modifier = modifier.semantics(mergeDescendants = true) {}) {
        Column(Modifier.padding(12.dp)) {
            Text(value, color = severityColors(severity).first, fontWeight = FontWeight.Bold, fontSize = 20.sp)
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }
}

/** The same figure card (the name the worker rows call it by). */
@Composable
fun LabeledStatusRow(label: String, value: String, severity: Severity, modifier: Modifier = Modifier) =
    labeledStatusRow(label, value, severity, modifier)

/** A figure card whose label carries its emoji (the hour sections). */
@Composable
fun emojiHeader(title: String, value: String, type: StatusType, modifier: Modifier = Modifier) =
    labeledStatusRow(title, value, type, modifier)

/** A thin line in the severity's colour closing a card. */
@Composable
fun severityDivider(severity: Severity) {
    HorizontalDivider(modifier = Modifier.fillMaxWidth().height(2.dp), color = severityColors(severity).first)
}

/** A short status text in the severity's colour on its light background. */
@Composable
fun severityText(text: String, severity: Severity, modifier: Modifier = Modifier) {
    val (accent, background) = severityColors(severity)
    Text(
        text,
        color = accent,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = modifier.background(background, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
