/*
 * Builds one review card from a ShiftPhotoData, top to bottom: a cropped photo that opens the
 * viewer by setting the shared showViewer flag, a row with the cabinet label and a time, optional
 * key info, a compact analysis block and the worker's comment under a divider. This card only ever
 * sets showViewer to true.
 */
package app.gallery.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.work.repository.ShiftPhotoData
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Карточка снимка.
 *
 * Layout (top → bottom):
 *   1. Фото (200dp, fill width, кликабельное)
 *   2. Кабинет и время (если распарсилось — HH:mm, иначе сырая строка)
 *   3. Ключевая информация (если есть)
 *   4. AI-анализ в компактном виде
 *   5. Комментарий работника (если есть) — под разделителем
 */
@Composable
internal fun ReviewItemCard(
    item: ShiftPhotoData,
    showViewer: MutableState<Boolean>,
) {
    // The photo's click lambda is remembered without a key, so it keeps the showViewer object from
    // the card's first composition.
    Column {
        // ── Фото (кликабельное) ──
        AsyncImage(
            model = item.photoUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clickable(onClick = remember { { showViewer.value = true } }),
            contentScale = ContentScale.Crop,
        )

        // ── Кабинет и время ──
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CabinetLabel(item.cabinetNumber)
            // The time text is derived from shiftId, not from a separate time field.
            val timeRaw = item.shiftId
            val timeFmt = try {
                // parse needs a full ISO value with an offset; a value without the offset, or any
                // other text, throws and falls through to the catch.
                val parsed = OffsetDateTime.parse(timeRaw, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                // The instant is formatted in the device's default time zone, so 09:30 at +03:00
                // shows as 06:30 on a device set to UTC.
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date.from(parsed.toInstant()))
            } catch (e: Exception) {
                // Any parse failure shows the raw shiftId unchanged instead of failing the card.
                timeRaw
            }
            Text(
                text = timeFmt,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        val keyInfo = item.toKeyInfo()
        // A null key info drops both the text and the 8.dp spacer after it.
        if (keyInfo != null) {
            Text(
                text = keyInfo,
                modifier = Modifier.padding(horizontal = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.height(8.dp))
        }

        // ── AI-анализ ──
        showAnalysis(
            score = item.aiScore,
            category = item.aiCategory,
            comment = item.aiComment,
            compact = true,
            modifier = Modifier.padding(horizontal = 12.dp),
        )

        // ── Worker's optional comment ──
        val us = item.comment
        // isNullOrEmpty lets a whitespace-only comment through, so it still gets a divider and a
        // blank-looking text block.
        if (!us.isNullOrEmpty()) {
            HorizontalDivider()
            Text(
                text = us,
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        Spacer(Modifier.height(4.dp))
    }
}
