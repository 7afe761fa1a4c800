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
