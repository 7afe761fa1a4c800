package app.ui.sections

/** A tool kit screen's header: its title (null after a failed load) and the section chosen ([sectionTitles]). */
data class ToolKitDetailState(
    val title: String? = null,
    val index: Int = 0,
)

/** The sections of a tool kit's screen, in tab order. */
val sectionTitles: List<String> = listOf("Состав", "Отправки", "Фото")
