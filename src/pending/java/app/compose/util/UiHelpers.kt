package app.compose.util

import actions.FloatingButtonContent
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.IBinder
import android.os.Parcelable
import android.text.InputType
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import animation.Animations
import animation.Easings
import ui.canvas.WaveformData
import base.MemoizingSupplier
import base.NonSerializableMemoizingSupplier
import base.Supplier
import boxes.BoxMeasurePolicies
import brigade.BrigadeScreenContent
import brigade.BrigadeTopBar
import brigade.MemberCardContent
import app.screens2.SeniorWorkerUiState
import builders.SetBuilder
import bundles.BundleSizes
import chat.BadgeColors
import chat.ChatBackground
import chat.ChatBackgroundContent
import chat.ChatBackgroundPainter
import app.shift.dao.ChatDao
import chatdb.ChatDaoImpl
import chatdb.ChatMessagesQuery
import chips.ChipRestartBlock
import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel
import com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverListViewModel
import common.CommonFunctions
import common.CommonHelpers
import composables.ComposableLambdas
import descriptors.NullableDescriptor
import dialogs.DialogDestination
import dialogs.DialogNavigator
import dialogs.DialogTransitionEffect
import drivers.DriverCardContent
import drivers.DriverListContent
import drivers.DriverListDefaults
import drivers.DriverMessageEffect
import drivers.DriverSnackbarHost
import drivers.StatChipContent
import effects.DialogEntryContent
import effects.LifecycleEffect
import entries.EntryLifecycleEffect
import extras.EmptyExtras
import fonts.FontWeight
import futures.FutureAdapter
import gestures.EachGestureLoop
import gestures.Orientation
import graphics.Color
import graphics.GraphicsFunctions
import graphics.LinearGradient
import helpers.ComposeHelpers
import helpers.ViewModelFactories
import holders.ChangedRestartBlock
import holders.TripleRestartBlock
import hosts.SnackbarHostContent
import invite.InviteFinishedEffect
import invite.InviteMessageEffect
import invite.InviteScreenContent
import items.SingleRestartBlock
import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jobs.Deferred
import json.JsonBuilder
import json.JsonConfiguration
import json.JsonDefault
import json.JsonImpl
import keys.KeyEventDispatcherComponent
import keys.UnhandledKeyTracker
import keys.ViewKeyCompat
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.reflect.KClass
import lambdas.ContentRestartBlock
import lambdas.DualRestartBlock
import lambdas.EntryDismissAction
import lists.ListHelpers
import material.Cards
import material.ColorScheme
import material.ColorSchemes
import material.FunctionWrapper
import material.Scaffolds
import material.SnackbarHostState
import material.Surfaces
import material.Texts
import material.Typographies
import material.Typography
import navigation.NavArgument
import navigation.NavBackStackEntry
import navigation.NavController
import node.ComposeUiNodes
import node.StateListIterator
import owners.ViewModelOwners
import platform.PlatformLocals
import pointer.PointerChange
import pointer.PointerEvent
import pointer.PointerEventPass
import pointer.PointerInputNode
import pointer.PointerInputScope
import pointer.PointerScope
import pointer.PointerScopeImpl
import restarts.PairRestartBlock
import restarts.TextRestartBlock
import room.RoomQuery
import routes.QuadRestartBlock
import runtime.Applier
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.Policies
import runtime.RuntimeFunctions
import saveable.Savers
import screens.ScreenRestartBlock
import shapes.ShapeFunctions
import snapshots.SnapshotStateList
import status.StatusColors
import status.StatusKind
import text.TextMetricsParams
import textstyles.TextStyle
import toolbars.TopBarContent
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.Modifiers
import units.ConstraintsFunctions
import updates.NodeUpdates
import widgets.WidgetFunctions

/**
 * Set once the reflective lookup of onMenuKeyEvent has run, whether or not it found the method. A
 * missing method is therefore looked up only once per process.
 */
@JvmField
var menuKeyResolved = false

/**
 * Looked up on the class of the first action bar seen and reused for every later action bar.
 */
@JvmField
var onMenuKeyEventMethod: Method? = null

/**
 * The same one-time guard, here for the Dialog OnKeyListener field lookup.
 */
@JvmField
var dialogKeyResolved = false

/**
 * Made accessible once, when found. Null means the field was not found, and dispatch then goes
 * straight to the window.
 */
@JvmField
var dialogOnKeyListenerField: Field? = null

/**
 * Dispatches a key event to an activity or dialog window callback in the order the platform uses
 * from Android 9, where the component's own super dispatch already does this. Returns false when
 * there is no compat component.
 */
fun dispatchKeyEventCompat(
    compat: KeyEventDispatcherComponent?,
    view: View?,
    callback: Window.Callback?,
    event: KeyEvent
): Boolean {
    if (compat == null) {
        return false
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9 and up.
        return compat.superDispatchKeyEvent(event)
    }
    if (callback is Activity) {
        // Explicitly have the activity handle the key first.
        callback.onUserInteraction()
        val window = callback.window
        // The menu shortcut is only tried when the window has the action bar feature.
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = callback.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                if (!menuKeyResolved) {
                    try {
                        onMenuKeyEventMethod =
                            actionBar.javaClass.getMethod(
                                "onMenuKeyEvent",
                                KeyEvent::class.java
                            )
                    } catch (e: NoSuchMethodException) {
                        // ActionBar doesn't have a onMenuKeyEvent method, no need to attempt again
                    }
                    menuKeyResolved = true
                }
                var handled = false
                val method = onMenuKeyEventMethod
                // A null method, an access failure or an exception inside the action bar all leave
                // the event unhandled, so it continues to the window.
                if (method != null) {
                    try {
                        val result = method.invoke(actionBar, event)
                        if (result != null) {
                            handled = result as Boolean
                        }
                    } catch (iae: IllegalAccessException) {
                    } catch (ite: InvocationTargetException) {
                    }
                }
                if (handled) {
                    return true
                }
            }
        }

        // Starts true: if the window or the decor view's unhandled-key listeners take the event,
        // it counts as handled. Only the final KeyEvent.dispatch can report false.
        var dispatched = true
        // The order is the window, then unhandled-key listeners on the decor view, then the
        // callback itself through KeyEvent.dispatch.
        if (!window.superDispatchKeyEvent(event)) {
            // If event was not handled, give it to the decor view
            val decor = window.decorView
            if (!ViewKeyCompat.dispatchUnhandledKey(decor, event)) {
                dispatched = event.dispatch(callback, decor?.keyDispatcherState, callback)
            }
        }
        return dispatched
    }
    if (callback is Dialog) {
        if (!dialogKeyResolved) {
            try {
                val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                dialogOnKeyListenerField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // Dialog's OnKeyListener no longer exists, no need to attempt again
            }
            dialogKeyResolved = true
        }
        val field = dialogOnKeyListenerField
        // A failed read is treated like a missing listener.
        val onKeyListener: DialogInterface.OnKeyListener? = if (field != null) {
            try {
                field.get(callback) as DialogInterface.OnKeyListener?
            } catch (ignored: IllegalAccessException) {
                null
            }
        } else {
            null
        }

        // A listener that returns true ends dispatch here with true, and the window never sees the
        // event.
        var dispatched = true
        // Give the dialog's OnKeyListener a first shot
        if (onKeyListener == null || !onKeyListener.onKey(callback, event.keyCode, event)) {
            // Throws NullPointerException if the dialog has no window.
            val window = callback.window!!
            if (!window.superDispatchKeyEvent(event)) {
                // If event was not handled, give it to the decor view
                val decor = window.decorView
                if (!ViewKeyCompat.dispatchUnhandledKey(decor, event)) {
                    dispatched = event.dispatch(callback, decor?.keyDispatcherState, callback)
                }
            }
        }
        return dispatched
    }
    // For any other callback, the view's unhandled-key listeners go first, then the component's
    // super dispatch. && binds tighter than ||, so a null view goes straight to the super
    // dispatch.
    return view != null && ViewKeyCompat.dispatchUnhandledKey(view, event) ||
        compat.superDispatchKeyEvent(event)
}

