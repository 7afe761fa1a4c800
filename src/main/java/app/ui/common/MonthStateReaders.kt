package app.ui.common

import androidx.compose.runtime.MutableState

/** The month (1–12) a period picker's state holds. */
fun readMonth(state: MutableState<Any?>): Int = (state.value as Number).toInt()

/** The year a period picker's state holds. */
fun readYear(state: MutableState<Any?>): Int = (state.value as Number).toInt()
