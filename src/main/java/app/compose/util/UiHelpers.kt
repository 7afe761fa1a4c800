package app.compose.util

//PENDING import actions.FloatingButtonContent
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
//PENDING import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
//PENDING import animation.Animations
//PENDING import animation.Easings
import ui.canvas.WaveformData
//PENDING import base.MemoizingSupplier
//PENDING import base.NonSerializableMemoizingSupplier
//PENDING import base.Supplier
//PENDING import boxes.BoxMeasurePolicies
//PENDING import brigade.BrigadeScreenContent
//PENDING import brigade.BrigadeTopBar
//PENDING import brigade.MemberCardContent
import app.screens2.SeniorWorkerUiState
//PENDING import builders.SetBuilder
import bundles.BundleSizes
//PENDING import chat.BadgeColors
//PENDING import chat.ChatBackground
//PENDING import chat.ChatBackgroundContent
//PENDING import chat.ChatBackgroundPainter
import app.shift.dao.ChatDao
import chatdb.ChatDaoImpl
import chatdb.ChatMessagesQuery
//PENDING import chips.ChipRestartBlock
import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel
import com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverListViewModel
//PENDING import common.CommonFunctions
import common.CommonHelpers
//PENDING import composables.ComposableLambdas
//PENDING import descriptors.NullableDescriptor
//PENDING import dialogs.DialogDestination
//PENDING import dialogs.DialogNavigator
//PENDING import dialogs.DialogTransitionEffect
//PENDING import drivers.DriverCardContent
//PENDING import drivers.DriverListContent
//PENDING import drivers.DriverListDefaults
//PENDING import drivers.DriverMessageEffect
//PENDING import drivers.DriverSnackbarHost
//PENDING import drivers.StatChipContent
//PENDING import effects.DialogEntryContent
//PENDING import effects.LifecycleEffect
//PENDING import entries.EntryLifecycleEffect
//PENDING import extras.EmptyExtras
//PENDING import fonts.FontWeight
//PENDING import futures.FutureAdapter
//PENDING import gestures.EachGestureLoop
import gestures.Orientation
//PENDING import graphics.Color
//PENDING import graphics.GraphicsFunctions
//PENDING import graphics.LinearGradient
import helpers.ComposeHelpers
//PENDING import helpers.ViewModelFactories
//PENDING import holders.ChangedRestartBlock
//PENDING import holders.TripleRestartBlock
//PENDING import hosts.SnackbarHostContent
//PENDING import invite.InviteFinishedEffect
//PENDING import invite.InviteMessageEffect
//PENDING import invite.InviteScreenContent
//PENDING import items.SingleRestartBlock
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
//PENDING import jobs.Deferred
//PENDING import json.JsonBuilder
//PENDING import json.JsonConfiguration
//PENDING import json.JsonDefault
//PENDING import json.JsonImpl
import keys.KeyEventDispatcherComponent
import keys.UnhandledKeyTracker
import keys.ViewKeyCompat
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.reflect.KClass
//PENDING import lambdas.ContentRestartBlock
//PENDING import lambdas.DualRestartBlock
//PENDING import lambdas.EntryDismissAction
//PENDING import lists.ListHelpers
//PENDING import material.Cards
//PENDING import material.ColorScheme
//PENDING import material.ColorSchemes
//PENDING import material.FunctionWrapper
//PENDING import material.Scaffolds
//PENDING import material.SnackbarHostState
//PENDING import material.Surfaces
//PENDING import material.Texts
//PENDING import material.Typographies
//PENDING import material.Typography
import navigation.NavArgument
//PENDING import navigation.NavBackStackEntry
//PENDING import navigation.NavController
//PENDING import node.ComposeUiNodes
//PENDING import node.StateListIterator
//PENDING import owners.ViewModelOwners
//PENDING import platform.PlatformLocals
//PENDING import pointer.PointerChange
//PENDING import pointer.PointerEvent
//PENDING import pointer.PointerEventPass
//PENDING import pointer.PointerInputNode
//PENDING import pointer.PointerInputScope
//PENDING import pointer.PointerScope
//PENDING import pointer.PointerScopeImpl
//PENDING import restarts.PairRestartBlock
//PENDING import restarts.TextRestartBlock
import room.RoomQuery
//PENDING import routes.QuadRestartBlock
//PENDING import runtime.Applier
//PENDING import runtime.Composer
//PENDING import runtime.ComposerCompanion
//PENDING import runtime.ComposerImpl
//PENDING import runtime.Effects
//PENDING import runtime.MutableState
//PENDING import runtime.Policies
//PENDING import runtime.RuntimeFunctions
//PENDING import saveable.Savers
//PENDING import screens.ScreenRestartBlock
//PENDING import shapes.ShapeFunctions
//PENDING import snapshots.SnapshotStateList
//PENDING import status.StatusColors
//PENDING import status.StatusKind
//PENDING import text.TextMetricsParams
//PENDING import textstyles.TextStyle
//PENDING import toolbars.TopBarContent
//PENDING import ui.Alignments
//PENDING import ui.Modifier
//PENDING import ui.ModifierCompanion
//PENDING import ui.Modifiers
import units.ConstraintsFunctions
//PENDING import updates.NodeUpdates
//PENDING import widgets.WidgetFunctions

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
//PENDING fun capturedKClass(descriptor: SerialDescriptor): KClass<*>? = when (descriptor) {
//PENDING     is ContextDescriptor -> descriptor.kClass
//PENDING     is NullableDescriptor -> capturedKClass(descriptor.original)
//PENDING     else -> null
//PENDING }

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
//PENDING fun formatAddressLabel(objectClass: Int, tag: Int): String {
//PENDING     return androidx.camera.camera2.internal.a_2.h(
//PENDING         tag,
//PENDING         when (objectClass) {
//PENDING             64 -> "[APPLICATION "
//PENDING             128 -> "[CONTEXT "
//PENDING             192 -> "[PRIVATE "
//PENDING             else -> "[UNIVERSAL "
//PENDING         },
//PENDING         "]"
//PENDING     )
//PENDING }

/**
 * Builds text metrics params from the settings of a [TextView].
 */
//PENDING fun TextView.createTextLayoutParams(): TextMetricsParams {
//PENDING     val sdk = Build.VERSION.SDK_INT
//PENDING     if (sdk >= Build.VERSION_CODES.P) {
//PENDING         return TextMetricsParams(androidx.core.widget.q.c(this))
//PENDING     }
//PENDING     // TextPaint(paint) copies the view's paint, so later paint changes do not reach the returned
//PENDING     // params.
//PENDING     val textPaint = TextPaint(paint)
//PENDING     val breakStrategy = androidx.core.widget.o_2.a(this)
//PENDING     val hyphenationFrequency = androidx.core.widget.o_2.d(this)
//PENDING     // Password fields are always laid out left to right.
//PENDING     val textDir = if (transformationMethod is PasswordTransformationMethod) {
//PENDING         TextDirectionHeuristics.LTR
//PENDING     } else if (sdk >= Build.VERSION_CODES.P &&
//PENDING         (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
//PENDING     ) {
//PENDING         val directionality = Character.getDirectionality(
//PENDING             androidx.core.widget.q.b(androidx.core.widget.p_2.a(textLocale))[0].codePointAt(0)
//PENDING         )
//PENDING         if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
//PENDING             directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
//PENDING         ) {
//PENDING             TextDirectionHeuristics.LTR
//PENDING         } else {
//PENDING             TextDirectionHeuristics.RTL
//PENDING         }
//PENDING     } else {
//PENDING         val defaultIsRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
//PENDING         // Inherit and other unlisted values fall back to first-strong detection. RTL is the
//PENDING         // default only when the view's layout direction is RTL.
//PENDING         when (textDirection) {
//PENDING             View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
//PENDING             View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
//PENDING             View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
//PENDING             View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
//PENDING             View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
//PENDING             View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
//PENDING             else -> if (defaultIsRtl) {
//PENDING                 TextDirectionHeuristics.FIRSTSTRONG_RTL
//PENDING             } else {
//PENDING                 TextDirectionHeuristics.FIRSTSTRONG_LTR
//PENDING             }
//PENDING         }
//PENDING     }
//PENDING     return TextMetricsParams(
//PENDING         textPaint,
//PENDING         textDir,
//PENDING         breakStrategy,
//PENDING         hyphenationFrequency
//PENDING     )
//PENDING }

