package app.wallet.ui

import androidx.compose.runtime.MutableState

// The months and years of the wallet's three period pickers, as the month steps read them.

fun readFirstPickerMonth(state: MutableState<Any?>): Int = (state.value as Number).toInt()

fun readFirstPickerYear(state: MutableState<Any?>): Int = (state.value as Number).toInt()

fun readSecondPickerMonth(state: MutableState<Any?>): Int = (state.value as Number).toInt()

fun readSecondPickerYear(state: MutableState<Any?>): Int = (state.value as Number).toInt()

fun readThirdPickerMonth(state: MutableState<Any?>): Int = (state.value as Number).toInt()

fun readThirdPickerYear(state: MutableState<Any?>): Int = (state.value as Number).toInt()