fun overflowEquals(value: Int, other: Int): Boolean = value == other

/** Splits the samples into [n] buckets and packs each bucket's RMS as a little-endian short. */
fun ShortArray.toRmsWaveform(n: Int): WaveformData {
    // Empty input returns no bytes whatever n is. With samples present, n = 0 throws
    // ArithmeticException from the division below, and a negative n fails when the array is
    // created.
    if (this.size == 0) return WaveformData(ByteArray(0), 31)

    // The bucket size is rounded down and is at least 1. Example: 10 samples with n = 3 give
    // buckets of 3 over samples 0-8, and sample 9 is never read. 2 samples with n = 4 give two
    // one-sample buckets and two empty ones.
    val chunkSize = max(1, this.size / n)
    val rmsArray = ShortArray(n)
    var maxRms = 0

    for (i in 0 until n) {
        val start = i * chunkSize
        val end = min(this.size, start + chunkSize)

        // A bucket that starts past the last sample is stored as 0.
        if (start >= end) {
            rmsArray[i] = 0
            continue
        }

        // Summed as a Double because one full-scale sample squared (32768 * 32768, about 1.07e9)
        // already fills half the Int range, so two such samples would overflow.
        var sumSq = 0.0
        for (j in start until end) {
            val sample = this[j].toDouble()
            sumSq += sample * sample
        }

        // A bucket of constant -32768 has an RMS of 32768, one past Short.MAX_VALUE, hence the
        // clamp.
        val rms = sqrt(sumSq / (end - start)).toInt().coerceIn(0, 32767)
        rmsArray[i] = rms.toShort()
        if (rms > maxRms) maxRms = rms
    }

    // Two bytes per bucket, with bucket i at offsets 2i and 2i + 1, low byte first.
    val bytes = ByteArray(n * 2)
    val byteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    for (i in 0 until n) {
        // Absolute puts leave the buffer position unchanged. The backing array is what gets
        // returned.
        byteBuffer.putShort(i * 2, rmsArray[i])
    }

    // The reported maximum is floored at 1, so all-silent input reports 1 rather than 0.
    return WaveformData(bytes, if (maxRms >= 1) maxRms else 1)
}

/**
 * Unwraps nullable descriptors recursively. Any descriptor other than a context descriptor gives
 * null.
 */
fun capturedKClass(descriptor: SerialDescriptor): KClass<*>? = when (descriptor) {
    is ContextDescriptor -> descriptor.kClass
    is NullableDescriptor -> capturedKClass(descriptor.original)
    else -> null
}

/**
 * Halves both parts of a size packed the way packFloats packs, with width in the high 32 bits and
 * height in the low 32. Example: 100 by 40 gives an offset of 50, 20.
 */
fun getCenterOffset(size: Long): Long {
    // Packed value of an unspecified size
    if (size == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    return CommonHelpers.offset(
        Float.fromBits((size shr 32).toInt()) / 2f,
        Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f
    )
}

suspend fun queryChatMessages(
    dao: ChatDao,
    ticketId: String,
    ownerUserId: String
): Any? {
    // A ChatDao that is not a ChatDaoImpl throws ClassCastException.
    val daoImpl = dao as ChatDaoImpl
    // 3 is the number of ? placeholders. Bind indexes start at 1.
    val query = RoomQuery.acquire(
        3,
        "SELECT * FROM chat_messages WHERE ticketId = ? AND ownerUserId = ? ORDER BY createdAt ASC LIMIT ?"
    )
    query.bindString(1, ticketId)
    query.bindString(2, ownerUserId)
    // Only the 100 oldest messages by createdAt are returned.
    query.bindLong(3, 100)
    val signal = CancellationSignal()
    val callable = ChatMessagesQuery(daoImpl, query, 0)
    return RoomCalls.execute(daoImpl.database, signal, callable)
}

/**
 * For each position except the last, adds up the counts for every smaller width that position
 * could take, given the widths still to be placed. Each entry of numberFrequencies is one
 * position's width.
 */
fun countCombinations(numberFrequencies: IntArray, maxLength: Int, atLeastOne: Boolean): Int {
    // totalN starts as the sum of all widths and shrinks as positions are fixed, so it always
    // holds the width left for the current and later positions.
    var totalN = 0
    for (frequency in numberFrequencies) {
        totalN += frequency
    }
    val size = numberFrequencies.size
    var result = 0
    var anyOne = 0
    var i = 0
    // The last position is skipped because its width follows from whatever total remains.
    while (i < size - 1) {
        // Bit i stays set during the first candidate width of position i and is cleared after it.
        // A position whose width is 1 never runs the inner loop, so its bit stays set for good.
        // That turns off the atLeastOne correction for every later position.
        val bit = 1 shl i
        anyOne = anyOne or bit
        var nA = 1
        // Candidate widths run from 1 up to one less than the actual width, so a width of 1 adds
        // nothing. Example: widths [1, 1] give 0.
        while (nA < numberFrequencies[i]) {
            val n = totalN - nA
            // k counts the positions from i to the end, the current one included.
            val k = size - i
            var count = combinations(n - 1, k - 2)
            if (atLeastOne && anyOne == 0) {
                // The correction is subtracted only when enough width remains for it, that is when
                // n - (k - 1) >= k - 1.
                if (n - (k - 1) >= k - 1) {
                    count -= combinations(n - k, k - 2)
                }
            }
            // With more than two positions left, configurations where some later width would
            // exceed maxLength are removed. With exactly two, the only configuration is dropped
            // when its last width n exceeds maxLength.
            if (k - 1 > 1) {
                var sum = 0
                var s = n - (k - 2)
                while (s > maxLength) {
                    sum += combinations(n - s - 1, k - 3)
                    s--
                }
                // Any of the size - 1 - i later positions could be the one that is too wide, hence
                // the multiplier.
                count -= (size - 1 - i) * sum
            } else if (n > maxLength) {
                count--
            }
            result += count
            nA++
            anyOne = anyOne and bit.inv()
        }
        // After the inner loop nA equals the actual width, or 1 for a width of 1 or less. That
        // amount is taken off the remaining total.
        totalN -= nA
        i++
    }

    return result
}

/**
 * @return ASN.1 TAG header
 */
fun formatAddressLabel(objectClass: Int, tag: Int): String {
    return androidx.camera.camera2.internal.a_2.h(
        tag,
        when (objectClass) {
            64 -> "[APPLICATION "
            128 -> "[CONTEXT "
            192 -> "[PRIVATE "
            else -> "[UNIVERSAL "
        },
        "]"
    )
}

/**
 * Builds text metrics params from the settings of a [TextView].
 */
fun TextView.createTextLayoutParams(): TextMetricsParams {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= Build.VERSION_CODES.P) {
        return TextMetricsParams(androidx.core.widget.q.c(this))
    }
    // TextPaint(paint) copies the view's paint, so later paint changes do not reach the returned
    // params.
    val textPaint = TextPaint(paint)
    val breakStrategy = androidx.core.widget.o_2.a(this)
    val hyphenationFrequency = androidx.core.widget.o_2.d(this)
    // Password fields are always laid out left to right.
    val textDir = if (transformationMethod is PasswordTransformationMethod) {
        TextDirectionHeuristics.LTR
    } else if (sdk >= Build.VERSION_CODES.P &&
        (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
    ) {
        val directionality = Character.getDirectionality(
            androidx.core.widget.q.b(androidx.core.widget.p_2.a(textLocale))[0].codePointAt(0)
        )
        if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) {
            TextDirectionHeuristics.LTR
        } else {
            TextDirectionHeuristics.RTL
        }
    } else {
        val defaultIsRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Inherit and other unlisted values fall back to first-strong detection. RTL is the
        // default only when the view's layout direction is RTL.
        when (textDirection) {
            View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> if (defaultIsRtl) {
                TextDirectionHeuristics.FIRSTSTRONG_RTL
            } else {
                TextDirectionHeuristics.FIRSTSTRONG_LTR
            }
        }
    }
    return TextMetricsParams(
        textPaint,
        textDir,
        breakStrategy,
        hyphenationFrequency
    )
}