//PENDING fun saver(
//PENDING     save: (Any?, Any?) -> Any?,
//PENDING     restore: (Any?) -> Any?
//PENDING ): com.google.crypto.tink.internal.s_2 {
//PENDING     val saveFunction = FunctionWrapper(save, 14)
//PENDING     val autoSaver = Savers.autoSaver
//PENDING     return com.google.crypto.tink.internal.s_2(2, saveFunction, restore)
//PENDING }

//PENDING fun Supplier.wrapAsSerializable(): Supplier {
//PENDING     // Suppliers that already memoize pass through, so wrapping twice never nests. Serializable
//PENDING     // delegates get a MemoizingSupplier, and all others a NonSerializableMemoizingSupplier.
//PENDING     return when (this) {
//PENDING         is NonSerializableMemoizingSupplier, is MemoizingSupplier -> this
//PENDING         is Serializable -> MemoizingSupplier(this)
//PENDING         else -> {
//PENDING             val supplier = NonSerializableMemoizingSupplier()
//PENDING             supplier.delegate = this
//PENDING             supplier
//PENDING         }
//PENDING     }
//PENDING }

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
//PENDING fun TextView.setFirstBaselineToTopHeight(height: Int) {
//PENDING     // A negative height throws before anything changes.
//PENDING     if (height < 0) {
//PENDING         throw IllegalArgumentException()
//PENDING     }
//PENDING 
//PENDING     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
//PENDING         androidx.core.widget.q.d(this, height)
//PENDING     } else {
//PENDING         // Before Android 9 the top padding is set so the first baseline lands at height. The
//PENDING         // ascent is negative, so height 40 with ascent -30 gives a top padding of 10. When height
//PENDING         // does not exceed the font's extent, the padding is left as it is.
//PENDING         val fontMetrics = paint.fontMetricsInt
//PENDING         // With includeFontPadding the extent is measured from top rather than ascent.
//PENDING         val fontPadding = if (includeFontPadding) fontMetrics.top else fontMetrics.ascent
//PENDING         if (height > abs(fontPadding)) {
//PENDING             setPadding(paddingLeft, height + fontPadding, paddingRight, paddingBottom)
//PENDING         }
//PENDING     }
//PENDING }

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
//PENDING fun ActionMode.Callback?.asCompat(
//PENDING     textView: TextView
//PENDING ): ActionMode.Callback? {
//PENDING     // Null and already-wrapped callbacks are returned unchanged, so repeated calls never nest
//PENDING     // wrappers.
//PENDING     if (Build.VERSION.SDK_INT <= 27 && this !is androidx.core.widget.r && this != null) {
//PENDING         return androidx.core.widget.r(this, textView)
//PENDING     }
//PENDING     return this
//PENDING }

/**
 * Paints the theme background behind content, with a ChatBackgroundPainter layer on top unless
 * background is NONE. The LIVE variant animates only while the lifecycle-driven active flag is
 * true.
 */
//PENDING fun ChatBackgroundBox(
//PENDING     background: ChatBackground,
//PENDING     modifier: Modifier?,
//PENDING     content: (Any?, Any?, Any?) -> Any?,
//PENDING     composer: Composer,
//PENDING     changed: Int,
//PENDING     defaults: Int
//PENDING ) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(1817796873)
//PENDING     // Compose change bits for the parameters
//PENDING     var dirty = if ((defaults and 1) != 0) {
//PENDING         changed or 6
//PENDING     } else if ((changed and 0xe) == 0) {
//PENDING         (if (composerImpl.changed(background)) 4 else 2) or changed
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     val defaultModifier = defaults and 2
//PENDING     var modifierValue = modifier
//PENDING     if (defaultModifier != 0) {
//PENDING         dirty = dirty or 0x30
//PENDING     } else if ((changed and 0x70) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
//PENDING     }
//PENDING     if ((defaults and 4) != 0) {
//PENDING         dirty = dirty or 0x180
//PENDING     } else if ((changed and 0x380) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
//PENDING     }
//PENDING     // Skips only when bit 0 (forced recomposition) is clear and every slot reports same or static.
//PENDING     // 146 is 2 + 16 + 128.
//PENDING     if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     } else {
//PENDING         // Bit 2 of defaults means no modifier was passed, so the empty Modifier is used.
//PENDING         if (defaultModifier != 0) {
//PENDING             modifierValue = ModifierCompanion.Instance
//PENDING         }
//PENDING         val backgroundColor = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).background
//PENDING         // These are the BT.601 luma weights 0.299, 0.587 and 0.114. With channels in 0..1, white
//PENDING         // sums to 1.0 and is light, and a luminance of exactly 0.5 counts as dark.
//PENDING         val red = Color.red(backgroundColor) * 0.299f
//PENDING         val redGreen = Color.green(backgroundColor) * 0.587f + red
//PENDING         // Perceived luminance of the theme background decides the dark variant
//PENDING         val isDark = !(Color.blue(backgroundColor) * 0.114f + redGreen > 0.5f)
//PENDING         composerImpl.startReplaceGroup(6385468)
//PENDING         val context = composerImpl.consume(LocalContext) as Context
//PENDING         val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner) as LifecycleOwner
//PENDING         composerImpl.startReplaceGroup(1049928649)
//PENDING         // The active flag starts false and is remembered across recompositions. The lifecycle
//PENDING         // effect below is handed it together with the context.
//PENDING         var remembered = composerImpl.rememberedValue()
//PENDING         val empty = ComposerCompanion.Empty
//PENDING         if (remembered === empty) {
//PENDING             remembered = RuntimeFunctions.mutableStateOf(false, Policies.structural)
//PENDING             composerImpl.updateRememberedValue(remembered)
//PENDING         }
//PENDING         val activeState = remembered as MutableState
//PENDING         composerImpl.end(false)
//PENDING         // Keyed on the lifecycle owner, so a new owner disposes the old effect and starts a new
//PENDING         // one.
//PENDING         Effects.disposableEffect(
//PENDING             lifecycleOwner,
//PENDING             LifecycleEffect(lifecycleOwner, context, activeState, 1),
//PENDING             composerImpl
//PENDING         )
//PENDING         val active = activeState.value as Boolean
//PENDING         composerImpl.end(false)
//PENDING         val animate = background == ChatBackground.LIVE && active
//PENDING         composerImpl.startReplaceGroup(-690867609)
//PENDING         val phase: Float
//PENDING         // Without animation the phase is fixed at 0, so the painter stays cached until background
//PENDING         // or theme darkness changes.
//PENDING         if (!animate) {
//PENDING             composerImpl.end(false)
//PENDING             phase = 0f
//PENDING         } else {
//PENDING             // The infinite transition drives the phase linearly from 0 to 1 and then restarts.
//PENDING             phase = (Animations.animateFloat(
//PENDING                 Animations.rememberInfiniteTransition("chat_bg", composerImpl, 0),
//PENDING                 0f,
//PENDING                 1f,
//PENDING                 Animations.infiniteRepeatable(Animations.tween(25000, 0, Easings.linear, 2), 1, 4),
//PENDING                 "chat_bg_phase",
//PENDING                 composerImpl,
//PENDING                 29112,
//PENDING                 0
//PENDING             ).state.value as Number).toFloat()
//PENDING             composerImpl.end(false)
//PENDING         }
//PENDING         val backgroundModifier = androidx.compose.foundation.a_2.b(
//PENDING             modifierValue,
//PENDING             backgroundColor,
//PENDING             GraphicsFunctions.rectangleShape
//PENDING         )
//PENDING         val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false)
//PENDING         val compositeKeyHash = composerImpl.compoundKeyHash
//PENDING         val localMap = composerImpl.currentCompositionLocalMap()
//PENDING         val materialized = Modifiers.materialize(composerImpl, backgroundModifier)
//PENDING         val factory = ComposeUiNodes.constructor
//PENDING         // Emitting a node needs the UI applier. Any other applier ends in an exception.
//PENDING         if (composerImpl.applier !is Applier) {
//PENDING             RuntimeFunctions.invalidApplier()
//PENDING             throw NullPointerException()
//PENDING         }
//PENDING         composerImpl.startReusableNode()
//PENDING         if (composerImpl.inserting) {
//PENDING             composerImpl.createNode(factory)
//PENDING         } else {
//PENDING             composerImpl.useNode()
//PENDING         }
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setMeasurePolicy, composerImpl, measurePolicy)
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setCompositionLocalMap, composerImpl, localMap)
//PENDING         val setKeyHash = ComposeUiNodes.setCompositeKeyHash
//PENDING         // The key hash is written only when inserting or when it differs from the remembered one.
//PENDING         if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
//PENDING             NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
//PENDING         }
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setModifier, composerImpl, materialized)
//PENDING         val boxScope = androidx.compose.foundation.layout.b_2.a
//PENDING         composerImpl.startReplaceGroup(2104807096)
//PENDING         if (background != ChatBackground.NONE) {
//PENDING             val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
//PENDING             composerImpl.startReplaceGroup(2104809690)
//PENDING             // (dirty and 0xe) == 4 means background changed. While LIVE and active the phase
//PENDING             // changes on every frame, so a new painter is created every frame.
//PENDING             val invalid = ((dirty and 0xe) == 4) or composerImpl.changed(phase) or composerImpl.changed(isDark)
//PENDING             var painter = composerImpl.rememberedValue()
//PENDING             if (invalid || painter === empty) {
//PENDING                 painter = ChatBackgroundPainter(background, phase, isDark)
//PENDING                 composerImpl.updateRememberedValue(painter)
//PENDING             }
//PENDING             val onDraw = painter as (Any?) -> Any?
//PENDING             composerImpl.end(false)
//PENDING             WidgetFunctions.canvas(fillMaxSize, onDraw, composerImpl, 6)
//PENDING         }
//PENDING         composerImpl.end(false)
//PENDING         // The content slot's bits (0x380) are shifted down into the lambda's second slot (0x70).
//PENDING         // The box scope argument is marked static with 6.
//PENDING         content(boxScope, composerImpl, dirty shr 3 and 0x70 or 6)
//PENDING         composerImpl.end(true)
//PENDING     }
//PENDING     // A null scope means nothing in the group can invalidate it. Otherwise the block re-invokes
//PENDING     // this function with the same arguments.
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = ContentRestartBlock(background, modifierValue, content, changed, defaults, 11)
//PENDING     }
//PENDING }

