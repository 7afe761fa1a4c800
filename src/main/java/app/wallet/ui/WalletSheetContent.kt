/*
 * Builds the body of a shift-report sheet as a callable composable. The caller passes the form
 * state in as MutableState holders. invoke shows one of two things: the report form, with a meters
 * field, a comment field, an optional error and a submit button, or, once isRecorded is true, a
 * confirmation with a Done button. The submit action receives the same holders, so whatever it
 * writes to them is what the sheet draws on its next recomposition.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.cyrafen.ui.ForemanTab
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

// ── Лист отчёта за смену: ввод метров либо подтверждение записи ───────────────

internal class WalletSheetContent(
    private val colors: ExtendedColors,
    private val onSubmit: () -> Unit,
    private val balance: Double,
    private val isRecorded: MutableState<Boolean>,
    private val distanceText: MutableState<String>,
    private val durationText: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val isSaving: MutableState<Boolean>,
    private val viewModel: WalletF3ViewModel,
    private val personNameForRecord: String,
    private val regionCodeForRecord: String,
    private val formattedRecordDate: String,
    private val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke(sheetState: ColumnScope) {
        // The bottom padding is added after the horizontal one, so 28dp stays below the last
        // button while every child is spaced 14dp apart and centred.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading isRecorded.value here subscribes this composition to it, so setting it to
            // true swaps the whole form for the confirmation on the next recomposition.
            if (isRecorded.value) {
                // The tint is built from colors.success converted to ULong, the packed form that
                // this Color constructor takes.
                Icon(imageVector = successIcon(), contentDescription = null, modifier = Modifier.size(50.dp), tint = Color(colors.success.toULong()))
                Text(text = "Записано", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Text(text = "Куратор подтвердит и начислит. Спасибо за отчёт!", color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
                // In the confirmed state the only remaining action is onSubmit, and its label
                // comes from ForemanTab.DoneButtonContent.
                Button(
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                    content = ForemanTab.DoneButtonContent
                )
            } else {
                // The clip rounds the corners first, so the rectangular 12%-alpha accent
                // background appears as a 56dp rounded tile behind the icon.
                Box(
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(16.dp)).background(AccentColor.copy(alpha = 0.12f), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(imageVector = reportIcon(), contentDescription = null, modifier = Modifier.size(28.dp), tint = AccentColor)
                }
                Text(text = "За сегодня сделал…", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Text(text = "Укажи погонные метры за смену — куратор подтвердит и начислит.", color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
                // Every keystroke is written straight into distanceText with no parsing or
                // filtering here. The Decimal keyboard type only hints at the layout, so any text
                // can still arrive.
                OutlinedTextField(
                    value = distanceText.value,
                    onValueChange = { distanceText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.SemiBold),
                    placeholder = ForemanTab.MetersPlaceholder,
                    suffix = ForemanTab.MetersSuffix,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true
                )
                // The free-text comment is kept in durationText and grows from one to three
                // visible lines.
                OutlinedTextField(
                    value = durationText.value,
                    onValueChange = { durationText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = ForemanTab.CommentLabel,
                    maxLines = 3,
                    minLines = 1
                )
                // A null errorMessage draws nothing, while any non-null string is shown just above
                // the submit button.
                errorMessage.value?.let { msg -> NotificationScreen.ErrorMessage(msg) }
                // Отправка доступна, пока не идёт сохранение и сумма положительна
                val enabled = !isSaving.value && balance > 0.0
                // A new SubmitReportAction is built on every recomposition from the current
                // balance and record strings. It receives the MutableState holders for isSaving,
                // errorMessage, durationText and isRecorded rather than their values. For example,
                // balance 12.5 with isSaving false gives enabled true, and the same balance while
                // isSaving is true disables the button.
                Button(
                    onClick = SubmitReportAction(
                        viewModel,
                        personNameForRecord,
                        balance,
                        regionCodeForRecord,
                        formattedRecordDate,
                        isSaving,
                        errorMessage,
                        durationText,
                        onConfirm,
                        isRecorded
                    ),
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = enabled,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
                ) {
                    // The button content receives isSaving, so its label can follow the saving
                    // state.
                    SubmitButtonContent(isSaving)
                }
            }
        }
    }
}