fun saver(
    save: (Any?, Any?) -> Any?,
    restore: (Any?) -> Any?
): com.google.crypto.tink.internal.s_2 {
    val saveFunction = FunctionWrapper(save, 14)
    val autoSaver = Savers.autoSaver
    return com.google.crypto.tink.internal.s_2(2, saveFunction, restore)
}

fun Supplier.wrapAsSerializable(): Supplier {
    // Suppliers that already memoize pass through, so wrapping twice never nests. Serializable
    // delegates get a MemoizingSupplier, and all others a NonSerializableMemoizingSupplier.
    return when (this) {
        is NonSerializableMemoizingSupplier, is MemoizingSupplier -> this
        is Serializable -> MemoizingSupplier(this)
        else -> {
            val supplier = NonSerializableMemoizingSupplier()
            supplier.delegate = this
            supplier
        }
    }
}

/** Keys of arguments that are neither nullable nor defaulted and that [isArgumentMissing] reports missing. */
fun missingRequiredArguments(
    arguments: LinkedHashMap<*, *>,
    isArgumentMissing: (String) -> Boolean
): ArrayList<Any?> {
    // A LinkedHashMap keeps declaration order, so missing keys come out in argument order.
    val required = LinkedHashMap<Any?, Any?>()
    for (entry in arguments.entries) {
        // A value that is not a NavArgument throws ClassCastException. Null values are skipped.
        val argument = entry.value as NavArgument?
        if (argument != null && !argument.nullable && !argument.defaultValuePresent) {
            required[entry.key] = entry.value
        }
    }
    val missing = ArrayList<Any?>()
    for (key in required.keys) {
        if (isArgumentMissing(key as String)) {
            missing.add(key)
        }
    }
    return missing
}

/**
 * Only public fields of package-private classes are made accessible. Other fields, or a
 * SecurityException, leave accessibility unchanged.
 */
fun makeAccessible(field: Field) {
    if (field.isAccessible) {
        return
    }
    // 7 = public | private | protected: only package-private declaring classes
    if (!field.isAccessible && java.lang.reflect.Modifier.isPublic(field.modifiers) &&
        (field.declaringClass.modifiers and 7) == 0
    ) {
        try {
            field.isAccessible = true
        } catch (e: SecurityException) {
        }
    }
}

/**
 * Set the height, in pixels, of the distance between the first text baseline and the top of this
 * view.
 */
fun TextView.setFirstBaselineToTopHeight(height: Int) {
    // A negative height throws before anything changes.
    if (height < 0) {
        throw IllegalArgumentException()
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        androidx.core.widget.q.d(this, height)
    } else {
        // Before Android 9 the top padding is set so the first baseline lands at height. The
        // ascent is negative, so height 40 with ascent -30 gives a top padding of 10. When height
        // does not exceed the font's extent, the padding is left as it is.
        val fontMetrics = paint.fontMetricsInt
        // With includeFontPadding the extent is measured from top rather than ascent.
        val fontPadding = if (includeFontPadding) fontMetrics.top else fontMetrics.ascent
        if (height > abs(fontPadding)) {
            setPadding(paddingLeft, height + fontPadding, paddingRight, paddingBottom)
        }
    }
}

/**
 * Set the height, in pixels, of the distance between the last text baseline and the bottom of this
 * view.
 */
fun TextView.setLastBaselineToBottomHeight(height: Int) {
    if (height < 0) {
        throw IllegalArgumentException()
    }

    val fontMetrics = paint.fontMetricsInt
    // The descent is positive below the baseline, so height 20 with descent 8 gives a bottom
    // padding of 12.
    val fontPadding = if (includeFontPadding) fontMetrics.bottom else fontMetrics.descent
    if (height > abs(fontPadding)) {
        setPadding(paddingLeft, paddingTop, paddingRight, height - fontPadding)
    }
}

/**
 * Collections.singleton returns an immutable set, so adding or removing throws
 * UnsupportedOperationException.
 */
fun singletonSet(singletonElement: Any?): Set<Any?> = Collections.singleton(singletonElement)

fun throwIllegalArgument(reason: String) {
    throw IllegalArgumentException(reason)
}

/**
 * 1 is Clip, 2 is Ellipsis and 3 is Visible. Any other value, including 0, is reported as
 * "Invalid".
 */
fun overflowToString(value: Int): String {
    return if (overflowEquals(value, 1)) {
        "Clip"
    } else if (overflowEquals(value, 2)) {
        "Ellipsis"
    } else if (overflowEquals(value, 3)) {
        "Visible"
    } else {
        "Invalid"
    }
}

/**
 * Wraps the callback in the text view's compat callback on API 27 and lower.
 */
fun ActionMode.Callback?.asCompat(
    textView: TextView
): ActionMode.Callback? {
    // Null and already-wrapped callbacks are returned unchanged, so repeated calls never nest
    // wrappers.
    if (Build.VERSION.SDK_INT <= 27 && this !is androidx.core.widget.r && this != null) {
        return androidx.core.widget.r(this, textView)
    }
    return this
}

/**
 * Paints the theme background behind content, with a ChatBackgroundPainter layer on top unless
 * background is NONE. The LIVE variant animates only while the lifecycle-driven active flag is
 * true.
 */