//PENDING fun ChatBackgroundPreview(
//PENDING     background: ChatBackground,
//PENDING     modifier: Modifier?,
//PENDING     composer: Composer,
//PENDING     changed: Int,
//PENDING     defaults: Int
//PENDING ) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(-850189415)
//PENDING     var dirty = if ((defaults and 1) != 0) {
//PENDING         changed or 6
//PENDING     } else if ((changed and 0xe) == 0) {
//PENDING         (if (composerImpl.changed(background)) 4 else 2) or changed
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     val defaultModifier = defaults and 2
//PENDING     var modifierValue = modifier
//PENDING     if (defaultModifier != 0) {
//PENDING         dirty = dirty or 0x30
//PENDING     } else if ((changed and 0x70) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
//PENDING     }
//PENDING     // 0x5b covers bit 0 and the background and modifier slots. 18 is 2 + 16, meaning both are
//PENDING     // unchanged.
//PENDING     if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     } else {
//PENDING         if (defaultModifier != 0) {
//PENDING             modifierValue = ModifierCompanion.Instance
//PENDING         }
//PENDING         val clipped = CommonHelpers.clip(
//PENDING             androidx.compose.foundation.layout.d_2.p(modifierValue, 58f, 44f),
//PENDING             ShapeFunctions.rounded(10f)
//PENDING         )
//PENDING         val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false)
//PENDING         val compositeKeyHash = composerImpl.compoundKeyHash
//PENDING         val localMap = composerImpl.currentCompositionLocalMap()
//PENDING         val materialized = Modifiers.materialize(composerImpl, clipped)
//PENDING         val factory = ComposeUiNodes.constructor
//PENDING         if (composerImpl.applier !is Applier) {
//PENDING             RuntimeFunctions.invalidApplier()
//PENDING             throw NullPointerException()
//PENDING         }
//PENDING         composerImpl.startReusableNode()
//PENDING         if (composerImpl.inserting) {
//PENDING             composerImpl.createNode(factory)
//PENDING         } else {
//PENDING             composerImpl.useNode()
//PENDING         }
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setMeasurePolicy, composerImpl, measurePolicy)
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setCompositionLocalMap, composerImpl, localMap)
//PENDING         val setKeyHash = ComposeUiNodes.setCompositeKeyHash
//PENDING         if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
//PENDING             NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
//PENDING         }
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setModifier, composerImpl, materialized)
//PENDING         // 0x1b0 marks the fill modifier and the preview content as static. Only the background
//PENDING         // slot is forwarded.
//PENDING         ChatBackgroundBox(
//PENDING             background,
//PENDING             androidx.compose.foundation.layout.d_2.c,
//PENDING             ChatBackgroundContent.preview,
//PENDING             composerImpl,
//PENDING             dirty and 0xe or 0x1b0,
//PENDING             0
//PENDING         )
//PENDING         composerImpl.end(true)
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = PairRestartBlock(background, modifierValue, changed, defaults, 8)
//PENDING     }
//PENDING }

/**
 * Shows one dialog per back-stack entry that is at least STARTED. Entries that are transitioning
 * are kept in a separate remembered list for the transition effect.
 */
