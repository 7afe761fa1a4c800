/*
 * Supplies shared configuration blocks for Jetpack Navigation. Some are argument blocks that make
 * a route argument a string, some nullable with a null default and one with a default value.
 * Others are options blocks that pop the back stack up to a destination before navigating. Each
 * instance's kind picks which branch of invoke runs, and the companion builds one instance per
 * kind and exposes them again under argument-style names. The popUpTo options blocks nest another
 * instance of this class as their PopUpToBuilder block, and NavigateAction passes one of them to
 * NavController.navigate.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

// One class for many small configuration blocks; `kind` selects which block runs.
class NavArgConfigLambda(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {
  /**
   * The receiver is cast to the builder the chosen kind expects: NavArgumentBuilder,
   * NavOptionsBuilder or PopUpToBuilder. Handing an instance a different builder throws
   * ClassCastException. After the cast, p1 is smart-cast for the rest of the branch, which is why
   * the later lines in a branch use p1 without casting again.
   */
  override fun invoke(p1: Any?) {
    when (kind) {
      5 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
        // This is the only kind here with a non-null default, so the argument has a value even
        // when none is supplied for it.
        p1.defaultValue = ""
      }
      6 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      0 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      17 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      9 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
        // Nullable is set together with the null default because the navigation library rejects a
        // null default on a non-nullable argument when it builds the argument. Kind 1, kind 27 and
        // the else branch repeat this pair.
        p1.nullable = true
        p1.defaultValue = null
      }
      26 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      27 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
        p1.nullable = true
        p1.defaultValue = null
      }
      28 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      23 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      22 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      1 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
        p1.nullable = true
        p1.defaultValue = null
      }
      15 -> run {
        (p1 as NavOptionsBuilder).popUpTo(0, POP_UP_TO_INCLUSIVE_14)
      }
      13 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      25 -> run {
        (p1 as NavOptionsBuilder).popUpTo("logistician/request/{requestId}", POP_UP_TO_INCLUSIVE_24)
      }
      24 -> run {
        (p1 as PopUpToBuilder).inclusive = true
      }
      14 -> run {
        (p1 as PopUpToBuilder).inclusive = true
      }
      2 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      3 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      19 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      18 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      4 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      12 -> run {
        (p1 as NavOptionsBuilder).popUpTo("messenger/support", POP_UP_TO_INCLUSIVE_11)
        // Single-top keeps a repeat of this navigation from stacking a second copy of the
        // destination on top of itself.
        p1.launchSingleTop = true
      }
      21 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      16 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      20 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      10 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      7 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      8 -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
      }
      11 -> run {
        (p1 as PopUpToBuilder).inclusive = true
      }
      else -> run {
        (p1 as NavArgumentBuilder).type = NavType.StringType
        // Kind 29 and every kind without a branch of its own end up here, as a nullable string
        // argument with a null default.
        p1.nullable = true
        p1.defaultValue = null
      }
    }
  }

  /**
   * Each instance is built once when the companion is first used and is shared by all callers.
   * Arity is 1 because invoke takes exactly one builder. Because invoke goes only by kind, the
   * kind passed to each constructor decides the behaviour, whatever the field is named.
   */
  companion object {
    @JvmField
    val STRING_ARG_0: NavArgConfigLambda = NavArgConfigLambda(1, 0)

    @JvmField
    val NULLABLE_STRING_ARG_1: NavArgConfigLambda = NavArgConfigLambda(1, 1)

    @JvmField
    val STRING_ARG_2: NavArgConfigLambda = NavArgConfigLambda(1, 2)

    @JvmField
    val STRING_ARG_3: NavArgConfigLambda = NavArgConfigLambda(1, 3)

    @JvmField
    val STRING_ARG_4: NavArgConfigLambda = NavArgConfigLambda(1, 4)

    @JvmField
    val EMPTY_STRING_ARG_5: NavArgConfigLambda = NavArgConfigLambda(1, 5)

    @JvmField
    val STRING_ARG_6: NavArgConfigLambda = NavArgConfigLambda(1, 6)

    @JvmField
    val STRING_ARG_7: NavArgConfigLambda = NavArgConfigLambda(1, 7)

    @JvmField
    val STRING_ARG_8: NavArgConfigLambda = NavArgConfigLambda(1, 8)

    @JvmField
    val NULLABLE_STRING_ARG_9: NavArgConfigLambda = NavArgConfigLambda(1, 9)

    @JvmField
    val STRING_ARG_10: NavArgConfigLambda = NavArgConfigLambda(1, 10)

    @JvmField
    val POP_UP_TO_INCLUSIVE_11: NavArgConfigLambda = NavArgConfigLambda(1, 11)

    @JvmField
    val ROUTE_MESSENGER_SUPPORT: NavArgConfigLambda = NavArgConfigLambda(1, 12)

    @JvmField
    val STRING_ARG_13: NavArgConfigLambda = NavArgConfigLambda(1, 13)

    @JvmField
    val POP_UP_TO_INCLUSIVE_14: NavArgConfigLambda = NavArgConfigLambda(1, 14)

    @JvmField
    val POP_UP_TO_ZERO_INCLUSIVE: NavArgConfigLambda = NavArgConfigLambda(1, 15)

    @JvmField
    val STRING_ARG_16: NavArgConfigLambda = NavArgConfigLambda(1, 16)

    @JvmField
    val STRING_ARG_17: NavArgConfigLambda = NavArgConfigLambda(1, 17)

    @JvmField
    val STRING_ARG_18: NavArgConfigLambda = NavArgConfigLambda(1, 18)

    @JvmField
    val STRING_ARG_19: NavArgConfigLambda = NavArgConfigLambda(1, 19)

    @JvmField
    val STRING_ARG_20: NavArgConfigLambda = NavArgConfigLambda(1, 20)

    @JvmField
    val STRING_ARG_21: NavArgConfigLambda = NavArgConfigLambda(1, 21)

    @JvmField
    val STRING_ARG_22: NavArgConfigLambda = NavArgConfigLambda(1, 22)

    @JvmField
    val STRING_ARG_23: NavArgConfigLambda = NavArgConfigLambda(1, 23)

    @JvmField
    val POP_UP_TO_INCLUSIVE_24: NavArgConfigLambda = NavArgConfigLambda(1, 24)

    @JvmField
    val ROUTE_LOGISTICIAN_NEW: NavArgConfigLambda = NavArgConfigLambda(1, 25)

    @JvmField
    val STRING_ARG_26: NavArgConfigLambda = NavArgConfigLambda(1, 26)

    @JvmField
    val NULLABLE_STRING_ARG_27: NavArgConfigLambda = NavArgConfigLambda(1, 27)

    @JvmField
    val STRING_ARG_28: NavArgConfigLambda = NavArgConfigLambda(1, 28)

    @JvmField
    val NULLABLE_STRING_ARG_29: NavArgConfigLambda = NavArgConfigLambda(1, 29)

    // The names the navigation graph uses. Each is one of the shared instances above: a required
    // path segment gets a plain string argument, an argument that may be left off gets a nullable
    // one with a null default (the empty-string default for siteObjectId), and the two navigate()
    // options blocks are the pop-up configurations.
    @JvmField val ARG_MAP: NavArgConfigLambda = STRING_ARG_0
    /**
     * Companion properties initialize in declaration order, so these aliases must stay below the
     * instances they read.
     */
    @JvmField val ARG_SET: NavArgConfigLambda = STRING_ARG_2
    @JvmField val ARG_DRIVER_ID: NavArgConfigLambda = STRING_ARG_3
    @JvmField val ARG_SHORT: NavArgConfigLambda = STRING_ARG_4
    @JvmField val ARG_BYTE: NavArgConfigLambda = STRING_ARG_6
    @JvmField val ARG_URI: NavArgConfigLambda = STRING_ARG_7
    @JvmField val ARG_DATE: NavArgConfigLambda = NULLABLE_STRING_ARG_1
    @JvmField val ARG_UUID: NavArgConfigLambda = STRING_ARG_8
    @JvmField val ARG_OPTIONAL_DEFAULT: NavArgConfigLambda = EMPTY_STRING_ARG_5
    @JvmField val ARG_DEFAULT_NULL: NavArgConfigLambda = NULLABLE_STRING_ARG_9
    @JvmField val ARG_BOOLEAN: NavArgConfigLambda = NULLABLE_STRING_ARG_27
    @JvmField val ARG_INT: NavArgConfigLambda = STRING_ARG_10
    @JvmField val ARG_LONG: NavArgConfigLambda = STRING_ARG_13
    @JvmField val ARG_FLOAT: NavArgConfigLambda = STRING_ARG_16
    /**
     * Names that share an instance configure their arguments identically: ARG_STRING and
     * ARG_STRING_NULLABLE both use kind 29, and ARG_BOOLEAN and ARG_BOOLEAN_NULLABLE both use kind
     * 27.
     */
    @JvmField val ARG_STRING: NavArgConfigLambda = NULLABLE_STRING_ARG_29
    @JvmField val ARG_STRING_NULLABLE: NavArgConfigLambda = NULLABLE_STRING_ARG_29
    @JvmField val ARG_STRING_ARRAY: NavArgConfigLambda = STRING_ARG_17
    @JvmField val ARG_INT_ARRAY: NavArgConfigLambda = STRING_ARG_18
    @JvmField val ARG_BOOLEAN_NULLABLE: NavArgConfigLambda = NULLABLE_STRING_ARG_27
    @JvmField val ARG_REFERENCE: NavArgConfigLambda = STRING_ARG_19
    @JvmField val ARG_ENUM: NavArgConfigLambda = STRING_ARG_20
    @JvmField val ARG_PARCELABLE: NavArgConfigLambda = STRING_ARG_21
    @JvmField val ARG_LIST: NavArgConfigLambda = STRING_ARG_22
    @JvmField val ARG_POP_UP_TO_INCLUSIVE: NavArgConfigLambda = STRING_ARG_23
    /**
     * Kinds 15 and 12 cast their receiver to NavOptionsBuilder, so these two aliases fail if used
     * inside an argument declaration.
     */
    @JvmField val ARG_SERIALIZABLE: NavArgConfigLambda = POP_UP_TO_ZERO_INCLUSIVE
    @JvmField val ARG_DOUBLE: NavArgConfigLambda = ROUTE_MESSENGER_SUPPORT
  }
}