fun ChatBackgroundBox(
    background: ChatBackground,
    modifier: Modifier?,
    content: (Any?, Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1817796873)
    // Compose change bits for the parameters
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(background)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultModifier = defaults and 2
    var modifierValue = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
    }
    // Skips only when bit 0 (forced recomposition) is clear and every slot reports same or static.
    // 146 is 2 + 16 + 128.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Bit 2 of defaults means no modifier was passed, so the empty Modifier is used.
        if (defaultModifier != 0) {
            modifierValue = ModifierCompanion.Instance
        }
        val backgroundColor = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).background
        // These are the BT.601 luma weights 0.299, 0.587 and 0.114. With channels in 0..1, white
        // sums to 1.0 and is light, and a luminance of exactly 0.5 counts as dark.
        val red = Color.red(backgroundColor) * 0.299f
        val redGreen = Color.green(backgroundColor) * 0.587f + red
        // Perceived luminance of the theme background decides the dark variant
        val isDark = !(Color.blue(backgroundColor) * 0.114f + redGreen > 0.5f)
        composerImpl.startReplaceGroup(6385468)
        val context = composerImpl.consume(LocalContext) as Context
        val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner) as LifecycleOwner
        composerImpl.startReplaceGroup(1049928649)
        // The active flag starts false and is remembered across recompositions. The lifecycle
        // effect below is handed it together with the context.
        var remembered = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (remembered === empty) {
            remembered = RuntimeFunctions.mutableStateOf(false, Policies.structural)
            composerImpl.updateRememberedValue(remembered)
        }
        val activeState = remembered as MutableState
        composerImpl.end(false)
        // Keyed on the lifecycle owner, so a new owner disposes the old effect and starts a new
        // one.
        Effects.disposableEffect(
            lifecycleOwner,
            LifecycleEffect(lifecycleOwner, context, activeState, 1),
            composerImpl
        )
        val active = activeState.value as Boolean
        composerImpl.end(false)
        val animate = background == ChatBackground.LIVE && active
        composerImpl.startReplaceGroup(-690867609)
        val phase: Float
        // Without animation the phase is fixed at 0, so the painter stays cached until background
        // or theme darkness changes.
        if (!animate) {
            composerImpl.end(false)
            phase = 0f
        } else {
            // The infinite transition drives the phase linearly from 0 to 1 and then restarts.
            phase = (Animations.animateFloat(
                Animations.rememberInfiniteTransition("chat_bg", composerImpl, 0),
                0f,
                1f,
                Animations.infiniteRepeatable(Animations.tween(25000, 0, Easings.linear, 2), 1, 4),
                "chat_bg_phase",
                composerImpl,
                29112,
                0
            ).state.value as Number).toFloat()
            composerImpl.end(false)
        }
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            modifierValue,
            backgroundColor,
            GraphicsFunctions.rectangleShape
        )
        val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(composerImpl, backgroundModifier)
        val factory = ComposeUiNodes.constructor
        // Emitting a node needs the UI applier. Any other applier ends in an exception.
        if (composerImpl.applier !is Applier) {
            RuntimeFunctions.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setMeasurePolicy, composerImpl, measurePolicy)
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setCompositionLocalMap, composerImpl, localMap)
        val setKeyHash = ComposeUiNodes.setCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered one.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setModifier, composerImpl, materialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composerImpl.startReplaceGroup(2104807096)
        if (background != ChatBackground.NONE) {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            composerImpl.startReplaceGroup(2104809690)
            // (dirty and 0xe) == 4 means background changed. While LIVE and active the phase
            // changes on every frame, so a new painter is created every frame.
            val invalid = ((dirty and 0xe) == 4) or composerImpl.changed(phase) or composerImpl.changed(isDark)
            var painter = composerImpl.rememberedValue()
            if (invalid || painter === empty) {
                painter = ChatBackgroundPainter(background, phase, isDark)
                composerImpl.updateRememberedValue(painter)
            }
            val onDraw = painter as (Any?) -> Any?
            composerImpl.end(false)
            WidgetFunctions.canvas(fillMaxSize, onDraw, composerImpl, 6)
        }
        composerImpl.end(false)
        // The content slot's bits (0x380) are shifted down into the lambda's second slot (0x70).
        // The box scope argument is marked static with 6.
        content(boxScope, composerImpl, dirty shr 3 and 0x70 or 6)
        composerImpl.end(true)
    }
    // A null scope means nothing in the group can invalidate it. Otherwise the block re-invokes
    // this function with the same arguments.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ContentRestartBlock(background, modifierValue, content, changed, defaults, 11)
    }
}

fun ChatBackgroundPreview(
    background: ChatBackground,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-850189415)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(background)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultModifier = defaults and 2
    var modifierValue = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
    }
    // 0x5b covers bit 0 and the background and modifier slots. 18 is 2 + 16, meaning both are
    // unchanged.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            modifierValue = ModifierCompanion.Instance
        }
        val clipped = CommonHelpers.clip(
            androidx.compose.foundation.layout.d_2.p(modifierValue, 58f, 44f),
            ShapeFunctions.rounded(10f)
        )
        val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(composerImpl, clipped)
        val factory = ComposeUiNodes.constructor
        if (composerImpl.applier !is Applier) {
            RuntimeFunctions.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setMeasurePolicy, composerImpl, measurePolicy)
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setCompositionLocalMap, composerImpl, localMap)
        val setKeyHash = ComposeUiNodes.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setModifier, composerImpl, materialized)
        // 0x1b0 marks the fill modifier and the preview content as static. Only the background
        // slot is forwarded.
        ChatBackgroundBox(
            background,
            androidx.compose.foundation.layout.d_2.c,
            ChatBackgroundContent.preview,
            composerImpl,
            dirty and 0xe or 0x1b0,
            0
        )
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = PairRestartBlock(background, modifierValue, changed, defaults, 8)
    }
}

/**
 * Shows one dialog per back-stack entry that is at least STARTED. Entries that are transitioning
 * are kept in a separate remembered list for the transition effect.
 */
fun DialogHost(dialogNavigator: DialogNavigator, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(294589392)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(dialogNavigator)) 4 else 2) or changed
    } else {
        changed
    }
    // Runs the body unless bit 0 is clear, the navigator slot reports same, and the composer
    // allows skipping.
    if ((dirty and 0xb) != 2 || !composerImpl.skipping) {
        val saveableStateHolder = SaveableStates.rememberStateHolder(composerImpl)
        val backStack = RuntimeFunctions.collectAsState(dialogNavigator.navigatorState().backStack, composerImpl)
        val entries = backStack.value as List<*>
        composerImpl.startReplaceableGroup(467378629)
        val inspectionMode = composerImpl.consume(PlatformLocals.localInspectionMode) as Boolean
        composerImpl.startReplaceableGroup(1157296644)
        val entriesChanged = composerImpl.changed(entries)
        var remembered = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        // Rebuilt whenever the back stack list changes. In inspection mode every entry is shown
        // regardless of lifecycle.
        if (entriesChanged || remembered === empty) {
            val visibleEntries = SnapshotStateList()
            remembered = visibleEntries
            val filtered = ArrayList<Any?>()
            for (item in entries) {
                val entry = item as NavBackStackEntry
                if (inspectionMode ||
                    entry.lifecycleRegistry.currentState.compareTo(Lifecycle.State.STARTED) >= 0
                ) {
                    filtered.add(item)
                }
            }
            visibleEntries.addAll(filtered)
            composerImpl.updateRememberedValue(remembered)
        }
        composerImpl.end(false)
        val dialogEntries = remembered as SnapshotStateList
        composerImpl.end(false)
        // Keeps the visible list in step with lifecycle changes of the back-stack entries after it
        // is built.
        PopulateVisibleList(dialogEntries, backStack.value as List<*>, composerImpl, 64)
        val transitionsInProgress = RuntimeFunctions.collectAsState(
            dialogNavigator.navigatorState().transitionsInProgress,
            composerImpl
        )
        composerImpl.startReplaceableGroup(-492369756)
        var rememberedTransitions = composerImpl.rememberedValue()
        // Remembered once and never recreated, so its contents persist across recompositions.
        if (rememberedTransitions === empty) {
            rememberedTransitions = SnapshotStateList()
            composerImpl.updateRememberedValue(rememberedTransitions)
        }
        composerImpl.end(false)
        val transitioningEntries = rememberedTransitions as SnapshotStateList
        composerImpl.startReplaceableGroup(875188318)
        val iterator = dialogEntries.listIterator()
        while (true) {
            val entryIterator = iterator as StateListIterator
            if (!entryIterator.hasNext()) {
                break
            }
            val entry = entryIterator.next() as NavBackStackEntry
            val destination = entry.destination as DialogDestination
            val onDismiss = EntryDismissAction(28, dialogNavigator, entry)
            val dialogContent = ComposableLambdas.composableLambda(
                1129586364,
                composerImpl,
                DialogEntryContent(entry, saveableStateHolder, transitioningEntries, dialogNavigator, destination, 5)
            )
            WidgetFunctions.dialog(onDismiss, destination.dialogProperties, dialogContent, composerImpl, 384, 0)
        }
        composerImpl.end(false)
        val inProgress = transitionsInProgress.value as Set<*>
        composerImpl.startReplaceableGroup(1618982084)
        val invalid = composerImpl.changed(transitionsInProgress) or
            composerImpl.changed(dialogNavigator) or
            composerImpl.changed(transitioningEntries)
        var effect = composerImpl.rememberedValue()
        // The effect is recreated when any of its three inputs changes, and relaunched when the
        // in-progress set or the list changes.
        if (invalid || effect === empty) {
            effect = DialogTransitionEffect(transitionsInProgress, dialogNavigator, transitioningEntries, null)
            composerImpl.updateRememberedValue(effect)
        }
        composerImpl.end(false)
        Effects.launchedEffectTwoKeys(
            inProgress,
            transitioningEntries,
            effect as (Any?, Any?) -> Any?,
            composerImpl
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = SingleRestartBlock(changed, 6, dialogNavigator)
    }
}

