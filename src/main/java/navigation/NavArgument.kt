package navigation

/** A destination's argument (missingRequiredArguments in app.compose.util reads nullable and defaultValuePresent). */
typealias NavArgument = androidx.navigation.NavArgument
