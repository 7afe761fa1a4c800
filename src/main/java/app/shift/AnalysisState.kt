package app.shift

/** The account an active-shift check runs for; its answer is applied only while [id] is still the signed-in user. */
class AnalysisState(val id: String)
