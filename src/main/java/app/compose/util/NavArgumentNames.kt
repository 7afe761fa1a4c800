package app.compose.util

/** The names missingRequiredArguments reads on a destination's argument. */
val androidx.navigation.NavArgument.nullable: Boolean get() = isNullable

val androidx.navigation.NavArgument.defaultValuePresent: Boolean get() = isDefaultValuePresent
