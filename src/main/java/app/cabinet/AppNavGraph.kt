/*
 * Registers every screen route of the app's navigation host and performs the jumps that screens
 * trigger, both through one function object whose integer kind picks the behaviour. Invoked with
 * kind 17, the object treats its argument as a NavGraphBuilder, and buildNavGraph adds each route
 * template with its argument definitions and a content object built from the same controller and a
 * selector number. Every other active kind drives the shared NavHostController, usually to a route
 * string built from the argument, which may be an id, a role set, a DTO or a whole route. Those
 * built strings must keep matching the templates added in buildNavGraph, because the controller
 * only resolves a route already present in its graph and throws otherwise. The private overloads
 * at the end turn each content class into the composable lambda that composable() expects.
 */
package app.cabinet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation3.NavArgConfigLambda
import app.navigation3.NavArgumentInit
import app.navigation3.NavComposableRoute
import app.navigation3.NavDestinationContent
import app.navigation3.NavHostContent
import app.navigation3.RouteContent
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDto
import kotlin.jvm.internal.Lambda

/** Объединённые лямбды навигации: построение графа NavHost и переходы по маршрутам; ветка выбирается по [kind]. */
class AppNavGraph(
    val navController: NavHostController,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /** Over a controller held as a NavController (the curator drawer's); it is the NavHost's underneath. */
    constructor(navController: androidx.navigation.NavController, kind: Int) : this(navController as NavHostController, kind)


    /**
     * Adds each destination in a fixed order, one composable() call per route. A call takes the
     * route template, the NavArgument list for the template's placeholders, and content made from
     * this controller plus a selector number. Four content classes share the work, and the number
     * picks the screen within a class. Within one class no number appears twice here, so each
     * class-and-number pair backs exactly one route. The same number in two classes means two
     * unrelated screens: for example, NavHostContent 17 is driver/home while NavDestinationContent
     * 17 is signup. Invoke reaches this method through kind 17.
     */
    fun buildNavGraph(navGraphBuilder: NavGraphBuilder) {
        // Routes without placeholders pass no argument list, so composable() falls back to its
        // empty default. The integer given to composableLambdaInstance is ignored by the wrappers
        // below, so changing it has no effect on what is shown.
        navGraphBuilder.composable("auth_phone", content = composableLambdaInstance(1837548134, true, NavHostContent(this.navController, 19)))
        navGraphBuilder.composable("login", content = composableLambdaInstance(1047520477, true, NavHostContent(this.navController, 27)))
        navGraphBuilder.composable("password_login", content = composableLambdaInstance(-1100880354, true, NavDestinationContent(this.navController, 4)))
        navGraphBuilder.composable("forgot_password", content = composableLambdaInstance(1045686111, true, NavDestinationContent(this.navController, 11)))
        navGraphBuilder.composable("signup", content = composableLambdaInstance(-1102714720, true, NavDestinationContent(this.navController, 17)))
        // A navArgument name must equal the placeholder inside the braces of the template. If the
        // two drift apart, the value in the built route is never bound to the argument the screen
        // reads.
        navGraphBuilder.composable("otp/{phone}", listOf(navArgument("phone", NavArgumentInit.ARG_PHONE)), content = composableLambdaInstance(1043851745, true, RouteContent(this.navController, 3)))
        navGraphBuilder.composable("terms", content = composableLambdaInstance(-1104549086, true, RouteContent(this.navController, 12)))
        navGraphBuilder.composable("role_select", content = composableLambdaInstance(1042017379, true, RouteContent(this.navController, 21)))
        navGraphBuilder.composable("instructions", content = composableLambdaInstance(-1106383452, true, NavComposableRoute(this.navController, 6)))
        navGraphBuilder.composable("installer_invite", content = composableLambdaInstance(1040183013, true, NavComposableRoute(this.navController, 15)))
        // This is the fallback target of invoke kind 9. It is used when the role set is empty or
        // its first role has no dedicated home route.
        navGraphBuilder.composable("main", content = composableLambdaInstance(-1529791565, true, NavComposableRoute(this.navController, 21)))
        // The foreman, coordinator and curator home routes below are three of the ten
        // role-specific targets chosen in invoke kind 9.
        navGraphBuilder.composable("foreman_main", content = composableLambdaInstance(616774900, true, NavHostContent(this.navController, 1)))
        navGraphBuilder.composable("coordinator_main", content = composableLambdaInstance(-1531625931, true, NavHostContent(this.navController, 11)))
        navGraphBuilder.composable("curator_main", content = composableLambdaInstance(614940534, true, NavHostContent(this.navController, 16)))
        navGraphBuilder.composable("driver/home", content = composableLambdaInstance(-1533460297, true, NavHostContent(this.navController, 17)))
        // Invoke kind 11 builds the concrete form of this route. For example, routeId 8 gives
        // "driver/route/8/map". The trailing "/map" segment is part of the match, so the builder
        // and this template have to change together.
        navGraphBuilder.composable("driver/route/{routeId}/map", listOf(navArgument("routeId", NavArgConfigLambda.ARG_MAP)), content = composableLambdaInstance(613106168, true, NavHostContent(this.navController, 18)))
        // Invoke kind 10 targets this template by appending its argument after "driver/point/".
        navGraphBuilder.composable("driver/point/{pointId}", listOf(navArgument("pointId", NavArgConfigLambda.ARG_SET)), content = composableLambdaInstance(-1535294663, true, NavHostContent(this.navController, 20)))
        // This is the logistician home chosen in invoke kind 9. The next routes are reached from
        // invoke kinds 15 (driver), 14 and 16 (route) and 13 (request).
        navGraphBuilder.composable("logistician/home", content = composableLambdaInstance(611271802, true, NavHostContent(this.navController, 21)))
        navGraphBuilder.composable("logistician/drivers", content = composableLambdaInstance(-1537129029, true, NavHostContent(this.navController, 22)))
        navGraphBuilder.composable("logistician/driver/{driverId}", listOf(navArgument("driverId", NavArgConfigLambda.ARG_DRIVER_ID)), content = composableLambdaInstance(609437436, true, NavHostContent(this.navController, 23)))
        navGraphBuilder.composable("logistician/route/{routeId}", listOf(navArgument("routeId", NavArgConfigLambda.ARG_SHORT)), content = composableLambdaInstance(589259410, true, NavHostContent(this.navController, 24)))
        navGraphBuilder.composable("logistician/route/new", content = composableLambdaInstance(-1559141421, true, NavHostContent(this.navController, 25)))
        navGraphBuilder.composable("logistician/request/{requestId}", listOf(navArgument("requestId", NavArgConfigLambda.ARG_BYTE)), content = composableLambdaInstance(587425044, true, NavHostContent(this.navController, 26)))
        navGraphBuilder.composable("settings", content = composableLambdaInstance(-1560975787, true, NavHostContent(this.navController, 28)))
        navGraphBuilder.composable("change_password", content = composableLambdaInstance(585590678, true, NavHostContent(this.navController, 29)))
        // The name segment is a query argument, so a navigation such as "curator/shift_admin/5"
        // with no "?name=" still matches. In that case the value comes from whatever the ARG_DATE
        // configuration sets up for a missing query argument.
        navGraphBuilder.composable("curator/shift_admin/{userId}?name={name}", listOf(navArgument("userId", NavArgConfigLambda.ARG_URI), navArgument("name", NavArgConfigLambda.ARG_DATE)), content = composableLambdaInstance(-1562810153, true, NavDestinationContent(this.navController, 0)))
        navGraphBuilder.composable("reports", content = composableLambdaInstance(583756312, true, NavDestinationContent(this.navController, 1)))
        navGraphBuilder.composable("about", content = composableLambdaInstance(-1564644519, true, NavDestinationContent(this.navController, 2)))
        navGraphBuilder.composable("legal_document/{type}", listOf(navArgument("type", NavArgConfigLambda.ARG_UUID)), content = composableLambdaInstance(581921946, true, NavDestinationContent(this.navController, 3)))
        // Both siteObjectId and batchId are query arguments. Either or both can be left out of the
        // navigated string, and each missing one is then governed by its own argument
        // configuration.
        navGraphBuilder.composable("tools/transfer/new?siteObjectId={siteObjectId}&batchId={batchId}", listOf(navArgument("siteObjectId", NavArgConfigLambda.ARG_OPTIONAL_DEFAULT), navArgument("batchId", NavArgumentInit.ARG_TRANSFER_BATCH_ID)), content = composableLambdaInstance(-1566478885, true, NavDestinationContent(this.navController, 5)))
        navGraphBuilder.composable("tools/transfers/incoming", content = composableLambdaInstance(-1586656911, true, NavDestinationContent(this.navController, 6)))
        navGraphBuilder.composable("tools/hub?tab={tab}", listOf(navArgument("tab", NavArgumentInit.ARG_HUB_TAB)), content = composableLambdaInstance(559909554, true, NavDestinationContent(this.navController, 7)))
        navGraphBuilder.composable("tools/transfer/{transferId}", listOf(navArgument("transferId", NavArgumentInit.ARG_TRANSFER_ID)), content = composableLambdaInstance(-1588491277, true, NavDestinationContent(this.navController, 8)))
        navGraphBuilder.composable("tool-kits", content = composableLambdaInstance(558075188, true, NavDestinationContent(this.navController, 9)))
        navGraphBuilder.composable("tool-kits/new", content = composableLambdaInstance(-1590325643, true, NavDestinationContent(this.navController, 10)))
        navGraphBuilder.composable("tool-kits/{kitId}", listOf(navArgument("kitId", NavArgumentInit.ARG_KIT_ID)), content = composableLambdaInstance(556240822, true, NavDestinationContent(this.navController, 12)))
        navGraphBuilder.composable("tool-kits/{kitId}/dispatch", listOf(navArgument("kitId", NavArgumentInit.ARG_DISPATCH_KIT_ID)), content = composableLambdaInstance(-1592160009, true, NavDestinationContent(this.navController, 13)))
        navGraphBuilder.composable("tool-kits/batch/{batchId}", listOf(navArgument("batchId", NavArgumentInit.ARG_KIT_BATCH_ID)), content = composableLambdaInstance(554406456, true, NavDestinationContent(this.navController, 14)))
        navGraphBuilder.composable("tools/return-request/{transferId}", listOf(navArgument("transferId", NavArgumentInit.ARG_RETURN_REQUEST_TRANSFER_ID)), content = composableLambdaInstance(-1593994375, true, NavDestinationContent(this.navController, 15)))
        navGraphBuilder.composable("tools/return-pickup/{transferId}", listOf(navArgument("transferId", NavArgumentInit.ARG_RETURN_PICKUP_TRANSFER_ID)), content = composableLambdaInstance(552572090, true, NavDestinationContent(this.navController, 16)))
        navGraphBuilder.composable("tools/return-deliver/{transferId}", listOf(navArgument("transferId", NavArgumentInit.ARG_RETURN_DELIVER_TRANSFER_ID)), content = composableLambdaInstance(532394064, true, NavDestinationContent(this.navController, 18)))
        navGraphBuilder.composable("tools/return-accept/{transferId}", listOf(navArgument("transferId", NavArgumentInit.ARG_RETURN_ACCEPT_TRANSFER_ID)), content = composableLambdaInstance(-1616006767, true, NavDestinationContent(this.navController, 19)))
        navGraphBuilder.composable("curator/returns", content = composableLambdaInstance(530559698, true, NavDestinationContent(this.navController, 20)))
        navGraphBuilder.composable("curator/alerts/feed", content = composableLambdaInstance(-1617841133, true, NavDestinationContent(this.navController, 21)))
        navGraphBuilder.composable("camera", content = composableLambdaInstance(528725332, true, NavDestinationContent(this.navController, 22)))
        // The else branch of invoke builds "camera/<shiftId>/0" for this template. That always
        // fixes slotIndex at 0 and never adds the workDomain query part.
        navGraphBuilder.composable("camera/{shiftId}/{slotIndex}?workDomain={workDomain}", listOf(navArgument("shiftId", NavArgumentInit.ARG_CAMERA_SHIFT_ID), navArgument("slotIndex", NavArgumentInit.ARG_CAMERA_SLOT_INDEX), navArgument("workDomain", NavArgumentInit.ARG_CAMERA_WORK_DOMAIN)), content = composableLambdaInstance(-1619675499, true, NavDestinationContent(this.navController, 23)))
        navGraphBuilder.composable("profile", content = composableLambdaInstance(526890966, true, NavDestinationContent(this.navController, 24)))
        navGraphBuilder.composable("edit_profile", content = composableLambdaInstance(-1621509865, true, NavDestinationContent(this.navController, 25)))
        navGraphBuilder.composable("notifications", content = composableLambdaInstance(525056600, true, NavDestinationContent(this.navController, 26)))
        navGraphBuilder.composable("curator/photo-queue", content = composableLambdaInstance(-1623344231, true, NavDestinationContent(this.navController, 27)))
        navGraphBuilder.composable("wallet", content = composableLambdaInstance(-1643522257, true, NavDestinationContent(this.navController, 28)))
        navGraphBuilder.composable("withdraw", content = composableLambdaInstance(503044208, true, NavDestinationContent(this.navController, 29)))
        // Invoke kind 0 navigates here by appending its argument after "wallet/accrue/".
        navGraphBuilder.composable("wallet/accrue/{cabinetId}", listOf(navArgument("cabinetId", NavArgumentInit.ARG_CABINET_ID)), content = composableLambdaInstance(-1645356623, true, RouteContent(this.navController, 0)))
        navGraphBuilder.composable("wallet/acts", content = composableLambdaInstance(501209842, true, RouteContent(this.navController, 1)))
        navGraphBuilder.composable("wallet/f3", content = composableLambdaInstance(-1647190989, true, RouteContent(this.navController, 2)))
        navGraphBuilder.composable("wallet/f3/hour-rates", content = composableLambdaInstance(499375476, true, RouteContent(this.navController, 4)))
        navGraphBuilder.composable("wallet/f3/earnings", content = composableLambdaInstance(-1649025355, true, RouteContent(this.navController, 5)))
        navGraphBuilder.composable("wallet/f3/payouts", content = composableLambdaInstance(497541110, true, RouteContent(this.navController, 6)))
        navGraphBuilder.composable("wallet/f3/balance", content = composableLambdaInstance(-1650859721, true, RouteContent(this.navController, 7)))
        navGraphBuilder.composable("support", content = composableLambdaInstance(495706744, true, RouteContent(this.navController, 8)))
        navGraphBuilder.composable("chat", content = composableLambdaInstance(475528718, true, RouteContent(this.navController, 9)))
        navGraphBuilder.composable("curator/chats", content = composableLambdaInstance(-1672872113, true, RouteContent(this.navController, 10)))
        // ticketId sits in the path and must be present to match. userPhone is a query argument
        // and may be left off the navigated string.
        navGraphBuilder.composable("curator/chat/{ticketId}?userPhone={userPhone}", listOf(navArgument("ticketId", NavArgumentInit.ARG_CHAT_TICKET_ID), navArgument("userPhone", NavArgumentInit.ARG_CHAT_USER_PHONE)), content = composableLambdaInstance(473694352, true, RouteContent(this.navController, 11)))
        navGraphBuilder.composable("create_ticket", content = composableLambdaInstance(-1674706479, true, RouteContent(this.navController, 13)))
        navGraphBuilder.composable("ticket_detail/{ticketId}", listOf(navArgument("ticketId", NavArgumentInit.ARG_TICKET_ID)), content = composableLambdaInstance(471859986, true, RouteContent(this.navController, 14)))
        navGraphBuilder.composable("shift_history", content = composableLambdaInstance(-1676540845, true, RouteContent(this.navController, 15)))
        navGraphBuilder.composable("curator/photos", content = composableLambdaInstance(470025620, true, RouteContent(this.navController, 16)))
        navGraphBuilder.composable("foreman/photos", content = composableLambdaInstance(-1678375211, true, RouteContent(this.navController, 17)))
        navGraphBuilder.composable("photo_gallery", content = composableLambdaInstance(468191254, true, RouteContent(this.navController, 18)))
        // Invoke kinds 1 and 2 both build "photo_detail/<argument>" for this template.
        navGraphBuilder.composable("photo_detail/{photoId}", content = composableLambdaInstance(-1680209577, true, RouteContent(this.navController, 19)))
        navGraphBuilder.composable("debug_settings", content = composableLambdaInstance(-1700387603, true, RouteContent(this.navController, 20)))
        navGraphBuilder.composable("tools_list", content = composableLambdaInstance(446178862, true, NavComposableRoute(this.navController, 0)))
        navGraphBuilder.composable("tool_issue", content = composableLambdaInstance(-1702221969, true, NavComposableRoute(this.navController, 1)))
        // This template and the plain "tool_issue" above are separate destinations. Navigating to
        // "tool_issue" alone opens the earlier one, because this template requires a segment after
        // the slash.
        navGraphBuilder.composable("tool_issue/{installerId}", listOf(navArgument("installerId", NavArgConfigLambda.ARG_DEFAULT_NULL)), content = composableLambdaInstance(444344496, true, NavComposableRoute(this.navController, 2)))
        // Only a query part follows the path, so "coordinator/create_request" with no batchId also
        // matches this destination.
        navGraphBuilder.composable("coordinator/create_request?batchId={batchId}", listOf(navArgument("batchId", NavArgConfigLambda.ARG_BOOLEAN)), content = composableLambdaInstance(-1704056335, true, NavComposableRoute(this.navController, 3)))
        // Invoke kind 3 builds "shift_detail/<argument>" to reach this destination.
        navGraphBuilder.composable("shift_detail/{shiftId}", listOf(navArgument("shiftId", NavArgConfigLambda.ARG_INT)), content = composableLambdaInstance(442510130, true, NavComposableRoute(this.navController, 4)))
        // Invoke kind 19 reaches this destination from a CoordinatorTeamMemberDto by appending
        // that object's id.
        navGraphBuilder.composable("coordinator/team_member/{userId}", listOf(navArgument("userId", NavArgConfigLambda.ARG_LONG)), content = composableLambdaInstance(-1705890701, true, NavComposableRoute(this.navController, 5)))
        navGraphBuilder.composable("curator/tools", content = composableLambdaInstance(440675764, true, NavComposableRoute(this.navController, 7)))
        navGraphBuilder.composable("curator/support", content = composableLambdaInstance(-1707725067, true, NavComposableRoute(this.navController, 8)))
        // Invoke kinds 21, 22 and 23 all build "curator/user/<argument>" to reach this
        // destination.
        navGraphBuilder.composable("curator/user/{userId}", listOf(navArgument("userId", NavArgConfigLambda.ARG_FLOAT)), content = composableLambdaInstance(438841398, true, NavComposableRoute(this.navController, 9)))
        navGraphBuilder.composable("curator/analytics", content = composableLambdaInstance(418663372, true, NavComposableRoute(this.navController, 10)))
        navGraphBuilder.composable("curator/ai-dashboard", content = composableLambdaInstance(-1729737459, true, NavComposableRoute(this.navController, 11)))
        navGraphBuilder.composable("curator/insights", content = composableLambdaInstance(416829006, true, NavComposableRoute(this.navController, 12)))
        // The whole search query travels in the q query argument, so a route with no "?q=" still
        // matches this destination.
        navGraphBuilder.composable("curator/ai-photo-search-ui?q={q}", listOf(navArgument("q", NavArgConfigLambda.ARG_STRING)), content = composableLambdaInstance(-1731571825, true, NavComposableRoute(this.navController, 13)))
        navGraphBuilder.composable("curator/search", content = composableLambdaInstance(414994640, true, NavComposableRoute(this.navController, 14)))
        navGraphBuilder.composable("redeem_invite", content = composableLambdaInstance(-1733406191, true, NavComposableRoute(this.navController, 16)))
        navGraphBuilder.composable("request_tool/{foremanId}", listOf(navArgument("foremanId", NavArgConfigLambda.ARG_STRING_NULLABLE)), content = composableLambdaInstance(413160274, true, NavComposableRoute(this.navController, 17)))
        navGraphBuilder.composable("foreman/installer/{installerId}", listOf(navArgument("installerId", NavArgConfigLambda.ARG_STRING_ARRAY)), content = composableLambdaInstance(-1735240557, true, NavComposableRoute(this.navController, 18)))
        // Invoke kinds 5 to 8 and 26 to 28 build "messenger/conversation/<threadId>" without a
        // topicId part. Those navigations reach this destination with topicId left to its argument
        // configuration.
        navGraphBuilder.composable("messenger/conversation/{threadId}?topicId={topicId}", listOf(navArgument("threadId", NavArgConfigLambda.ARG_INT_ARRAY), navArgument("topicId", NavArgConfigLambda.ARG_BOOLEAN_NULLABLE)), content = composableLambdaInstance(411325908, true, NavComposableRoute(this.navController, 19)))
        navGraphBuilder.composable("messenger/hub", content = composableLambdaInstance(-1737074923, true, NavComposableRoute(this.navController, 20)))
        navGraphBuilder.composable("messenger/topics/{threadId}", listOf(navArgument("threadId", NavArgConfigLambda.ARG_REFERENCE)), content = composableLambdaInstance(-1757252949, true, NavComposableRoute(this.navController, 22)))
        navGraphBuilder.composable("messenger/create-group", content = composableLambdaInstance(389313516, true, NavComposableRoute(this.navController, 23)))
        navGraphBuilder.composable("messenger/settings", content = composableLambdaInstance(-1759087315, true, NavComposableRoute(this.navController, 24)))
        navGraphBuilder.composable("messenger/support", content = composableLambdaInstance(387479150, true, NavComposableRoute(this.navController, 25)))
        navGraphBuilder.composable("messenger/support/inbox", content = composableLambdaInstance(-1760921681, true, NavComposableRoute(this.navController, 26)))
        navGraphBuilder.composable("messenger/requests", content = composableLambdaInstance(385644784, true, NavComposableRoute(this.navController, 27)))
        // Invoke kind 4 builds "messenger/group/<argument>" to reach this destination.
        navGraphBuilder.composable("messenger/group/{threadId}", listOf(navArgument("threadId", NavArgConfigLambda.ARG_ENUM)), content = composableLambdaInstance(-1762756047, true, NavComposableRoute(this.navController, 28)))
        // The factory home routes from here through factory/engineer_main are role targets chosen
        // in invoke kind 9.
        navGraphBuilder.composable("factory/worker_main", content = composableLambdaInstance(383810418, true, NavComposableRoute(this.navController, 29)))
        navGraphBuilder.composable("factory/senior_worker_main", content = composableLambdaInstance(-1764590413, true, NavHostContent(this.navController, 0)))
        navGraphBuilder.composable("factory/chief_main", content = composableLambdaInstance(381976052, true, NavHostContent(this.navController, 2)))
        navGraphBuilder.composable("factory/supplier_main", content = composableLambdaInstance(177913757, true, NavHostContent(this.navController, 3)))
        navGraphBuilder.composable("factory/engineer_main", content = composableLambdaInstance(-1970487074, true, NavHostContent(this.navController, 4)))
        navGraphBuilder.composable("factory/idle/reasons", content = composableLambdaInstance(176079391, true, NavHostContent(this.navController, 5)))
        navGraphBuilder.composable("factory/facility/switch", content = composableLambdaInstance(-1972321440, true, NavHostContent(this.navController, 6)))
        // "role_select_v2" is a separate literal route, and nothing in invoke builds it.
        navGraphBuilder.composable("role_select_v2", content = composableLambdaInstance(174245025, true, NavHostContent(this.navController, 7)))
        navGraphBuilder.composable("batches", content = composableLambdaInstance(-1974155806, true, NavHostContent(this.navController, 8)))
        navGraphBuilder.composable("batches/new", content = composableLambdaInstance(172410659, true, NavHostContent(this.navController, 9)))
        // Invoke kind 18 builds "batches/<argument>" to reach this destination. The literal
        // "batches/new" above is a different template from this one.
        navGraphBuilder.composable("batches/{batchId}", listOf(navArgument("batchId", NavArgConfigLambda.ARG_PARCELABLE)), content = composableLambdaInstance(-1975990172, true, NavHostContent(this.navController, 10)))
        navGraphBuilder.composable("object_history/{objectId}", listOf(navArgument("objectId", NavArgConfigLambda.ARG_LIST)), content = composableLambdaInstance(170576293, true, NavHostContent(this.navController, 12)))
        navGraphBuilder.composable("object_v3/{objectId}", listOf(navArgument("objectId", NavArgConfigLambda.ARG_POP_UP_TO_INCLUSIVE)), content = composableLambdaInstance(-1977824538, true, NavHostContent(this.navController, 13)))
        navGraphBuilder.composable("installer_tasks", content = composableLambdaInstance(-1998002564, true, NavHostContent(this.navController, 14)))
        // Registration ends here. A route string that invoke builds with no template in this
        // method would make navigate throw at run time.
        navGraphBuilder.composable("pending_actions", content = composableLambdaInstance(148563901, true, NavHostContent(this.navController, 15)))
    }

    /**
     * Returns Unit from each active branch, except kind 17, which returns Unit only after the
     * graph is built. The parameter is untyped, so each branch casts or stringifies p0 to suit its
     * own route. A value of the wrong type surfaces as a ClassCastException inside the branch, not
     * at the call site.
     */
    override fun invoke(p0: Any?): Any? {
        // Kinds without a branch of their own, including 24, 25 and any number outside 0 to 28,
        // fall through to the else branch and open the camera route.
        when (this.kind) {
            28 -> {
                // String concatenation turns p0 into text with toString, so a null p0 yields
                // "messenger/conversation/null" rather than an error. For example, p0 = 57
                // navigates to "messenger/conversation/57".
                this.navController.navigate("messenger/conversation/" + p0)
                return Unit
            }
            27 -> {
                this.navController.navigate("messenger/conversation/" + p0)
                return Unit
            }
            26 -> {
                this.navController.navigate("messenger/conversation/" + p0)
                return Unit
            }
            // Unlike the navigation branches, this returns a Boolean rather than Unit. It is true
            // when the destination's key is not in the controller's map. p0 must be a
            // NavDestination or the cast throws.
//PENDING             25 -> return !this.navController.m.containsKey((p0 as NavDestination).y)
            // Same predicate as kind 25. The two are separate kinds, so changing one does not
            // change the other.
//PENDING             24 -> return !this.navController.m.containsKey((p0 as NavDestination).y)
            23 -> {
                // For example, p0 = "u1" opens "curator/user/u1", which matches the
                // curator/user/{userId} template.
                this.navController.navigate("curator/user/" + p0)
                return Unit
            }
            22 -> {
                this.navController.navigate("curator/user/" + p0)
                return Unit
            }
            21 -> {
                this.navController.navigate("curator/user/" + p0)
                return Unit
            }
            20 -> {
                // Here p0 must already be a complete route string that matches a registered
                // template. Anything that is not a String fails the cast before navigation starts.
                this.navController.navigate(p0 as String)
                return Unit
            }
            19 -> {
                // The cast requires a CoordinatorTeamMemberDto. Only its id goes into the route,
                // so no other field of the DTO reaches the destination.
                val arg = p0 as CoordinatorTeamMemberDto
                if (this.navController != null) {
                    this.navController.navigate("coordinator/team_member/" + arg.id)
                }
                return Unit
            }
            18 -> {
                // For example, p0 = 3 gives "batches/3", which matches the batches/{batchId}
                // template rather than the literal "batches/new".
                this.navController.navigate("batches/" + p0)
                return Unit
            }
            17 -> {
                // This branch is how the object serves as the NavHost graph builder. The
                // NavGraphBuilder arrives as p0, and every route is added on this one call.
                buildNavGraph(p0 as NavGraphBuilder)
                return Unit
            }
            16 -> {
                // Kinds 16 and 14 build the same "logistician/route/<argument>" string, so they
                // differ only in where they are created.
                this.navController.navigate("logistician/route/" + p0)
                return Unit
            }
            15 -> {
                this.navController.navigate("logistician/driver/" + p0)
                return Unit
            }
            14 -> {
                this.navController.navigate("logistician/route/" + p0)
                return Unit
            }
            13 -> {
                // For example, p0 = 12 gives "logistician/request/12", matching the
                // logistician/request/{requestId} template.
                this.navController.navigate("logistician/request/" + p0)
                return Unit
            }
            12 -> {
                // This branch ignores p0 and always opens the plain camera route. It never opens
                // the shift-and-slot variant.
                this.navController.navigate("camera")
                return Unit
            }
            11 -> {
                // For example, p0 = 8 becomes "driver/route/8/map". The "/map" suffix is required
                // by the registered template.
                this.navController.navigate("driver/route/" + p0 + "/map")
                return Unit
            }
            10 -> {
                this.navController.navigate("driver/point/" + p0)
                return Unit
            }
            9 -> {
                // p0 must be a Set. Only its first element in iteration order matters, so with
                // several roles the set's ordering decides which home screen opens.
                val set = p0 as Set<*>
                // An empty set gives null here, which fails every comparison below and routes to
                // "main". A non-empty set whose first element is not a UserRole fails this cast.
                val elFirstOrNull = set.firstOrNull() as UserRole?
                val str = if (elFirstOrNull == UserRole.FOREMAN) {
                    "foreman_main"
                } else if (elFirstOrNull == UserRole.COORDINATOR) {
                    "coordinator_main"
                } else if (elFirstOrNull == UserRole.CURATOR) {
                    "curator_main"
                } else if (elFirstOrNull == UserRole.PRODUCTION_CHIEF) {
                    "factory/chief_main"
                } else if (elFirstOrNull == UserRole.SENIOR_WORKER) {
                    "factory/senior_worker_main"
                } else if (elFirstOrNull == UserRole.WORKER) {
                    "factory/worker_main"
                } else if (elFirstOrNull == UserRole.SUPPLIER) {
                    "factory/supplier_main"
                } else if (elFirstOrNull == UserRole.ENGINEER) {
                    "factory/engineer_main"
                } else if (elFirstOrNull == UserRole.DRIVER) {
                    "driver/home"
                } else if (elFirstOrNull == UserRole.LOGISTICIAN) {
                    "logistician/home"
                } else {
                    "main"
                }
                // Only this role-based jump and the kind 6 conversation jump pass a second
                // argument to navigate. The extra argument here is
                // NavArgConfigLambda.ARG_SERIALIZABLE, which supplies navigation options the plain
                // jumps do not set. For example, a set whose first role is DRIVER ends here with
                // "driver/home".
                this.navController.navigate(str, NavArgConfigLambda.ARG_SERIALIZABLE)
                return Unit
            }
            8 -> {
                this.navController.navigate("messenger/conversation/" + p0)
                return Unit
            }
            7 -> {
                this.navController.navigate("messenger/conversation/" + p0)
                return Unit
            }
            6 -> {
                // This conversation jump differs from kinds 5, 7 and 8 only by passing
                // NavArgConfigLambda.ARG_DOUBLE as navigate's second argument.
                this.navController.navigate("messenger/conversation/" + p0, NavArgConfigLambda.ARG_DOUBLE)
                return Unit
            }
            5 -> {
                this.navController.navigate("messenger/conversation/" + p0)
                return Unit
            }
            4 -> {
                // For example, p0 = 4 gives "messenger/group/4", which matches the
                // messenger/group/{threadId} template.
                this.navController.navigate("messenger/group/" + p0)
                return Unit
            }
            3 -> {
                // For example, p0 = 90 gives "shift_detail/90", which matches the
                // shift_detail/{shiftId} template.
                this.navController.navigate("shift_detail/" + p0)
                return Unit
            }
            2 -> {
                this.navController.navigate("photo_detail/" + p0)
                return Unit
            }
            1 -> {
                this.navController.navigate("photo_detail/" + p0)
                return Unit
            }
            0 -> {
                // For example, p0 = 2 gives "wallet/accrue/2", which matches the
                // wallet/accrue/{cabinetId} template.
                this.navController.navigate("wallet/accrue/" + p0)
                return Unit
            }
            else -> {
                // For example, p0 = 12 gives "camera/12/0". That fills shiftId with 12 and
                // slotIndex with 0, and leaves the workDomain query argument out of the string.
                this.navController.navigate("camera/" + p0 + "/0")
                return Unit
            }
        }
    }
}

