package app.reports

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.work.repository.ExcelReportWriter
import com.talvitor.work.data.models.ShiftReport
import com.talvitor.work.data.models.ShiftReportEntry
import com.talvitor.work.presentation.screens.reports.ReportsViewModel
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The reports screen (route `reports`) and the pieces its content ([ReportsContentLambda]) and cards
 * ([ShiftReportCard], [ShiftReportCard2], [ShiftSummaryCardLambda]) call.
 */
object ScreenComposables {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ReportsScreen(navController: NavController, viewModel: ReportsViewModel = hiltViewModel()) {
        val startDate = viewModel._startDate.collectAsState()
        val endDate = viewModel._endDate.collectAsState()
        val rate = viewModel._rate.collectAsState()
        val roles = viewModel._filter.collectAsState()
        val reportState = viewModel._reportState.collectAsState()
        val errorMessage = viewModel._errorMessage.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        LaunchedEffect(errorMessage.value) { searchReports(errorMessage, snackbarHostState, viewModel) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = ReportsFilterContent.reportsTitle,
                    navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = ReportsFilterContent.backLabel) },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding -> ReportsContentLambda(startDate, endDate, rate, roles, viewModel, reportState)(padding) }
    }

    /** The period, the role filter, the hourly rate and the button that loads the report. */
    @Composable
    fun ReportForm(
        startDate: String,
        endDate: String,
        rate: Double,
        roles: Set<String>,
        onStartDateChanged: (String) -> Unit,
        onEndDateChanged: (String) -> Unit,
        onRateChanged: (Double) -> Unit,
        onRolesChanged: (Set<String>) -> Unit,
        onGenerate: () -> Unit,
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    DateField(startDate, ReportsFilterContent.fromDateLabel, ReportsFilterContent.calendarIcon, onStartDateChanged, Modifier.weight(1f))
                    DateField(endDate, ReportsFilterContent.toDateLabel, ReportsFilterContent.calendarIconAlt, onEndDateChanged, Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(
                        selected = roles.isEmpty(), onClick = { onRolesChanged(emptySet()) },
                        label = ReportsFilterContent.allRolesLabel,
                        leadingIcon = if (roles.isEmpty()) ReportsFilterContent.iconPrimary else null,
                    )
                    FilterChip(
                        selected = "installer" in roles, onClick = { onRolesChanged(setOf("installer")) },
                        label = ReportsFilterContent.installersOnlyLabel,
                        leadingIcon = if ("installer" in roles) ReportsFilterContent.defaultIcon else null,
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(
                        selected = rate == 500.0, onClick = { onRateChanged(500.0) },
                        label = ReportsFilterContent.rate500Label,
                        leadingIcon = if (rate == 500.0) ReportsFilterContent.iconSecondary else null,
                    )
                    FilterChip(
                        selected = rate == 600.0, onClick = { onRateChanged(600.0) },
                        label = ReportsFilterContent.rate600Label,
                        leadingIcon = if (rate == 600.0) ReportsFilterContent.iconTertiary else null,
                    )
                }
                Button(onClick = onGenerate, modifier = Modifier.fillMaxWidth(), content = ReportDialogButtons.generateButtonLabel)
            }
        }
    }

    /**
     * [ReportForm] over untyped values, in its order: the period ([title], [subtitle]), the rate
     * ([amount]), the roles ([options]) and the five callbacks.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun screenContent(
        title: String,
        subtitle: String,
        amount: Double,
        options: Set<*>,
        onSelect: (Any?) -> Unit,
        onChange: (Any?) -> Unit,
        onDismiss: (Any?) -> Unit,
        onConfirm: (Any?) -> Unit,
        onValidate: () -> Unit,
    ) {
        ReportForm(title, subtitle, amount, options as Set<String>, onSelect, onChange, onDismiss, onConfirm, onValidate)
    }

    /** The hourly rate's chips alone: a tap passes the chosen rate to [onAction]. */
    @Composable
    fun themedScreen(amount: Double, onAction: (Any?) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = amount == 500.0, onClick = { onAction(500.0) }, label = ReportsFilterContent.rate500Label)
            FilterChip(selected = amount == 600.0, onClick = { onAction(600.0) }, label = ReportsFilterContent.rate600Label)
        }
    }

    /** Report lines, one under the other. */
    @Composable
    fun reportsList(entries: List<String>) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            entries.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }

    /** A read-only date (yyyy-MM-dd) with a calendar button that opens a date picker. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun DateField(
        date: String,
        label: @Composable () -> Unit,
        icon: @Composable () -> Unit,
        onDateChanged: (String) -> Unit,
        modifier: Modifier,
    ) {
        val open = remember { mutableStateOf(false) }
        OutlinedTextField(
            value = date, onValueChange = {}, readOnly = true, label = label, singleLine = true, modifier = modifier,
            trailingIcon = { IconButton(onClick = { open.value = true }, content = icon) },
        )
        if (open.value) {
            val initial = runCatching { LocalDate.parse(date).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrNull()
            val state = rememberDatePickerState(initialSelectedDateMillis = initial)
            DatePickerDialog(
                onDismissRequest = { open.value = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            state.selectedDateMillis?.let { onDateChanged(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString()) }
                            open.value = false
                        },
                        content = ReportDialogButtons.selectButtonLabel,
                    )
                },
                dismissButton = { TextButton(onClick = { open.value = false }, content = ReportDialogButtons.cancelButtonLabel) },
            ) { DatePicker(state = state) }
        }
    }

    @Composable
    fun HintMessage(text: String) {
        Text(text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    @Composable
    fun ErrorMessage(text: String) {
        Text(text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.error)
    }

    /** The Excel and PDF buttons (a spinner while that file is written) and the written file with open and share. */
    @Composable
    fun ExportActions(
        excelGenerating: Boolean,
        pdfGenerating: Boolean,
        excelFile: File?,
        pdfFile: File?,
        onGenerateExcel: () -> Unit,
        onGeneratePdf: () -> Unit,
        onOpenFile: (File) -> Unit,
        onShareFile: (File) -> Unit,
    ) {
        val busy = excelGenerating || pdfGenerating
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onGenerateExcel, enabled = !busy, modifier = Modifier.weight(1f)) {
                if (excelGenerating) CircularProgressIndicator(modifier = Modifier.size(18.dp)) else Icon(Icons.Filled.TableChart, contentDescription = null)
                Text("Excel", modifier = Modifier.padding(start = 8.dp))
            }
            OutlinedButton(onClick = onGeneratePdf, enabled = !busy, modifier = Modifier.weight(1f)) {
                if (pdfGenerating) CircularProgressIndicator(modifier = Modifier.size(18.dp)) else Icon(Icons.Filled.PictureAsPdf, contentDescription = null)
                Text("PDF", modifier = Modifier.padding(start = 8.dp))
            }
        }
        (excelFile ?: pdfFile)?.let { file ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(file.name, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
                TextButton(onClick = { onOpenFile(file) }) { Text("Открыть") }
                TextButton(onClick = { onShareFile(file) }) { Text("Поделиться") }
            }
        }
    }

    /** The report's totals: shifts, work hours, amount. */
    @Composable
    fun ReportSummary(shiftCount: Int, totalHours: Double, totalAmount: Double) {
        Card(modifier = Modifier.fillMaxWidth()) { ShiftSummaryCardLambda(shiftCount, totalHours, totalAmount)(this) }
    }

    @Composable
    fun SummaryItem(label: String, value: String, icon: ImageVector) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** One card per worker ([ShiftReportCard]); a tap shows or hides the worker's shifts. */
    @Composable
    fun WorkerEntriesList(entries: List<ShiftReportEntry>) {
        val workers = ExcelReportWriter.collectWorkers(ShiftReport("", "", entries))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(workers, key = { it.userId }) { worker ->
                val expanded = remember { mutableStateOf(false) }
                Card(modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }) {
                    ShiftReportCard(worker, expanded)
                }
            }
        }
    }

    /** One shift of a worker ([ShiftReportCard2]). */
    @Composable
    fun shiftEntry(entry: Any?) {
        Card(modifier = Modifier.fillMaxWidth()) { with(ShiftReportCard2(entry as ShiftReportEntry)) { invoke() } }
    }

    /** A small label over its value, in [color]. */
    @Composable
    fun statLine(label: String, value: String, color: Color, modifier: Modifier = Modifier) {
        Column(modifier = modifier) {
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodySmall, color = color, fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    fun labeledValue(label: String, value: String, valueColor: Color = Color.Unspecified) {
        Column {
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodyMedium, color = valueColor, fontWeight = FontWeight.Medium)
        }
    }

    /** Seconds as "Hч MMм". */
    fun formatDuration(seconds: Long): String = ShiftReportEntry.formatSeconds(seconds)

    /** yyyy-MM-dd as dd.MM.yyyy (other text as given). */
    fun formatShiftDate(date: String): String =
        runCatching { LocalDate.parse(date.take(10)).let { "%02d.%02d.%d".format(it.dayOfMonth, it.monthValue, it.year) } }.getOrDefault(date)
}
