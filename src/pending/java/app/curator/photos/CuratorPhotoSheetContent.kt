/*
 * Draws the body of a review sheet for one CuratorPhotoDto, from top to bottom: an author and time
 * header, the image or a placeholder, an optional AI block, the stored comment, a request-info
 * button, a comment field, and reject and approve buttons. The draft comment lives in
 * commentState. The text field writes it, and the request-info and reject handlers read it at
 * click time, so each sends whatever text is typed when it is pressed. Tapping the image only sets
 * photoDialogState to true; the owner of that state shows the dialog. Button contents and the
 * field label come from PhotoSessionHolder.
 */
package app.curator.photos

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.buttons.AiLabel
import app.lambda.AppTheme
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

/** Содержимое нижнего листа фото: автор и время, фото, AI-анализ, комментарий, поле комментария и кнопки действий. */
class CuratorPhotoSheetContent(
    val photo: CuratorPhotoDto,
    val onRequestInfo: (String) -> Unit,
    val photoDialogState: MutableState<Boolean>,
    val commentState: MutableState<String>,
    val onReject: (String) -> Unit,
    val onApprove: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheet: ColumnScope, composer: Composer, changed: Int) {
        // The column scrolls vertically so that content taller than the sheet can still be
        // reached. It has 16dp on each side, 24dp at the bottom and 12dp between children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Имя автора, если оно не пустое, иначе телефон, иначе прочерк
            val userName = photo.userName?.takeIf { it.isNotBlank() } ?: photo.userPhone ?: "\u2014"

            // The header joins the chosen name and the formatted timestamp with a middle dot. When
            // the name is blank and the phone is null, the dash from the fallback is shown before
            // the dot.
            Text(
                text = userName + " · " + formatTimestamp(photo.timestamp, false),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )

            // hasPhoto only gates the click, so an empty or whitespace-only URL gives a box that
            // cannot be tapped.
            val hasPhoto = photo.photoUrl.isNotBlank()
            // This lambda is remembered without keys, so the same instance is kept across
            // recompositions; it sets photoDialogState to true and never back to false.
            val onPhotoClick = remember { { photoDialogState.value = true } }

            // The box is a fixed 320dp tall with 12dp rounded corners. surfaceVariant sits behind
            // the image, so the bands left by ContentScale.Fit show that colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(320.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable(enabled = hasPhoto, onClick = onPhotoClick),
                contentAlignment = Alignment.Center
            ) {
                // This is the same blankness test as hasPhoto, so the image and its hint appear
                // exactly when the box is clickable.
                if (photo.photoUrl.isNotBlank()) {
                    AsyncImage(
                        model = photo.photoUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                    // The hint badge is pinned to the bottom-right corner over the image, on 55%
                    // opaque black so the white text stays readable on any photo.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.Black.copy(alpha = 0.55f))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = "⤢ во весь экран",
                            color = Color.White,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                } else {
                    // A text placeholder is shown when the URL is blank, and the box stays
                    // unclickable.
                    Text(
                        text = "Нет изображения",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            // The AI block appears when there is a score or a non-blank AI comment; with neither,
            // nothing is drawn.
            if (photo.aiScore != null || !photo.aiComment.isNullOrBlank()) {
                val sb = StringBuilder()
                // The score comes first with a trailing space; for example, aiScore 82 and
                // aiComment "ok" give "Оценка 82/100. ok".
                if (photo.aiScore != null) sb.append("Оценка " + photo.aiScore + "/100. ")
                val aiComment = photo.aiComment
                // Any non-null AI comment is appended, even a blank one, so a score with a blank
                // comment ends with the space after the score.
                if (aiComment != null) sb.append(aiComment)
                val text = sb.toString()

                AiLabel(
                    text = if (text.isBlank()) "AI-анализ недоступен" else text,
                    title = "AI анализ · XeroCode"
                )
            }

            // The stored comment is shown only when it is non-null and not blank.
            val comment = photo.comment?.takeIf { it.isNotBlank() }
            if (comment != null) {
                Text(
                    text = "Комментарий: ".plus(comment),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // The lambda is keyed on onRequestInfo, so a new callback gets a new lambda.
            // commentState.value is read inside it at click time rather than captured when the
            // lambda is built.
            val onRequestInfoClick = remember(onRequestInfo) { { onRequestInfo(commentState.value) } }
            Button(
                onClick = onRequestInfoClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent),
                content = PhotoSessionHolder.requestInfoButtonContent
            )

            // This lambda is kept without keys and writes every edit straight into commentState.
            // The field displays commentState.value, so the typed text has one home that the
            // buttons share.
            val onCommentChange = remember<(String) -> Unit> { { commentState.value = it } }
            // The field allows multiple lines and is at least 56dp tall, growing with its text.
            OutlinedTextField(
                value = commentState.value,
                onValueChange = onCommentChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp),
                label = PhotoSessionHolder.commentFieldLabel,
                singleLine = false
            )

            // Both buttons have weight 1, so they split the width left after the 10dp gap equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Reject sends the current draft comment, while the approve button next to it
                // calls onApprove with no text.
                val onRejectClick = remember(onReject) { { onReject(commentState.value) } }
                OutlinedButton(
                    onClick = onRejectClick,
                    modifier = Modifier.weight(1f),
                    content = PhotoSessionHolder.rejectButtonContent
                )
                Button(
                    onClick = onApprove,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
                    content = PhotoSessionHolder.approveButtonContent
                )
            }
        }
    }
}
