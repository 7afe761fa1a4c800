package app.signup

import app.tools.ui.ToolsUiHelpers

/**
 * The phone as +7XXXXXXXXXX, or null when it is not a Russian number: 10 digits are a number
 * without the country code, 11 digits starting with 7 or 8 carry it. Other characters are ignored.
 */
fun ToolsUiHelpers.normalizePhoneNumber(raw: String): String? {
    val digits = raw.filter { it.isDigit() }
    return when {
        digits.length == 10 -> "+7$digits"
        digits.length == 11 && (digits[0] == '7' || digits[0] == '8') -> "+7" + digits.substring(1)
        else -> null
    }
}
