/*
 * Renders one of many small pieces of composable content, picked by the kind given at
 * construction, and every piece reads the same shared state cell. The object is a three-argument
 * function. The second argument is the composer and the third is an integer of changed flags; only
 * the segmented-row kinds read the first argument, as a scope. Each branch first checks the flags
 * and whether the composer is skipping, and returns early without emitting anything when both
 * allow it. Several branches switch between a circular progress indicator and a bold label on a
 * Boolean busy value, and others format the size of a Set or List. The text-field, button, chip
 * and segmented branches store their callbacks with the composer's remember slots, so each
 * callback is built once and reused. Kinds 20 and 21 go to the two private helpers, and any other
 * number not listed falls to the final branch.
 */
package app.navigation2

import actions.StateAction
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import arrows.ArrowIcons
import attach.AttachIcons
import catalog.CatalogData
import composable.ComposableLambdas
import core.ComposerEmpty
import core.PathSketch
import core.StateCell
import core.UiComposer
import core.UiComposerImpl
import download.DownloadIcons
import forms.FormData
import forms.FormLambdas
import glyphs.PerformerIcons
import graphics.Colors
import graphics.SolidBrush
import icons.CommonIcons
import kotlin.jvm.internal.Lambda
import labels.LabelSlot
import material.ButtonStyles
import material.Chips
import material.IconWidgets
import material.Palette
import material.PaletteLocals
import material.Progress
import material.SegmentedButtons
import material.SegmentedDefaults
import material.SegmentedRowScope
import material.ShapeLocals
import material.ShapeSet
import material.TextFields
import material.TextWidgets
import material.TypeScale
import material.TypographyLocals
import material.Widgets
import picker.OptionClick
import picker.PickerOptions
import screens.ScreenLambdas
import screens.TextChange
import screens.ToggleLambdas
import selectors.StateSelector
import spacing.Spacers
import text.TextWeight
import ui.BaseModifier
import vector.VectorBuilder
import vector.VectorDefaults
import vector.VectorImage

/**
 * Composable content for buttons, chips, segmented rows and list items,
 * selected by [kind] and reading its values from [stateHolder].
 */
