package app.curator.ui

// No-op callbacks used where a handler is required but nothing should happen.
fun ignoreText(text: String) {}

/**
 * The index is deliberately ignored.
 */
fun ignoreIndex(index: Int) {}

// Mirrors an offset, e.g. for slide animations in the opposite direction.
fun negateOffset(offset: Int): Int = -offset

fun offersSelector(state: UserStateDto): Boolean = state.offers

/**
 * True whenever the state is not marked blocked.
 */
fun isNotBlockedSelector(state: UserStateDto): Boolean = !state.blocked
