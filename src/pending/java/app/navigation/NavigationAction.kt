package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import j2.r

/**
 * Click handler chosen by index. Each index opens one fixed route, and any index without a branch
 * pops the back stack. That includes 0, 1, 2, 13, 22 and 23, which ScreenContent passes in.
 */
internal class NavigationAction(private val navController: NavController, private val index: Int) : () -> Unit {
    override fun invoke() {
        with(navController) {
            when (index) {
                3 -> navigate("edit_profile")
                4 -> navigate("redeem_invite")
                5 -> navigate("notifications")
                6 -> navigate("settings")
                7 -> navigate("wallet")
                8 -> navigate("shift_history")
                9 -> navigate("tools_list")
                10 -> navigate("messenger/support")
                11 -> {
                    // Navigate up; with a single destination on the back stack the task is relaunched up the deep link
                    if (h() == 1) {
                        val activity = b
                        val intentExtras = activity?.intent?.extras
                        // No deep link ids in the extras means this activity was not started from
                        // an explicit deep link. The up target is then rebuilt from the graph
                        // hierarchy.
                        if (intentExtras?.getIntArray(NavController.KEY_DEEP_LINK_IDS) == null) {
                            // Relaunch with the first parent graph whose start destination is not the current child
                            val current = currentDestination!!
                            var childId = current.id
                            var parent = current.parent
                            while (parent != null) {
                                // A parent graph that starts at the child just climbed from would
                                // show the same screen again, so the walk keeps climbing.
                                if (parent.startDestinationId != childId) {
                                    val deepLinkExtras = Bundle()
                                    // The launching intent, and any arguments its deep link
                                    // matches (with defaults added), are forwarded only when that
                                    // intent carries a data URI.
                                    if (activity != null && activity.intent != null && activity.intent.data != null) {
                                        deepLinkExtras.putParcelable(NavController.KEY_DEEP_LINK_INTENT, activity.intent)
                                        val navGraph = c!!
                                        val deepLinkMatch = navGraph.matchDeepLink(NavDeepLinkRequest(activity.intent))
                                        if (deepLinkMatch?.matchingArgs != null) {
                                            deepLinkExtras.putAll(
                                                deepLinkMatch.destination.addInDefaultArgs(deepLinkMatch.matchingArgs)
                                            )
                                        }
                                    }
                                    val taskStackBuilder = NavDeepLinkBuilder(this)
                                    // The rebuilt task holds exactly one entry: the parent graph
                                    // found by the walk.
                                    taskStackBuilder.p.clear()
                                    taskStackBuilder.p.add(r(parent.id, null))
                                    if (taskStackBuilder.i != null) {
                                        taskStackBuilder.E()
                                    }
                                    taskStackBuilder.c.putExtra(NavController.KEY_DEEP_LINK_EXTRAS, deepLinkExtras)
                                    taskStackBuilder.createTaskStackBuilder().startActivities()
                                    activity?.finish()
                                    // The current activity is finished so that only the freshly
                                    // started task remains.
                                    return
                                }
                                childId = parent.id
                                parent = parent.parent
                            }
                            // Reaching the root without a suitable parent does nothing, and no pop
                            // happens either.
                            return
                        }

                        if (f) {
                            val intent = activity!!.intent
                            val extras = intent.extras!!

                            val deepLinkIds = extras.getIntArray(NavController.KEY_DEEP_LINK_IDS)!!.toMutableList()
                            val deepLinkArgsList = extras.getParcelableArrayList<Bundle>(NavController.KEY_DEEP_LINK_ARGS)

                            // The last id and its arguments belong to the deep-linked screen
                            // itself. For example, ids [10, 20, 30] leave [10, 20] to relaunch
                            // with, and 30 is compared with the current destination.
                            var startDestId = deepLinkIds.removeLast()
                            deepLinkArgsList?.removeLast()

                            // A single id leaves nothing to go up to, so nothing happens.
                            if (deepLinkIds.isNotEmpty()) {
                                val destination = NavController.e(graph, startDestId)
                                if (destination is NavGraph) {
                                    // When the removed id is a graph, its start destination is
                                    // what the user actually sees, so that id is compared instead.
                                    startDestId = destination.findStartDestination().id
                                }
                                val current = currentDestination
                                // The relaunch happens only while the user is still on the
                                // deep-linked screen. After moving elsewhere, nothing happens.
                                if (current != null && startDestId == current.id) {
                                    val taskStackBuilder = NavDeepLinkBuilder(this)
                                    val deepLinkExtras = bundleOf(NavController.KEY_DEEP_LINK_INTENT to intent)
                                    val originalDeepLinkExtras = extras.getBundle(NavController.KEY_DEEP_LINK_EXTRAS)
                                    // The original deep link extras are merged in so that the
                                    // relaunched screens keep their arguments.
                                    originalDeepLinkExtras?.let { deepLinkExtras.putAll(it) }
                                    taskStackBuilder.c.putExtra(NavController.KEY_DEEP_LINK_EXTRAS, deepLinkExtras)

                                    deepLinkIds.forEachIndexed { position, destId ->
                                        val arguments = deepLinkArgsList?.get(position)
                                        taskStackBuilder.p.add(r(destId, arguments))
                                        if (taskStackBuilder.i != null) {
                                            taskStackBuilder.E()
                                        }
                                    }
                                    taskStackBuilder.createTaskStackBuilder().startActivities()
                                    activity.finish()
                                }
                            }
                        }
                    } else {
                        popBackStack()
                    }
                }
                12 -> navigate("notifications")
                14 -> navigate("messenger/settings")
                15 -> navigate("reports")
                16 -> navigate("change_password")
                17 -> navigate("about")
                18 -> navigate("legal_document/tos")
                19 -> navigate("legal_document/privacy")
                20 -> navigate("legal_document/eula")
                21 -> navigate("legal_document/ai_consent")
                else -> popBackStack()
            }
        }
    }
}