//PENDING fun DialogHost(dialogNavigator: DialogNavigator, composer: Composer, changed: Int) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(294589392)
//PENDING     val dirty = if ((changed and 0xe) == 0) {
//PENDING         (if (composerImpl.changed(dialogNavigator)) 4 else 2) or changed
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     // Runs the body unless bit 0 is clear, the navigator slot reports same, and the composer
//PENDING     // allows skipping.
//PENDING     if ((dirty and 0xb) != 2 || !composerImpl.skipping) {
//PENDING         val saveableStateHolder = SaveableStates.rememberStateHolder(composerImpl)
//PENDING         val backStack = RuntimeFunctions.collectAsState(dialogNavigator.navigatorState().backStack, composerImpl)
//PENDING         val entries = backStack.value as List<*>
//PENDING         composerImpl.startReplaceableGroup(467378629)
//PENDING         val inspectionMode = composerImpl.consume(PlatformLocals.localInspectionMode) as Boolean
//PENDING         composerImpl.startReplaceableGroup(1157296644)
//PENDING         val entriesChanged = composerImpl.changed(entries)
//PENDING         var remembered = composerImpl.rememberedValue()
//PENDING         val empty = ComposerCompanion.Empty
//PENDING         // Rebuilt whenever the back stack list changes. In inspection mode every entry is shown
//PENDING         // regardless of lifecycle.
//PENDING         if (entriesChanged || remembered === empty) {
//PENDING             val visibleEntries = SnapshotStateList()
//PENDING             remembered = visibleEntries
//PENDING             val filtered = ArrayList<Any?>()
//PENDING             for (item in entries) {
//PENDING                 val entry = item as NavBackStackEntry
//PENDING                 if (inspectionMode ||
//PENDING                     entry.lifecycleRegistry.currentState.compareTo(Lifecycle.State.STARTED) >= 0
//PENDING                 ) {
//PENDING                     filtered.add(item)
//PENDING                 }
//PENDING             }
//PENDING             visibleEntries.addAll(filtered)
//PENDING             composerImpl.updateRememberedValue(remembered)
//PENDING         }
//PENDING         composerImpl.end(false)
//PENDING         val dialogEntries = remembered as SnapshotStateList
//PENDING         composerImpl.end(false)
//PENDING         // Keeps the visible list in step with lifecycle changes of the back-stack entries after it
//PENDING         // is built.
//PENDING         PopulateVisibleList(dialogEntries, backStack.value as List<*>, composerImpl, 64)
//PENDING         val transitionsInProgress = RuntimeFunctions.collectAsState(
//PENDING             dialogNavigator.navigatorState().transitionsInProgress,
//PENDING             composerImpl
//PENDING         )
//PENDING         composerImpl.startReplaceableGroup(-492369756)
//PENDING         var rememberedTransitions = composerImpl.rememberedValue()
//PENDING         // Remembered once and never recreated, so its contents persist across recompositions.
//PENDING         if (rememberedTransitions === empty) {
//PENDING             rememberedTransitions = SnapshotStateList()
//PENDING             composerImpl.updateRememberedValue(rememberedTransitions)
//PENDING         }
//PENDING         composerImpl.end(false)
//PENDING         val transitioningEntries = rememberedTransitions as SnapshotStateList
//PENDING         composerImpl.startReplaceableGroup(875188318)
//PENDING         val iterator = dialogEntries.listIterator()
//PENDING         while (true) {
//PENDING             val entryIterator = iterator as StateListIterator
//PENDING             if (!entryIterator.hasNext()) {
//PENDING                 break
//PENDING             }
//PENDING             val entry = entryIterator.next() as NavBackStackEntry
//PENDING             val destination = entry.destination as DialogDestination
//PENDING             val onDismiss = EntryDismissAction(28, dialogNavigator, entry)
//PENDING             val dialogContent = ComposableLambdas.composableLambda(
//PENDING                 1129586364,
//PENDING                 composerImpl,
//PENDING                 DialogEntryContent(entry, saveableStateHolder, transitioningEntries, dialogNavigator, destination, 5)
//PENDING             )
//PENDING             WidgetFunctions.dialog(onDismiss, destination.dialogProperties, dialogContent, composerImpl, 384, 0)
//PENDING         }
//PENDING         composerImpl.end(false)
//PENDING         val inProgress = transitionsInProgress.value as Set<*>
//PENDING         composerImpl.startReplaceableGroup(1618982084)
//PENDING         val invalid = composerImpl.changed(transitionsInProgress) or
//PENDING             composerImpl.changed(dialogNavigator) or
//PENDING             composerImpl.changed(transitioningEntries)
//PENDING         var effect = composerImpl.rememberedValue()
//PENDING         // The effect is recreated when any of its three inputs changes, and relaunched when the
//PENDING         // in-progress set or the list changes.
//PENDING         if (invalid || effect === empty) {
//PENDING             effect = DialogTransitionEffect(transitionsInProgress, dialogNavigator, transitioningEntries, null)
//PENDING             composerImpl.updateRememberedValue(effect)
//PENDING         }
//PENDING         composerImpl.end(false)
//PENDING         Effects.launchedEffectTwoKeys(
//PENDING             inProgress,
//PENDING             transitioningEntries,
//PENDING             effect as (Any?, Any?) -> Any?,
//PENDING             composerImpl
//PENDING         )
//PENDING     } else {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = SingleRestartBlock(changed, 6, dialogNavigator)
//PENDING     }
//PENDING }

/**
 * There is no skip path, so the body always recomposes. Bit 2 of defaults means no view model was
 * passed, and one is obtained from the current ViewModelStoreOwner.
 */
//PENDING fun InstallerInviteScreen(
//PENDING     navController: NavController,
//PENDING     viewModel: InstallerInviteViewModel?,
//PENDING     composer: Composer,
//PENDING     changed: Int,
//PENDING     defaults: Int
//PENDING ) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(491042354)
//PENDING     val model: InstallerInviteViewModel?
//PENDING     if ((defaults and 2) != 0) {
//PENDING         composerImpl.startReplaceableGroup(1890788296)
//PENDING         // Throws when no owner is present in the composition.
//PENDING         val owner = ViewModelOwners.current(composerImpl)
//PENDING             ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
//PENDING         val factory = ViewModelFactories.createFactory(owner, composerImpl)
//PENDING         composerImpl.startReplaceableGroup(1729797275)
//PENDING         val extras = if (owner is HasDefaultViewModelProviderFactory) {
//PENDING             owner.defaultViewModelCreationExtras
//PENDING         } else {
//PENDING             EmptyExtras.instance
//PENDING         }
//PENDING         val created: ViewModel =
//PENDING             CommonFunctions.viewModel(InstallerInviteViewModel::class.java, owner, factory, extras, composerImpl)
//PENDING         composerImpl.end(false)
//PENDING         composerImpl.end(false)
//PENDING         model = created as InstallerInviteViewModel
//PENDING     } else {
//PENDING         model = viewModel
//PENDING     }
//PENDING     composerImpl.startReplaceGroup(782662568)
//PENDING     var remembered = composerImpl.rememberedValue()
//PENDING     val empty = ComposerCompanion.Empty
//PENDING     // The text input state starts empty and survives recompositions.
//PENDING     if (remembered === empty) {
//PENDING         remembered = RuntimeFunctions.mutableStateOf("", Policies.structural)
//PENDING         composerImpl.updateRememberedValue(remembered)
//PENDING     }
//PENDING     val inputState = remembered as MutableState
//PENDING     composerImpl.end(false)
//PENDING     // model!! throws if null was passed explicitly without the default bit.
//PENDING     val uiState = RuntimeFunctions.collectAsState(model!!.state, composerImpl)
//PENDING     val message = RuntimeFunctions.collectAsState(model.message, composerImpl)
//PENDING     val finished = RuntimeFunctions.collectAsState(model.finished, composerImpl)
//PENDING     val finishedValue = finished.value as Boolean
//PENDING     // Keyed on the finished value, so the effect restarts each time that value changes.
//PENDING     Effects.launchedEffect(InviteFinishedEffect(finished, navController, null), composerImpl, finishedValue)
//PENDING     composerImpl.startReplaceGroup(782678441)
//PENDING     val rememberedHost = composerImpl.rememberedValue()
//PENDING     val snackbarHostState = (if (rememberedHost === empty) {
//PENDING         ComposeHelpers.createSnackbarHostState(composerImpl)
//PENDING     } else {
//PENDING         rememberedHost
//PENDING     }) as SnackbarHostState
//PENDING     composerImpl.end(false)
//PENDING     // Keyed on the message value, so the same message twice in a row does not restart the effect.
//PENDING     val messageValue = message.value as String?
//PENDING     Effects.launchedEffect(InviteMessageEffect(message, snackbarHostState, model, null), composerImpl, messageValue)
//PENDING     Scaffolds.scaffold(
//PENDING         null,
//PENDING         null,
//PENDING         null,
//PENDING         ComposableLambdas.rememberComposableLambda(-1732347476, composerImpl, SnackbarHostContent(snackbarHostState, 28)),
//PENDING         null,
//PENDING         0,
//PENDING         Color.Transparent,
//PENDING         0L,
//PENDING         null,
//PENDING         ComposableLambdas.rememberComposableLambda(
//PENDING             -1716862653,
//PENDING             composerImpl,
//PENDING             InviteScreenContent(inputState, uiState, model, navController)
//PENDING         ),
//PENDING         composerImpl,
//PENDING         806882304,
//PENDING         439
//PENDING     )
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = PairRestartBlock(navController, model, changed, defaults, 5)
//PENDING     }
//PENDING }