/**
 * There is no skip path, so the body always recomposes. Bit 2 of defaults means no view model was
 * passed, and one is obtained from the current ViewModelStoreOwner.
 */
fun InstallerInviteScreen(
    navController: NavController,
    viewModel: InstallerInviteViewModel?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(491042354)
    val model: InstallerInviteViewModel?
    if ((defaults and 2) != 0) {
        composerImpl.startReplaceableGroup(1890788296)
        // Throws when no owner is present in the composition.
        val owner = ViewModelOwners.current(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.createFactory(owner, composerImpl)
        composerImpl.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            EmptyExtras.instance
        }
        val created: ViewModel =
            CommonFunctions.viewModel(InstallerInviteViewModel::class.java, owner, factory, extras, composerImpl)
        composerImpl.end(false)
        composerImpl.end(false)
        model = created as InstallerInviteViewModel
    } else {
        model = viewModel
    }
    composerImpl.startReplaceGroup(782662568)
    var remembered = composerImpl.rememberedValue()
    val empty = ComposerCompanion.Empty
    // The text input state starts empty and survives recompositions.
    if (remembered === empty) {
        remembered = RuntimeFunctions.mutableStateOf("", Policies.structural)
        composerImpl.updateRememberedValue(remembered)
    }
    val inputState = remembered as MutableState
    composerImpl.end(false)
    // model!! throws if null was passed explicitly without the default bit.
    val uiState = RuntimeFunctions.collectAsState(model!!.state, composerImpl)
    val message = RuntimeFunctions.collectAsState(model.message, composerImpl)
    val finished = RuntimeFunctions.collectAsState(model.finished, composerImpl)
    val finishedValue = finished.value as Boolean
    // Keyed on the finished value, so the effect restarts each time that value changes.
    Effects.launchedEffect(InviteFinishedEffect(finished, navController, null), composerImpl, finishedValue)
    composerImpl.startReplaceGroup(782678441)
    val rememberedHost = composerImpl.rememberedValue()
    val snackbarHostState = (if (rememberedHost === empty) {
        ComposeHelpers.createSnackbarHostState(composerImpl)
    } else {
        rememberedHost
    }) as SnackbarHostState
    composerImpl.end(false)
    // Keyed on the message value, so the same message twice in a row does not restart the effect.
    val messageValue = message.value as String?
    Effects.launchedEffect(InviteMessageEffect(message, snackbarHostState, model, null), composerImpl, messageValue)
    Scaffolds.scaffold(
        null,
        null,
        null,
        ComposableLambdas.rememberComposableLambda(-1732347476, composerImpl, SnackbarHostContent(snackbarHostState, 28)),
        null,
        0,
        Color.Transparent,
        0L,
        null,
        ComposableLambdas.rememberComposableLambda(
            -1716862653,
            composerImpl,
            InviteScreenContent(inputState, uiState, model, navController)
        ),
        composerImpl,
        806882304,
        439
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = PairRestartBlock(navController, model, changed, defaults, 5)
    }
}

/**
 * Starts from the default configuration and serializers module and lets builderAction change the
 * builder. The Json instance is then built from the builder's final values.
 */
fun buildJson(builderAction: (JsonBuilder) -> Any?): JsonImpl {
    val from = JsonDefault.Default
    val builder = JsonBuilder()
    val configuration = from.configuration
    builder.encodeDefaults = configuration.encodeDefaults
    builder.explicitNulls = configuration.explicitNulls
    builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
    builder.isLenient = configuration.isLenient
    builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
    val prettyPrint = configuration.prettyPrint
    builder.prettyPrint = prettyPrint
    val indent = configuration.prettyPrintIndent
    builder.prettyPrintIndent = indent
    builder.coerceInputValues = configuration.coerceInputValues
    val useArrayPolymorphism = configuration.useArrayPolymorphism
    builder.useArrayPolymorphism = useArrayPolymorphism
    val classDiscriminator = configuration.classDiscriminator
    builder.classDiscriminator = classDiscriminator
    builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    builder.useAlternativeNames = configuration.useAlternativeNames
    builder.decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
    builder.serializersModule = from.serializersModule
    builderAction(builder)
    // The checks below use the values copied before the builder action ran.
    if (useArrayPolymorphism && classDiscriminator != "type") {
        throw IllegalArgumentException(
            "Class discriminator should not be specified when array polymorphism is specified"
        )
    }
    if (!prettyPrint) {
        if (indent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
    } else if (indent != "    ") {
        // A custom indent may contain only spaces, tabs, CR and LF.
        for (i in 0 until indent.length) {
            val ch = indent[i]
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                throw IllegalArgumentException(
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                )
            }
        }
    }
    val newConfiguration = JsonConfiguration(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.explicitNulls,
        builder.prettyPrintIndent,
        builder.coerceInputValues,
        builder.useArrayPolymorphism,
        builder.classDiscriminator,
        builder.allowSpecialFloatingPointValues,
        builder.useAlternativeNames,
        builder.decodeEnumsCaseInsensitive
    )
    val module = builder.serializersModule
    return JsonImpl(newConfiguration, module)
}