/*
 * Each destination's content is a dispatcher class with a composable invoke; the compiled graph
 * wrapped it with the runtime's composableLambdaInstance(key, tracked, block), which only the
 * Compose compiler may call. These wrap it in a composable lambda instead; the key and the
 * tracking flag are the compiler's and are not needed here.
 */
private fun composableLambdaInstance(key: Int, tracked: Boolean, content: NavHostContent):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { content(this, it) }

/**
 * Overload resolution on the static type of the content argument picks this adapter for every
 * NavDestinationContent passed in buildNavGraph. Like the others, it forwards the
 * AnimatedContentScope receiver and the back stack entry unchanged.
 */
private fun composableLambdaInstance(key: Int, tracked: Boolean, content: NavDestinationContent):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { content(this, it) }

/**
 * Picked for each RouteContent in buildNavGraph. The key and tracked parameters are accepted only
 * so the call sites keep one shape across all four content classes.
 */
private fun composableLambdaInstance(key: Int, tracked: Boolean, content: RouteContent):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { content(this, it) }

/**
 * Picked for each NavComposableRoute in buildNavGraph. Adding a fifth content class would need
 * another overload like these, or composable() would not accept the call.
 */
private fun composableLambdaInstance(key: Int, tracked: Boolean, content: NavComposableRoute):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { content(this, it) }
