/*
 * A no-argument callback that writes a value chosen by index into a shared state: booleans for
 * most indices, fixed strings for 13 to 16, Unit for 8, null for 20.
 */
package app.tools.ui2

import androidx.compose.runtime.MutableState

class StateValueSetter(
  private val state: MutableState<Any?>,
  private val index: Int,
) : () -> Unit {
  override fun invoke() {
    state.value = when (index) {
      0 -> false
      1 -> true
      2 -> true
      3 -> true
      4 -> false
      5 -> false
      6 -> false
      // Flips the current value, so the state must hold a non-null Boolean or the cast throws.
      7 -> !(state.value as Boolean)
      8 -> Unit
      9 -> true
      10 -> false
      11 -> false
      12 -> false
      13 -> "monthly"
      14 -> "on_demand"
      15 -> "hours"
      16 -> "meters"
      17 -> false
      18 -> true
      19 -> false
      20 -> null
      21 -> true
      22 -> false
      23 -> true
      24 -> false
      25 -> false
      26 -> false
      27 -> true
      28 -> true
      else -> true
    }
  }
}
