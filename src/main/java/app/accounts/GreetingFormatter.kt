/*
 * Holds greeting builders that each turn a display name into a two-line Russian greeting, plus
 * navigation options that pop the back stack through the login destination.
 */
package app.accounts

import androidx.navigation.NavOptionsBuilder
import java.util.Calendar

object GreetingFormatter {
    val RETURN_GREETING: (String) -> String = { name -> "С возвращением,\n$name" }
    val BACK_AT_DESK: (String) -> String = { name -> "Снова в деле,\n$name" }
    val HELLO_GREETING: (String) -> String = { name -> "Привет,\n$name" }
    val BACK_ON_SHIFT: (String) -> String = { name -> "Снова на смене,\n$name" }
    val GLAD_TO_SEE: (String) -> String = { name -> "Рады видеть,\n$name" }
    /**
     * Reads the current hour from the default Calendar on every call, so the result depends on
     * call time. Hour 9 gives the morning text, hour 4 or 23 falls to else and gives the night
     * text.
     */
    val TIME_OF_DAY_GREETING: (String) -> String = { name ->
        val i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val greeting = when (i) {
            in 5..11 -> "Доброе утро"
            in 12..17 -> "Добрый день"
            in 18..22 -> "Добрый вечер"
            else -> "Доброй ночи"
        }
        "$greeting,\n$name"
    }
    val RETURN_TO_COMMAND: (String) -> String = { name -> "С возвращением\nв команду, $name" }

    /** The login screen's navigations: [CLEAR_BACK_STACK_TO_LOGIN]. */
    val NAVIGATE_TO_LOGIN: NavOptionsBuilder.() -> Unit get() = CLEAR_BACK_STACK_TO_LOGIN
}

// Removes everything up to and including the "login" destination from the back stack.
val CLEAR_BACK_STACK_TO_LOGIN: NavOptionsBuilder.() -> Unit = {
    popUpTo("login") { inclusive = true }
}
