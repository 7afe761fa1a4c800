@file:OptIn(ExperimentalMaterial3Api::class)

package app.analytics.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto
import com.talvitor.work.data.remote.dto.analytics.AnalyticsPersonDto
import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryDto
import com.talvitor.work.data.remote.dto.analytics.AnalyticsTotalsDto
import com.talvitor.work.data.remote.dto.analytics.asDisplayBool
import com.talvitor.work.data.remote.dto.analytics.asDisplayText
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale

@Composable
fun SectionHeader(icon: ImageVector, text: String, tint: Color) {
    Row (horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(imageVector = icon, null, Modifier.size(15.dp), tint)
        Text(text = text, fontSize = 13.sp)
    }
}

//PENDING @Composable
//PENDING fun CuratorInsightsScreen(
//PENDING     navController: NavController,
//PENDING     viewModel: CuratorInsightsViewModel = viewModel(),
//PENDING ) {
//PENDING     val state by viewModel.state.collectAsState()
//PENDING     val listState = rememberLazyListState()
//PENDING     var query by remember { mutableStateOf("") }
//PENDING
//PENDING     // Keep the newest chat message in view
//PENDING     LaunchedEffect(state.chat.size) {
//PENDING         val last = listState.layoutInfo.totalItemsCount - 1
//PENDING         if (state.chat.isNotEmpty() && last >= 0) listState.animateScrollToItem(last)
//PENDING     }
//PENDING
//PENDING     Scaffold(
//PENDING         topBar = {
//PENDING             TopAppBar(
//PENDING                 title = {},
//PENDING                 navigationIcon = {
//PENDING                     IconButton(onClick = { navController.popBackStack() }) {
//PENDING                         Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
//PENDING                     }
//PENDING                 },
//PENDING                 actions = {
//PENDING                     IconButton(onClick = { viewModel.refresh() }) {
//PENDING                         Icon(Icons.Filled.Refresh, contentDescription = null)
//PENDING                     }
//PENDING                 },
//PENDING             )
//PENDING         },
//PENDING         bottomBar = {
//PENDING             InputBar(query, state.sending, { query = it }) {
//PENDING                 viewModel.ask(query)
//PENDING                 query = ""
//PENDING             }
//PENDING         },
//PENDING     ) { padding ->
//PENDING         Box(Modifier.fillMaxSize().padding(padding)) {
//PENDING             // `state` is a delegated property and cannot be smart-cast, so facts is copied to a
//PENDING             // local for the non-null branch. `state.error` needs `orEmpty()` for the same reason.
//PENDING             val facts = state.facts
//PENDING             // Loading wins over error, and error wins over facts. If all three are absent, the box
//PENDING             // stays empty.
//PENDING             when {
//PENDING                 state.loading -> LoadingIndicator()
//PENDING                 state.error != null -> ErrorState(state.error.orEmpty()) { viewModel.refresh() }
//PENDING                 facts != null -> FactsList(
//PENDING                     state = listState,
//PENDING                     insights = state,
//PENDING                     dto = facts,
//PENDING                     onToggle = { viewModel.selectPeriod(it) },
//PENDING                     onClick = { viewModel.openPerson(it) },
//PENDING                     onSend = { viewModel.retry() },
//PENDING                     onQuestion = { viewModel.ask(it) },
//PENDING                 )
//PENDING             }
//PENDING         }
//PENDING     }
//PENDING
//PENDING     // The sheet is shown for as long as `state.person` is non-null. Dismissing only reports to the
//PENDING     // view model.
//PENDING     state.person?.let { person ->
//PENDING         val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
//PENDING         ModalBottomSheet(
//PENDING             onDismissRequest = { viewModel.closePerson() },
//PENDING             sheetState = sheetState,
//PENDING         ) {
//PENDING             InsightItem(person) { viewModel.retryPerson() }
//PENDING         }
//PENDING     }
//PENDING }

