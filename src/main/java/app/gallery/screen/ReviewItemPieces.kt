package app.gallery.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.work.repository.ShiftPhotoData

/** The cabinet of a photo card ([ReviewItemCard]): "Каб 12", or a dash without a cabinet. */
@Composable
internal fun CabinetLabel(cabinetNumber: String?) {
    Text(
        text = cabinetNumber?.takeIf { it.isNotBlank() }?.let { "Каб $it" } ?: "—",
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.SemiBold,
    )
}

/** The photo's key information line ([buildPhotoDescription]), or null when it has none. */
internal fun ShiftPhotoData.toKeyInfo(): String? = buildPhotoDescription(this)

/**
 * [showAnalysis] by the card's names: the AI [category] is the verdict, and a [compact] card leaves
 * the comment folded.
 */
@Composable
fun showAnalysis(
    score: Int? = null,
    category: String? = null,
    comment: String? = null,
    compact: Boolean? = null,
    modifier: Modifier = Modifier,
) {
    showAnalysis(score = score, verdict = category, commentText = comment, expanded = compact != true, modifier = modifier)
}