fun LiveBadge(changed: Int, composer: Composer) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1467510548)
    // The badge has no parameters of its own, so it skips whenever no change bits are set and
    // skipping is allowed.
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = ModifierCompanion.Instance
        val corner = 5f
        val clipped = CommonHelpers.clip(modifier, ShapeFunctions.rounded(corner))
        val colors = BadgeColors.gradient
        val padded = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.a(
                clipped,
                LinearGradient(colors, null, 0L, 9187343241974906880L, 0),
                null,
                6
            ),
            corner,
            2
        )
        val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = Modifiers.materialize(composerImpl, padded)
        val factory = ComposeUiNodes.constructor
        if (composerImpl.applier !is Applier) {
            RuntimeFunctions.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setMeasurePolicy, composerImpl, measurePolicy)
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setCompositionLocalMap, composerImpl, localMap)
        val setKeyHash = ComposeUiNodes.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        RuntimeFunctions.setNodeProperty(ComposeUiNodes.setModifier, composerImpl, materialized)
        val fontSize = CommonHelpers.intTextUnit(9)
        val fontWeight = FontWeight.Bold
        val letterSpacing = CommonHelpers.doubleTextUnit(0.6)
        Texts.text(
            "\u0416\u0418\u0412\u041e\u0419", null, Color.White, fontSize, null, fontWeight, null, letterSpacing,
            null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 12782982, 0, 130898
        )
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ChangedRestartBlock(changed, 17)
    }
}

/**
 * The defaults bits are 1 for onDriverClick, 2 for onCreateRoute, 4 for onNavigateBack and 8 for
 * viewModel. A defaulted viewModel comes from the current ViewModelStoreOwner, and a defaulted
 * onNavigateBack becomes a no-op.
 */
fun LogistDriverListScreen(
    onDriverClick: (Any?) -> Any?,
    onCreateRoute: () -> Any?,
    onNavigateBack: (() -> Any?)?,
    viewModel: LogistDriverListViewModel?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1067256927)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        changed or (if (composerImpl.changedInstance(onDriverClick)) 4 else 2)
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onCreateRoute)) 32 else 16
    }
    // Skipping requires a defaulted viewModel, with onDriverClick and onCreateRoute both reporting
    // same.
    val defaultViewModel = defaults and 8
    val backAction: (() -> Any?)?
    val model: LogistDriverListViewModel?
    if (defaultViewModel == 8 &&
        ((if (defaultViewModel != 0) dirty or 0x400 else dirty) and 0x145b) == 1042 &&
        composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
        backAction = onNavigateBack
        model = viewModel
    } else {
        composerImpl.startDefaults()
        // On recomposition (bit 0 of changed) with defaults still valid, the previous default
        // values are kept rather than evaluated again.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            backAction = onNavigateBack
            model = viewModel
        } else {
            backAction = if ((defaults and 4) != 0) {
                DriverListDefaults.noOp
            } else {
                onNavigateBack
            }
            if (defaultViewModel != 0) {
                composerImpl.startReplaceableGroup(1890788296)
                val owner = ViewModelOwners.current(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.createFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyExtras.instance
                }
                val created: ViewModel =
                    CommonFunctions.viewModel(LogistDriverListViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.end(false)
                composerImpl.end(false)
                model = created as LogistDriverListViewModel
            } else {
                model = viewModel
            }
        }
        composerImpl.endDefaults()
        val listState = RuntimeFunctions.collectAsState(model!!.state, composerImpl)
        val refreshState = RuntimeFunctions.collectAsState(model.refreshState, composerImpl)
        val message = RuntimeFunctions.collectAsState(model.message, composerImpl)
        val context = composerImpl.consume(LocalContext) as Context
        composerImpl.startReplaceGroup(-2092534230)
        val rememberedHost = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        val snackbarHostState = (if (rememberedHost === empty) {
            ComposeHelpers.createSnackbarHostState(composerImpl)
        } else {
            rememberedHost
        }) as SnackbarHostState
        composerImpl.end(false)
        // The effect is recreated when the message state object changes and relaunched when the
        // message value changes. The same message twice in a row does not relaunch it.
        val messageValue = message.value as String?
        composerImpl.startReplaceGroup(-2092532294)
        val messageChanged = composerImpl.changed(message)
        var effect = composerImpl.rememberedValue()
        if (messageChanged || effect === empty) {
            effect = DriverMessageEffect(message, snackbarHostState, null)
            composerImpl.updateRememberedValue(effect)
        }
        val messageEffect = effect as (Any?, Any?) -> Any?
        composerImpl.end(false)
        Effects.launchedEffect(messageEffect, composerImpl, messageValue)
        Scaffolds.scaffold(
            null,
            ComposableLambdas.rememberComposableLambda(-1231166437, composerImpl, TopBarContent(13, listState, model)),
            null,
            ComposableLambdas.rememberComposableLambda(-1479134631, composerImpl, DriverSnackbarHost(snackbarHostState, 0)),
            ComposableLambdas.rememberComposableLambda(544364920, composerImpl, FloatingButtonContent(onCreateRoute, 26)),
            0,
            0L,
            0L,
            null,
            ComposableLambdas.rememberComposableLambda(
                1990583728,
                composerImpl,
                DriverListContent(refreshState, listState, onDriverClick, context)
            ),
            composerImpl,
            805334064,
            485
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = QuadRestartBlock(onDriverClick, onCreateRoute, backAction, model, changed, defaults, 22)
    }
}

/**
 * Adds one disposable effect per entry, keyed on that entry's lifecycle registry, and hands each
 * one the visible list. DialogHost passes the whole back stack here.
 */
fun PopulateVisibleList(visibleEntries: List<*>, transitions: Collection<*>, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1537894851)
    val inspectionMode = composerImpl.consume(PlatformLocals.localInspectionMode) as Boolean
    for (item in transitions) {
        val entry = item as NavBackStackEntry
        Effects.disposableEffect(
            entry.lifecycleRegistry,
            EntryLifecycleEffect(entry, inspectionMode, visibleEntries, 3),
            composerImpl
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = DualRestartBlock(visibleEntries, transitions, changed, 18)
    }
}

fun SeniorWorkerScreen(
    navController: NavController,
    viewModel: SeniorWorkerViewModel?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1203060265)
    // Skipping requires both defaults bits set and the view model slot reporting same.
    val defaultViewModel = defaults and 2
    val model: SeniorWorkerViewModel?
    if ((defaults and 3) != 3 ||
        ((if (defaultViewModel != 0) changed or 0x10 else changed) and 0x51) != 16 ||
        !composerImpl.skipping
    ) {
        composerImpl.startDefaults()
        // On recomposition with valid defaults, the previously resolved view model is reused.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            model = viewModel
        } else if (defaultViewModel != 0) {
            composerImpl.startReplaceableGroup(1890788296)
            val owner = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ViewModelFactories.createFactory(owner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyExtras.instance
            }
            val created: ViewModel =
                CommonFunctions.viewModel(SeniorWorkerViewModel::class.java, owner, factory, extras, composerImpl)
            composerImpl.end(false)
            composerImpl.end(false)
            model = created as SeniorWorkerViewModel
        } else {
            model = viewModel
        }
        composerImpl.endDefaults()
        val state = RuntimeFunctions.collectAsState(model!!.state, composerImpl)
        val uiState = state.value as SeniorWorkerUiState
        val brigades = uiState.brigades
        val iterator = brigades.iterator()
        var found: Any? = null
        // Looks for the brigade whose id equals the selected id. The loop ends with found set to
        // null when none matches.
        do {
            if (!iterator.hasNext()) {
                found = null
                break
            }
            found = iterator.next()
        } while ((found as Brigade).id != uiState.selectedBrigadeId)
        var brigade = found as Brigade?
        if (brigade == null) {
            brigade = ListHelpers.firstItem(brigades) as Brigade?
        }
        Scaffolds.scaffold(
            null,
            ComposableLambdas.rememberComposableLambda(272895379, composerImpl, BrigadeTopBar(brigade, state, model, 1)),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.rememberComposableLambda(-759218648, composerImpl, BrigadeScreenContent(brigade, state, model)),
            composerImpl,
            805306416,
            509
        )
    } else {
        composerImpl.skipToGroupEnd()
        model = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestartBlock(navController, model, changed, defaults, 27)
    }
}

