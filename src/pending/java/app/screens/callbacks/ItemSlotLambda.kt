/*
 * Packs several unrelated callbacks behind one three-argument function, and `mode`, fixed at
 * construction, selects which one runs. Each mode casts `source`, `primary`, `secondary` and
 * `tertiary` to its own types without checking them first. The values given to the general
 * constructor must therefore match what the chosen mode expects, or `invoke` throws
 * ClassCastException. Mode 0 applies a text selection and returns a Boolean. Modes 1 and 2 and the
 * fallback emit content through the `Composer` passed as the second argument and return Unit.
 */
package app.screens.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.curator.photos.PhotoKt
import app.tools.ui.BatchUiState
import app.toolkit.ToolKitScreensKt
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

@Suppress("UNCHECKED_CAST")
class ItemSlotLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Chooses the branch in `invoke`: 0, 1 and 2 are handled explicitly, and every other value
     * falls through to the label-and-scope branch.
     */
    private val mode: Int

    /**
     * These are untyped slots whose meaning depends on `mode`. For example, `source` is a
     * BatchViewDto in mode 1 but a CuratorPhotoDto in mode 2.
     */
    private val source: Any?
    private val flag: Boolean
    /**
     * In mode 0, `primary` holds the current TextFieldValue and `secondary` is the object whose
     * `h`, `t` and `r` are called. `tertiary` is the CoreTextState whose `onValueChange` receives
     * the new value.
     */
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?

    constructor(
        mode: Int,
        source: Any?,
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        flag: Boolean,
    ) {
        // Stores the arguments as given. Nothing here ties `mode` to the runtime types of the
        // other values, so a mismatch only surfaces when `invoke` casts them.
        this.mode = mode
        this.source = source
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(
        source: BatchViewDto,
        primary: BatchUiState,
        text: String,
        flag: Boolean,
        model: ToolKitBatchViewModel,
    ) {
        // Pins mode 1 and puts each argument where the mode 1 branch casts it: the DTO in
        // `source`, the UI state in `primary`, the text in `secondary` and the view model in
        // `tertiary`.
        this.mode = 1
        this.source = source
        this.primary = primary
        this.secondary = text
        this.flag = flag
        this.tertiary = model
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val unit = Unit
        when (mode) {
            // Applies a selection change; returns whether it was accepted
            0 -> {
                // Offsets are read through Number, so any boxed numeric type is accepted. The
                // third argument tells whether they already refer to the original text.
                var start = (arg1 as Number).toInt()
                var end = (arg2 as Number).toInt()
                val relativeToOriginal = arg3 as Boolean
                val offsetMapping = source as W0.u_2
                // When the offsets are not relative to the original text, each end is passed
                // separately through `e` of the `source` object before being compared with the
                // current selection.
                if (!relativeToOriginal) {
                    start = offsetMapping.e(start)
                }
                if (!relativeToOriginal) {
                    end = offsetMapping.e(end)
                }
                // `handled` stays true only when `flag` is set, the range differs from the current
                // selection and both ends lie within 0 to the text length. Every other path sets
                // it to false.
                var handled = true
                if (flag) {
                    val value = primary as TextFieldValue
                    val selection = value.selection
                    // A range identical to the current selection is reported as not handled, and
                    // the manager is left untouched.
                    if (start != selection.start || end != selection.end) {
                        val min = Math.min(start, end)
                        val none = SelectionHandleState.None
                        val manager = secondary as L.N_2
                        // Checking the smaller and larger end lets a reversed range such as start
                        // 4, end 1 through. With a text length of 5, start 7 and end 2 give a max
                        // of 7, which is greater than 5, so the range falls into the reset branch.
                        if (min >= 0) {
                            val max = Math.max(start, end)
                            val text = value.annotatedString
                            if (max <= text.text.length) {
                                // A non-collapsed range given in unconverted offsets calls
                                // `h(true)`. A collapsed range, or one relative to the original,
                                // calls `t(false)` and `r(None)` instead, the same pair used when
                                // a range is rejected.
                                if (!relativeToOriginal && start != end) {
                                    manager.h(true)
                                } else {
                                    manager.t(false)
                                    manager.r(none)
                                }
                                (tertiary as CoreTextState).onValueChange.invoke(
                                    TextFieldValue(text, TextRange(start, end))
                                )
                            } else {
                                manager.t(false)
                                manager.r(none)
                                handled = false
                            }
                        } else {
                            manager.t(false)
                            manager.r(none)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                // This is the only branch whose result is a Boolean rather than Unit.
                return handled
            }

            1 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // When the change flags masked with 0x51 equal 16 and the composer is skipping,
                // the group is skipped and nothing below is emitted.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val dto = source as BatchViewDto
                // A null `kitName` falls back to a fixed title string, so the header is given text
                // either way.
                val kitName = dto.kitName
                ToolKitScreensKt.BatchHeader(
                    if (kitName == null) "Партия" else kitName,
                    dto.totalItems,
                    dto.statuses,
                    composer,
                    512
                )
                // The same `k1.e_2.d` call with 8f is made after the header and again after
                // BatchActions.
                val modifier = Modifier
                val spacing = 8f
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
                val state = primary as BatchUiState
                val isActive = state.isActive
                // The count passed on is `items.size` from the UI state, not the DTO's
                // `totalItems` that the header receives. `hasResult` only checks that `result` is
                // non-null.
                val size = state.items.size
                val hasResult = state.result != null
                val model = tertiary as ToolKitBatchViewModel
                ToolKitScreensKt.BatchActions(
                    secondary as String,
                    isActive,
                    state.value,
                    size,
                    hasResult,
                    flag,
                    model,
                    composer,
                    2097152
                )
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
                return unit
            }

            2 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val dto = source as CuratorPhotoDto
                // Recency is recomputed from the DTO timestamp each time this branch runs past the
                // skip check.
                val isRecent = PhotoKt.isRecentTimestamp(dto.timestamp)
                val id = dto.id
                // Selection is a membership test of the photo id in the `primary` set, so a photo
                // whose id is absent is drawn unselected.
                val selected = (primary as Set<*>).contains(id)
                PhotoKt.CuratorPhotoItem(
                    dto,
                    isRecent,
                    true,
                    flag,
                    selected,
                    secondary as Function1<*, *>,
                    tertiary as Function1<*, *>,
                    composer,
                    384
                )
                return unit
            }

            else -> {
                val scope = arg1 as x.b_2
                val composer = arg2 as Composer
                var changed = (arg3 as Number).toInt()
                // If neither bit of 6 is set, the scope's change state is recorded here: 4 when
                // `composer.changed(scope)` is true, otherwise 2. For example, 16 with an
                // unchanged scope becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Skipping requires the value masked with 0x13 to be exactly 18. An input of 18
                // qualifies. An input of 20, where the scope changed, masks to 16, so the body
                // runs.
                if ((changed and 0x13) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The label comes from invoking `source` with the composer and 0. A blank result
                // throws IllegalStateException before anything is emitted.
                val label = (source as Function2<Any?, Any?, Any?>).invoke(composer, 0) as String
                if (label.isBlank()) {
                    throw IllegalStateException("Label must not be blank")
                }
                // The flags forwarded keep only bits 1 to 3 of `changed`, moved into bits 7 to 9
                // by `shl 6 and 0x380`. For example, 18 shifts to 1152 and masks to 128.
                x.n_2.b(
                    label,
                    flag,
                    scope,
                    primary as Modifier,
                    secondary as Function3<*, *, *, *>,
                    tertiary as Function0<*>,
                    composer,
                    changed shl 6 and 0x380,
                    0
                )
                return unit
            }
        }
    }

}