/**
 * Starts from the default configuration and serializers module and lets builderAction change the
 * builder. The Json instance is then built from the builder's final values.
 */
//PENDING fun buildJson(builderAction: (JsonBuilder) -> Any?): JsonImpl {
//PENDING     val from = JsonDefault.Default
//PENDING     val builder = JsonBuilder()
//PENDING     val configuration = from.configuration
//PENDING     builder.encodeDefaults = configuration.encodeDefaults
//PENDING     builder.explicitNulls = configuration.explicitNulls
//PENDING     builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
//PENDING     builder.isLenient = configuration.isLenient
//PENDING     builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
//PENDING     val prettyPrint = configuration.prettyPrint
//PENDING     builder.prettyPrint = prettyPrint
//PENDING     val indent = configuration.prettyPrintIndent
//PENDING     builder.prettyPrintIndent = indent
//PENDING     builder.coerceInputValues = configuration.coerceInputValues
//PENDING     val useArrayPolymorphism = configuration.useArrayPolymorphism
//PENDING     builder.useArrayPolymorphism = useArrayPolymorphism
//PENDING     val classDiscriminator = configuration.classDiscriminator
//PENDING     builder.classDiscriminator = classDiscriminator
//PENDING     builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
//PENDING     builder.useAlternativeNames = configuration.useAlternativeNames
//PENDING     builder.decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
//PENDING     builder.serializersModule = from.serializersModule
//PENDING     builderAction(builder)
//PENDING     // The checks below use the values copied before the builder action ran.
//PENDING     if (useArrayPolymorphism && classDiscriminator != "type") {
//PENDING         throw IllegalArgumentException(
//PENDING             "Class discriminator should not be specified when array polymorphism is specified"
//PENDING         )
//PENDING     }
//PENDING     if (!prettyPrint) {
//PENDING         if (indent != "    ") {
//PENDING             throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
//PENDING         }
//PENDING     } else if (indent != "    ") {
//PENDING         // A custom indent may contain only spaces, tabs, CR and LF.
//PENDING         for (i in 0 until indent.length) {
//PENDING             val ch = indent[i]
//PENDING             if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
//PENDING                 throw IllegalArgumentException(
//PENDING                     "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
//PENDING                 )
//PENDING             }
//PENDING         }
//PENDING     }
//PENDING     val newConfiguration = JsonConfiguration(
//PENDING         builder.encodeDefaults,
//PENDING         builder.ignoreUnknownKeys,
//PENDING         builder.isLenient,
//PENDING         builder.allowStructuredMapKeys,
//PENDING         builder.prettyPrint,
//PENDING         builder.explicitNulls,
//PENDING         builder.prettyPrintIndent,
//PENDING         builder.coerceInputValues,
//PENDING         builder.useArrayPolymorphism,
//PENDING         builder.classDiscriminator,
//PENDING         builder.allowSpecialFloatingPointValues,
//PENDING         builder.useAlternativeNames,
//PENDING         builder.decodeEnumsCaseInsensitive
//PENDING     )
//PENDING     val module = builder.serializersModule
//PENDING     return JsonImpl(newConfiguration, module)
//PENDING }

//PENDING fun LiveBadge(changed: Int, composer: Composer) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(-1467510548)
//PENDING     // The badge has no parameters of its own, so it skips whenever no change bits are set and
//PENDING     // skipping is allowed.
//PENDING     if (changed == 0 && composerImpl.skipping) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     } else {
//PENDING         val modifier = ModifierCompanion.Instance
//PENDING         val corner = 5f
//PENDING         val clipped = CommonHelpers.clip(modifier, ShapeFunctions.rounded(corner))
//PENDING         val colors = BadgeColors.gradient
//PENDING         val padded = androidx.compose.foundation.layout.a_2.m(
//PENDING             androidx.compose.foundation.a_2.a(
//PENDING                 clipped,
//PENDING                 LinearGradient(colors, null, 0L, 9187343241974906880L, 0),
//PENDING                 null,
//PENDING                 6
//PENDING             ),
//PENDING             corner,
//PENDING             2
//PENDING         )
//PENDING         val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false)
//PENDING         val compositeKeyHash = composerImpl.compoundKeyHash
//PENDING         val localMap = composerImpl.currentCompositionLocalMap()
//PENDING         val materialized = Modifiers.materialize(composerImpl, padded)
//PENDING         val factory = ComposeUiNodes.constructor
//PENDING         if (composerImpl.applier !is Applier) {
//PENDING             RuntimeFunctions.invalidApplier()
//PENDING             throw NullPointerException()
//PENDING         }
//PENDING         composerImpl.startReusableNode()
//PENDING         if (composerImpl.inserting) {
//PENDING             composerImpl.createNode(factory)
//PENDING         } else {
//PENDING             composerImpl.useNode()
//PENDING         }
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setMeasurePolicy, composerImpl, measurePolicy)
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setCompositionLocalMap, composerImpl, localMap)
//PENDING         val setKeyHash = ComposeUiNodes.setCompositeKeyHash
//PENDING         if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
//PENDING             NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
//PENDING         }
//PENDING         RuntimeFunctions.setNodeProperty(ComposeUiNodes.setModifier, composerImpl, materialized)
//PENDING         val fontSize = CommonHelpers.intTextUnit(9)
//PENDING         val fontWeight = FontWeight.Bold
//PENDING         val letterSpacing = CommonHelpers.doubleTextUnit(0.6)
//PENDING         Texts.text(
//PENDING             "\u0416\u0418\u0412\u041e\u0419", null, Color.White, fontSize, null, fontWeight, null, letterSpacing,
//PENDING             null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 12782982, 0, 130898
//PENDING         )
//PENDING         composerImpl.end(true)
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = ChangedRestartBlock(changed, 17)
//PENDING     }
//PENDING }

/**
 * The defaults bits are 1 for onDriverClick, 2 for onCreateRoute, 4 for onNavigateBack and 8 for
 * viewModel. A defaulted viewModel comes from the current ViewModelStoreOwner, and a defaulted
 * onNavigateBack becomes a no-op.
 */