/** Packs two floats into one long, the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long {
    // Raw bits keep negative zero and NaN payloads exactly.
    val high = first.toRawBits().toLong()
    // The mask stops a negative second float from sign-extending into the high half. -1f has bits
    // 0xBF800000, which as a Long would be 0xFFFFFFFFBF800000. Example: packFloats(1f, 2f) =
    // 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

fun BrigadeMemberCard(member: BrigadeMember, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-140094101)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(member)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Priority is idle, then pause, then on shift. The label follows the same order, so text
        // and color always agree.
        val status = if (member.onIdle) {
            StatusKind.ERROR
        } else if (member.onPause) {
            StatusKind.WARNING
        } else if (member.isOnShift) {
            StatusKind.SUCCESS
        } else {
            StatusKind.NEUTRAL
        }
        val statusColor = (StatusColors.colorsFor(status, composerImpl).color as Color).value
        val label = if (member.onIdle) {
            "\u041f\u0440\u043e\u0441\u0442\u043e\u0439"
        } else if (member.onPause) {
            "\u041f\u0435\u0440\u0435\u0440\u044b\u0432"
        } else if (member.isOnShift) {
            "\u041d\u0430 \u0441\u043c\u0435\u043d\u0435"
        } else {
            "\u041d\u0435 \u043d\u0430 \u0441\u043c\u0435\u043d\u0435"
        }
        val primary = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).primary
        Cards.card(
            androidx.compose.foundation.layout.d_2.d(ModifierCompanion.Instance, 1.0f),
            null,
            null,
            null,
            null,
            ComposableLambdas.rememberComposableLambda(
                170956125,
                composerImpl,
                MemberCardContent(primary, status, member, label, statusColor)
            ),
            composerImpl,
            196614,
            30
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = SingleRestartBlock(changed, 10, member)
    }
}

fun DriverFleetItem(
    driver: DriverFleetItemDto,
    onClick: () -> Any?,
    onCallClick: () -> Any?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1694325212)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(driver)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onCallClick)) 256 else 128
    }
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val badge: Triple<Color, String, String?>
        // Only "free", "active" and "offline" get fixed badges. Any other status is shown as its
        // raw text with a bullet and the muted theme color.
        when (driver.status) {
            "free" -> {
                composerImpl.startReplaceGroup(1018075093)
                composerImpl.end(false)
                badge = Triple(
                    Color(GraphicsFunctions.colorOf(4287931320L)),
                    "\u26aa\ufe0f",
                    "\u0421\u0432\u043e\u0431\u043e\u0434\u0435\u043d"
                )
            }
            "active" -> {
                composerImpl.startReplaceGroup(1018073109)
                composerImpl.end(false)
                badge = Triple(
                    Color(GraphicsFunctions.colorOf(4279286145L)),
                    "\ud83d\udfe2",
                    "\u041d\u0430 \u043b\u0438\u043d\u0438\u0438"
                )
            }
            "offline" -> {
                composerImpl.startReplaceGroup(1018077201)
                val muted = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurfaceVariant
                badge = Triple(
                    Color(muted),
                    "\u26ab\ufe0f",
                    "\u041d\u0435 \u043d\u0430 \u0441\u043c\u0435\u043d\u0435"
                )
                composerImpl.end(false)
            }
            else -> {
                composerImpl.startReplaceGroup(1018080016)
                val muted = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurfaceVariant
                badge = Triple(Color(muted), "\u2022", driver.status)
                composerImpl.end(false)
            }
        }
        val color = badge.first.value
        val emoji = badge.second
        val label = badge.third
        // The onClick slot is shifted down into the surface's first slot.
        Surfaces.clickableSurface(
            onClick,
            androidx.compose.foundation.layout.d_2.d(ModifierCompanion.Instance, 1.0f),
            false,
            ShapeFunctions.rounded(14f),
            0L,
            0L,
            1,
            0f,
            null,
            null,
            ComposableLambdas.rememberComposableLambda(
                -366545553,
                composerImpl,
                DriverCardContent(onCallClick, driver, emoji, label, color)
            ),
            composerImpl,
            dirty shr 3 and 0xe or 0x180030,
            948
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = TripleRestartBlock(driver, onClick, onCallClick, changed, 28)
    }
}

fun StatChip(
    label: String,
    value: Int,
    color: Long,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1853613795)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(label)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(value)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(color)) 256 else 128
    }
    val defaultModifier = defaults and 8
    var modifierValue = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 2048 else 1024
    }
    // 1170 is 2 + 16 + 128 + 1024, meaning every slot reports same.
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            modifierValue = ModifierCompanion.Instance
        }
        // The background is the chip color at 12% alpha. The modifier slot is shifted from 0x1c00
        // down into the surface's first slot.
        Surfaces.surface(
            modifierValue,
            ShapeFunctions.rounded(12f),
            Color.withAlpha(color, 0.12f),
            0L,
            0f,
            0f,
            null,
            ComposableLambdas.rememberComposableLambda(-2116649346, composerImpl, StatChipContent(value, label, color)),
            composerImpl,
            dirty shr 9 and 0xe or 0xc00000,
            120
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ChipRestartBlock(label, value, color, modifierValue, changed, defaults, 1)
    }
}

fun SectionHeader(title: String, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-570499552)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = ModifierCompanion.Instance
        val start = 4f
        val top = start
        val padded = androidx.compose.foundation.layout.a_2.p(modifier, start, top, 0f, 0f, 12)
        val baseStyle = (composerImpl.consume(Typographies.localTypography) as Typography).labelStyle
        val letterSpacing = CommonHelpers.doubleTextUnit(0.6)
        val style = TextStyle.copy(
            baseStyle, 0L, 0L, FontWeight.SemiBold, null, null, letterSpacing, 0, 0L, null, null, 16777083
        )
        Texts.text(
            title,
            padded,
            (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurfaceVariant,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composerImpl,
            dirty and 0xe,
            0,
            65528
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = TextRestartBlock(title, changed, 6)
    }
}

fun createDefaultExecutor(isTaskExecutor: Boolean): ExecutorService {
    val factory = androidx.work.d_2(isTaskExecutor)
    // The pool size is the processor count minus one, clamped to 2..4. 1 or 2 cores give 2, 4
    // cores give 3, and 8 or more give 4.
    return Executors.newFixedThreadPool(
        max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
        factory
    )
}

fun asListenableFuture(deferred: Deferred): androidx.concurrent.futures.m_2 {
    return FutureAdapter.getFuture(
        androidx.camera.camera2.interop.d_2(18, deferred, "Deferred.asListenableFuture")
    )
}

/** Waits until no pointer of the current event is pressed. */
suspend fun awaitAllPointersUp(scope: PointerScope) {
    val currentChanges = (scope as PointerScopeImpl).node.currentEvent.changes
    var anyPressed = false
    for (i in 0 until currentChanges.size) {
        if ((currentChanges[i] as PointerChange).pressed) {
            anyPressed = true
            break
        }
    }
    // Returns at once when nothing is pressed, including for an event with no changes.
    if (!anyPressed) {
        return
    }
    // Waits on the Final pass, so other handlers see each event first. Events are read here but
    // not consumed.
    var event = scope.awaitPointerEvent(PointerEventPass.Final)
    while (true) {
        val changes = (event as PointerEvent).changes
        var stillPressed = false
        for (i in 0 until changes.size) {
            if ((changes[i] as PointerChange).pressed) {
                stillPressed = true
                break
            }
        }
        if (!stillPressed) {
            return
        }
        event = (scope as PointerScopeImpl).awaitPointerEvent(PointerEventPass.Final)
    }
}

