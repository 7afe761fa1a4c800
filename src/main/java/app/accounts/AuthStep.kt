package app.accounts

/**
 * What the login form knows of the person signing in: nobody yet ([Default], login and password
 * asked), someone who has signed in here before ([Returning]), or a chosen account ([KnownUser],
 * only the password asked).
 */
sealed class AuthStep {
    data object Default : AuthStep()
    data object Returning : AuthStep()
    data class KnownUser(val name: String) : AuthStep()
}

/** The headings of the login form for a returning user, one picked at random each time. */
object LoginGreetings {
    val titles: List<String> = listOf("С возвращением", "Снова в деле", "Снова на смене", "Рады видеть")
    val subtitles: List<String> = listOf("Введите телефон или логин и пароль")
    val namedTitles: List<(String) -> String> = listOf(
        GreetingFormatter.RETURN_GREETING,
        GreetingFormatter.BACK_AT_DESK,
        GreetingFormatter.HELLO_GREETING,
        GreetingFormatter.BACK_ON_SHIFT,
        GreetingFormatter.GLAD_TO_SEE,
        GreetingFormatter.TIME_OF_DAY_GREETING,
        GreetingFormatter.RETURN_TO_COMMAND,
    )
    val namedSubtitles: List<String> = listOf("Введите пароль")

    fun <T> pick(options: List<T>): T = options.random()
}

/** The initials of a display name: the first letters of its first two words, upper-cased. */
fun initials(name: String): String =
    name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
