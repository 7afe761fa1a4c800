/*
 * Sets the type, nullability and default of each navigation argument, with one shared instance per
 * argument. A NavArgumentInit holds only an index, and when it is called with a NavArgumentBuilder
 * that index picks what to set. The companion builds one instance for each index from 0 to 17 and
 * then gives each a second, descriptive name that refers to the same object.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Because it implements Function1<NavArgumentBuilder, Unit>, an instance can be passed wherever a
 * NavArgumentBuilder.() -> Unit lambda is expected; argIndex is fixed at construction.
 */
internal class NavArgumentInit(
    private val argIndex: Int,
) : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // Only type, nullable and defaultValue are set, and the builder keeps its own value for
        // anything else. Index 17 and any index outside 0 to 16, negative or larger, fall to else
        // and become a plain String argument.
        when (argIndex) {
            // ARG_0 - String nullable with null default
            0 -> {
                builder.type = NavType.StringType
                // A null default is accepted only on a nullable argument, so nullable is set with
                // it, and having a default lets the route leave the argument out.
                builder.nullable = true
                builder.defaultValue = null
            }
            // ARG_1 - String with "incoming" default
            1 -> {
                builder.type = NavType.StringType
                // The default makes this argument optional, and a missing value reads as this
                // string.
                builder.defaultValue = "incoming"
            }
            // ARG_2 - ARG_10 - String type
            2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                builder.type = NavType.StringType
            }
            11 -> {
                // This is the only integer argument and it has no default, so the route has to
                // supply a value that parses as an Int.
                builder.type = NavType.IntType
            }
            // ARG_12 - String with "installation" default
            12 -> {
                builder.type = NavType.StringType
                builder.defaultValue = "installation"
            }
            // ARG_13 - ARG_15 - String type
            13, 14, 15 -> {
                builder.type = NavType.StringType
            }
            // ARG_16 - String nullable with null default
            16 -> {
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            // ARG_17 - String type
            else -> {
                builder.type = NavType.StringType
            }
        }
    }

    companion object {
        val ARG_0: NavArgumentInit = NavArgumentInit(0)

        val ARG_1: NavArgumentInit = NavArgumentInit(1)

        val ARG_2: NavArgumentInit = NavArgumentInit(2)

        val ARG_3: NavArgumentInit = NavArgumentInit(3)

        val ARG_4: NavArgumentInit = NavArgumentInit(4)

        val ARG_5: NavArgumentInit = NavArgumentInit(5)

        val ARG_6: NavArgumentInit = NavArgumentInit(6)

        val ARG_7: NavArgumentInit = NavArgumentInit(7)

        val ARG_8: NavArgumentInit = NavArgumentInit(8)

        val ARG_9: NavArgumentInit = NavArgumentInit(9)

        val ARG_10: NavArgumentInit = NavArgumentInit(10)

        val ARG_11: NavArgumentInit = NavArgumentInit(11)

        val ARG_12: NavArgumentInit = NavArgumentInit(12)

        val ARG_13: NavArgumentInit = NavArgumentInit(13)

        val ARG_14: NavArgumentInit = NavArgumentInit(14)

        val ARG_15: NavArgumentInit = NavArgumentInit(15)

        val ARG_16: NavArgumentInit = NavArgumentInit(16)

        val ARG_17: NavArgumentInit = NavArgumentInit(17)

        // The names the navigation graph uses, one per argument, in the order of the indexes above.
        val ARG_TRANSFER_BATCH_ID: NavArgumentInit = ARG_0
        /**
         * These are aliases, not new instances: ARG_HUB_TAB === ARG_1, so it carries the
         * "incoming" default from index 1.
         */
        val ARG_HUB_TAB: NavArgumentInit = ARG_1
        val ARG_TRANSFER_ID: NavArgumentInit = ARG_2
        val ARG_KIT_ID: NavArgumentInit = ARG_3
        val ARG_DISPATCH_KIT_ID: NavArgumentInit = ARG_4
        val ARG_KIT_BATCH_ID: NavArgumentInit = ARG_5
        val ARG_RETURN_REQUEST_TRANSFER_ID: NavArgumentInit = ARG_6
        val ARG_RETURN_PICKUP_TRANSFER_ID: NavArgumentInit = ARG_7
        val ARG_RETURN_DELIVER_TRANSFER_ID: NavArgumentInit = ARG_8
        val ARG_RETURN_ACCEPT_TRANSFER_ID: NavArgumentInit = ARG_9
        val ARG_CAMERA_SHIFT_ID: NavArgumentInit = ARG_10
        val ARG_CAMERA_SLOT_INDEX: NavArgumentInit = ARG_11
        val ARG_CAMERA_WORK_DOMAIN: NavArgumentInit = ARG_12
        val ARG_CABINET_ID: NavArgumentInit = ARG_13
        val ARG_CHAT_TICKET_ID: NavArgumentInit = ARG_14
        val ARG_TICKET_ID: NavArgumentInit = ARG_15
        val ARG_CHAT_USER_PHONE: NavArgumentInit = ARG_16
        val ARG_PHONE: NavArgumentInit = ARG_17
    }
}
