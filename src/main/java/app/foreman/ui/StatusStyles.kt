package app.foreman.ui

import androidx.compose.ui.graphics.Color

/** Colours of the foreman screens, and the badge of a member's shift status. */
object StatusStyles {
    val PRIMARY = Color(0xFF0061A4)
    val PRIMARY_SOFT = Color(0xFFD1E4FF)
    val PRIMARY_DEEP = Color(0xFF001D36)
    val ON_PRIMARY = Color.White
    val ACCENT = Color(0xFF00897B)
    val ACCENT_DARK = Color(0xFF00695C)
    val BACKGROUND = Color(0xFFF8F9FF)
    val SURFACE = Color.White
    val SURFACE_VARIANT = Color(0xFFE7EEF8)
    val SHEET_BACKGROUND = Color(0xFFF1F4FA)
    val SELECTED_BACKGROUND = Color(0xFFD1E4FF)
    val TEXT_PRIMARY = Color(0xFF191C20)
    val TEXT_SECONDARY = Color(0xFF5C6370)
    val MUTED = Color(0xFFB0B7C3)
    val OUTLINE = Color(0xFF73777F)
    val CHIP_BORDER = Color(0xFFC3C7CF)
    val SUCCESS_DARK = Color(0xFF2E7D32)
    val OFFLINE_FG = Color(0xFF73777F)
    val IDLE_BG = Color(0xFFFFF3CD)
    val IDLE_FG = Color(0xFFC58A00)
    val WARNING_LIGHT = Color(0xFFFFF3CD)
    val LUNCH_LIGHT = Color(0xFFFFE0B2)
    val CREW_BADGE_BG = Color(0xFFD1E4FF)
    val CREW_BADGE_FG = Color(0xFF001D36)
    val SECONDARY_BACKGROUND = Color(0xFFDCE3F0)
    val SECONDARY_CONTENT = Color(0xFF2B3340)
    val SECONDARY_ICON_TINT = Color(0xFF535F70)
    val TOOL_ICON_BACKGROUND = Color(0xFFFFE0B2)
    val TOOL_ICON_TINT = Color(0xFFE65100)
    val TASK_ICON_BACKGROUND = Color(0xFFD7F5DC)
    val TASK_ICON_TINT = Color(0xFF2E7D32)

    /** Background, tint and label of a member's shift status. */
    fun shiftStatusStyle(status: String?): Triple<Color, Color, String> = when (status) {
        "working" -> Triple(TASK_ICON_BACKGROUND, SUCCESS_DARK, "на смене")
        "idle" -> Triple(IDLE_BG, IDLE_FG, "простой")
        "paused" -> Triple(LUNCH_LIGHT, TOOL_ICON_TINT, "пауза")
        else -> Triple(SURFACE_VARIANT, OFFLINE_FG, "не на смене")
    }

    /** A member's shift status as the team card draws it: its background, tint and label. */
    fun statusStyle(status: String?): StatusStyle = shiftStatusStyle(status).let { (bg, fg, label) -> StatusStyle(bg, fg, label) }
}

/** The colours and label of a shift status. */
data class StatusStyle(val background: Color, val tint: Color, val label: String)

/** The foreman screen's sections. */
enum class ForemanTab { SHIFT, TEAM }

/** Kinds of the action tiles; SHOT is the main one. */
enum class ActionKind { NEUTRAL, SECONDARY, SHOT }