suspend fun awaitEachGesture(scope: PointerInputScope, block: (Any?, Any?) -> Any?) {
    // The caller's coroutine context is handed to the gesture loop.
    val context = coroutineContext
    (scope as PointerInputNode).awaitPointerEventScope(EachGestureLoop(block, null, context))
}

fun finishSetBuilder(set: SetBuilder): SetBuilder {
    val backing = set.backing
    // build() runs before the size check. An empty result is replaced by the shared
    // SetBuilder.Empty; otherwise the same builder is returned.
    backing.build()
    return if (backing.size <= 0) SetBuilder.Empty else set
}

/**
 * Builds a Bundle from key/value pairs, choosing the typed put for each value. An unsupported type
 * throws IllegalArgumentException naming the key. A later pair with the same key overwrites an
 * earlier one.
 */
fun bundleOf(vararg pairs: Pair<*, *>): Bundle {
    val bundle = Bundle(pairs.size)
    for (pair in pairs) {
        // A key that is not a String throws ClassCastException.
        val key = pair.first as String?
        val value = pair.second
        // Order matters. Bundle is checked before CharSequence and Parcelable because it is itself
        // Parcelable. Arrays are checked before Serializable because every array is Serializable.
        when (value) {
            // A null value is stored through putString, so the key is present with a null value.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                val componentType = value.javaClass.componentType
                // The element type picks the array put. String is checked before CharSequence so
                // String arrays keep their exact type.
                if (Parcelable::class.java.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, value as Array<Parcelable>)
                } else if (String::class.java.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, value as Array<String>)
                } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                } else {
                    // Arrays of any other element type are stored as Serializable only when that
                    // element type is Serializable. An Array<Any> fails because Object is not
                    // Serializable.
                    if (!Serializable::class.java.isAssignableFrom(componentType)) {
                        val canonicalName = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $canonicalName for key \"$key\""
                        )
                    }
                    bundle.putSerializable(key, value as Serializable)
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> BundleSizes.putSize(bundle, key, value)
            else -> {
                // SizeF is the last accepted type, and anything else throws.
                if (value !is SizeF) {
                    val canonicalName = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                }
                BundleSizes.putSizeF(bundle, key, value)
            }
        }
    }
    return bundle
}

fun checkNonNegative(value: Long, name: String) {
    if (value < 0L) {
        // 36 is a capacity hint for the fixed text around the name and value. A message reads, for
        // example, "count (-3) must be >= 0". Zero passes.
        val capacity = name.length + 36
        val message = StringBuilder(capacity).append(name).append(" (").append(value)
            .append(") must be >= 0").toString()
        throw IllegalArgumentException(message)
    }
}

fun checkScrollableContainerConstraints(constraints: Long, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        // Int.MAX_VALUE is how an unbounded maximum is encoded. Any orientation other than
        // Vertical checks the width instead.
        if (ConstraintsFunctions.maxHeight(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException(
                "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            )
        }
    } else if (ConstraintsFunctions.maxWidth(constraints) == Int.MAX_VALUE) {
        throw IllegalStateException(
            "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        )
    }
}

/** Number of combinations of [r] out of [n], dividing while multiplying to limit overflow. */
fun combinations(n: Int, r: Int): Int {
    var num = n
    var minDenom = n - r
    var maxDenom = r
    // The larger of r and n - r becomes maxDenom, so its factorial cancels against the top of n!
    // and is never computed. Only the smaller one is divided out.
    if (minDenom > maxDenom) {
        val swap = minDenom
        minDenom = maxDenom
        maxDenom = swap
    }
    var value = 1
    var j = 1
    // Multiplies n, n - 1, ... down to maxDenom + 1 while dividing by 1, 2, ... in step. After m
    // steps value is a product of m consecutive integers divided by m!, which is always whole, so
    // each division is exact. Example C(5, 2): 5 / 1 = 5, then 5 * 4 / 2 = 10.
    while (num > maxDenom) {
        value *= num
        if (j <= minDenom) {
            value /= j
            j++
        }
        num--
    }
    while (j <= minDenom) {
        value /= j
        j++
    }
    // r = 0 or r = n gives 1. Intermediate products above Int.MAX_VALUE wrap around, so the result
    // is exact only while every partial product fits in an Int.
    return value
}

fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
    // Identity is checked first, so two nulls compare equal. Otherwise null sorts before any
    // value.
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    // Values of unrelated types throw ClassCastException from compareTo.
    return (first as Comparable<Any?>).compareTo(second)
}

fun createViewModel(modelClass: Class<*>): ViewModel {
    try {
        // Needs a no-argument constructor. A private one fails with IllegalAccessException, which
        // is wrapped. An exception thrown inside the constructor arrives as
        // InvocationTargetException, which is not caught here.
        val instance = modelClass.getDeclaredConstructor().newInstance()
        return instance as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/**
 * Before API 28, looks up through a tracker kept in the view's tags which view captured this key
 * code. From API 28 it always returns false.
 */
fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
    val listeners = ViewKeyCompat.listeners
    var handled = false
    if (Build.VERSION.SDK_INT < 28) {
        val registeredViews = UnhandledKeyTracker.registeredViews
        // 2131362160 holds the tracker, 2131362161 the unhandled key listeners of a view
        var tracker = view.getTag(2131362160) as UnhandledKeyTracker?
        if (tracker == null) {
            // The tracker is created on the first dispatch and kept on the view for later events.
            tracker = UnhandledKeyTracker()
            tracker.listenerViews = null
            tracker.capturedKeys = null
            tracker.lastDispatchedEvent = null
            view.setTag(2131362160, tracker)
        }
        val lastEvent: Reference<*>? = tracker.lastDispatchedEvent
        // The same KeyEvent object is processed only once, and a repeat dispatch of it returns
        // false. The weak reference keeps the tracker from holding the event alive.
        if (lastEvent == null || lastEvent.get() !== event) {
            tracker.lastDispatchedEvent = WeakReference(event)
            if (tracker.capturedKeys == null) {
                tracker.capturedKeys = SparseArray()
            }
            val capturedKeys = tracker.capturedKeys
            var reference: Reference<*>? = null
            // On key up the captured entry is removed, so the next press of that key starts
            // without a target.
            if (event.action == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    reference = capturedKeys.valueAt(index) as WeakReference<*>
                    capturedKeys.removeAt(index)
                }
            }
            // For other actions, or when nothing was removed, the entry is read and kept.
            if (reference == null) {
                reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
            }
            if (reference != null) {
                val target = reference.get() as View?
                if (target != null && target.isAttachedToWindow) {
                    val targetListeners = target.getTag(2131362161) as ArrayList<*>?
                    if (targetListeners != null) {
                        val last = targetListeners.size - 1
                        if (last >= 0) {
                            ComposeHelpers.failCast(targetListeners[last])
                            throw NullPointerException()
                        }
                    }
                }
                // The event is reported as handled whenever a captured reference exists, even if
                // its view has been collected or detached.
                handled = true
            }
        }
    }
    return handled
}
