package app.analytics.ui

// The names by which AnalyticsScreens.kt reads the insights' states and tiles.

/** A tile of the period's numbers: title, value, hint and icon. */
typealias MetricStateLike = StatTile

/** A question answered: the server's response. */
typealias AskResult = AnsweredState

/** A person's day while it loads. */
typealias DayLoading = LambdaSpec

/** A person's day loaded: its facts. */
typealias DayLoaded = ChatReadyState

/** The period's summary line, as the content card prints it. */
typealias ScreenState = SessionState

// The person card's (PersonCard.kt) names for AnalyticsScreens.kt's formatting and metric.

/** The count as text; null stays null. */
fun formatCount(value: Int?): String? = value.formatCount()

/** The server's text when not blank, else the seconds formatted; null when both are missing. */
fun formatDuration(human: String?, seconds: Long?): String? = human.ifBlankOrNull(seconds)

/** [digits] decimals in the default locale; null stays null. */
fun Double?.fixedDecimal(digits: Int): String? = formatFixed(digits)

/** A metric's label over its value, or [empty] when there is none. */
@androidx.compose.runtime.Composable
fun SectionMetric(label: String, value: String?, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, empty: String = "нет данных") =
    MetricRow(label, value, modifier, empty)