//PENDING fun LogistDriverListScreen(
//PENDING     onDriverClick: (Any?) -> Any?,
//PENDING     onCreateRoute: () -> Any?,
//PENDING     onNavigateBack: (() -> Any?)?,
//PENDING     viewModel: LogistDriverListViewModel?,
//PENDING     composer: Composer,
//PENDING     changed: Int,
//PENDING     defaults: Int
//PENDING ) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(1067256927)
//PENDING     var dirty = if ((defaults and 1) != 0) {
//PENDING         changed or 6
//PENDING     } else if ((changed and 0xe) == 0) {
//PENDING         changed or (if (composerImpl.changedInstance(onDriverClick)) 4 else 2)
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     if ((defaults and 2) != 0) {
//PENDING         dirty = dirty or 0x30
//PENDING     } else if ((changed and 0x70) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changedInstance(onCreateRoute)) 32 else 16
//PENDING     }
//PENDING     // Skipping requires a defaulted viewModel, with onDriverClick and onCreateRoute both reporting
//PENDING     // same.
//PENDING     val defaultViewModel = defaults and 8
//PENDING     val backAction: (() -> Any?)?
//PENDING     val model: LogistDriverListViewModel?
//PENDING     if (defaultViewModel == 8 &&
//PENDING         ((if (defaultViewModel != 0) dirty or 0x400 else dirty) and 0x145b) == 1042 &&
//PENDING         composerImpl.skipping
//PENDING     ) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING         backAction = onNavigateBack
//PENDING         model = viewModel
//PENDING     } else {
//PENDING         composerImpl.startDefaults()
//PENDING         // On recomposition (bit 0 of changed) with defaults still valid, the previous default
//PENDING         // values are kept rather than evaluated again.
//PENDING         if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
//PENDING             composerImpl.skipToGroupEnd()
//PENDING             backAction = onNavigateBack
//PENDING             model = viewModel
//PENDING         } else {
//PENDING             backAction = if ((defaults and 4) != 0) {
//PENDING                 DriverListDefaults.noOp
//PENDING             } else {
//PENDING                 onNavigateBack
//PENDING             }
//PENDING             if (defaultViewModel != 0) {
//PENDING                 composerImpl.startReplaceableGroup(1890788296)
//PENDING                 val owner = ViewModelOwners.current(composerImpl)
//PENDING                     ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
//PENDING                 val factory = ViewModelFactories.createFactory(owner, composerImpl)
//PENDING                 composerImpl.startReplaceableGroup(1729797275)
//PENDING                 val extras = if (owner is HasDefaultViewModelProviderFactory) {
//PENDING                     owner.defaultViewModelCreationExtras
//PENDING                 } else {
//PENDING                     EmptyExtras.instance
//PENDING                 }
//PENDING                 val created: ViewModel =
//PENDING                     CommonFunctions.viewModel(LogistDriverListViewModel::class.java, owner, factory, extras, composerImpl)
//PENDING                 composerImpl.end(false)
//PENDING                 composerImpl.end(false)
//PENDING                 model = created as LogistDriverListViewModel
//PENDING             } else {
//PENDING                 model = viewModel
//PENDING             }
//PENDING         }
//PENDING         composerImpl.endDefaults()
//PENDING         val listState = RuntimeFunctions.collectAsState(model!!.state, composerImpl)
//PENDING         val refreshState = RuntimeFunctions.collectAsState(model.refreshState, composerImpl)
//PENDING         val message = RuntimeFunctions.collectAsState(model.message, composerImpl)
//PENDING         val context = composerImpl.consume(LocalContext) as Context
//PENDING         composerImpl.startReplaceGroup(-2092534230)
//PENDING         val rememberedHost = composerImpl.rememberedValue()
//PENDING         val empty = ComposerCompanion.Empty
//PENDING         val snackbarHostState = (if (rememberedHost === empty) {
//PENDING             ComposeHelpers.createSnackbarHostState(composerImpl)
//PENDING         } else {
//PENDING             rememberedHost
//PENDING         }) as SnackbarHostState
//PENDING         composerImpl.end(false)
//PENDING         // The effect is recreated when the message state object changes and relaunched when the
//PENDING         // message value changes. The same message twice in a row does not relaunch it.
//PENDING         val messageValue = message.value as String?
//PENDING         composerImpl.startReplaceGroup(-2092532294)
//PENDING         val messageChanged = composerImpl.changed(message)
//PENDING         var effect = composerImpl.rememberedValue()
//PENDING         if (messageChanged || effect === empty) {
//PENDING             effect = DriverMessageEffect(message, snackbarHostState, null)
//PENDING             composerImpl.updateRememberedValue(effect)
//PENDING         }
//PENDING         val messageEffect = effect as (Any?, Any?) -> Any?
//PENDING         composerImpl.end(false)
//PENDING         Effects.launchedEffect(messageEffect, composerImpl, messageValue)
//PENDING         Scaffolds.scaffold(
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(-1231166437, composerImpl, TopBarContent(13, listState, model)),
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(-1479134631, composerImpl, DriverSnackbarHost(snackbarHostState, 0)),
//PENDING             ComposableLambdas.rememberComposableLambda(544364920, composerImpl, FloatingButtonContent(onCreateRoute, 26)),
//PENDING             0,
//PENDING             0L,
//PENDING             0L,
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(
//PENDING                 1990583728,
//PENDING                 composerImpl,
//PENDING                 DriverListContent(refreshState, listState, onDriverClick, context)
//PENDING             ),
//PENDING             composerImpl,
//PENDING             805334064,
//PENDING             485
//PENDING         )
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = QuadRestartBlock(onDriverClick, onCreateRoute, backAction, model, changed, defaults, 22)
//PENDING     }
//PENDING }

/**
 * Adds one disposable effect per entry, keyed on that entry's lifecycle registry, and hands each
 * one the visible list. DialogHost passes the whole back stack here.
 */
//PENDING fun PopulateVisibleList(visibleEntries: List<*>, transitions: Collection<*>, composer: Composer, changed: Int) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(1537894851)
//PENDING     val inspectionMode = composerImpl.consume(PlatformLocals.localInspectionMode) as Boolean
//PENDING     for (item in transitions) {
//PENDING         val entry = item as NavBackStackEntry
//PENDING         Effects.disposableEffect(
//PENDING             entry.lifecycleRegistry,
//PENDING             EntryLifecycleEffect(entry, inspectionMode, visibleEntries, 3),
//PENDING             composerImpl
//PENDING         )
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = DualRestartBlock(visibleEntries, transitions, changed, 18)
//PENDING     }
//PENDING }

//PENDING fun SeniorWorkerScreen(
//PENDING     navController: NavController,
//PENDING     viewModel: SeniorWorkerViewModel?,
//PENDING     composer: Composer,
//PENDING     changed: Int,
//PENDING     defaults: Int
//PENDING ) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(-1203060265)
//PENDING     // Skipping requires both defaults bits set and the view model slot reporting same.
//PENDING     val defaultViewModel = defaults and 2
//PENDING     val model: SeniorWorkerViewModel?
//PENDING     if ((defaults and 3) != 3 ||
//PENDING         ((if (defaultViewModel != 0) changed or 0x10 else changed) and 0x51) != 16 ||
//PENDING         !composerImpl.skipping
//PENDING     ) {
//PENDING         composerImpl.startDefaults()
//PENDING         // On recomposition with valid defaults, the previously resolved view model is reused.
//PENDING         if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
//PENDING             composerImpl.skipToGroupEnd()
//PENDING             model = viewModel
//PENDING         } else if (defaultViewModel != 0) {
//PENDING             composerImpl.startReplaceableGroup(1890788296)
//PENDING             val owner = ViewModelOwners.current(composerImpl)
//PENDING                 ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
//PENDING             val factory = ViewModelFactories.createFactory(owner, composerImpl)
//PENDING             composerImpl.startReplaceableGroup(1729797275)
//PENDING             val extras = if (owner is HasDefaultViewModelProviderFactory) {
//PENDING                 owner.defaultViewModelCreationExtras
//PENDING             } else {
//PENDING                 EmptyExtras.instance
//PENDING             }
//PENDING             val created: ViewModel =
//PENDING                 CommonFunctions.viewModel(SeniorWorkerViewModel::class.java, owner, factory, extras, composerImpl)
//PENDING             composerImpl.end(false)
//PENDING             composerImpl.end(false)
//PENDING             model = created as SeniorWorkerViewModel
//PENDING         } else {
//PENDING             model = viewModel
//PENDING         }
//PENDING         composerImpl.endDefaults()
//PENDING         val state = RuntimeFunctions.collectAsState(model!!.state, composerImpl)
//PENDING         val uiState = state.value as SeniorWorkerUiState
//PENDING         val brigades = uiState.brigades
//PENDING         val iterator = brigades.iterator()
//PENDING         var found: Any? = null
//PENDING         // Looks for the brigade whose id equals the selected id. The loop ends with found set to
//PENDING         // null when none matches.
//PENDING         do {
//PENDING             if (!iterator.hasNext()) {
//PENDING                 found = null
//PENDING                 break
//PENDING             }
//PENDING             found = iterator.next()
//PENDING         } while ((found as Brigade).id != uiState.selectedBrigadeId)
//PENDING         var brigade = found as Brigade?
//PENDING         if (brigade == null) {
//PENDING             brigade = ListHelpers.firstItem(brigades) as Brigade?
//PENDING         }
//PENDING         Scaffolds.scaffold(
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(272895379, composerImpl, BrigadeTopBar(brigade, state, model, 1)),
//PENDING             null,
//PENDING             null,
//PENDING             null,
//PENDING             0,
//PENDING             0L,
//PENDING             0L,
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(-759218648, composerImpl, BrigadeScreenContent(brigade, state, model)),
//PENDING             composerImpl,
//PENDING             805306416,
//PENDING             509
//PENDING         )
//PENDING     } else {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING         model = viewModel
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = ScreenRestartBlock(navController, model, changed, defaults, 27)
//PENDING     }
//PENDING }

/** Packs two floats into one long, the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long {
    // Raw bits keep negative zero and NaN payloads exactly.
    val high = first.toRawBits().toLong()
    // The mask stops a negative second float from sign-extending into the high half. -1f has bits
    // 0xBF800000, which as a Long would be 0xFFFFFFFFBF800000. Example: packFloats(1f, 2f) =
    // 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

//PENDING fun BrigadeMemberCard(member: BrigadeMember, composer: Composer, changed: Int) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(-140094101)
//PENDING     val dirty = if ((changed and 0xe) == 0) {
//PENDING         (if (composerImpl.changed(member)) 4 else 2) or changed
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     if ((dirty and 0xb) == 2 && composerImpl.skipping) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     } else {
//PENDING         // Priority is idle, then pause, then on shift. The label follows the same order, so text
//PENDING         // and color always agree.
//PENDING         val status = if (member.onIdle) {
//PENDING             StatusKind.ERROR
//PENDING         } else if (member.onPause) {
//PENDING             StatusKind.WARNING
//PENDING         } else if (member.isOnShift) {
//PENDING             StatusKind.SUCCESS
//PENDING         } else {
//PENDING             StatusKind.NEUTRAL
//PENDING         }
//PENDING         val statusColor = (StatusColors.colorsFor(status, composerImpl).color as Color).value
//PENDING         val label = if (member.onIdle) {
//PENDING             "\u041f\u0440\u043e\u0441\u0442\u043e\u0439"
//PENDING         } else if (member.onPause) {
//PENDING             "\u041f\u0435\u0440\u0435\u0440\u044b\u0432"
//PENDING         } else if (member.isOnShift) {
//PENDING             "\u041d\u0430 \u0441\u043c\u0435\u043d\u0435"
//PENDING         } else {
//PENDING             "\u041d\u0435 \u043d\u0430 \u0441\u043c\u0435\u043d\u0435"
//PENDING         }
//PENDING         val primary = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).primary
//PENDING         Cards.card(
//PENDING             androidx.compose.foundation.layout.d_2.d(ModifierCompanion.Instance, 1.0f),
//PENDING             null,
//PENDING             null,
//PENDING             null,
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(
//PENDING                 170956125,
//PENDING                 composerImpl,
//PENDING                 MemberCardContent(primary, status, member, label, statusColor)
//PENDING             ),
//PENDING             composerImpl,
//PENDING             196614,
//PENDING             30
//PENDING         )
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = SingleRestartBlock(changed, 10, member)
//PENDING     }
//PENDING }

//PENDING fun DriverFleetItem(
//PENDING     driver: DriverFleetItemDto,
//PENDING     onClick: () -> Any?,
//PENDING     onCallClick: () -> Any?,
//PENDING     composer: Composer,
//PENDING     changed: Int
//PENDING ) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(-1694325212)
//PENDING     var dirty = if ((changed and 0xe) == 0) {
//PENDING         (if (composerImpl.changed(driver)) 4 else 2) or changed
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     if ((changed and 0x70) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
//PENDING     }
//PENDING     if ((changed and 0x380) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changedInstance(onCallClick)) 256 else 128
//PENDING     }
//PENDING     if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     } else {
//PENDING         val badge: Triple<Color, String, String?>
//PENDING         // Only "free", "active" and "offline" get fixed badges. Any other status is shown as its
//PENDING         // raw text with a bullet and the muted theme color.
//PENDING         when (driver.status) {
//PENDING             "free" -> {
//PENDING                 composerImpl.startReplaceGroup(1018075093)
//PENDING                 composerImpl.end(false)
//PENDING                 badge = Triple(
//PENDING                     Color(GraphicsFunctions.colorOf(4287931320L)),
//PENDING                     "\u26aa\ufe0f",
//PENDING                     "\u0421\u0432\u043e\u0431\u043e\u0434\u0435\u043d"
//PENDING                 )
//PENDING             }
//PENDING             "active" -> {
//PENDING                 composerImpl.startReplaceGroup(1018073109)
//PENDING                 composerImpl.end(false)
//PENDING                 badge = Triple(
//PENDING                     Color(GraphicsFunctions.colorOf(4279286145L)),
//PENDING                     "\ud83d\udfe2",
//PENDING                     "\u041d\u0430 \u043b\u0438\u043d\u0438\u0438"
//PENDING                 )
//PENDING             }
//PENDING             "offline" -> {
//PENDING                 composerImpl.startReplaceGroup(1018077201)
//PENDING                 val muted = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurfaceVariant
//PENDING                 badge = Triple(
//PENDING                     Color(muted),
//PENDING                     "\u26ab\ufe0f",
//PENDING                     "\u041d\u0435 \u043d\u0430 \u0441\u043c\u0435\u043d\u0435"
//PENDING                 )
//PENDING                 composerImpl.end(false)
//PENDING             }
//PENDING             else -> {
//PENDING                 composerImpl.startReplaceGroup(1018080016)
//PENDING                 val muted = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurfaceVariant
//PENDING                 badge = Triple(Color(muted), "\u2022", driver.status)
//PENDING                 composerImpl.end(false)
//PENDING             }
//PENDING         }
//PENDING         val color = badge.first.value
//PENDING         val emoji = badge.second
//PENDING         val label = badge.third
//PENDING         // The onClick slot is shifted down into the surface's first slot.
//PENDING         Surfaces.clickableSurface(
//PENDING             onClick,
//PENDING             androidx.compose.foundation.layout.d_2.d(ModifierCompanion.Instance, 1.0f),
//PENDING             false,
//PENDING             ShapeFunctions.rounded(14f),
//PENDING             0L,
//PENDING             0L,
//PENDING             1,
//PENDING             0f,
//PENDING             null,
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(
//PENDING                 -366545553,
//PENDING                 composerImpl,
//PENDING                 DriverCardContent(onCallClick, driver, emoji, label, color)
//PENDING             ),
//PENDING             composerImpl,
//PENDING             dirty shr 3 and 0xe or 0x180030,
//PENDING             948
//PENDING         )
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = TripleRestartBlock(driver, onClick, onCallClick, changed, 28)
//PENDING     }
//PENDING }

//PENDING fun StatChip(
//PENDING     label: String,
//PENDING     value: Int,
//PENDING     color: Long,
//PENDING     modifier: Modifier?,
//PENDING     composer: Composer,
//PENDING     changed: Int,
//PENDING     defaults: Int
//PENDING ) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(1853613795)
//PENDING     var dirty = if ((defaults and 1) != 0) {
//PENDING         changed or 6
//PENDING     } else if ((changed and 0xe) == 0) {
//PENDING         (if (composerImpl.changed(label)) 4 else 2) or changed
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     if ((defaults and 2) != 0) {
//PENDING         dirty = dirty or 0x30
//PENDING     } else if ((changed and 0x70) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changed(value)) 32 else 16
//PENDING     }
//PENDING     if ((defaults and 4) != 0) {
//PENDING         dirty = dirty or 0x180
//PENDING     } else if ((changed and 0x380) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changed(color)) 256 else 128
//PENDING     }
//PENDING     val defaultModifier = defaults and 8
//PENDING     var modifierValue = modifier
//PENDING     if (defaultModifier != 0) {
//PENDING         dirty = dirty or 0xc00
//PENDING     } else if ((changed and 0x1c00) == 0) {
//PENDING         dirty = dirty or if (composerImpl.changed(modifier)) 2048 else 1024
//PENDING     }
//PENDING     // 1170 is 2 + 16 + 128 + 1024, meaning every slot reports same.
//PENDING     if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     } else {
//PENDING         if (defaultModifier != 0) {
//PENDING             modifierValue = ModifierCompanion.Instance
//PENDING         }
//PENDING         // The background is the chip color at 12% alpha. The modifier slot is shifted from 0x1c00
//PENDING         // down into the surface's first slot.
//PENDING         Surfaces.surface(
//PENDING             modifierValue,
//PENDING             ShapeFunctions.rounded(12f),
//PENDING             Color.withAlpha(color, 0.12f),
//PENDING             0L,
//PENDING             0f,
//PENDING             0f,
//PENDING             null,
//PENDING             ComposableLambdas.rememberComposableLambda(-2116649346, composerImpl, StatChipContent(value, label, color)),
//PENDING             composerImpl,
//PENDING             dirty shr 9 and 0xe or 0xc00000,
//PENDING             120
//PENDING         )
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = ChipRestartBlock(label, value, color, modifierValue, changed, defaults, 1)
//PENDING     }
//PENDING }

//PENDING fun SectionHeader(title: String, composer: Composer, changed: Int) {
//PENDING     val composerImpl = composer as ComposerImpl
//PENDING     composerImpl.startRestartGroup(-570499552)
//PENDING     val dirty = if ((changed and 0xe) == 0) {
//PENDING         (if (composerImpl.changed(title)) 4 else 2) or changed
//PENDING     } else {
//PENDING         changed
//PENDING     }
//PENDING     if ((dirty and 0xb) == 2 && composerImpl.skipping) {
//PENDING         composerImpl.skipToGroupEnd()
//PENDING     } else {
//PENDING         val modifier = ModifierCompanion.Instance
//PENDING         val start = 4f
//PENDING         val top = start
//PENDING         val padded = androidx.compose.foundation.layout.a_2.p(modifier, start, top, 0f, 0f, 12)
//PENDING         val baseStyle = (composerImpl.consume(Typographies.localTypography) as Typography).labelStyle
//PENDING         val letterSpacing = CommonHelpers.doubleTextUnit(0.6)
//PENDING         val style = TextStyle.copy(
//PENDING             baseStyle, 0L, 0L, FontWeight.SemiBold, null, null, letterSpacing, 0, 0L, null, null, 16777083
//PENDING         )
//PENDING         Texts.text(
//PENDING             title,
//PENDING             padded,
//PENDING             (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurfaceVariant,
//PENDING             0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
//PENDING             composerImpl,
//PENDING             dirty and 0xe,
//PENDING             0,
//PENDING             65528
//PENDING         )
//PENDING     }
//PENDING     val scope = composerImpl.endRestartGroup()
//PENDING     if (scope != null) {
//PENDING         scope.block = TextRestartBlock(title, changed, 6)
//PENDING     }
//PENDING }

//PENDING fun createDefaultExecutor(isTaskExecutor: Boolean): ExecutorService {
//PENDING     val factory = androidx.work.d_2(isTaskExecutor)
//PENDING     // The pool size is the processor count minus one, clamped to 2..4. 1 or 2 cores give 2, 4
//PENDING     // cores give 3, and 8 or more give 4.
//PENDING     return Executors.newFixedThreadPool(
//PENDING         max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
//PENDING         factory
//PENDING     )
//PENDING }

//PENDING fun asListenableFuture(deferred: Deferred): androidx.concurrent.futures.m_2 {
//PENDING     return FutureAdapter.getFuture(
//PENDING         androidx.camera.camera2.interop.d_2(18, deferred, "Deferred.asListenableFuture")
//PENDING     )
//PENDING }

/** Waits until no pointer of the current event is pressed. */
//PENDING suspend fun awaitAllPointersUp(scope: PointerScope) {
//PENDING     val currentChanges = (scope as PointerScopeImpl).node.currentEvent.changes
//PENDING     var anyPressed = false
//PENDING     for (i in 0 until currentChanges.size) {
//PENDING         if ((currentChanges[i] as PointerChange).pressed) {
//PENDING             anyPressed = true
//PENDING             break
//PENDING         }
//PENDING     }
//PENDING     // Returns at once when nothing is pressed, including for an event with no changes.
//PENDING     if (!anyPressed) {
//PENDING         return
//PENDING     }
//PENDING     // Waits on the Final pass, so other handlers see each event first. Events are read here but
//PENDING     // not consumed.
//PENDING     var event = scope.awaitPointerEvent(PointerEventPass.Final)
//PENDING     while (true) {
//PENDING         val changes = (event as PointerEvent).changes
//PENDING         var stillPressed = false
//PENDING         for (i in 0 until changes.size) {
//PENDING             if ((changes[i] as PointerChange).pressed) {
//PENDING                 stillPressed = true
//PENDING                 break
//PENDING             }
//PENDING         }
//PENDING         if (!stillPressed) {
//PENDING             return
//PENDING         }
//PENDING         event = (scope as PointerScopeImpl).awaitPointerEvent(PointerEventPass.Final)
//PENDING     }
//PENDING }

//PENDING suspend fun awaitEachGesture(scope: PointerInputScope, block: (Any?, Any?) -> Any?) {
//PENDING     // The caller's coroutine context is handed to the gesture loop.
//PENDING     val context = coroutineContext
//PENDING     (scope as PointerInputNode).awaitPointerEventScope(EachGestureLoop(block, null, context))
//PENDING }

//PENDING fun finishSetBuilder(set: SetBuilder): SetBuilder {
//PENDING     val backing = set.backing
//PENDING     // build() runs before the size check. An empty result is replaced by the shared
//PENDING     // SetBuilder.Empty; otherwise the same builder is returned.
//PENDING     backing.build()
//PENDING     return if (backing.size <= 0) SetBuilder.Empty else set
//PENDING }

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
    var handled = false
    if (Build.VERSION.SDK_INT < 28) {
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