class ComposableSlot(
    @JvmField val stateHolder: StateCell,
    @JvmField val kind: Int
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    // Text field item with a divider above it.
    @Suppress("UNCHECKED_CAST")
    private fun fieldItem(o: Any?, o1: Any?, o2: Any?): Any {
        // The composer comes in as the second argument and the changed flags as the third, boxed
        // as a Number. This helper never reads the first argument.
        val composer = o1 as UiComposer
        val changed = (o2 as Number).toInt()
        // Skipping needs both conditions. For changed = 16, the mask 16 and 0x51 gives 16, so the
        // body is skipped while the composer is skipping. For changed = 17, the mask gives 17 and
        // the divider and field are composed again.
        if ((changed and 0x51) == 16 && (composer as UiComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val base = BaseModifier.instance
            // The divider is emitted first, ahead of the text field, and both belong to the same
            // parent group.
            Widgets.divider(PaddingKt.padding(base, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6)
            FormData.entries
            val state = this.stateHolder
            // The cell must hold a String or null here, since any other type makes this cast
            // throw. A null value is passed on to the field as it is.
            val value = state.getValue() as String?
            val modifier = SizeKt.fillMaxWidth(base, 1.0f)
            val impl = composer as UiComposerImpl
            // This replace group wraps only the remember step. The end(false) call must close it
            // before the text field is emitted, or the group nesting the composer tracks becomes
            // unbalanced.
            impl.startReplaceGroup(1667169158)
            var remembered = impl.rememberedValue()
            // The sentinel means this slot holds nothing yet. The change callback around the state
            // cell is therefore built on first composition only, and later passes reuse the stored
            // instance.
            if (remembered === ComposerEmpty.value) {
                remembered = TextChange(state, 27)
                impl.updateRememberedValue(remembered)
            }
            val onValueChange = remembered as (String) -> Unit
            impl.end(false)
            // The field shows whatever the cell holds at this composition and reports edits
            // through the remembered callback. This helper passes different trailing options from
            // kinds 18 and 19, including the multiline label lambda.
            TextFields.outlined(value, onValueChange, modifier, false, false, null, FormLambdas.multilineLabel, null, null,
                null, null, null, null, false, null, null, null, false, 4, 2, null, null, null, impl, 1573296,
                905969664, 0, 7602104)
        }
        return Unit
    }

    // Sort order toggle: arrow icon and label.
    private fun sortToggle(o: Any?, o1: Any?, o2: Any?): Any {
        val composer = o1 as UiComposer
        val changed = (o2 as Number).toInt()
        // Same skip rule as the text-field helper: the flags masked with 0x51 must equal 16 and
        // the composer must be skipping.
        if ((changed and 0x51) == 16 && (composer as UiComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val state = this.stateHolder
            var icon: VectorImage?
            if (state.getValue() as Boolean) {
                icon = CommonIcons.arrowDownward
                // The downward arrow is built lazily. The first call that finds the shared field
                // empty builds it and stores it, and later calls reuse that image instead of
                // rebuilding the path.
                if (icon == null) {
                    // The builder uses 24 units for both the default size and the viewport in each
                    // dimension, so the path coordinates below are in a 24 by 24 box.
                    val builder = VectorBuilder("Filled.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    VectorDefaults.fillType
                    val brush = SolidBrush(Colors.black)
                    val path = PathSketch(3)
                    // The outline starts at (20,12) and steps to (18.59,10.59). It runs to
                    // (13,16.17), goes up the shaft to (13,4), across to (11,4) and back down to
                    // (11,16.17). It then goes out to (5.42,10.58) and (4,12), down to the tip at
                    // (12,20), and back up to (20,12) before closing.
                    path.moveTo(20.0f, 12.0f)
                    path.lineToRelative(-1.41f, -1.41f)
                    path.lineTo(13.0f, 16.17f)
                    path.verticalLineTo(4.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(12.17f)
                    path.lineToRelative(-5.58f, -5.59f)
                    path.lineTo(4.0f, 12.0f)
                    path.lineToRelative(8.0f, 8.0f)
                    path.lineToRelative(8.0f, -8.0f)
                    path.close()
                    // The finished node list is added as one path filled with the solid black
                    // brush, and build turns the builder into the cached image.
                    VectorBuilder.addPath(builder, path.nodes, 0, brush)
                    icon = builder.build()
                    CommonIcons.arrowDownward = icon
                }
            } else {
                icon = ArrowIcons.oldestFirst()
            }
            val base = BaseModifier.instance
            // Emission order is fixed: the icon at 16 units, then a 4-unit spacer, then the label.
            // The icon has no content description.
            IconWidgets.icon(icon, null, SizeKt.size(base, 16.0f), 0L, composer, 432, 8)
            Spacers.spacer(composer, SizeKt.width(base, 4.0f))
            // The cell is read again here, so within one composition the label follows the same
            // Boolean as the icon choice above.
            val label = if (state.getValue() as Boolean) "Новые" else "Старые"
            val typography = TypographyLocals.local
            // The style comes from the typography local on every composition, so the label uses
            // the compact label style of whichever type scale is currently provided.
            TextWidgets.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((composer as UiComposerImpl).consume(typography) as TypeScale).compactLabel, composer, 0, 0, 65534)
        }
        return Unit
    }

    /**
     * Dispatches on kind, and every branch returns Unit. Casting o1 to the composer or o2 to a
     * Number throws if a caller passes other types, and branches 7, 8 and 11 also require o to be
     * a segmented row scope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        // This is the value rememberedValue returns for an empty slot. The branches compare
        // against it by identity to decide whether a callback must be created and stored.
        val empty = ComposerEmpty.value
        // Shared base modifier that every size, width and fill modifier in the branches extends.
        val base = BaseModifier.instance
        val unit = Unit
        val state = this.stateHolder
        // A kind that is negative or above 21 matches no numbered branch and lands in the final
        // one, which needs the cell to hold a non-null String.
        when (kind) {
            0 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows it.
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = SizeKt.fillMaxWidth(base, 1.0f)
                ButtonStyles.contentPadding
                val impl = composer as UiComposerImpl
                // Both colors come from the current palette's accent. The first argument is the
                // accent at alpha 0.1 and the second is the full accent, so a palette change
                // recolors the button on the next composition.
                val colors = ButtonStyles.colors(
                    Colors.withAlpha((impl.consume(PaletteLocals.local) as Palette).accent, 0.1f),
                    (impl.consume(PaletteLocals.local) as Palette).accent, 0L, 0L, composer, 12
                )
                // Corner shape is the standard entry of whichever shape set the composition
                // currently provides.
                val shape = (impl.consume(ShapeLocals.local) as ShapeSet).standard
                impl.startReplaceGroup(326796526)
                var remembered = impl.rememberedValue()
                // The click action wrapping the state cell is created only when this keyed slot is
                // empty. Recompositions keep the same instance, so the button does not see a new
                // lambda each pass.
                if (remembered === empty) {
                    remembered = StateAction(state, 3)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.end(false)
                // The button's inner content is a shared static lambda. This branch supplies only
                // the action, the full-width modifier, the shape and the colors.
                Widgets.button(onClick, modifier, false, shape, colors, null, null, null, null,
                    SlotLambdas.buttonContent, impl, 805306422, 484)
                return unit
            }
            1 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // The option list is cast to List<String>, and an empty list emits no chips. Each
                // option opens and closes its own replace group with the same key inside the loop,
                // so the groups line up by position.
                for (s in PickerOptions.items as List<String>) {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(2124312528)
                    // changed(s) compares this option with the value stored at the same position
                    // last time. If the list order or contents shift, the click action is rebuilt
                    // for the new string instead of keeping one bound to the old option.
                    val changedOption = impl.changed(s)
                    var remembered = impl.rememberedValue()
                    if (changedOption || remembered === empty) {
                        remembered = OptionClick(s, state, 0)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.end(false)
                    // The chip label is a remembered composable lambda built around the option
                    // string under a fixed key. The chip always receives the remembered click
                    // action for this position.
                    Chips.chip(onClick, ComposableLambdas.remember(1571953560, impl, LabelSlot(s, 2)), null, false, null,
                        null, null, null, null, null, null, impl, 48, 0, 2044)
                }
                return unit
            }
            2 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                IconWidgets.icon(PerformerIcons.performers(), null, null, 0L, composer, 48, 12)
                Spacers.spacer(composer, SizeKt.width(base, 8.0f))
                // The cell must hold a Set. An empty set shows the choose prompt. Otherwise the
                // change prompt ends with the size in parentheses, so a set of 3 elements gives a
                // label ending in (3).
                TextWidgets.text(
                    if ((state.getValue() as Set<*>).isEmpty()) "Выбрать исполнителей"
                    else "Изменить выбор (${(state.getValue() as Set<*>).size})",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                return unit
            }
            3 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Only the count is formatted, with no special case for empty, so an empty set
                // still shows (0).
                TextWidgets.text("Выбрать (${(state.getValue() as Set<*>).size})", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                return unit
            }
            4 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // While the flag is true, a 20-unit white progress indicator replaces the whole
                // content. Otherwise the download icon at 18 units, an 8-unit spacer and the bold
                // label are shown. Each branch opens and closes a group with its own key, so
                // switching state replaces the content instead of updating it in place.
                if (state.getValue() as Boolean) {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-375946850)
                    val modifier = SizeKt.size(base, 20.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                    impl.end(false)
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(1230660644)
                    IconWidgets.icon(DownloadIcons.download(), null, SizeKt.size(base, 18.0f), 0L, impl, 432, 8)
                    Spacers.spacer(impl, SizeKt.width(base, 8.0f))
                    TextWidgets.text("Скачать Акт", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 196614, 0, 131038)
                    impl.end(false)
                }
                return unit
            }
            5 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val busy = state.getValue() as Boolean
                val impl = composer as UiComposerImpl
                // Unlike kind 4, a single end(false) after the if/else closes whichever group was
                // started, so both paths leave the nesting balanced. The indicator here is 22
                // units.
                if (busy) {
                    impl.startReplaceGroup(-1084138295)
                    val modifier = SizeKt.size(base, 22.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                } else {
                    impl.startReplaceGroup(-1084135322)
                    TextWidgets.text("Отправить отчёт", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, impl, 196614, 0, 131038)
                }
                impl.end(false)
                return unit
            }
            6 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Same busy switch as kind 4, with a 22-unit indicator, and otherwise an accept
                // icon at 19 units, an 8-unit spacer and the bold label.
                if (state.getValue() as Boolean) {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(445265562)
                    val modifier = SizeKt.size(base, 22.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                    impl.end(false)
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(918445763)
                    IconWidgets.icon(CommonIcons.acceptIcon(), null, SizeKt.size(base, 19.0f), 0L, impl, 432, 8)
                    Spacers.spacer(impl, SizeKt.width(base, 8.0f))
                    TextWidgets.text("Принять и начислить", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, impl, 196614, 0, 131038)
                    impl.end(false)
                }
                return unit
            }
            7 -> {
                val scope = o as SegmentedRowScope
                val composer = o1 as UiComposer
                var changed = (o2 as Number).toInt()
                // Zero low bits mean the caller passed no information about the scope, so it is
                // compared here: 4 records it as changed and 2 as unchanged.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                }
                // With changed = 16 and an unchanged scope, changed becomes 18, and 18 and 0x5b
                // gives 18, so the row may be skipped. With a changed scope it becomes 20, the
                // mask gives 16, and both buttons are composed.
                if ((changed and 0x5b) == 18) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Each button is selected only on an exact string match, so a null cell or any
                // other string leaves both buttons unselected.
                val monthly = (state.getValue() as String?) == "monthly"
                val impl = composer as UiComposerImpl
                // Each button's selector gets its own replace group and key, so the two remembered
                // callbacks sit in separate slots and never replace each other.
                impl.startReplaceGroup(936764726)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSelector(state, 13)
                    impl.updateRememberedValue(remembered)
                }
                val onMonthly = remembered as () -> Unit
                impl.end(false)
                SegmentedDefaults.instance
                // Shapes are requested for position 0 and position 1 of a two-item row, one for
                // each button below.
                val firstShape = SegmentedDefaults.itemShape(0, 2, impl)
                val monthlyLabel = ScreenLambdas.monthlyLabel
                // Only the scope bits of changed are kept, and the fixed bits 0x180 are added. For
                // changed = 18, 18 and 0xe is 2, which gives 0x182, and the same flags go to both
                // buttons.
                val flags = changed and 0xe or 0x180
                SegmentedButtons.button(scope, monthly, onMonthly, firstShape, null, false, null, null, null, null,
                    monthlyLabel, impl, flags, 6, 504)
                // The cell is read again after the first button is emitted, and the second button
                // is selected only when the value is exactly that key.
                val onDemand = (state.getValue() as String?) == "on_demand"
                impl.startReplaceGroup(936770040)
                var rememberedSecond = impl.rememberedValue()
                if (rememberedSecond === empty) {
                    rememberedSecond = StateSelector(state, 14)
                    impl.updateRememberedValue(rememberedSecond)
                }
                val onOnDemand = rememberedSecond as () -> Unit
                impl.end(false)
                SegmentedButtons.button(scope, onDemand, onOnDemand, SegmentedDefaults.itemShape(1, 2, impl), null,
                    false, null, null, null, null, ScreenLambdas.onDemandLabel, impl, flags, 6, 504)
                return unit
            }
            8 -> {
                val scope = o as SegmentedRowScope
                val composer = o1 as UiComposer
                var changed = (o2 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Same two-button layout and flag handling as kind 7, keyed on two other strings.
                // Both buttons stay unselected when the value matches neither.
                val hours = (state.getValue() as String?) == "hours"
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-262832765)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSelector(state, 15)
                    impl.updateRememberedValue(remembered)
                }
                val onHours = remembered as () -> Unit
                impl.end(false)
                SegmentedDefaults.instance
                val firstShape = SegmentedDefaults.itemShape(0, 2, impl)
                val hoursLabel = ScreenLambdas.hoursLabel
                // Same value as in kind 7, with the operands of the and written in the other
                // order.
                val flags = 0xe and changed or 0x180
                SegmentedButtons.button(scope, hours, onHours, firstShape, null, false, null, null, null, null,
                    hoursLabel, impl, flags, 6, 504)
                val meters = (state.getValue() as String?) == "meters"
                impl.startReplaceGroup(-262827676)
                var rememberedSecond = impl.rememberedValue()
                if (rememberedSecond === empty) {
                    rememberedSecond = StateSelector(state, 16)
                    impl.updateRememberedValue(rememberedSecond)
                }
                val onMeters = rememberedSecond as () -> Unit
                impl.end(false)
                SegmentedButtons.button(scope, meters, onMeters, SegmentedDefaults.itemShape(1, 2, impl), null, false,
                    null, null, null, null, ScreenLambdas.metersLabel, impl, flags, 6, 504)
                return unit
            }
            9 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Same busy switch as kind 5, with a 20-unit indicator and the save label. Kinds
                // 10 and 13 repeat it under other group keys, and kind 13 uses an 18-unit
                // indicator.
                val busy = state.getValue() as Boolean
                val impl = composer as UiComposerImpl
                if (busy) {
                    impl.startReplaceGroup(-262757656)
                    val modifier = SizeKt.size(base, 20.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                } else {
                    impl.startReplaceGroup(-262754689)
                    TextWidgets.text("Сохранить", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 196614, 0, 131038)
                }
                impl.end(false)
                return unit
            }
            10 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val busy = state.getValue() as Boolean
                val impl = composer as UiComposerImpl
                if (busy) {
                    impl.startReplaceGroup(137366653)
                    val modifier = SizeKt.size(base, 20.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                } else {
                    impl.startReplaceGroup(137369620)
                    TextWidgets.text("Сохранить", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 196614, 0, 131038)
                }
                impl.end(false)
                return unit
            }
            11 -> {
                val scope = o as SegmentedRowScope
                val composer = o1 as UiComposer
                var changed = (o2 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Both buttons derive from one Boolean, so exactly one is selected: false selects
                // the first button and true the second. A null or non-Boolean cell makes the cast
                // throw.
                val offSelected = !(state.getValue() as Boolean)
                val impl = composer as UiComposerImpl
                // The two selectors are remembered under separate keys, like the string-keyed
                // segmented kinds, so each button keeps its own callback.
                impl.startReplaceGroup(363594343)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSelector(state, 26)
                    impl.updateRememberedValue(remembered)
                }
                val onOff = remembered as () -> Unit
                impl.end(false)
                SegmentedDefaults.instance
                val firstShape = SegmentedDefaults.itemShape(0, 2, impl)
                val offLabel = ToggleLambdas.offLabel
                val flags = 0xe and changed or 0x180
                SegmentedButtons.button(scope, offSelected, onOff, firstShape, null, false, null, null, null, null,
                    offLabel, impl, flags, 6, 504)
                val onSelected = state.getValue() as Boolean
                impl.startReplaceGroup(363599142)
                var rememberedSecond = impl.rememberedValue()
                if (rememberedSecond === empty) {
                    rememberedSecond = StateSelector(state, 27)
                    impl.updateRememberedValue(rememberedSecond)
                }
                val onOn = rememberedSecond as () -> Unit
                impl.end(false)
                SegmentedButtons.button(scope, onSelected, onOn, SegmentedDefaults.itemShape(1, 2, impl), null, false,
                    null, null, null, null, ToggleLambdas.onLabel, impl, flags, 6, 504)
                return unit
            }
            12 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Same busy switch with a 20-unit indicator and a different bold label. One
                // end(false) closes whichever group was opened.
                val busy = state.getValue() as Boolean
                val impl = composer as UiComposerImpl
                if (busy) {
                    impl.startReplaceGroup(363634092)
                    val modifier = SizeKt.size(base, 20.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                } else {
                    impl.startReplaceGroup(363637059)
                    TextWidgets.text("Начислить", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 196614, 0, 131038)
                }
                impl.end(false)
                return unit
            }
            13 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val busy = state.getValue() as Boolean
                val impl = composer as UiComposerImpl
                if (busy) {
                    impl.startReplaceGroup(-1440154567)
                    val modifier = SizeKt.size(base, 18.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                } else {
                    impl.startReplaceGroup(-1440151600)
                    TextWidgets.text("Сохранить", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 196614, 0, 131038)
                }
                impl.end(false)
                return unit
            }
            14 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Like kind 6 but with no icon: a 22-unit indicator while busy, and otherwise only
                // the bold label. Each branch closes its own group.
                if (state.getValue() as Boolean) {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(2100197295)
                    val modifier = SizeKt.size(base, 22.0f)
                    Progress.circular(2, 0, 438, 24, Colors.white, 0L, impl, modifier)
                    impl.end(false)
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(2100200780)
                    TextWidgets.text("Запросить вывод", null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, impl, 196614, 0, 131038)
                    impl.end(false)
                }
                return unit
            }
            15 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // The label flips with the Boolean: true shows the hide text ending in ▴ and false
                // the show text ending in ▾.
                TextWidgets.text(
                    if (state.getValue() as Boolean) "Скрыть другие должности ▴"
                    else "Другие должности ▾",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                return unit
            }
            16 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // The cell must hold a List. Its size counts every element, so two equal elements
                // still count as 2 in the parentheses.
                IconWidgets.icon(AttachIcons.photo(), null, SizeKt.size(base, 18.0f), 0L, composer, 432, 8)
                Spacers.spacer(composer, SizeKt.width(base, 8.0f))
                FormData.entries
                TextWidgets.text("Прикрепить фото (${(state.getValue() as List<*>).size})", null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                return unit
            }
            17 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                FormData.entries
                // The count is the size of a Set, so an empty selection shows (0) rather than a
                // separate prompt.
                TextWidgets.text("Создать (${(state.getValue() as Set<*>).size})", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                return unit
            }
            18 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                FormData.entries
                // Same cast and remember pattern as the multiline field helper, with its own group
                // key and change callback. It passes other trailing field options and the
                // first-line label.
                val value = state.getValue() as String?
                val modifier = SizeKt.fillMaxWidth(base, 1.0f)
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(1666959074)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = TextChange(state, 23)
                    impl.updateRememberedValue(remembered)
                }
                val onValueChange = remembered as (String) -> Unit
                impl.end(false)
                TextFields.outlined(value, onValueChange, modifier, false, false, null, FormLambdas.firstLineLabel, null,
                    null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, impl, 1573296,
                    12582912, 0, 8257464)
                return unit
            }
            19 -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                FormData.entries
                // Identical to kind 18 except for the label lambda, the group key and the
                // callback's constructor argument.
                val value = state.getValue() as String?
                val modifier = SizeKt.fillMaxWidth(base, 1.0f)
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(1666971237)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = TextChange(state, 24)
                    impl.updateRememberedValue(remembered)
                }
                val onValueChange = remembered as (String) -> Unit
                impl.end(false)
                TextFields.outlined(value, onValueChange, modifier, false, false, null, FormLambdas.secondLineLabel, null,
                    null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, impl, 1573296,
                    12582912, 0, 8257464)
                return unit
            }
            // Kinds 20 and 21 are handled in the private helpers, which apply the same skip check
            // and also return Unit.
            20 -> return fieldItem(o, o1, o2)
            21 -> return sortToggle(o, o1, o2)
            else -> {
                val composer = o1 as UiComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                CatalogData.entries
                // The value is cast to a non-null String and trimmed before it is quoted, so "
                // abc " is shown as «abc». A null cell makes the cast throw.
                TextWidgets.text("Использовать «${(state.getValue() as String).trim()}» (вручную)", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                return unit
            }
        }
    }
}
