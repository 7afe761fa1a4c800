/*
 * Either runs a plain callback or renders one of many small Compose UI pieces, chosen by a fixed
 * integer, with every piece reading or writing one shared MutableState. invoke is the entry point:
 * for arity 17 it treats its arguments as (Boolean, Int) and clears a Boolean state; otherwise it
 * wraps Content in a composable lambda and calls it with the Composer and the Int passed in.
 * Content casts state.value to the type each branch expects (Boolean, String?, String or Number),
 * so the state must hold that type for the chosen arity or a ClassCastException follows. Click and
 * change handlers are created inside remember so recompositions reuse one handler instance, each
 * bound to the same state with its own number.
 */
package app.signup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.curator.ui.CuratorLabels
import app.data.DataLists
import app.details.DetailsLabels
import app.foreman.ui.ForemanLabels
import app.foreman.ui.ForemanStateSetter
import app.icons.ai.AiIcons
import app.icons.check.CheckIcons
import app.icons.email.EmailIcons
import app.icons.save.SaveIcons
import app.installer.home.BooleanStateAction
import app.wallet.ui.ResetStateLambda
import app.lambda.StateSetterLambda
import app.messenger.ui.FabClickAction
import app.messenger.ui.FabContent
import app.messenger.ui.MessengerColors
import app.messenger.ui.MessengerDialogLabels
import app.messenger.ui.MessengerLabels
import app.messenger.ui.MessengerSheetLabels
import app.tabs.FilterTabLabels
import app.tabs.TabLabels
import app.tasks.TaskLabels
import app.tasks.TaskStateAction
import app.tools.ui.AddIcons
import app.tools.ui.ErrorScreen
import app.tools.ui.StatusIcons
import app.ui.objects.ImageKt
import app.ui.objects.ObjectLabels
import coordinator.CoordinatorLabels
import coordinator.FilterStateSetter
import coordinator.TextStateSetter

/**
 * Composable content and callbacks picked by [arity], all bound to [state].
 * Index 17 is a plain (Boolean, Int) callback; every other index renders composable content.
 */
