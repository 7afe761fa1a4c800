/*
 * Holds three object slots, two ints and a case number, and when invoked with a Composer casts
 * those slots back and calls the one composable the case selects. Five constructors fill the same
 * six read-only fields in different orders: three fix the case at 1, 2 or 16, and two take it from
 * the caller. In most branches firstInt is the changed mask and secondInt is passed as the
 * trailing int. Branches 1, 2 and 16 instead use secondInt as the mask and pass firstInt as data.
 * Because no field changes after construction, every invocation repeats the same call with the
 * same arguments.
 */
package app.action

import androidx.compose.foundation.lazy.layout.L_2
import androidx.compose.foundation.lazy.layout.s_2
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.a_2
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel
import com.talvitor.work.presentation.screens.driver.DriverRouteViewModel
import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel
import com.talvitor.work.presentation.screens.logistician.LogistRouteDetailViewModel
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel
import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel
import com.talvitor.work.presentation.screens.messenger.SupportThreadViewModel
import common.CreateGroupScreens
import containers.ContainerSpec
import app.driver.ui.LogistScreensKt
import dialogs.DialogSettings
import app.foreman.installerdetail.InstallerDetailScreenKt
import kotlin.jvm.internal.Lambda
import logistics.ItemLayouts
import logistics.LogistRouteScreens
import messenger.ChatItem
import app.messenger.ui.MessengerComposables
import app.messenger.ui.MessengerSettingsComponents
import app.messenger.ui.ParticipantItemKt
import app.messenger.ui.SupportUiComponents
import requests.ChatRequestsScreen
import requests.ClipModifier
import routes.RouteScreens
import search.AiPhotoSearchScreens
import titles.TitleBlockKt

/**
 * Restart lambda shared by several composables; [caseIndex] selects which composable is
 * invoked again with the captured arguments.
 */
class ScreenComposableLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Values 0 to 18 each have their own branch in invoke, and any other value, such as 19 or a
     * negative number, takes the else branch.
     */
    val caseIndex: Int
    /**
     * The three Any? slots are cast per branch in invoke, so a null passes through as null, while
     * a value of the wrong class throws ClassCastException at that cast.
     */
    val firstArg: Any?
    val secondArg: Any?
    val firstInt: Int
    /**
     * thirdArg is a view model in most branches, a lambda in branches 2, 3, 4, 9, 10, 11 and 16,
     * and an untyped key in branch 1.
     */
    val thirdArg: Any?
    val secondInt: Int

    /**
     * Fixes case 1 and takes the arguments in the same order that s_2.f receives them, with
     * firstInt as the index and secondInt as the changed mask.
     */
    constructor(itemProvider: z_2?, secondArg: Any?, firstInt: Int, thirdArg: Any?, secondInt: Int) : super(2) {
        this.caseIndex = 1
        this.firstArg = itemProvider
        this.secondArg = secondArg
        this.firstInt = firstInt
        this.thirdArg = thirdArg
        this.secondInt = secondInt
    }

    /**
     * Fixes case 2, where firstInt is passed as the second argument of s_2.d and secondInt is the
     * changed mask.
     */
    constructor(firstArg: Any?, firstInt: Int, pinnedItems: L_2?, content: Function2<*, *, *>?, secondInt: Int) : super(2) {
        this.caseIndex = 2
        this.firstArg = firstArg
        this.firstInt = firstInt
        this.secondArg = pinnedItems
        this.thirdArg = content
        this.secondInt = secondInt
    }

    /**
     * General form with a caller-chosen case that stores each slot as given; if the first argument
     * is statically a String, Kotlin resolves to the more specific overload below instead.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, firstInt: Int, secondInt: Int, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    // The leading string is stored as the second argument, not the first.
    constructor(text: String?, firstArg: Any?, thirdArg: Any?, firstInt: Int, secondInt: Int, caseIndex: Int) : super(2) {
        // For example, building case 5 as (string, navController, viewModel, ...) lets
        // DriverRouteScreen receive the string first again, since it reads secondArg before
        // firstArg.
        this.caseIndex = caseIndex
        this.secondArg = text
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * Fixes case 16; firstInt is the selected value, and secondInt is the only mask because
     * OptionSelector takes no trailing int.
     */
    constructor(title: String?, options: List<*>?, firstInt: Int, onSelect: Function1<*, *>?, secondInt: Int) : super(2) {
        this.caseIndex = 16
        this.secondArg = title
        this.firstArg = options
        this.firstInt = firstInt
        this.thirdArg = onSelect
        this.secondInt = secondInt
    }

    /**
     * The changed parameter from the runtime is ignored, and the mask is rebuilt from a stored
     * field with its lowest bit set before updateChangedFlags adjusts it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Worked example: a stored firstInt of 6 becomes 6 or 1 = 7, and a stored 7 stays
                // 7; the result goes in as the changed argument and secondInt follows it
                // unchanged.
                val flags = updateChangedFlags(firstInt or 1)
                val text = secondArg as String?
                val viewModel = thirdArg as AiPhotoSearchViewModel?
                AiPhotoSearchScreens.AiPhotoSearchScreen(firstArg as NavController?, text, viewModel, composer, flags, secondInt)
            }
            1 -> {
                // The mask comes from secondInt here because firstInt carries the index passed as
                // the third argument.
                val flags = updateChangedFlags(secondInt or 1)
                val index = firstInt
                val key = thirdArg
                s_2.f(firstArg as z_2?, secondArg, index, key, composer, flags)
            }
            2 -> {
                // As in case 1, secondInt is the mask, while firstInt is passed as data right
                // after firstArg.
                val flags = updateChangedFlags(secondInt or 1)
                val pinnedItems = secondArg as L_2?
                val content = thirdArg as Function2<*, *, *>?
                s_2.d(firstArg, firstInt, pinnedItems, content, composer, flags)
            }
            3 -> {
                // In this branch firstArg is cast to a one-argument function rather than a
                // NavController.
                val flags = updateChangedFlags(firstInt or 1)
                val modifier = secondArg as Modifier?
                val update = thirdArg as Function1<*, *>?
                a_2.b(firstArg as Function1<*, *>?, modifier, update, composer, flags, secondInt)
            }
            4 -> {
                val flags = updateChangedFlags(firstInt or 1)
                val settings = secondArg as DialogSettings?
                val content = thirdArg as Function2<*, *, *>?
                RouteScreens.AppDialog(firstArg as Function0<*>?, settings, content, composer, flags, secondInt)
            }
            5 -> {
                // DriverRouteScreen takes the string before the NavController, the reverse of the
                // slot order.
                val flags = updateChangedFlags(firstInt or 1)
                val navController = firstArg as NavController?
                val viewModel = thirdArg as DriverRouteViewModel?
                RouteScreens.DriverRouteScreen(secondArg as String?, navController, viewModel, composer, flags, secondInt)
            }
            6 -> {
                val flags = updateChangedFlags(firstInt or 1)
                val text = secondArg as String?
                val viewModel = thirdArg as InstallerDetailViewModel?
                InstallerDetailScreenKt.InstallerDetailScreen(firstArg as NavController?, text, viewModel, composer, flags, secondInt)
            }
            7 -> {
                val flags = updateChangedFlags(firstInt or 1)
                val text = secondArg as String?
                val viewModel = thirdArg as RequestToolViewModel?
                ClipModifier.RequestToolScreen(firstArg as NavController?, text, viewModel, composer, flags, secondInt)
            }
            8 -> {
                // The route screen takes the string first and the back callback second, so
                // secondArg is passed ahead of firstArg.
                val flags = updateChangedFlags(firstInt or 1)
                val onBack = firstArg as Function0<*>?
                val viewModel = thirdArg as LogistRouteDetailViewModel?
                LogistRouteScreens.LogistRouteDetailScreen(secondArg as String?, onBack, viewModel, composer, flags, secondInt)
            }
            9 -> {
                // Both leading slots are strings, and secondArg is passed first, so the string
                // given first to the String-typed constructor also comes first in TitleBlock.
                val flags = updateChangedFlags(firstInt or 1)
                val text = firstArg as String?
                val onClick = thirdArg as Function0<*>?
                TitleBlockKt.TitleBlock(secondArg as String?, text, onClick, composer, flags, secondInt)
            }
            10 -> {
                // The content lambda takes three parameters, unlike the two-parameter content in
                // branches 2 and 4.
                val flags = updateChangedFlags(firstInt or 1)
                val modifier = secondArg as Modifier?
                val content = thirdArg as Function3<*, *, *, *>?
                LogistScreensKt.Container(firstArg as ContainerSpec?, modifier, content, composer, flags, secondInt)
            }
            11 -> {
                // Same layout as branch 10, but the first slot is cast to ChatItem instead of
                // ContainerSpec.
                val flags = updateChangedFlags(firstInt or 1)
                val modifier = secondArg as Modifier?
                val content = thirdArg as Function3<*, *, *, *>?
                ItemLayouts.ItemLayout(firstArg as ChatItem?, modifier, content, composer, flags, secondInt)
            }
            12 -> {
                // As in branch 8, the string in secondArg is passed before the back callback.
                val flags = updateChangedFlags(firstInt or 1)
                val onBack = firstArg as Function0<*>?
                val viewModel = thirdArg as GroupInfoViewModel?
                ParticipantItemKt.GroupInfoScreen(secondArg as String?, onBack, viewModel, composer, flags, secondInt)
            }
            13 -> {
                // Branches 13, 14 and 15 share one layout: a no-argument callback first, a second
                // callback, then the view model.
                val flags = updateChangedFlags(firstInt or 1)
                val callback = secondArg as Function1<*, *>?
                val viewModel = thirdArg as ConversationViewModel?
                MessengerComposables.ConversationScreen(firstArg as Function0<*>?, callback, viewModel, composer, flags, secondInt)
            }
            14 -> {
                val flags = updateChangedFlags(firstInt or 1)
                val callback = secondArg as Function1<*, *>?
                val viewModel = thirdArg as ChatRequestsViewModel?
                ChatRequestsScreen.Content(firstArg as Function0<*>?, callback, viewModel, composer, flags, secondInt)
            }
            15 -> {
                val flags = updateChangedFlags(firstInt or 1)
                val callback = secondArg as Function0<*>?
                val viewModel = thirdArg as MessengerSettingsViewModel?
                MessengerSettingsComponents.MessengerSettingsScreen(firstArg as Function0<*>?, callback, viewModel, composer, flags, secondInt)
            }
            16 -> {
                // Only this mask is passed, with no trailing int, and firstInt goes in as the
                // selected value.
                val flags = updateChangedFlags(secondInt or 1)
                val selected = firstInt
                val onSelect = thirdArg as Function1<*, *>?
                MessengerSettingsComponents.OptionSelector(secondArg as String?, firstArg as List<*>?, selected, onSelect, composer, flags)
            }
            17 -> {
                // The second callback here takes two parameters.
                val flags = updateChangedFlags(firstInt or 1)
                val callback = secondArg as Function2<*, *, *>?
                val viewModel = thirdArg as CreateGroupViewModel?
                CreateGroupScreens.CreateGroupScreen(firstArg as Function0<*>?, callback, viewModel, composer, flags, secondInt)
            }
            18 -> {
                // Unlike the other messenger screens, the first slot is cast to a one-argument
                // function rather than a no-argument one.
                val flags = updateChangedFlags(firstInt or 1)
                val callback = secondArg as Function0<*>?
                val viewModel = thirdArg as SupportThreadViewModel?
                SupportUiComponents.SupportThreadScreen(firstArg as Function1<*, *>?, callback, viewModel, composer, flags, secondInt)
            }
            else -> {
                // Reached for case 19 and for any value not matched above.
                val flags = updateChangedFlags(firstInt or 1)
                val callback = secondArg as Function1<*, *>?
                val viewModel = thirdArg as SupportInboxViewModel?
                RouteScreens.SupportInboxScreen(firstArg as Function0<*>?, callback, viewModel, composer, flags, secondInt)
            }
        }
    }
}