@Composable
fun Caption(text: String) {
    Text(text = text, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
}

@Composable
fun MetricRow(label: String, value: String?, modifier: Modifier = Modifier, empty: String = "нет данных") {
    Column(modifier = modifier) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
        if (value == null) {
            Text(empty, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        } else {
            Text(value, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
fun PersonDayDetails(dto: AnalyticsFactsDto, date: String) {
    val period = dto.period
    // A blank or missing server label falls back to a label built from the requested day.
    Text(text = period?.label?.ifBlank { null } ?: "сутки $date", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    // Only the first person in the day's facts is shown. With no people, this shows the empty
    // message and returns before the details column.
    val person = dto.people.firstOrNull()
    if (person == null) {
        Column (
            Modifier.fillMaxWidth().padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("За эти сутки записей нет", fontWeight = FontWeight.Medium, fontSize = 15.sp)
            Text("Смен, фото и метров за день не зарегистрировано.", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
        }
        return
    }
    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            MetricRow("Смены", person.shifts.formatCount(), Modifier.weight(1f))
            MetricRow("Часы", person.time?.accountedHuman.ifBlankOrNull(person.time?.accountedSeconds), Modifier.weight(1f))
            MetricRow("Объекты", person.objectsTouched.formatCount(), Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            MetricRow("Простой", person.time?.idleHuman.ifBlankOrNull(person.time?.idleSeconds), Modifier.weight(1f))
            MetricRow("Обед", person.time?.lunchSeconds.formatDuration(), Modifier.weight(1f))
            MetricRow("Перекур", person.time?.breakSeconds.formatDuration(), Modifier.weight(1f))
        }

        val photos = person.photos

        HorizontalDivider()
        Text("Фото", fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
        if (photos == null) {
            Text("За сутки снимков нет", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                MetricRow("Всего", photos.total.formatCount(), Modifier.weight(1f))
                MetricRow("Разобрано", photos.reallyAnalyzed.formatCount(), Modifier.weight(1f))
                // A missing score reads as "нет оценки" rather than the generic no-data text.
                MetricRow("Средний балл", photos.avgScore.formatFixed(1), Modifier.weight(1f), "нет оценки")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                MetricRow("Нарушения", photos.violations.formatCount(), Modifier.weight(1f))
                MetricRow("Замечания", photos.warnings.formatCount(), Modifier.weight(1f))
                MetricRow("Отклонено", photos.rejected.formatCount(), Modifier.weight(1f))
            }
            // Shown only when both counts are known and some photos were not analysed. For
            // example, total 10 and reallyAnalyzed 7 gives "3 снимков…".
            if (photos.total != null && photos.reallyAnalyzed != null && photos.total > photos.reallyAnalyzed)
                Text("${photos.total - photos.reallyAnalyzed} снимков никто не разбирал по-настоящему — оценки по ним нет, а не «всё в порядке».", fontSize = 12.sp, color = MaterialTheme.colorScheme.error)
        }

        person.idleReasons.takeIf { it.isNotEmpty() }?.let { reasons ->
            HorizontalDivider()
            Text("Причины простоя", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            reasons.forEach { reason ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Blank or missing reason text falls back to a placeholder. The right side
                    // prefers the server's human text over formatted seconds. The count is
                    // truncated to an integer, for example "×3". If both parts are null, the right
                    // side is empty.
                    Text(reason.reason?.ifBlank { null } ?: "причина не указана", fontSize = 13.sp)
                    Text(listOfNotNull(
                        reason.human?.ifBlank { null } ?: reason.seconds.formatDuration(),
                        reason.count?.let { "×$it" },
                    ).joinToString(" "), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
        person.meters?.let { meters ->
            HorizontalDivider()
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Метры", fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
                // Gives something like "12.5 пм · записей: 3". When both parts are null, the
                // joined string is blank and "нет данных" is shown.
                Text(listOfNotNull(meters.total.formatFixed(1)?.let { "$it пм" }, meters.entries?.let { "записей: $it" }).joinToString(" · ").ifBlank { "нет данных" }, fontSize = 13.sp)
            }
        }
        // The footer line is left out when neither timestamp is present or parseable.
        listOfNotNull(
            person.firstStart?.formatDateTime()?.let { "первый старт: $it" },
            person.lastSeen?.formatDateTime()?.let { "последняя активность: $it" },
        ).takeIf { it.isNotEmpty() }?.let {
            Text(it.joinToString(" · "), fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun StatTile(tile: MetricStateLike, modifier: Modifier = Modifier) {
    Card(modifier, shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(tile.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            MetricRow(tile.title, tile.value)
            tile.hint?.let { Caption(it) }
        }
    }
}

@Composable
fun AnswerContent(result: AskResult) {
    val response = result.response
    val note = response.resolved?.note?.takeIf { it.isNotBlank() }
    if (note != null) {
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.errorContainer,
        ) {
            Text(note, Modifier.padding(10.dp), fontSize = 12.sp)
        }
    }
    val answer = response.answer.asDisplayText()
    if (answer != null) {
        Text(answer, fontSize = 14.sp)
    } else {
        Text(
            "Модель не сформулировала ответ. Числа за период — выше на экране.",
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    // Compared with `false` so that a missing or unreadable flag shows no warning. Only an
    // explicit false does.
    if (response.enoughData.asDisplayBool() == false) {
        Text("Данных для точного ответа не хватило", fontSize = 12.sp, color = MaterialTheme.colorScheme.error)
    }
    // A null map counts as empty. Entries whose value has no display text are dropped, and the
    // divider appears only if something remains.
    val used = (response.usedNumbers ?: emptyMap()).mapNotNull { (key, value) ->
        value.asDisplayText()?.let { key to it }
    }
    if (used.isNotEmpty()) {
        HorizontalDivider()
        used.forEach { (key, value) ->
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("$key:", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(value, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
    val who = response.resolved?.name?.ifBlank { null }?.let { "по человеку: $it" }
    // `Locale.ROOT` keeps the match independent of the device language's casing rules. Unknown or
    // missing entities add no phrase.
    val about = when (response.intent?.entity?.lowercase(Locale.ROOT)) {
        "objects" -> "об объектах"
        "meters" -> "о метрах"
        "pauses" -> "о паузах"
        "people" -> "о людях"
        "photos" -> "о фото"
        "shifts" -> "о сменах"
        else -> null
    }
    val period = response.facts?.period?.label?.ifBlank { null }?.let { "период: $it" }
    listOfNotNull(who, about, period).takeIf { it.isNotEmpty() }?.let {
        Text(it.joinToString(" · "), fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun InputBar(text: String, sending: Boolean, onTextChange: (String) -> Unit, onSend: () -> Unit) {
    Surface(color = MaterialTheme.colorScheme.surface, tonalElevation = 3.dp) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.weight(1f),
                enabled = !sending,
            )
            // Sending is blocked while a request is in flight or the text is blank. The text field
            // is also locked while sending.
            IconButton(onClick = onSend, enabled = !sending && text.isNotBlank()) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
            }
        }
    }
}

@Composable
fun ChatMessage(entry: ChatEntry, onRetry: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Questions sit on the right with a sharper bottom-end corner. Answers sit on the left
            // with a sharper bottom-start corner. The corner order is topStart, topEnd, bottomEnd,
            // bottomStart.
            Surface(
                Modifier.fillMaxWidth(0.85f),
                shape = RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) {
                Text(entry.question, Modifier.padding(12.dp), fontSize = 14.sp)
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
            Surface(
                Modifier.fillMaxWidth(0.92f),
                shape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val result = entry.result
                    val error = entry.error
                    // A result takes priority over an error. An entry with neither is still
                    // pending and shows a spinner.
                    when {
                        result != null -> AnswerContent(result)
                        error != null -> {
                            Text(error, fontSize = 13.sp, color = MaterialTheme.colorScheme.error)
                            TextButton(onClick = onRetry) { Text("Повторить", fontSize = 14.sp) }
                        }
                        else -> CircularProgressIndicator(Modifier.size(20.dp))
                    }
                }
            }
        }
    }
}

//PENDING @Composable
//PENDING fun ErrorState(message: String, onRetry: () -> Unit) {
//PENDING     Column(
//PENDING         Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(32.dp),
//PENDING         verticalArrangement = Arrangement.Center,
//PENDING         horizontalAlignment = Alignment.CenterHorizontally,
//PENDING     ) {
//PENDING         Icon(
//PENDING             imageVector = N.d_2.x(),
//PENDING             contentDescription = null,
//PENDING             Modifier.size(40.dp),
//PENDING             tint = MaterialTheme.colorScheme.error
//PENDING         )
//PENDING         Spacer(Modifier.height(12.dp))
//PENDING         Text(
//PENDING             "Не удалось загрузить анализ",
//PENDING             fontWeight = FontWeight.Medium,
//PENDING             fontSize = 16.sp
//PENDING         )
//PENDING         Spacer(Modifier.height(6.dp))
//PENDING         Text(
//PENDING             message,
//PENDING             fontSize = 13.sp,
//PENDING             color = MaterialTheme.colorScheme.onSurfaceVariant,
//PENDING             textAlign = TextAlign.Center
//PENDING         )
//PENDING         Spacer(Modifier.height(14.dp))
//PENDING         Button(onClick = onRetry) {
//PENDING             Text("Повторить", fontSize = 14.sp)
//PENDING         }
//PENDING     }
//PENDING }

@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

//PENDING @Composable
//PENDING fun FactsList(
//PENDING     state: LazyListState, // Принимаем состояние извне
//PENDING     insights: InsightsUiState,
//PENDING     dto: AnalyticsFactsDto,
//PENDING     onToggle: (QueryParams) -> Unit,
//PENDING     onClick: (AnalyticsPersonDto) -> Unit,
//PENDING     onSend: () -> Unit,
//PENDING     onQuestion: (String) -> Unit
//PENDING ) {
//PENDING     androidx.compose.foundation.lazy.LazyColumn(
//PENDING         modifier = Modifier.fillMaxSize(),
//PENDING         state = state, // Передаем его сюда
//PENDING         contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
//PENDING         verticalArrangement = Arrangement.spacedBy(12.dp)
//PENDING     ) {
//PENDING         // The order is tabs, then people or the empty state, then the chat. The scroll-to-newest
//PENDING         // effect relies on the chat coming last.
//PENDING         item {
//PENDING             InsightsTabs(insights.period, onToggle)
//PENDING         }
//PENDING         if (dto.people.isEmpty()) {
//PENDING             item { NoShiftsState() }
//PENDING         } else {
//PENDING             items(dto.people) { person -> PersonCard(person) { onClick(person) } }
//PENDING         }
//PENDING         // Every chat entry shares one retry callback; it is not told which entry failed.
//PENDING         items(insights.chat) { entry -> ChatMessage(entry, onSend) }
//PENDING     }
//PENDING }

//PENDING @Composable
//PENDING fun NoShiftsState() {
//PENDING     Column(
//PENDING         Modifier.fillMaxWidth().padding(vertical = 28.dp),
//PENDING         verticalArrangement = Arrangement.spacedBy(8.dp),
//PENDING         horizontalAlignment = Alignment.CenterHorizontally,
//PENDING     ) {
//PENDING         Icon(imageVector = z4.l_2.c(), contentDescription = null, Modifier.size(40.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
//PENDING         Text("За период смен нет", fontWeight = FontWeight.Medium, fontSize = 15.sp)
//PENDING         Text("Сервер ответил, данных за этот период просто не было. Попробуйте другой период.", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
//PENDING     }
//PENDING }

@Composable
fun InsightsTabs(active: QueryParams, onSelect: (QueryParams) -> Unit) {
    // Tabs follow the enum's declaration order and are labelled by `toString()`. `itemShape(index,
    // size)` rounds only the outer ends.
    val tabs = QueryParams.entries
    SingleChoiceSegmentedButtonRow(
        Modifier.fillMaxWidth(),
    ) {
        tabs.forEachIndexed { index, tab ->
            SegmentedButton(
                selected = tab == active,
                onClick = { onSelect(tab) },
                shape = SegmentedButtonDefaults.itemShape(index, tabs.size),
            ) {
                Text(tab.toString(), fontSize = 13.sp)
            }
        }
    }
}

@Composable
fun PersonCard(person: AnalyticsPersonDto, onClick: () -> Unit) {
    Card(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
    ) {
        Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            MetricRow("Смены", person.shifts.formatCount(), Modifier.weight(1f))
            MetricRow("Часы", person.time?.accountedHuman.ifBlankOrNull(person.time?.accountedSeconds), Modifier.weight(1f))
            MetricRow("Фото", person.photos?.total.formatCount(), Modifier.weight(1f))
        }
    }
}

@Composable
fun InsightItem(
    sheet: PersonSheet,
    onClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().heightIn(min = 200.dp).padding(start = 20.dp, end = 20.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = sheet.name?.ifBlank { null } ?: "Имя не указано",
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Any other sheet state shows the name alone.
        when (val state = sheet.state) {
            is DayLoading -> {
                Box(Modifier.fillMaxWidth().padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            is ChatErrorState -> {
                Column (verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(state.message, color = MaterialTheme.colorScheme.error, fontSize = 14.sp)
                    Button(onClick = onClick) {
                        Text("Повторить", fontSize = 14.sp)
                    }
                }
            }
            is DayLoaded -> PersonDayDetails(state.facts, sheet.day)
            else -> {}
        }
    }
}

@Composable
fun Title(text: String) {
    Text(
        text = text.uppercase(java.util.Locale.ROOT),
        modifier = Modifier.padding(top = 4.dp),
        fontSize = 11.sp,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun ContentCard(state: ScreenState, onClick: () -> Unit) {
    Card(
        Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Column(Modifier.clickable(onClick = onClick).padding(14.dp)) { Text(text = state.toString(), fontSize = 14.sp) }
    }
}

//PENDING @Composable
//PENDING fun AnalyticsSummary(dto: AnalyticsSummaryDto?, text: String?) {
//PENDING     // Without a summary DTO, only the fallback text is shown, or the given text when it is
//PENDING     // non-null.
//PENDING     if (dto == null) return androidx.compose.material3.Text(
//PENDING         text ?: "Текстовой сводки нет — показаны только числа",
//PENDING         fontSize = 13.sp,
//PENDING         color = MaterialTheme.colorScheme.onSurfaceVariant,
//PENDING     )
//PENDING     Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
//PENDING         dto.headline?.ifBlank { null }?.let {
//PENDING             androidx.compose.material3.Text(it, fontSize = 15.sp, fontWeight = FontWeight.Medium)
//PENDING         }
//PENDING         dto.summary?.ifBlank { null }?.let {
//PENDING             androidx.compose.material3.Text(it, fontSize = 13.sp)
//PENDING         }
//PENDING         // Items with no display text are skipped, and the section is hidden when none remain.
//PENDING         dto.anomalies.mapNotNull { it.asDisplayText() }.takeIf { it.isNotEmpty() }?.let {
//PENDING             HorizontalDivider()
//PENDING             androidx.compose.material3.Text("Аномалии", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.SemiBold)
//PENDING             it.forEach { item -> SectionHeader(N.d_2.x(), item, MaterialTheme.colorScheme.error) }
//PENDING         }
//PENDING         dto.recommendations.mapNotNull { it.asDisplayText() }.takeIf { it.isNotEmpty() }?.let {
//PENDING             HorizontalDivider()
//PENDING             androidx.compose.material3.Text("Что сделать", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.SemiBold)
//PENDING             it.forEach { item -> SectionHeader(Icons.Filled.Lightbulb, item, MaterialTheme.colorScheme.primary) }
//PENDING         }
//PENDING         text?.ifBlank { null }?.let {
//PENDING             Text(it, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
//PENDING         }
//PENDING         // Always shown under a summary to mark the prose as model-written and the numbers as
//PENDING         // authoritative.
//PENDING         Text("Текст написала модель по числам выше. Числа считала база — при расхождении верны они.", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
//PENDING     }
//PENDING }

//PENDING @Composable
//PENDING fun TotalsSection(dto: AnalyticsTotalsDto?) {
//PENDING     // Without totals, only a caption is shown and the per-person list still renders.
//PENDING     if (dto == null) return Caption("Сервер не прислал итоги за период — числа ниже по людям остаются верны")
//PENDING     val all = listOf(
//PENDING         MetricStateLike("Люди", dto.people.formatCount(), dto.onShiftNow?.let { "на смене сейчас: ${it.toInt()}" }, z4.l_2.c()),
//PENDING         MetricStateLike("Смены", dto.shifts.formatCount(), null, e9.d_2.y()),
//PENDING         MetricStateLike("Часы", dto.accountedHuman.ifBlankOrNull(dto.accountedSeconds), "учтённое время", N.g_2.x()),
//PENDING         MetricStateLike("Простой", dto.idleHuman.ifBlankOrNull(dto.idleSeconds), null, N.d_2.x()),
//PENDING         MetricStateLike("Фото", dto.photos.formatCount(), null, N.b_2.x()),
//PENDING         MetricStateLike("Фото на смену", dto.photosPerShift.formatFixed(2), if (dto.photosPerShift == null) "смен нет — считать не из чего" else null, N.b_2.x()),
//PENDING         MetricStateLike("Метры", dto.meters.formatFixed(1)?.let { "$it пм" }, null, N.d_2.w()),
//PENDING     )
//PENDING     Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
//PENDING         // Seven tiles chunk into rows of 2, 2, 2 and 1. The Spacer fills the missing cell so the
//PENDING         // last tile keeps half the width instead of stretching across the row.
//PENDING         all.chunked(2).forEach { row ->
//PENDING             Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
//PENDING                 row.forEach { StatTile(it, Modifier.weight(1f)) }
//PENDING                 if (row.size == 1) Spacer(Modifier.weight(1f))
//PENDING             }
//PENDING         }
//PENDING     }
//PENDING }

/**
 * Null stays null so MetricRow shows its placeholder. The default locale decides the separator:
 * 3.14159 with 2 digits gives "3.14" or "3,14".
 */
fun Double?.formatFixed(digits: Int): String? = this?.let { "%.${digits}f".format(Locale.getDefault(), it) }
fun Int?.formatCount(): String? = this?.toString()
/**
 * Integer division drops the seconds. For example, 3725 gives "1 ч 2 мин", and 59 gives "0 ч 0
 * мин".
 */
fun Long?.formatDuration(): String? = this?.let { "${it / 3600} ч ${(it % 3600) / 60} мин" }
/**
 * A non-blank server string wins. Otherwise the seconds are formatted, and if both are missing the
 * result is null.
 */
fun String?.ifBlankOrNull(seconds: Long?): String? = this?.takeIf(String::isNotBlank) ?: seconds.formatDuration()
/**
 * Offset timestamps are tried first, then local ones without an offset. Anything else gives null.
 * The output is day.month hour:minute in the device zone, with no year; an offset timestamp is
 * converted to it.
 */
fun String.formatDateTime(): String? = try {
    val value = OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault())
    "%02d.%02d %02d:%02d".format(Locale.getDefault(), value.dayOfMonth, value.monthValue, value.hour, value.minute)
} catch (_: Exception) {
    try {
        val value = LocalDateTime.parse(this)
        "%02d.%02d %02d:%02d".format(Locale.getDefault(), value.dayOfMonth, value.monthValue, value.hour, value.minute)
    } catch (_: Exception) { null }
}
