package app.ui.model

/** One checked entry of a multiple choice, by its id. */
data class SelectionItem(val id: String)