class ContentLambda(private val state: MutableState<*>, private val arity: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // This path never composes anything and ignores p2; Content has no branch for 17, so
        // calling Content directly with arity 17 falls through to the else branch.
        if (arity == 17) {
            // Resets the flag to false once the callback reports true.
            if (p1 as Boolean) {
                @Suppress("UNCHECKED_CAST")
                val flag = state as MutableState<Boolean>
                flag.value = false
            }
            return
        }
        // Content is wrapped so it can be invoked through the compiled composable calling form
        // below.
        val content: @Composable () -> Unit = { Content() }
        // A composable lambda runs as (Composer, Int) -> Unit at runtime.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        // p1 must be a Composer and p2 a Number, or the casts throw; p2 is passed on as the Int
        // argument of the composable call.
        body(p1 as Composer, (p2 as Number).toInt())
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
    when (arity) {
        // true shows AddIcons.other and false shows ErrorScreen.icon, both without a content
        // description.
        0 -> Icon(if (state.value as Boolean) AddIcons.other else ErrorScreen.icon, null)
        1 -> { val onClick = remember { ResetStateLambda(state, 14) }
            // The icon reuses the arity 0 content, so the state must hold a Boolean here too, and
            // ResetStateLambda with 14 receives the clicks.
            IconButton(onClick = onClick) { ContentLambda(state, 0).Content() }
        }
        2 -> Box(contentAlignment = Alignment.Center) {
            // A null String shows a 28dp spinner while waiting; a non-null value shows the status
            // icon with that string as its content description.
            if ((state.value as String?) == null) CircularProgressIndicator(modifier = Modifier.size(28.dp), strokeWidth = 3.dp)
            else Icon(StatusIcons.icon, (state.value as String?))
        }
        // Arities 3, 4, 6, 13, 14 and 19 all render this same trailing icon from a Boolean state.
        3 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        4 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        // While the Boolean is true a white spinner replaces the white save icon.
        5 -> { if ((state.value as Boolean)) CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            else Icon(SaveIcons.saveIcon(), "Сохранить в галерею", Modifier.size(28.dp), Color.White)
        }
        6 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        // The field is at least 120dp tall and shows at most 10 lines; every edit goes to
        // StateSetterLambda built with 22.
        7 -> { val text = (state.value as String); val fillMod = Modifier.fillMaxWidth().heightIn(min = 120.dp)
            val onChange = remember { StateSetterLambda(state, 22) }
            TextField(value = text, onValueChange = onChange, modifier = fillMod, label = CoordinatorLabels.textFieldLabel, maxLines = 10)
        }
        8 -> { val onClick = remember { FilterStateSetter(state, 5) }
            TextButton(onClick = onClick, content = CoordinatorLabels.Text)
        }
        9 -> { @Suppress("UNUSED_VARIABLE") val items = DataLists.items
            Icon(if ((state.value as Boolean)) CheckIcons.checkIcon() else EmailIcons.getEmailIcon(), "Показать монтажников")
        }
        // For an empty string such as "" nothing is rendered; because remember sits inside the
        // condition, the handler is dropped when the text becomes empty and built again once it is
        // non-empty.
        10 -> { if ((state.value as String).length > 0) { val onClick = remember { FilterStateSetter(state, 19) }
            IconButton(onClick = onClick, content = ImageKt.image) } }
        11 -> { val onClick = remember { FilterStateSetter(state, 25) }
            TextButton(onClick = onClick, content = ObjectLabels.other)
        }
        12 -> { val text = (state.value as String); val fillMod = Modifier.fillMaxWidth()
            val onChange = remember { TextStateSetter(state, 20) }
            // The field shows between 3 and 6 lines, and edits go to TextStateSetter built with
            // 20.
            TextField(value = text, onValueChange = onChange, modifier = fillMod, label = CuratorLabels.textFieldLabel, maxLines = 6, minLines = 3)
        }
        13 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        14 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        // The state holds a tab index as a Number: 0 selects the first tab, 1 the second, and any
        // other value, such as 2, selects neither.
        15 -> { val boolVal = ((state.value as Number).toInt() == 0)
            val rememberedBool = remember { BooleanStateAction(state, 20) }
            Tab(selected = boolVal, onClick = rememberedBool, content = TabLabels.first)
            val boolVal2 = ((state.value as Number).toInt() == 1)
            val rememberedBool2 = remember { BooleanStateAction(state, 21) }
            Tab(selected = boolVal2, onClick = rememberedBool2, content = TabLabels.second)
        }
        16 -> { val boolVal = ((state.value as Number).toInt() == 0)
            // Unlike arity 15, these handlers are keyed on state, so they are rebuilt if a
            // different state object reaches this call site.
            val rememberedBool = remember(state) { BooleanStateAction(state, 23) }
            Tab(selected = boolVal, onClick = rememberedBool, content = FilterTabLabels.first)
            val boolVal2 = ((state.value as Number).toInt() == 1)
            val rememberedBool2 = remember(state) { BooleanStateAction(state, 24) }
            Tab(selected = boolVal2, onClick = rememberedBool2, content = FilterTabLabels.second)
        }
        18 -> { val onClick = remember { ForemanStateSetter(state, 10) }
            TextButton(onClick = onClick, content = ForemanLabels.buttonLabel)
        }
        19 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        20 -> { val aiIcon = AiIcons.aiIcon(); val boolVal = (state.value as Boolean)
            // The icon uses full onPrimary when the Boolean is true and onPrimary at 40% alpha
            // when it is false.
            val tintColor = if (boolVal) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.4f)
            Icon(aiIcon, "AI-анализ", tint = tintColor)
        }
        // Arities 21 to 26 differ only in the number passed to TaskStateAction and in the label
        // shown.
        21 -> { val onClick = remember { TaskStateAction(state, 1) }
            TextButton(onClick = onClick, content = TaskLabels.buttonLabel)
        }
        22 -> { val onClick = remember { TaskStateAction(state, 6) }
            TextButton(onClick = onClick, content = TaskLabels.secondButtonLabel)
        }
        23 -> { val onClick = remember { TaskStateAction(state, 13) }
            TextButton(onClick = onClick, content = DetailsLabels.buttonLabel)
        }
        24 -> { val onClick = remember { TaskStateAction(state, 17) }
            TextButton(onClick = onClick, content = MessengerLabels.buttonLabel)
        }
        25 -> { val onClick = remember { TaskStateAction(state, 22) }
            TextButton(onClick = onClick, content = MessengerDialogLabels.buttonLabel)
        }
        26 -> { val onClick = remember { TaskStateAction(state, 27) }
            TextButton(onClick = onClick, content = MessengerSheetLabels.buttonLabel)
        }
        else -> { val containerColor = MessengerColors.accent; val contentColor = Color.White; val text = FabContent.text; val icon = FabContent.icon
            // The else branch also handles arity 17 and any value outside 0 to 26, drawing an
            // extended FAB in the accent color with white content.
            val onClick = remember { FabClickAction(state, 4) }
            ExtendedFloatingActionButton(text = text, icon = icon, onClick = onClick, containerColor = containerColor, contentColor = contentColor)
        }
    }
    }
}
