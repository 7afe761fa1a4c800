/*
 * Turns navigation callbacks into NavController calls. Each instance holds a controller and a kind
 * fixed at construction, and invoke either pops the back stack or navigates to one fixed route for
 * that kind. Because it takes no arguments, an instance fits wherever a () -> Unit handler is
 * expected.
 */
package app.navigation3

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavController

// One class for many navigation callbacks; `kind` selects the target.
class NavigateAction(
  @JvmField val controller: NavController,
  @JvmField val kind: Int,
) : Lambda<Unit>(0),
    Function0<Unit> {
  /**
   * Any kind without a branch falls to else and pops the back stack. The Boolean that popBackStack
   * returns is dropped, so a stack with nothing to pop is not reported.
   */
  override fun invoke() {
    when (kind) {
      6 -> run {
        controller.popBackStack()
      }
      17 -> run {
        controller.navigate("logistician/route/new")
      }
      19 -> run {
        controller.popBackStack()
      }
      15 -> run {
        controller.navigate("logistician/route/new")
      }
      16 -> run {
        controller.popBackStack()
      }
      1 -> run {
        controller.popBackStack()
      }
      22 -> run {
        controller.popBackStack()
      }
      13 -> run {
        controller.navigate("batches")
      }
      21 -> run {
        // Kinds 12, 15 and 17 open the same route plainly. This one passes the kind-25 options
        // block, so logistician/request/{requestId} and everything above it leave the back stack
        // first.
        controller.navigate("logistician/route/new", NavArgConfigLambda.ROUTE_LOGISTICIAN_NEW)
      }
      12 -> run {
        controller.navigate("logistician/route/new")
      }
      25 -> run {
        controller.popBackStack()
      }
      24 -> run {
        controller.navigate("create_ticket")
      }
      23 -> run {
        controller.popBackStack()
      }
      14 -> run {
        controller.navigate("logistician/drivers")
      }
      5 -> run {
        controller.popBackStack()
      }
      18 -> run {
        controller.popBackStack()
      }
      3 -> run {
        controller.popBackStack()
      }
      4 -> run {
        controller.popBackStack()
      }
      20 -> run {
        controller.popBackStack()
      }
      27 -> run {
        controller.popBackStack()
      }
      2 -> run {
        controller.navigate("messenger/requests")
      }
      10 -> run {
        controller.popBackStack()
      }
      26 -> run {
        controller.popBackStack()
      }
      0 -> run {
        controller.popBackStack()
      }
      9 -> run {
        controller.navigate("signup")
      }
      8 -> run {
        controller.navigate("password_login")
      }
      28 -> run {
        controller.navigate("signup")
      }
      7 -> run {
        controller.navigate("notifications")
      }
      11 -> run {
        controller.navigate("notifications")
      }
      else -> run {
        controller.popBackStack()
      }
    }
  }
}
