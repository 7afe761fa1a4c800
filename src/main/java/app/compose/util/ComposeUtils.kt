/*
 * Holds unrelated static helpers on an abstract base whose `kind` value picks how instances hash
 * and print. The Compose helpers (back handling, bottom bar, chips, avatars and badges) drive a
 * `ComposerImpl` by hand through restart groups, remembered slots and node setters, so they must
 * run inside composition with the caller's change and default flags. Other helpers cover string,
 * collection, colour and bit-packing work, cursor lookups, argument binding, cached database
 * dispatchers and navigation graph building. The largest helper is a complete QR encoder that goes
 * from text to segment bits, Reed-Solomon blocks, a masked module matrix and a scaled bit matrix.
 * The helpers share no state beyond what callers pass in, except the dispatchers cached in the
 * database's own map.
 */
package app.compose.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner

import avatars.AvatarColors
//PENDING import avatars.InitialsAvatarRestarter
//PENDING import avatars.UnreadBadgeRestarter
//PENDING import backcompat.BackCallback
//PENDING import backcompat.BackLocals
//PENDING import backhandler.BackHandlerRestarter
//PENDING import basic.BackEffectDisposer
//PENDING import basic.BoxSupport
//PENDING import basic.GroupSupport
//PENDING import basic.RowScope
//PENDING import bottombar.BarContent
//PENDING import bottombar.BarRestarter
//PENDING import bottombar.BarTab
//PENDING import cards.NavIconContent
import colorspace.ColorSpaces
import com.talvitor.work.data.models.ThreadDTO
//PENDING import coroutinesupport.Continuation
//PENDING import effects.ModifierWrappers
import enums.EnumEntriesList
import errors.UnhandledBranchException
//PENDING import fonts.TextWeight
//PENDING import gestures.DecayFling
import gestures.Orientation
import graphics.ColorValue
import graphics.GraphicsKit
//PENDING import graphics.LinearGradientBrush
//PENDING import helpers.AtSymbolRestarter
//PENDING import helpers.ByteGrid
//PENDING import helpers.SelectAction
import insets.WindowFitsCompat
//PENDING import lambdas.ComposableLambda
//PENDING import lambdas.ComposableLambdas
import lazyinit.LazyMode
import lazyinit.LazyValue
import lazyinit.SafePublicationLazy
import lazyinit.SynchronizedLazy
import lazyinit.UninitializedValue
import lazyinit.UnsafeLazy
import lazylayout.MeasuredItem
import lazylayout.MeasuredItemImpl
//PENDING import modifier.Alignments
//PENDING import modifier.EmptyModifier
//PENDING import modifier.Modifier
//PENDING import modifier.ModifierOps
//PENDING import navgraph.ScreenDestinationBuilder
//PENDING import navgraph.ScreenNavigator
//PENDING import navigation.DeepLink
import navigation.Destination
import navigation.DestinationLambdas
//PENDING import navigation.GraphBuilder
//PENDING import navigation.NamedArgument
//PENDING import navitems.ChipGroupRestarter
//PENDING import node.NodeSetters
//PENDING import nodekeys.KeyHashes
//PENDING import physics.SplineDecay
//PENDING import platform.UiLocals
import preconditions.Formats
//PENDING import qrbits.BitArray
//PENDING import qrbits.BitMatrix
//PENDING import qrbits.CharsetEci
//PENDING import qrbits.EciEncoders
//PENDING import qrbits.StringSupport
//PENDING import qrblocks.EcBlocks
//PENDING import qrdecoder.ErrorLevels
//PENDING import qrdecoder.Mode
//PENDING import qrdecoder.Version
//PENDING import qrencoder.BlockPair
//PENDING import qrencoder.EncoderSupport
//PENDING import qrencoder.MatrixBuilder
//PENDING import qrencoder.ResultNode
//PENDING import qrerrors.WriterError
//PENDING import qrhints.EncodeHint
//PENDING import qrresult.ResultList
//PENDING import reedsolomon.GaloisField
//PENDING import reedsolomon.Polynomial
import room.DatabaseCore
//PENDING import runtime.Applier
//PENDING import runtime.ComposeRuntime
//PENDING import runtime.Composer
//PENDING import runtime.ComposerImpl
//PENDING import runtime.Composers
//PENDING import runtime.EffectsApi
//PENDING import saveable.Registry
//PENDING import saveable.RegistryLocals
//PENDING import saveable.StateHolder
//PENDING import saveable.StateHolderFactory
//PENDING import scroll.ScrollState
//PENDING import scroll.ScrollStateFactory
import sequences.SequenceKit
import sequences.ValueSequence
//PENDING import shapes.Shapes
import app.db.sqlite.SqlProgram
//PENDING import strings.StringBuilders
//PENDING import support.DecaySpec
//PENDING import support.DecaySpecWrapper
//PENDING import support.EnumInts
//PENDING import tabs.NavLabelContent
//PENDING import theme.BarColors
//PENDING import timedstore.TimedStore
//PENDING import timedstore.TimedStoreCall
//PENDING import timedstore.TimedStoreImpl
//PENDING import unit.Density
import unit.IntBounds
//PENDING import units.TextUnits
//PENDING import vectors.VectorIcon
//PENDING import widgets.ColorScheme
//PENDING import widgets.ColorSchemeLocals
//PENDING import widgets.EcBlock
//PENDING import widgets.EnabledUpdater
//PENDING import widgets.IconGradientBadgeRestarter
//PENDING import widgets.IconKit
//PENDING import widgets.ItemColorsFactory
//PENDING import widgets.NavigationParts
//PENDING import widgets.TextKit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Base type with a single abstract entry point. `kind` chooses identity: with kind 0 every
 * instance of the same subclass prints and hashes alike, and any other kind keeps the object
 * defaults.
 */
abstract class ComposeUtils(@JvmField val kind: Int) {

    open fun process(first: Int, second: Int, data: ByteArray) {}

    /**
     * With kind 0 the hash comes from the simple class name, so two kind-0 instances of one
     * subclass always share a hash code.
     */
    override fun hashCode(): Int =
        when (kind) {
            0 -> toString().hashCode()
            else -> super.hashCode()
        }

    /**
     * With kind 0 the result is the simple class name alone. The `!!` throws for a class that has
     * no simple name, such as an anonymous class.
     */
    override fun toString(): String =
        when (kind) {
            0 -> this::class.simpleName!!
            else -> super.toString()
        }

    companion object {

        /**
         * Makes the same call as `withAlpha` and only differs in the last flag passed, which is
         * false here and true there. The result is chained after the given modifier.
         */
//PENDING         @JvmStatic
//PENDING         fun withSelectable(modifier: Modifier, enabled: ScrollState): Modifier =
//PENDING             ModifierOps.chain(modifier, androidx.compose.foundation.g_2(enabled, false, null, true, false))

        /**
         * Builds a `TimedStoreCall` stamped with the current wall-clock time and mode 0, then runs
         * it against the store's database through the shared query helper. `store` must be a
         * `TimedStoreImpl`, or the cast throws `ClassCastException`.
         */
//PENDING         @JvmStatic
//PENDING         fun executeTimedMode0(store: TimedStore, key: String, continuation: Continuation): Any? {
//PENDING             val currentTimeMillis = System.currentTimeMillis()
//PENDING             val impl = store as TimedStoreImpl
//PENDING             val call = TimedStoreCall(impl, currentTimeMillis, key, 0)
//PENDING             return SharedHelpers.executeQuery(impl.database, call, continuation)
//PENDING         }

        /**
         * Maps the mode's ordinal to an implementation: 0 gives `SynchronizedLazy`, 1 gives
         * `SafePublicationLazy` and 2 gives `UnsafeLazy`. Any further ordinal throws
         * `UnhandledBranchException`.
         */
        @JvmStatic
        fun createLazy(mode: LazyMode, initializer: () -> Any?): LazyValue {
            val ordinal = mode.ordinal
            val lazy: LazyValue
            if (ordinal != 0) {
                // The two non-synchronized variants start from the shared `UninitializedValue`
                // marker. Their value field stays at that marker until the initializer is first
                // run.
                val uninitialized = UninitializedValue
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw UnhandledBranchException(0)
                    }
                    val unsafe = UnsafeLazy()
                    lazy = unsafe
                    unsafe.initializer = initializer
                    unsafe.value = uninitialized
                } else {
                    val publication = SafePublicationLazy()
                    lazy = publication
                    publication.initializer = initializer
                    publication.value = uninitialized
                }
            } else {
                lazy = SynchronizedLazy(initializer)
            }
            return lazy
        }

        @JvmStatic
        fun createSynchronizedLazy(initializer: () -> Any?): SynchronizedLazy = SynchronizedLazy(initializer)

        /**
         * Same as `executeTimedMode0`, except that mode 1 is passed to `TimedStoreCall`.
         */
//PENDING         @JvmStatic
//PENDING         fun executeTimedMode1(store: TimedStore, key: String, continuation: Continuation): Any? {
//PENDING             val currentTimeMillis = System.currentTimeMillis()
//PENDING             val impl = store as TimedStoreImpl
//PENDING             val call = TimedStoreCall(impl, currentTimeMillis, key, 1)
//PENDING             return SharedHelpers.executeQuery(impl.database, call, continuation)
//PENDING         }

        /**
         * Reads the current `ColorScheme` from its composition local inside a replace group. A
         * base colour with luminance below 0.5, meaning dark, yields `brightColor`, and any other
         * yields `brandColor`. For example, a luminance of 0.2 picks `brightColor`.
         */
//PENDING         @JvmStatic
//PENDING         fun pickContrastColor(composer: Composer): Long {
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startReplaceGroup(1788328777)
//PENDING             val color =
//PENDING                 if (GraphicsKit.luminance((impl.consume(ColorSchemeLocals.local) as ColorScheme).baseColor) < 0.5f)
//PENDING                     AvatarColors.brightColor
//PENDING                 else
//PENDING                     AvatarColors.brandColor
//PENDING             impl.endGroup(false)
//PENDING             return color
//PENDING         }

        /**
         * Turns an ISO offset timestamp into a short list label. The same calendar day gives
         * "HH:mm", the previous day gives a fixed label, a date after seven days ago gives a
         * capitalized Russian weekday abbreviation, and anything older gives "d MMM" in Russian.
         * Null, blank or unparsable input gives "".
         */
        @JvmStatic
        fun formatThreadTime(value: String?): String {
            var result = ""
            if (value != null && !value.isBlank()) {
                try {
                    val time = OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault())
                    val now = OffsetDateTime.now()
                    var label: String
                    // Each side is reduced to a date in the system default zone: the parsed time is
                    // moved to that zone, and `now` uses it as well.
                    if (time.toLocalDate() == now.toLocalDate()) {
                        label = time.format(DateTimeFormatter.ofPattern("HH:mm"))
                    } else if (time.toLocalDate() == now.toLocalDate().minusDays(1L)) {
                        label = "\u0412\u0447\u0435\u0440\u0430"
                    } else if (time.toLocalDate().isAfter(now.toLocalDate().minusDays(7L))) {
                        label = time.format(DateTimeFormatter.ofPattern("EE", Locale("ru")))
                        // Only the first character is uppercased, so a label like "пн" becomes
                        // "Пн". The length check guards `label[0]` against an empty formatter
                        // result.
                        if (label.length > 0) {
                            label = label[0].uppercaseChar() + label.substring(1)
                        }
                    } else {
                        label = time.format(DateTimeFormatter.ofPattern("d MMM", Locale("ru")))
                    }
                    result = label
                } catch (e: Exception) {
                    // unparsable timestamps yield an empty label
                }
            }
            return result
        }

        /**
         * `packedSize` holds two 32-bit halves: the low half is read for `Vertical` and the high
         * half for any other orientation. For example, 0x0000_0064_0000_0028 gives 40 when
         * vertical and 100 otherwise. The item must be a `MeasuredItemImpl`.
         */
        @JvmStatic
        fun getOrientedSize(item: MeasuredItem, orientation: Orientation): Int =
            (if (orientation == Orientation.Vertical) (item as MeasuredItemImpl).packedSize and 0xffffffffL
            else (item as MeasuredItemImpl).packedSize shr 32).toInt()

        /**
         * Restores or creates a `StateHolder` through `rememberSaveable` with no inputs. On every
         * call it then points the holder's `parentRegistry` at the registry currently provided,
         * which may be null, so the link follows the surrounding registry across recompositions.
         */
//PENDING         @JvmStatic
//PENDING         fun rememberGestureState(composer: Composer): StateHolder {
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startReplaceGroup(-796080049)
//PENDING             val holder = SharedHelpers.rememberSaveable(
//PENDING                 arrayOf(), StateHolder.saver, null, StateHolderFactory.INSTANCE, impl, 3072, 4
//PENDING             ) as StateHolder
//PENDING             holder.parentRegistry = impl.consume(RegistryLocals.local) as Registry?
//PENDING             impl.endGroup(false)
//PENDING             return holder
//PENDING         }

        /**
         * Remembers a `ScrollStateFactory(0)` in the current slot and recreates it when the
         * changed check reports a difference. It then restores or creates the `ScrollState`
         * through `rememberSaveable` with no inputs and the `ScrollState` saver.
         */
//PENDING         @JvmStatic
//PENDING         fun rememberEmptyScope(composer: Composer): ScrollState {
//PENDING             val inputs = arrayOf<Any>()
//PENDING             val saver = ScrollState.saver
//PENDING             val impl = composer as ComposerImpl
//PENDING             val changed = impl.changedInt(0)
//PENDING             var factory = impl.rememberedValue()
//PENDING             if (changed || factory === Composers.Empty) {
//PENDING                 factory = ScrollStateFactory(0)
//PENDING                 impl.updateRememberedValue(factory)
//PENDING             }
//PENDING             return SharedHelpers.rememberSaveable(inputs, saver, null, factory as () -> Any?, impl, 0, 4) as ScrollState
//PENDING         }

        /**
         * On API 30 and later the decision goes to `WindowFitsCompat`. On older releases it edits
         * the decor view's system UI visibility bits directly.
         */
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFits: Boolean) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowFitsCompat.setDecorFits(window, decorFits)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
                decorView.systemUiVisibility =
                    if (decorFits) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        /**
         * Chooses an avatar gradient for a thread in priority order. A thread with a site object
         * always gets the materials gradient, a thread of type "group" gets the general gradient,
         * and any other thread gets a gradient derived from its display name, or from its id when
         * the name is blank.
         */
        @JvmStatic
        fun threadGradient(dto: ThreadDTO): List<*> {
            val gradient: List<*>
            if (dto.siteObjectId != null) {
                gradient = AvatarColors.materialsGradient
            } else if (dto.type == "group") {
                gradient = AvatarColors.generalGradient
            } else {
                val displayName = dto.displayName
                gradient = AvatarColors.gradientFor(if (displayName.isBlank()) dto.id else displayName)
            }
            return gradient
        }

        /**
         * Returns a list that cannot be changed through the result. Zero elements give the shared
         * empty list and one element gives a singleton. Larger lists are copied first, so later
         * edits to `list` do not show through.
         */
        @JvmStatic
        fun toImmutableList(list: ArrayList<*>): List<*> {
            val size = list.size
            return if (size != 0) {
                if (size != 1) Collections.unmodifiableList(ArrayList(list))
                else Collections.singletonList(list.first())
            } else {
                emptyList<Any?>()
            }
        }

        /**
         * Same size split as `toImmutableList`. Larger maps are copied into a `LinkedHashMap`,
         * which keeps the source's iteration order before the map is wrapped.
         */
        @JvmStatic
        fun toImmutableMap(map: Map<*, *>): Map<*, *> {
            val size = map.size
            val result: Map<*, *>
            if (size != 0) {
                if (size != 1) {
                    result = Collections.unmodifiableMap(LinkedHashMap(map))
                } else {
                    val entry = map.entries.first()
                    result = Collections.singletonMap(entry.key, entry.value)
                }
            } else {
                result = emptyMap<Any?, Any?>()
            }
            return result
        }

        /**
         * Lowercases only ASCII 'A' to 'Z' and leaves every other character as it is, so the
         * result does not depend on locale. When no uppercase ASCII letter is present, the
         * original instance is returned and nothing is allocated.
         */
        @JvmStatic
        fun toLowerAscii(value: String): String {
            val length = value.length
            var i = 0
            while (i < length) {
                val ch = value[i]
                if (ch >= 'A' && ch <= 'Z') {
                    // Copying starts at the first uppercase letter found, and the inner loop
                    // continues from that same index. For example, in "aBc" the scan reaches 'B'
                    // at index 1, and the result is "abc".
                    val chars = value.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            // In ASCII, upper and lower case letters differ only in bit 0x20, so
                            // XOR with 0x20 flips the case. For example, 'B' (66) becomes 'b'
                            // (98).
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return value
        }

        /**
         * Mirror of `toLowerAscii`: only 'a' to 'z' are changed, by clearing bit 0x20 through XOR.
         * The input instance comes back unchanged when it holds no lowercase ASCII letter.
         */
        @JvmStatic
        fun toUpperAscii(value: String): String {
            val length = value.length
            var i = 0
            while (i < length) {
                val ch = value[i]
                if (ch >= 'a' && ch <= 'z') {
                    val chars = value.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return value
        }

        /**
         * Resolves a two-stop gradient in priority order: highlight first, then a known category
         * name, then a known hex colour, and finally a gradient built from the parsed colour. An
         * unknown category does not stop the search; it falls through to the colour checks.
         */
        @JvmStatic
        fun categoryGradient(category: String?, color: String?, highlighted: Boolean): List<*> {
            if (highlighted) {
                return AvatarColors.highlightGradient
            }
            if (category != null) {
                when (category) {
                    "photos" -> return AvatarColors.photosGradient
                    "general" -> return AvatarColors.generalGradient
                    "tools" -> return AvatarColors.toolsGradient
                    "materials" -> return AvatarColors.materialsGradient
                }
            }
            // The colour is uppercased with the root locale before matching, so "#1d5fb8" matches
            // the same preset as "#1D5FB8".
            val upper: String? = color?.uppercase(Locale.ROOT)
            if (upper != null) {
                when (upper) {
                    "#1D5FB8" -> return AvatarColors.photosGradient
                    "#1E9256" -> return AvatarColors.toolsGradient
                    "#5B45D6" -> return AvatarColors.generalGradient
                    "#D96A1E" -> return AvatarColors.materialsGradient
                }
            }
            // A null colour parses the fixed default hex value. Any string that `Color.parseColor`
            // rejects falls back to `brandColor` instead of throwing.
            val base: Long = try {
                GraphicsKit.colorFromArgb(Color.parseColor(color ?: "#5B45D6"))
            } catch (e: Exception) {
                AvatarColors.brandColor
            }
            val colors = arrayOfNulls<ColorValue>(2)
            colors[0] = ColorValue(base)
            // second stop is the base colour darkened to 62 %
            val darker = GraphicsKit.color(
                ColorValue.red(base) * 0.62f,
                ColorValue.green(base) * 0.62f,
                ColorValue.blue(base) * 0.62f,
                1.0f,
                ColorSpaces.srgb
            )
            colors[1] = ColorValue(darker)
            return listOf(*colors)
        }

        /**
         * Same call as `withSelectable`, except that the last flag passed is true.
         */
//PENDING         @JvmStatic
//PENDING         fun withAlpha(modifier: Modifier, enabled: ScrollState): Modifier =
//PENDING             ModifierOps.chain(modifier, androidx.compose.foundation.g_2(enabled, false, null, true, true))

        /**
         * Registers a back-press callback for as long as this call stays in composition. `enabled`
         * is pushed to the callback on every successful composition, and the latest `onBack` is
         * read through updated state, so the callback object itself is never rebuilt. Bit 1 of
         * `defaults` makes `enabled` default to true.
         */
//PENDING         @JvmStatic
//PENDING         fun HandleBack(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
//PENDING             var isEnabled = enabled
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startRestartGroup(-361453782)
//PENDING             // Each parameter takes three bits of `dirty`. The value 2 means unchanged, 4 means
//PENDING             // changed and 6 means defaulted or static. The composer is asked only when the caller
//PENDING             // has left a parameter's bits at 0.
//PENDING             val enabledDefault = defaults and 1
//PENDING             var dirty: Int
//PENDING             if (enabledDefault != 0) {
//PENDING                 dirty = changed or 6
//PENDING             } else if ((changed and 0xe) == 0) {
//PENDING                 dirty = (if (impl.changedBoolean(isEnabled)) 4 else 2) or changed
//PENDING             } else {
//PENDING                 dirty = changed
//PENDING             }
//PENDING             if ((defaults and 2) != 0) {
//PENDING                 dirty = dirty or 0x30
//PENDING             } else if ((changed and 0x70) == 0) {
//PENDING                 dirty = dirty or (if (impl.changed(onBack)) 32 else 16)
//PENDING             }
//PENDING             // The mask keeps both parameters' bits, and 18 is 2 + 16, which means both are
//PENDING             // unchanged. The body is skipped only then, and only when the composer also allows
//PENDING             // skipping.
//PENDING             if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
//PENDING                 impl.skipToGroupEnd()
//PENDING             } else {
//PENDING                 if (enabledDefault != 0) {
//PENDING                     isEnabled = true
//PENDING                 }
//PENDING                 val currentOnBack = ComposeRuntime.rememberUpdatedState(onBack, impl)
//PENDING                 impl.startReplaceableGroup(-3687241)
//PENDING                 // The `BackCallback` is created once per slot and then reused. Its `onBack` comes
//PENDING                 // from the updated-state holder, so a new lambda reaches it without a new
//PENDING                 // registration.
//PENDING                 var callbackSlot = impl.rememberedValue()
//PENDING                 val emptyMarker = Composers.Empty
//PENDING                 if (callbackSlot === emptyMarker) {
//PENDING                     callbackSlot = BackCallback(currentOnBack, isEnabled)
//PENDING                     impl.updateRememberedValue(callbackSlot)
//PENDING                 }
//PENDING                 impl.endGroup(false)
//PENDING                 val callback = callbackSlot as BackCallback
//PENDING                 val enabledBoxed: Any = isEnabled
//PENDING                 // The updater is rebuilt whenever the callback or the enabled value changes.
//PENDING                 // `sideEffect` then runs it after the composition is applied, which keeps the
//PENDING                 // callback's enabled state equal to the latest argument.
//PENDING                 impl.startReplaceableGroup(-3686552)
//PENDING                 val callbackChanged = impl.changed(callback)
//PENDING                 val anyChanged = impl.changed(enabledBoxed) or callbackChanged
//PENDING                 var updater = impl.rememberedValue()
//PENDING                 if (anyChanged || updater === emptyMarker) {
//PENDING                     updater = EnabledUpdater(callback, isEnabled, 2)
//PENDING                     impl.updateRememberedValue(updater)
//PENDING                 }
//PENDING                 impl.endGroup(false)
//PENDING                 EffectsApi.sideEffect(updater as () -> Unit, impl)
//PENDING                 // The dispatcher owner is found in three steps. The composition local comes first,
//PENDING                 // then the first owner in the sequence generated from `LocalView`, then the
//PENDING                 // context wrapper chain. If all three fail, the call throws.
//PENDING                 val ownerLocal = BackLocals.dispatcherOwner
//PENDING                 impl.startReplaceableGroup(-2068013981)
//PENDING                 var owner = impl.consume(ownerLocal) as OnBackPressedDispatcherOwner?
//PENDING                 impl.startReplaceableGroup(1680121597)
//PENDING                 if (owner == null) {
//PENDING                     val view = impl.consume(LocalView) as View
//PENDING                     owner = SequenceKit.firstOrNull(
//PENDING                         SequenceKit.mapNotNull(
//PENDING                             SequenceKit.generate(androidx.activity.F_2.i, view),
//PENDING                             androidx.activity.F_2.p
//PENDING                         )
//PENDING                     ) as OnBackPressedDispatcherOwner?
//PENDING                 }
//PENDING                 impl.endGroup(false)
//PENDING                 if (owner == null) {
//PENDING                     // walk the context wrappers until an owner is found
//PENDING                     var context = impl.consume(LocalContext) as Context?
//PENDING                     while (true) {
//PENDING                         // The loop unwraps `ContextWrapper`s until one of them is an owner.
//PENDING                         // Reaching a context that is not a wrapper ends the search with null.
//PENDING                         if (context is ContextWrapper) {
//PENDING                             if (context !is OnBackPressedDispatcherOwner) {
//PENDING                                 context = context.baseContext
//PENDING                                 continue
//PENDING                             }
//PENDING                         } else {
//PENDING                             context = null
//PENDING                         }
//PENDING                         owner = context as OnBackPressedDispatcherOwner?
//PENDING                         break
//PENDING                     }
//PENDING                 }
//PENDING                 impl.endGroup(false)
//PENDING                 if (owner == null) {
//PENDING                     throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
//PENDING                 }
//PENDING                 val dispatcher = owner.onBackPressedDispatcher
//PENDING                 val lifecycleOwner = impl.consume(LocalLifecycleOwner) as LifecycleOwner
//PENDING                 // Keyed on the lifecycle owner and the dispatcher, so a change to either disposes
//PENDING                 // the old registration and runs the disposer factory again with the same
//PENDING                 // remembered callback.
//PENDING                 EffectsApi.disposableEffect(
//PENDING                     lifecycleOwner,
//PENDING                     dispatcher,
//PENDING                     BackEffectDisposer(dispatcher, lifecycleOwner, callback, 26),
//PENDING                     impl
//PENDING                 )
//PENDING             }
//PENDING             // The restart scope is null when nothing was read that could invalidate this call.
//PENDING             // Otherwise it stores a restarter holding the original arguments, so the call can be
//PENDING             // re-run alone.
//PENDING             val restartScope = impl.endRestartGroup()
//PENDING             if (restartScope != null) {
//PENDING                 restartScope.updateScope = BackHandlerRestarter(isEnabled, onBack, changed, defaults)
//PENDING             }
//PENDING         }

        /**
         * Packs two floats into one `Long`, with `x`'s raw bits in the high 32 bits and `y`'s in
         * the low 32 bits. The mask stops `y`'s sign extension from overwriting `x`. For example,
         * x = 1f (0x3F800000) and y = 0f give 0x3F800000_00000000.
         */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        /**
         * Draws a bottom navigation bar: an outer box with a translucent container background
         * holds a `NavigationParts.bar` whose content lambda gets the current tab, the selection
         * callback and two counts. Bits 4, 8 and 16 of `defaults` select the empty modifier and
         * counts of 0.
         */
//PENDING         @JvmStatic
//PENDING         fun BottomBar(
//PENDING             current: BarTab,
//PENDING             onSelect: (BarTab) -> Unit,
//PENDING             modifier: Modifier,
//PENDING             primaryCount: Int,
//PENDING             secondaryCount: Int,
//PENDING             composer: Composer,
//PENDING             changed: Int,
//PENDING             defaults: Int,
//PENDING         ) {
//PENDING             var firstCount = primaryCount
//PENDING             var secondCount = secondaryCount
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startRestartGroup(-1094437221)
//PENDING             var dirty: Int
//PENDING             if ((defaults and 1) != 0) {
//PENDING                 dirty = changed or 6
//PENDING             } else if ((changed and 0xe) == 0) {
//PENDING                 dirty = (if (impl.changed(current)) 4 else 2) or changed
//PENDING             } else {
//PENDING                 dirty = changed
//PENDING             }
//PENDING             if ((defaults and 2) != 0) {
//PENDING                 dirty = dirty or 0x30
//PENDING             } else if ((changed and 0x70) == 0) {
//PENDING                 dirty = dirty or (if (impl.changedInstance(onSelect)) 32 else 16)
//PENDING             }
//PENDING             val modifierDefault = defaults and 4
//PENDING             var actualModifier = modifier
//PENDING             if (modifierDefault != 0) {
//PENDING                 dirty = dirty or 0x180
//PENDING             } else if ((changed and 0x380) == 0) {
//PENDING                 dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
//PENDING             }
//PENDING             val firstDefault = defaults and 8
//PENDING             if (firstDefault != 0) {
//PENDING                 dirty = dirty or 0xc00
//PENDING             } else if ((changed and 0x1c00) == 0) {
//PENDING                 dirty = dirty or (if (impl.changedInt(firstCount)) 2048 else 1024)
//PENDING             }
//PENDING             val secondDefault = defaults and 0x10
//PENDING             if (secondDefault != 0) {
//PENDING                 dirty = dirty or 0x6000
//PENDING             } else if ((0xe000 and changed) == 0) {
//PENDING                 dirty = dirty or (if (impl.changedInt(secondCount)) 16384 else 8192)
//PENDING             }
//PENDING             // The mask keeps the change bits of all five parameters. 9362 is 2 + 16 + 128 + 1024 +
//PENDING             // 8192, which means every parameter reported unchanged. Only then can the body be
//PENDING             // skipped.
//PENDING             if ((dirty and 0xb6db) == 9362 && impl.isSkipping()) {
//PENDING                 impl.skipToGroupEnd()
//PENDING             } else {
//PENDING                 val empty = EmptyModifier
//PENDING                 if (modifierDefault != 0) {
//PENDING                     actualModifier = empty
//PENDING                 }
//PENDING                 if (firstDefault != 0) {
//PENDING                     firstCount = 0
//PENDING                 }
//PENDING                 if (secondDefault != 0) {
//PENDING                     secondCount = 0
//PENDING                 }
//PENDING                 // The background uses the bar container colour at 0.94 alpha with a rectangle
//PENDING                 // shape, wrapped around the caller's modifier chain.
//PENDING                 val barModifier = ModifierWrappers.wrap(
//PENDING                     androidx.compose.foundation.a_2.b(
//PENDING                         androidx.compose.foundation.layout.d_2.d(actualModifier, 1.0f),
//PENDING                         ColorValue.copyWithAlpha(BarColors.container(impl), 0.94f),
//PENDING                         GraphicsKit.rectangleShape
//PENDING                     )
//PENDING                 )
//PENDING                 // The inline box layout follows a fixed order. It starts a reusable node, creates
//PENDING                 // it when inserting and reuses it otherwise, then sets the measure policy, the
//PENDING                 // composition locals, the key hash and the modifier. `endGroup(true)` later closes
//PENDING                 // the node. Reordering these steps would desynchronise the slot table.
//PENDING                 val measurePolicy = BoxSupport.measurePolicy(Alignments.topStart, false)
//PENDING                 val keyHash = impl.compoundKeyHash
//PENDING                 val localMap = impl.currentCompositionLocalMap()
//PENDING                 val materialized = ModifierOps.materialize(impl, barModifier)
//PENDING                 val constructor = NodeSetters.constructor
//PENDING                 if (impl.applier !is Applier) {
//PENDING                     ComposeRuntime.invalidApplier()
//PENDING                 }
//PENDING                 impl.startReusableNode()
//PENDING                 if (impl.inserting) {
//PENDING                     impl.createNode(constructor)
//PENDING                 } else {
//PENDING                     impl.useNode()
//PENDING                 }
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
//PENDING                 val setKeyHash = NodeSetters.setKeyHash
//PENDING                 // The key hash setter runs only on insertion or when the remembered hash differs,
//PENDING                 // which avoids a node update on every recomposition.
//PENDING                 if (impl.inserting || impl.rememberedValue() != keyHash) {
//PENDING                     KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
//PENDING                 }
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
//PENDING                 val transparent = ColorValue.transparent
//PENDING                 // The bar itself is transparent, so the outer box's background shows through. Its
//PENDING                 // content lambda is remembered under a fixed key, so the same lambda instance
//PENDING                 // survives recompositions.
//PENDING                 NavigationParts.bar(
//PENDING                     androidx.compose.foundation.layout.d_2.f(empty, 78f), transparent, 0L, 0f, null,
//PENDING                     ComposableLambdas.remember(951879118, impl, BarContent(current, onSelect, firstCount, secondCount)),
//PENDING                     impl, 199734, 20
//PENDING                 )
//PENDING                 impl.endGroup(true)
//PENDING             }
//PENDING             val restartScope = impl.endRestartGroup()
//PENDING             if (restartScope != null) {
//PENDING                 restartScope.updateScope =
//PENDING                     BarRestarter(current, onSelect, actualModifier, firstCount, secondCount, changed, defaults)
//PENDING             }
//PENDING         }

        /**
         * Unpacks an offset and a size, each stored with the first value in the high 32 bits and
         * the second in the low 32 bits. For example, offset (10, 20) with size (100, 50) gives
         * left 10, top 20, right 110 and bottom 70.
         */
        @JvmStatic
        fun boundsOf(offset: Long, size: Long): IntBounds {
            val left = (offset shr 32).toInt()
            val top = (offset and 0xffffffffL).toInt()
            return IntBounds(left, top, (size shr 32).toInt() + left, (size and 0xffffffffL).toInt() + top)
        }

        /**
         * Draws a small circular box with the mention background and a bold white "@" centred at
         * 12 sp. `changed == 0` means no input is pending, so the body may be skipped.
         */
//PENDING         @JvmStatic
//PENDING         fun AtSymbolIcon(changed: Int, composer: Composer) {
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startRestartGroup(1887824061)
//PENDING             if (changed == 0 && impl.isSkipping()) {
//PENDING                 impl.skipToGroupEnd()
//PENDING             } else {
//PENDING                 val boxModifier = androidx.compose.foundation.a_2.b(
//PENDING                     androidx.compose.foundation.layout.d_2.o(EmptyModifier, 21f),
//PENDING                     AvatarColors.mentionBackground,
//PENDING                     Shapes.circle
//PENDING                 )
//PENDING                 val measurePolicy = BoxSupport.measurePolicy(Alignments.center, false)
//PENDING                 val keyHash = impl.compoundKeyHash
//PENDING                 val localMap = impl.currentCompositionLocalMap()
//PENDING                 val materialized = ModifierOps.materialize(impl, boxModifier)
//PENDING                 val constructor = NodeSetters.constructor
//PENDING                 if (impl.applier !is Applier) {
//PENDING                     ComposeRuntime.invalidApplier()
//PENDING                 }
//PENDING                 impl.startReusableNode()
//PENDING                 if (impl.inserting) {
//PENDING                     impl.createNode(constructor)
//PENDING                 } else {
//PENDING                     impl.useNode()
//PENDING                 }
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
//PENDING                 val setKeyHash = NodeSetters.setKeyHash
//PENDING                 if (impl.inserting || impl.rememberedValue() != keyHash) {
//PENDING                     KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
//PENDING                 }
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
//PENDING                 TextKit.text(
//PENDING                     "@", null, ColorValue.white, TextUnits.sp(12), null, TextWeight.bold, null, 0L, null, null, 0L, 0,
//PENDING                     false, 0, 0, null, null, impl, 200070, 0, 131026
//PENDING                 )
//PENDING                 impl.endGroup(true)
//PENDING             }
//PENDING             val restartScope = impl.endRestartGroup()
//PENDING             if (restartScope != null) {
//PENDING                 restartScope.updateScope = AtSymbolRestarter(changed, 19)
//PENDING             }
//PENDING         }

        /**
         * Draws a circular gradient avatar with up to two initials, plus an optional status dot.
         * Bits 4, 8 and 16 of `defaults` choose a 52 size, no badge and the scheme's base colour
         * as the ring. This call has no skip check, so the body always runs when invoked.
         */
//PENDING         @JvmStatic
//PENDING         fun InitialsAvatar(
//PENDING             name: String,
//PENDING             gradient: List<*>,
//PENDING             size: Float,
//PENDING             badge: String?,
//PENDING             badgeColor: Long,
//PENDING             composer: Composer,
//PENDING             changed: Int,
//PENDING             defaults: Int,
//PENDING         ) {
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startRestartGroup(-1153900909)
//PENDING             var avatarSize = size
//PENDING             if ((defaults and 4) != 0) {
//PENDING                 avatarSize = 52f
//PENDING             }
//PENDING             val status = if ((defaults and 8) != 0) null else badge
//PENDING             val ringColor =
//PENDING                 if ((defaults and 0x10) != 0) (impl.consume(ColorSchemeLocals.local) as ColorScheme).baseColor
//PENDING                 else badgeColor
//PENDING             val empty = EmptyModifier
//PENDING             val outerModifier = androidx.compose.foundation.layout.d_2.o(empty, avatarSize)
//PENDING             val outerPolicy = BoxSupport.measurePolicy(Alignments.topStart, false)
//PENDING             val outerKeyHash = impl.compoundKeyHash
//PENDING             val outerLocals = impl.currentCompositionLocalMap()
//PENDING             val outerMaterialized = ModifierOps.materialize(impl, outerModifier)
//PENDING             val constructor = NodeSetters.constructor
//PENDING             // The applier check is taken once and reused for the inner box, which is built with
//PENDING             // the same node sequence as the outer one.
//PENDING             val validApplier = impl.applier is Applier
//PENDING             if (!validApplier) {
//PENDING                 ComposeRuntime.invalidApplier()
//PENDING             }
//PENDING             impl.startReusableNode()
//PENDING             if (impl.inserting) {
//PENDING                 impl.createNode(constructor)
//PENDING             } else {
//PENDING                 impl.useNode()
//PENDING             }
//PENDING             val setMeasurePolicy = NodeSetters.setMeasurePolicy
//PENDING             ComposeRuntime.updateNode(setMeasurePolicy, impl, outerPolicy)
//PENDING             val setLocalMap = NodeSetters.setLocalMap
//PENDING             ComposeRuntime.updateNode(setLocalMap, impl, outerLocals)
//PENDING             val setKeyHash = NodeSetters.setKeyHash
//PENDING             if (impl.inserting || impl.rememberedValue() != outerKeyHash) {
//PENDING                 KeyHashes.update(outerKeyHash, impl, outerKeyHash, setKeyHash)
//PENDING             }
//PENDING             val setModifier = NodeSetters.setModifier
//PENDING             ComposeRuntime.updateNode(setModifier, impl, outerMaterialized)
//PENDING             val boxScope = androidx.compose.foundation.layout.b_2.a
//PENDING             // The inner circle has the same size as the outer box and is filled by a linear brush
//PENDING             // over `gradient`.
//PENDING             val circleModifier = androidx.compose.foundation.a_2.a(
//PENDING                 androidx.compose.foundation.layout.d_2.o(empty, avatarSize),
//PENDING                 LinearGradientBrush(gradient, null, 0L, 9187343241974906880L, 0),
//PENDING                 Shapes.circle,
//PENDING                 4
//PENDING             )
//PENDING             val innerPolicy = BoxSupport.measurePolicy(Alignments.center, false)
//PENDING             val innerKeyHash = impl.compoundKeyHash
//PENDING             val innerLocals = impl.currentCompositionLocalMap()
//PENDING             val innerMaterialized = ModifierOps.materialize(impl, circleModifier)
//PENDING             if (!validApplier) {
//PENDING                 ComposeRuntime.invalidApplier()
//PENDING             }
//PENDING             impl.startReusableNode()
//PENDING             if (impl.inserting) {
//PENDING                 impl.createNode(constructor)
//PENDING             } else {
//PENDING                 impl.useNode()
//PENDING             }
//PENDING             ComposeRuntime.updateNode(setMeasurePolicy, impl, innerPolicy)
//PENDING             ComposeRuntime.updateNode(setLocalMap, impl, innerLocals)
//PENDING             if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
//PENDING                 KeyHashes.update(innerKeyHash, impl, innerKeyHash, setKeyHash)
//PENDING             }
//PENDING             ComposeRuntime.updateNode(setModifier, impl, innerMaterialized)
//PENDING             val safeName = name.trim()
//PENDING             // Splits on runs of whitespace and middle dots, takes the first letter or digit of
//PENDING             // each word in upper case and keeps at most two. For example, "anna  maria smith"
//PENDING             // gives "AM". Words with no letter or digit are skipped, so "-- bob" gives "B".
//PENDING             val words = Regex("[\\s\u00b7]+").split(safeName)
//PENDING             val initials =
//PENDING                 words.mapNotNull { w ->
//PENDING                     w.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString()
//PENDING                 }.take(2).joinToString("")
//PENDING             // A blank result, for instance from an empty or all-punctuation name, falls back to a
//PENDING             // fixed two-letter label.
//PENDING             val shown = if (initials.isBlank()) "BS" else initials
//PENDING             val white = ColorValue.white
//PENDING             val weight = TextWeight.bold
//PENDING             // The text size scales with the avatar at 0.33 times its size. For the default 52 this
//PENDING             // gives 17.16.
//PENDING             TextKit.text(
//PENDING                 shown, null, white, TextUnits.pack(4294967296L, 0.33f * avatarSize), null, weight, null,
//PENDING                 TextUnits.sp(0), null, null, 0L, 0, false, 0, 0, null, null, impl, 12779904, 0, 130898
//PENDING             )
//PENDING             impl.endGroup(true)
//PENDING             impl.startReplaceGroup(-1555503977)
//PENDING             // The badge is 0.27 times the avatar size, so 14.04 for a 52 avatar. It sits at the
//PENDING             // badge corner of the outer box, with a 2-unit ring in `ringColor` around a fill that
//PENDING             // is `brandColor` only for status "shift".
//PENDING             if (status != null) {
//PENDING                 val badgeModifier = boxScope.a(
//PENDING                     androidx.compose.foundation.layout.d_2.o(empty, avatarSize * 0.27f),
//PENDING                     Alignments.badgeCorner
//PENDING                 )
//PENDING                 val circle = Shapes.circle
//PENDING                 BoxSupport.box(
//PENDING                     androidx.compose.foundation.a_2.b(
//PENDING                         androidx.compose.foundation.layout.a_2.l(
//PENDING                             androidx.compose.foundation.a_2.b(badgeModifier, ringColor, circle),
//PENDING                             2f
//PENDING                         ),
//PENDING                         if (status == "shift") AvatarColors.brandColor else AvatarColors.secondaryBadge,
//PENDING                         circle
//PENDING                     ),
//PENDING                     impl,
//PENDING                     0
//PENDING                 )
//PENDING             }
//PENDING             // Closes the groups still open from this call, and attaches a restarter with the
//PENDING             // resolved values when a restart scope comes back.
//PENDING             val restartScope = GroupSupport.endGroups(impl, false, true)
//PENDING             if (restartScope != null) {
//PENDING                 restartScope.updateScope =
//PENDING                     InitialsAvatarRestarter(name, gradient, avatarSize, status, ringColor, changed, defaults)
//PENDING             }
//PENDING         }

        /**
         * Draws a rounded square filled with `gradient`, with a white icon centred in it. Bit 4 of
         * `defaults` selects size 46. The corner radius is 0.3 times the size and the icon is 0.46
         * times the size, so 13.8 and 21.16 at 46.
         */
//PENDING         @JvmStatic
//PENDING         fun IconGradientBadge(
//PENDING             icon: VectorIcon,
//PENDING             gradient: List<*>,
//PENDING             size: Float,
//PENDING             composer: Composer,
//PENDING             changed: Int,
//PENDING             defaults: Int,
//PENDING         ) {
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startRestartGroup(-1498461742)
//PENDING             var badgeSize = size
//PENDING             if ((defaults and 4) != 0) {
//PENDING                 badgeSize = 46f
//PENDING             }
//PENDING             val empty = EmptyModifier
//PENDING             val boxModifier = androidx.compose.foundation.a_2.a(
//PENDING                 androidx.compose.foundation.layout.d_2.o(empty, badgeSize),
//PENDING                 LinearGradientBrush(gradient, null, 0L, 9187343241974906880L, 0),
//PENDING                 Shapes.rounded(0.3f * badgeSize),
//PENDING                 4
//PENDING             )
//PENDING             val measurePolicy = BoxSupport.measurePolicy(Alignments.center, false)
//PENDING             val keyHash = impl.compoundKeyHash
//PENDING             val localMap = impl.currentCompositionLocalMap()
//PENDING             val materialized = ModifierOps.materialize(impl, boxModifier)
//PENDING             val constructor = NodeSetters.constructor
//PENDING             if (impl.applier !is Applier) {
//PENDING                 ComposeRuntime.invalidApplier()
//PENDING             }
//PENDING             impl.startReusableNode()
//PENDING             if (impl.inserting) {
//PENDING                 impl.createNode(constructor)
//PENDING             } else {
//PENDING                 impl.useNode()
//PENDING             }
//PENDING             ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
//PENDING             ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
//PENDING             val setKeyHash = NodeSetters.setKeyHash
//PENDING             if (impl.inserting || impl.rememberedValue() != keyHash) {
//PENDING                 KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
//PENDING             }
//PENDING             ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
//PENDING             val white = ColorValue.white
//PENDING             // The icon call forwards the caller's change bits for `icon` from the lowest three
//PENDING             // bits, and ORs in fixed flags for its other arguments.
//PENDING             IconKit.icon(
//PENDING                 icon, null, androidx.compose.foundation.layout.d_2.o(empty, 0.46f * badgeSize), white, impl,
//PENDING                 (changed and 0xe) or 0xc30, 0
//PENDING             )
//PENDING             impl.endGroup(true)
//PENDING             val restartScope = impl.endRestartGroup()
//PENDING             if (restartScope != null) {
//PENDING                 restartScope.updateScope = IconGradientBadgeRestarter(icon, gradient, badgeSize, changed, defaults)
//PENDING             }
//PENDING         }

        /**
         * Draws a pill at least 21 wide and tall holding the unread count in white semibold 12 sp
         * text. The fill is the accent colour when `accent` is true and `brandColor` otherwise.
         * Bit 2 of `defaults` makes `accent` false.
         */
//PENDING         @JvmStatic
//PENDING         fun UnreadBadge(count: Int, accent: Boolean, composer: Composer, changed: Int, defaults: Int) {
//PENDING             var isAccent = accent
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startRestartGroup(-722144891)
//PENDING             var dirty: Int
//PENDING             if ((defaults and 1) != 0) {
//PENDING                 dirty = changed or 6
//PENDING             } else if ((changed and 0xe) == 0) {
//PENDING                 dirty = (if (impl.changedInt(count)) 4 else 2) or changed
//PENDING             } else {
//PENDING                 dirty = changed
//PENDING             }
//PENDING             val accentDefault = defaults and 2
//PENDING             if (accentDefault != 0) {
//PENDING                 dirty = dirty or 0x30
//PENDING             } else if ((changed and 0x70) == 0) {
//PENDING                 dirty = dirty or (if (impl.changedBoolean(isAccent)) 32 else 16)
//PENDING             }
//PENDING             // 18 is 2 + 16, meaning `count` and `accent` both reported unchanged. This is the only
//PENDING             // state in which the body may be skipped.
//PENDING             if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
//PENDING                 impl.skipToGroupEnd()
//PENDING             } else {
//PENDING                 if (accentDefault != 0) {
//PENDING                     isAccent = false
//PENDING                 }
//PENDING                 val empty = EmptyModifier
//PENDING                 val minSize = 21f
//PENDING                 val badgeModifier = androidx.compose.foundation.layout.a_2.n(
//PENDING                     androidx.compose.foundation.a_2.b(
//PENDING                         androidx.compose.foundation.layout.d_2.r(empty, minSize, minSize, 0.0f, 12),
//PENDING                         if (isAccent) AvatarColors.accentBadge else AvatarColors.brandColor,
//PENDING                         Shapes.rounded(11f)
//PENDING                     ),
//PENDING                     6f,
//PENDING                     0.0f,
//PENDING                     2
//PENDING                 )
//PENDING                 val measurePolicy = BoxSupport.measurePolicy(Alignments.center, false)
//PENDING                 val keyHash = impl.compoundKeyHash
//PENDING                 val localMap = impl.currentCompositionLocalMap()
//PENDING                 val materialized = ModifierOps.materialize(impl, badgeModifier)
//PENDING                 val constructor = NodeSetters.constructor
//PENDING                 if (impl.applier !is Applier) {
//PENDING                     ComposeRuntime.invalidApplier()
//PENDING                 }
//PENDING                 impl.startReusableNode()
//PENDING                 if (impl.inserting) {
//PENDING                     impl.createNode(constructor)
//PENDING                 } else {
//PENDING                     impl.useNode()
//PENDING                 }
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
//PENDING                 val setKeyHash = NodeSetters.setKeyHash
//PENDING                 if (impl.inserting || impl.rememberedValue() != keyHash) {
//PENDING                     KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
//PENDING                 }
//PENDING                 ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
//PENDING                 // Counts above 99 are capped in the label. For example, 150 shows "99+" and 99
//PENDING                 // shows "99".
//PENDING                 val text = if (count > 99) "99+" else count.toString()
//PENDING                 TextKit.text(
//PENDING                     text, null, ColorValue.white, TextUnits.sp(12), null, TextWeight.semiBold, null, 0L, null, null,
//PENDING                     0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026
//PENDING                 )
//PENDING                 impl.endGroup(true)
//PENDING             }
//PENDING             val restartScope = impl.endRestartGroup()
//PENDING             if (restartScope != null) {
//PENDING                 restartScope.updateScope = UnreadBadgeRestarter(count, changed, defaults, isAccent)
//PENDING             }
//PENDING         }

        /**
         * Draws one bottom-bar item for `status`, which is selected when it is the same instance
         * as `selected`. Clicking calls `style` with `status` through a remembered action. Icon
         * and label are remembered composable lambdas, and item colours come from the bar colour
         * helpers.
         */
//PENDING         @JvmStatic
//PENDING         fun ChipGroup(
//PENDING             items: RowScope,
//PENDING             selected: BarTab,
//PENDING             status: BarTab,
//PENDING             icon: VectorIcon,
//PENDING             text: String,
//PENDING             color: Int,
//PENDING             style: (BarTab) -> Unit,
//PENDING             composer: Composer,
//PENDING             changed: Int,
//PENDING         ) {
//PENDING             val impl = composer as ComposerImpl
//PENDING             impl.startRestartGroup(-412870587)
//PENDING             var dirty: Int
//PENDING             if ((changed and 0xe) == 0) {
//PENDING                 dirty = (if (impl.changed(items)) 4 else 2) or changed
//PENDING             } else {
//PENDING                 dirty = changed
//PENDING             }
//PENDING             if ((changed and 0x70) == 0) {
//PENDING                 dirty = dirty or (if (impl.changed(selected)) 32 else 16)
//PENDING             }
//PENDING             if ((changed and 0x380) == 0) {
//PENDING                 dirty = dirty or (if (impl.changed(status)) 256 else 128)
//PENDING             }
//PENDING             if ((changed and 0x1c00) == 0) {
//PENDING                 dirty = dirty or (if (impl.changed(icon)) 2048 else 1024)
//PENDING             }
//PENDING             if ((0xe000 and changed) == 0) {
//PENDING                 dirty = dirty or (if (impl.changed(text)) 16384 else 8192)
//PENDING             }
//PENDING             if ((0x70000 and changed) == 0) {
//PENDING                 dirty = dirty or (if (impl.changedInt(color)) 131072 else 65536)
//PENDING             }
//PENDING             val flags =
//PENDING                 if ((changed and 0x380000) == 0) dirty or (if (impl.changedInstance(style)) 1048576 else 524288)
//PENDING                 else dirty
//PENDING             // The seven parameters each keep their three change bits under the mask. 599186 is the
//PENDING             // sum of the "unchanged" value in every slot (2 + 16 + 128 + 1024 + 8192 + 65536 +
//PENDING             // 524288).
//PENDING             if ((0x2db6db and flags) == 599186 && impl.isSkipping()) {
//PENDING                 impl.skipToGroupEnd()
//PENDING             } else {
//PENDING                 // Selection is checked by reference with `===`, so an equal but distinct tab does
//PENDING                 // not count as selected.
//PENDING                 val isSelected = selected === status
//PENDING                 impl.startReplaceGroup(-528562442)
//PENDING                 // The click action is rebuilt when `style` is flagged changed (4 in slot 6, so
//PENDING                 // 1048576), when the selection flips, or when `status` is flagged changed (256).
//PENDING                 // Otherwise the remembered action is reused.
//PENDING                 val invalid = ((0x380000 and flags) == 1048576) or impl.changedBoolean(isSelected) or
//PENDING                     ((flags and 0x380) == 256)
//PENDING                 var action = impl.rememberedValue()
//PENDING                 if (invalid || action === Composers.Empty) {
//PENDING                     action = SelectAction(isSelected, style, status, 8)
//PENDING                     impl.updateRememberedValue(action)
//PENDING                 }
//PENDING                 val onClick = action as () -> Unit
//PENDING                 impl.endGroup(false)
//PENDING                 NavigationParts.barItem(
//PENDING                     items, isSelected, onClick,
//PENDING                     ComposableLambdas.remember(223259904, impl, NavIconContent(color, text, icon)),
//PENDING                     null, false,
//PENDING                     ComposableLambdas.remember(1959558339, impl, NavLabelContent(text, isSelected, 4)),
//PENDING                     true,
//PENDING                     ItemColorsFactory.colors(
//PENDING                         BarColors.selected(impl),
//PENDING                         BarColors.selected(impl),
//PENDING                         ColorValue.copyWithAlpha(BarColors.indicator(impl), 0.26f),
//PENDING                         BarColors.unselected(impl),
//PENDING                         BarColors.unselected(impl),
//PENDING                         impl
//PENDING                     ),
//PENDING                     null, impl, (flags and 0xe) or 0xd80c00, 280
//PENDING                 )
//PENDING             }
//PENDING             val restartScope = impl.endRestartGroup()
//PENDING             if (restartScope != null) {
//PENDING                 restartScope.updateScope =
//PENDING                     ChipGroupRestarter(items, selected, status, icon, text, color, style, changed)
//PENDING             }
//PENDING         }

        /**
         * With a lifecycle owner, the dispatcher ties the callback to that lifecycle. With a null
         * owner the callback is added without one and stays registered until it is removed.
         */
//PENDING         @JvmStatic
//PENDING         fun addBackCallback(
//PENDING             dispatcher: OnBackPressedDispatcher,
//PENDING             owner: LifecycleOwner?,
//PENDING             onBackPressed: (Any?) -> Unit,
//PENDING         ) {
//PENDING             val callback = androidx.activity.D_2(onBackPressed, true)
//PENDING             if (owner != null) {
//PENDING                 dispatcher.addCallback(owner, callback)
//PENDING             } else {
//PENDING                 dispatcher.addCallback(callback)
//PENDING             }
//PENDING         }

        /**
         * Binds each element to its 1-based position according to its runtime type. Integral types
         * go through `bindLong`, with `Boolean` stored as 1 or 0. `Float` and `Double` go through
         * `bindReal`, whose argument order here is value first, then index. Any other type throws
         * `IllegalArgumentException`. A null array binds nothing.
         */
        @JvmStatic
        fun bindArgs(program: SqlProgram, args: Array<Any?>?) {
            if (args == null) {
                return
            }
            val length = args.size
            var index = 0
            while (index < length) {
                val arg = args[index]
                // bind positions are 1-based
                index++
                when (arg) {
                    null -> program.bindNull(index)
                    is ByteArray -> program.bindBlob(index, arg)
                    is Float -> program.bindReal(arg, index)
                    is Double -> program.bindReal(arg, index)
                    is Long -> program.bindLong(index, arg)
                    is Int -> program.bindLong(index, arg.toLong())
                    is Short -> program.bindLong(index, arg.toLong())
                    is Byte -> program.bindLong(index, arg.toLong())
                    is String -> program.bindString(index, arg)
                    is Boolean -> program.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        /**
         * Adds a screen destination for `route` to the graph builder. Bit 2 of `defaults` replaces
         * `arguments` with an empty list. Each argument must be a `NamedArgument`, or the cast
         * throws. All four transition hooks are cleared before the destination is appended to the
         * builder's list.
         */
//PENDING         @JvmStatic
//PENDING         fun addComposable(
//PENDING             builder: GraphBuilder,
//PENDING             route: String,
//PENDING             arguments: List<*>,
//PENDING             content: ComposableLambda,
//PENDING             defaults: Int,
//PENDING         ) {
//PENDING             val empty: List<Any?> = emptyList()
//PENDING             val argumentList = if ((defaults and 2) != 0) empty else arguments
//PENDING             val provider = builder.provider
//PENDING             // The navigator is looked up from the builder's provider by class, so a
//PENDING             // `ScreenNavigator` must already be registered there.
//PENDING             val navigator = provider.get(ScreenNavigator::class) as ScreenNavigator
//PENDING             val destination = ScreenDestinationBuilder(navigator, content)
//PENDING             destination.setRoute(route)
//PENDING             for (argument in argumentList) {
//PENDING                 val namedArgument = argument as NamedArgument
//PENDING                 val argumentName = namedArgument.name
//PENDING                 val navArgument = namedArgument.argument
//PENDING                 destination.arguments.put(argumentName, navArgument)
//PENDING             }
//PENDING             for (deepLink in empty) {
//PENDING                 destination.addDeepLink(deepLink as DeepLink)
//PENDING             }
//PENDING             destination.enterTransition = null
//PENDING             destination.exitTransition = null
//PENDING             destination.popEnterTransition = null
//PENDING             destination.popExitTransition = null
//PENDING             builder.destinations.add(destination)
//PENDING         }

        /**
         * A non-null route gets a fixed navigation scheme prefix in front of it, and a null route
         * gives an empty string.
         */
        @JvmStatic
        fun createRoute(route: String?): String =
            if (route != null) "android-app://androidx.navigation/" + route else ""

        @JvmStatic
        fun nullToEmpty(list: List<*>?): List<*> = list ?: Collections.emptyList<Any?>()

        /**
         * Encodes `contents` as a QR symbol. It reads hints for error level (default 1), margin
         * (default 4), GS1, compact mode, charset, version and mask. It then builds the segment
         * bits, pads them to the version's data capacity, splits them into Reed-Solomon blocks,
         * interleaves the blocks, picks a mask and scales the module grid into a bit matrix of at
         * least `width` by `height`. Failures throw `WriterError` or `IllegalArgumentException`.
         */
//PENDING         @JvmStatic
//PENDING         @Throws(WriterError::class)
//PENDING         fun encodeQrCode(contents: String, width: Int, height: Int, hints: Map<*, *>): BitMatrix {
//PENDING             if (contents.isEmpty()) {
//PENDING                 throw IllegalArgumentException("Found empty contents")
//PENDING             }
//PENDING             if (width < 0 || height < 0) {
//PENDING                 val message = "Requested dimensions are too small: " + width + "x" + height
//PENDING                 throw IllegalArgumentException(message)
//PENDING             }
//PENDING             val errorHint = EncodeHint.ERROR_CORRECTION
//PENDING             val ecLevel: Int =
//PENDING                 if (hints.containsKey(errorHint)) ErrorLevels.parse(hints[errorHint]!!.toString()) else 1
//PENDING             val marginHint = EncodeHint.MARGIN
//PENDING             val margin: Int =
//PENDING                 if (hints.containsKey(marginHint)) Integer.parseInt(hints[marginHint]!!.toString()) else 4
//PENDING             val gs1Hint = EncodeHint.GS1_FORMAT
//PENDING             val gs1Format =
//PENDING                 hints.containsKey(gs1Hint) && java.lang.Boolean.parseBoolean(hints[gs1Hint]!!.toString())
//PENDING             val compactHint = EncodeHint.QR_COMPACT
//PENDING             val compact =
//PENDING                 hints.containsKey(compactHint) && java.lang.Boolean.parseBoolean(hints[compactHint]!!.toString())
//PENDING             val charsetHint = EncodeHint.CHARACTER_SET
//PENDING             val hasCharset = hints.containsKey(charsetHint)
//PENDING             val defaultCharset = EncoderSupport.defaultCharset
//PENDING             // An unsupported charset name quietly falls back to the encoder default. A name the
//PENDING             // JVM rejects as illegal is not caught here.
//PENDING             val charset: Charset =
//PENDING                 if (hasCharset) {
//PENDING                     try {
//PENDING                         Charset.forName(hints[charsetHint]!!.toString())
//PENDING                     } catch (e: UnsupportedCharsetException) {
//PENDING                         defaultCharset
//PENDING                     }
//PENDING                 } else {
//PENDING                     defaultCharset
//PENDING                 }
//PENDING             val byteMode = Mode.BYTE
//PENDING             val bits: BitArray
//PENDING             lateinit var version: Version
//PENDING             // The compact path produces three candidate results, one per version group. It keeps
//PENDING             // the smallest whose bit size fits its version at the candidate's own level, and fails
//PENDING             // when none fits.
//PENDING             if (compact) {
//PENDING                 val encoderCharset = if (charset == defaultCharset) null else charset
//PENDING                 val results = arrayOfNulls<ResultList>(3)
//PENDING                 val encoder = androidx.core.widget.m_2(contents, encoderCharset, gs1Format, ecLevel)
//PENDING                 val versions = arrayOf(
//PENDING                     androidx.core.widget.m_2.e(1),
//PENDING                     androidx.core.widget.m_2.e(2),
//PENDING                     androidx.core.widget.m_2.e(3)
//PENDING                 )
//PENDING                 results[0] = encoder.d(versions[0])
//PENDING                 results[1] = encoder.d(versions[1])
//PENDING                 results[2] = encoder.d(versions[2])
//PENDING                 var smallestSize = Int.MAX_VALUE
//PENDING                 var smallestIndex = -1
//PENDING                 for (i in 0 until 3) {
//PENDING                     val result = results[i]!!
//PENDING                     val resultSize = result.size(result.version as Version)
//PENDING                     if (EncoderSupport.willFit(resultSize, versions[i], encoder.b) && resultSize < smallestSize) {
//PENDING                         smallestSize = resultSize
//PENDING                         smallestIndex = i
//PENDING                     }
//PENDING                 }
//PENDING                 if (smallestIndex < 0) {
//PENDING                     throw WriterError("Data too big for any version", 1)
//PENDING                 }
//PENDING                 val best = results[smallestIndex]!!
//PENDING                 bits = BitArray()
//PENDING                 // Each node writes its 4-bit mode, then a character count sized for the chosen
//PENDING                 // version when it has characters. ECI nodes write an 8-bit ECI value for their
//PENDING                 // encoder's charset in place of data, then move to the next node.
//PENDING                 for (node in best.nodes as ArrayList<ResultNode>) {
//PENDING                     val mode = node.mode
//PENDING                     bits.appendBits(mode.bits, 4)
//PENDING                     val characterLength = node.characterLength
//PENDING                     val owner = node.owner
//PENDING                     if (characterLength > 0) {
//PENDING                         bits.appendBits(node.countIndicator(), mode.characterCountBits(owner.version as Version))
//PENDING                     }
//PENDING                     val eciMode = Mode.ECI
//PENDING                     val encoderIndex = node.charsetEncoderIndex
//PENDING                     if (mode == eciMode) {
//PENDING                         val eciCharset =
//PENDING                             ((owner.encoder as androidx.core.widget.m_2).d as EciEncoders).encoders[encoderIndex].charset()
//PENDING                         bits.appendBits((CharsetEci.byName[eciCharset.name()] as CharsetEci).values[0], 8)
//PENDING                         continue
//PENDING                     }
//PENDING                     if (characterLength > 0) {
//PENDING                         val text = (owner.encoder as androidx.core.widget.m_2).c as String
//PENDING                         val from = node.fromPosition
//PENDING                         EncoderSupport.appendBytes(
//PENDING                             text.substring(from, characterLength + from), mode, bits,
//PENDING                             ((owner.encoder as androidx.core.widget.m_2).d as EciEncoders).encoders[encoderIndex].charset()
//PENDING                         )
//PENDING                     }
//PENDING                 }
//PENDING                 version = best.version as Version
//PENDING             } else {
//PENDING                 val shiftJis = StringSupport.shiftJis
//PENDING                 lateinit var mode: Mode
//PENDING                 // Kanji mode is used only when the charset is Shift_JIS and every character is a
//PENDING                 // double-byte kanji. Otherwise the scan sets the mode from the characters found.
//PENDING                 if (shiftJis == null || !shiftJis.equals(charset) || !EncoderSupport.isOnlyDoubleByteKanji(contents)) {
//PENDING                     var index = 0
//PENDING                     var hasAlphanumeric = false
//PENDING                     var hasNumeric = false
//PENDING                     while (true) {
//PENDING                         if (index < contents.length) {
//PENDING                             val ch = contents[index]
//PENDING                             // Digits only give NUMERIC. Any character below '`' that has an entry
//PENDING                             // in the alphanumeric table gives ALPHANUMERIC. The first character
//PENDING                             // outside both sets ends the scan with BYTE. For example, "123" gives
//PENDING                             // NUMERIC, "AB12" gives ALPHANUMERIC and "ab" gives BYTE.
//PENDING                             if (ch >= '0' && ch <= '9') {
//PENDING                                 hasNumeric = true
//PENDING                                 index++
//PENDING                                 continue
//PENDING                             }
//PENDING                             if ((if (ch < '`') EncoderSupport.alphanumericTable[ch.code] else -1) != -1) {
//PENDING                                 hasAlphanumeric = true
//PENDING                                 index++
//PENDING                                 continue
//PENDING                             }
//PENDING                         } else {
//PENDING                             if (hasAlphanumeric) {
//PENDING                                 mode = Mode.ALPHANUMERIC
//PENDING                                 break
//PENDING                             }
//PENDING                             if (hasNumeric) {
//PENDING                                 mode = Mode.NUMERIC
//PENDING                                 break
//PENDING                             }
//PENDING                         }
//PENDING                         mode = byteMode
//PENDING                         break
//PENDING                     }
//PENDING                 } else {
//PENDING                     mode = Mode.KANJI
//PENDING                 }
//PENDING                 val header = BitArray()
//PENDING                 // An ECI header (mode indicator 7, then the 8-bit assignment value) is written
//PENDING                 // only in byte mode, and only when a charset hint was given and has a known ECI
//PENDING                 // entry.
//PENDING                 if (mode == byteMode && hasCharset) {
//PENDING                     val eci = CharsetEci.byName[charset.name()] as CharsetEci?
//PENDING                     if (eci != null) {
//PENDING                         header.appendBits(7, 4)
//PENDING                         header.appendBits(eci.values[0], 8)
//PENDING                     }
//PENDING                 }
//PENDING                 // GS1 data carries the FNC1 first-position indicator, which is 5 in 4 bits, ahead
//PENDING                 // of the mode bits.
//PENDING                 if (gs1Format) {
//PENDING                     header.appendBits(5, 4)
//PENDING                 }
//PENDING                 header.appendBits(mode.bits, 4)
//PENDING                 val data = BitArray()
//PENDING                 EncoderSupport.appendBytes(contents, mode, data, charset)
//PENDING                 val versionHint = EncodeHint.QR_VERSION
//PENDING                 if (!hints.containsKey(versionHint)) {
//PENDING                     // The search starts from a bit count measured with version 1's count-field
//PENDING                     // width. Once a candidate version fits that count, the count is remeasured
//PENDING                     // with that version's width, and the first version from 1 to 40 that fits the
//PENDING                     // remeasured count is chosen.
//PENDING                     val provisional = Version.of(1)
//PENDING                     val headerSize = header.size
//PENDING                     val provisionalBits = mode.characterCountBits(provisional) + headerSize + data.size
//PENDING                     var candidate = 1
//PENDING                     search@ while (true) {
//PENDING                         if (candidate > 40) {
//PENDING                             throw WriterError("Data too big", 1)
//PENDING                         }
//PENDING                         val candidateVersion = Version.of(candidate)
//PENDING                         if (EncoderSupport.willFit(provisionalBits, candidateVersion, ecLevel)) {
//PENDING                             val headerBits = header.size
//PENDING                             val neededBits = mode.characterCountBits(candidateVersion) + headerBits + data.size
//PENDING                             for (number in 1..40) {
//PENDING                                 version = Version.of(number)
//PENDING                                 if (EncoderSupport.willFit(neededBits, version, ecLevel)) {
//PENDING                                     break@search
//PENDING                                 }
//PENDING                             }
//PENDING                             throw WriterError("Data too big", 1)
//PENDING                         }
//PENDING                         candidate++
//PENDING                     }
//PENDING                 } else {
//PENDING                     // A forced version is checked only once, against its own count width, and
//PENDING                     // there is no fallback to a larger version.
//PENDING                     version = Version.of(Integer.parseInt(hints[versionHint]!!.toString()))
//PENDING                     val headerSize = header.size
//PENDING                     if (!EncoderSupport.willFit(mode.characterCountBits(version) + headerSize + data.size, version, ecLevel)) {
//PENDING                         throw WriterError("Data too big for requested version", 1)
//PENDING                     }
//PENDING                 }
//PENDING                 bits = BitArray()
//PENDING                 val headerSize = header.size
//PENDING                 bits.ensureCapacity(headerSize)
//PENDING                 for (i in 0 until headerSize) {
//PENDING                     bits.appendBit(header.get(i))
//PENDING                 }
//PENDING                 // Byte mode counts encoded bytes, and the other modes count characters. The count
//PENDING                 // must fit the version's count field: with 8 count bits the limit is 256, so at
//PENDING                 // most 255 letters.
//PENDING                 val numLetters = if (mode == byteMode) data.sizeInBytes() else contents.length
//PENDING                 val countBits = mode.characterCountBits(version)
//PENDING                 val limit = 1 shl countBits
//PENDING                 if (numLetters >= limit) {
//PENDING                     val message = numLetters.toString() + " is bigger than " + (limit - 1)
//PENDING                     throw WriterError(message, 1)
//PENDING                 }
//PENDING                 bits.appendBits(numLetters, countBits)
//PENDING                 val dataSize = data.size
//PENDING                 bits.ensureCapacity(bits.size + dataSize)
//PENDING                 for (i in 0 until dataSize) {
//PENDING                     bits.appendBit(data.get(i))
//PENDING                 }
//PENDING             }
//PENDING             // Data capacity is the version's total codewords minus the error-correction codewords
//PENDING             // of every block at this level, counted in bits. For example, 26 total codewords with
//PENDING             // 7 error-correction codewords leave 19 data bytes, which is 152 bits.
//PENDING             val ecBlocks = version.ecBlocks[EnumInts.ordinalOf(ecLevel)] as EcBlocks
//PENDING             val blockGroups = ecBlocks.blocks as Array<EcBlock>
//PENDING             var totalBlocks = 0
//PENDING             for (block in blockGroups) {
//PENDING                 totalBlocks += block.count
//PENDING             }
//PENDING             val ecBytes = totalBlocks * ecBlocks.codewordsPerBlock
//PENDING             val totalBytes = version.totalCodewords
//PENDING             val dataBytes = totalBytes - ecBytes
//PENDING             val capacity = dataBytes * 8
//PENDING             if (bits.size > capacity) {
//PENDING                 val message = "data bits cannot fit in the QR Code" + bits.size + " > " + capacity
//PENDING                 throw WriterError(message, 1)
//PENDING             }
//PENDING             // terminator: up to four zero bits
//PENDING             var terminator = 0
//PENDING             // After the terminator, the bits are zero-padded to a byte boundary, and then whole
//PENDING             // pad bytes 236 and 17 alternate until capacity is reached. For example, 100 bits with
//PENDING             // capacity 152 get 4 terminator bits to reach 104, need no bit padding and get 6 pad
//PENDING             // bytes.
//PENDING             while (terminator < 4 && bits.size < capacity) {
//PENDING                 bits.appendBit(false)
//PENDING                 terminator++
//PENDING             }
//PENDING             var pad = bits.size and 7
//PENDING             if (pad > 0) {
//PENDING                 while (pad < 8) {
//PENDING                     bits.appendBit(false)
//PENDING                     pad++
//PENDING                 }
//PENDING             }
//PENDING             val padBytes = dataBytes - bits.sizeInBytes()
//PENDING             for (i in 0 until padBytes) {
//PENDING                 bits.appendBits(if ((i and 1) == 0) 236 else 17, 8)
//PENDING             }
//PENDING             if (bits.size != capacity) {
//PENDING                 throw WriterError("Bits size does not equal capacity", 1)
//PENDING             }
//PENDING             val blockGroupsAgain = ecBlocks.blocks as Array<EcBlock>
//PENDING             var numBlocks = 0
//PENDING             for (block in blockGroupsAgain) {
//PENDING                 numBlocks += block.count
//PENDING             }
//PENDING             if (bits.sizeInBytes() != dataBytes) {
//PENDING                 throw WriterError("Number of bits and data bytes does not match", 1)
//PENDING             }
//PENDING             val pairs = ArrayList<BlockPair>(numBlocks)
//PENDING             var blockId = 0
//PENDING             var dataOffset = 0
//PENDING             var maxEcBytes = 0
//PENDING             var maxDataBytes = 0
//PENDING             // Blocks fall into two groups: the later `totalBytes % numBlocks` blocks carry one
//PENDING             // more data byte. For example, 70 total and 46 data bytes over 4 blocks give two
//PENDING             // blocks of 11 data bytes and two of 12, each with 6 error-correction bytes, since (12
//PENDING             // + 6) * 2 + (11 + 6) * 2 = 70.
//PENDING             while (blockId < numBlocks) {
//PENDING                 val dataBytesInBlock = IntArray(1)
//PENDING                 val ecBytesInBlock = IntArray(1)
//PENDING                 if (blockId >= numBlocks) {
//PENDING                     throw WriterError("Block ID too large", 1)
//PENDING                 }
//PENDING                 val groupTwoBlocks = totalBytes % numBlocks
//PENDING                 val groupOneBlocks = numBlocks - groupTwoBlocks
//PENDING                 val groupOneTotal = totalBytes / numBlocks
//PENDING                 val groupOneData = dataBytes / numBlocks
//PENDING                 val groupTwoData = groupOneData + 1
//PENDING                 val groupOneEc = groupOneTotal - groupOneData
//PENDING                 val groupTwoEc = groupOneTotal + 1 - groupTwoData
//PENDING                 if (groupOneEc != groupTwoEc) {
//PENDING                     throw WriterError("EC bytes mismatch", 1)
//PENDING                 }
//PENDING                 if (numBlocks != groupOneBlocks + groupTwoBlocks) {
//PENDING                     throw WriterError("RS blocks mismatch", 1)
//PENDING                 }
//PENDING                 if (totalBytes != (groupTwoData + groupTwoEc) * groupTwoBlocks + (groupOneData + groupOneEc) * groupOneBlocks) {
//PENDING                     throw WriterError("Total bytes mismatch", 1)
//PENDING                 }
//PENDING                 if (blockId < groupOneBlocks) {
//PENDING                     dataBytesInBlock[0] = groupOneData
//PENDING                     ecBytesInBlock[0] = groupOneEc
//PENDING                 } else {
//PENDING                     dataBytesInBlock[0] = groupTwoData
//PENDING                     ecBytesInBlock[0] = groupTwoEc
//PENDING                 }
//PENDING                 val blockDataSize = dataBytesInBlock[0]
//PENDING                 val blockData = ByteArray(blockDataSize)
//PENDING                 // Bits are read most significant bit first from this block's byte offset, so every
//PENDING                 // block takes a consecutive slice of the data bits.
//PENDING                 var bitOffset = dataOffset * 8
//PENDING                 for (i in 0 until blockDataSize) {
//PENDING                     var value = 0
//PENDING                     for (bit in 0 until 8) {
//PENDING                         if (bits.get(bitOffset)) {
//PENDING                             value = value or (1 shl (7 - bit))
//PENDING                         }
//PENDING                         bitOffset++
//PENDING                     }
//PENDING                     blockData[i] = value.toByte()
//PENDING                 }
//PENDING                 val blockEcSize = ecBytesInBlock[0]
//PENDING                 val totalInBlock = blockDataSize + blockEcSize
//PENDING                 val toEncode = IntArray(totalInBlock)
//PENDING                 for (i in 0 until blockDataSize) {
//PENDING                     toEncode[i] = blockData[i].toInt() and 0xff
//PENDING                 }
//PENDING                 // Reed-Solomon error correction for this block
//PENDING                 val field = GaloisField.qrField
//PENDING                 val generators = ArrayList<Polynomial>()
//PENDING                 val one = intArrayOf(1)
//PENDING                 generators.add(Polynomial(field, one))
//PENDING                 if (blockEcSize == 0) {
//PENDING                     throw IllegalArgumentException("No error correction bytes")
//PENDING                 }
//PENDING                 val dataSize = totalInBlock - blockEcSize
//PENDING                 if (dataSize <= 0) {
//PENDING                     throw IllegalArgumentException("No data bytes provided")
//PENDING                 }
//PENDING                 // Generator polynomials are built as running products of (x + α^(d - 1 + base))
//PENDING                 // terms, one degree at a time, and the list ends at degree `blockEcSize`.
//PENDING                 if (blockEcSize >= generators.size) {
//PENDING                     var lastGenerator = androidx.media3.common.b_2.f(1, generators) as Polynomial
//PENDING                     for (degree in generators.size..blockEcSize) {
//PENDING                         val coefficients = IntArray(2)
//PENDING                         coefficients[0] = 1
//PENDING                         val exponent = degree - 1 + field.generatorBase
//PENDING                         coefficients[1] = field.expTable[exponent]
//PENDING                         lastGenerator = lastGenerator.multiply(Polynomial(field, coefficients))
//PENDING                         generators.add(lastGenerator)
//PENDING                     }
//PENDING                 }
//PENDING                 val generator = generators[blockEcSize]
//PENDING                 var infoCoefficients = IntArray(dataSize)
//PENDING                 System.arraycopy(toEncode, 0, infoCoefficients, 0, dataSize)
//PENDING                 if (dataSize == 0) {
//PENDING                     throw IllegalArgumentException()
//PENDING                 }
//PENDING                 // Leading zero coefficients are trimmed so the polynomial's degree is correct. An
//PENDING                 // all-zero block becomes the single coefficient 0.
//PENDING                 if (dataSize > 1 && infoCoefficients[0] == 0) {
//PENDING                     var firstNonZero = 1
//PENDING                     while (firstNonZero < dataSize && infoCoefficients[firstNonZero] == 0) {
//PENDING                         firstNonZero++
//PENDING                     }
//PENDING                     if (firstNonZero == dataSize) {
//PENDING                         infoCoefficients = intArrayOf(0)
//PENDING                     } else {
//PENDING                         val trimmedSize = dataSize - firstNonZero
//PENDING                         val trimmed = IntArray(trimmedSize)
//PENDING                         System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedSize)
//PENDING                         infoCoefficients = trimmed
//PENDING                     }
//PENDING                 }
//PENDING                 if (blockEcSize < 0) {
//PENDING                     throw IllegalArgumentException()
//PENDING                 }
//PENDING                 val infoLength = infoCoefficients.size
//PENDING                 // Multiplying the data polynomial by x^ecSize moves it up by `blockEcSize` zero
//PENDING                 // coefficients, which leaves room for the remainder.
//PENDING                 val shifted = IntArray(infoLength + blockEcSize)
//PENDING                 for (i in 0 until infoLength) {
//PENDING                     shifted[i] = field.multiply(infoCoefficients[i], 1)
//PENDING                 }
//PENDING                 var remainder = Polynomial(field, shifted)
//PENDING                 if (field != generator.field) {
//PENDING                     throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
//PENDING                 }
//PENDING                 if (generator.isZero()) {
//PENDING                     throw IllegalArgumentException("Divide by 0")
//PENDING                 }
//PENDING                 val inverseLeading = field.inverse(generator.coefficient(generator.degree()))
//PENDING                 var quotient = field.zero
//PENDING                 // Long division in the field. Each pass cancels the remainder's leading term with
//PENDING                 // a scaled, shifted generator, and the loop stops once the remainder's degree is
//PENDING                 // below the generator's. Only the remainder is kept as error-correction bytes.
//PENDING                 while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
//PENDING                     val degreeDifference = remainder.degree() - generator.degree()
//PENDING                     val scale = field.multiply(remainder.coefficient(remainder.degree()), inverseLeading)
//PENDING                     val term = generator.multiplyByMonomial(degreeDifference, scale)
//PENDING                     quotient = quotient.add(field.monomial(degreeDifference, scale))
//PENDING                     remainder = remainder.add(term)
//PENDING                 }
//PENDING                 val ecCoefficients = arrayOf(quotient, remainder)[1].coefficients
//PENDING                 // A remainder shorter than `blockEcSize` is left-padded with zeros, so every block
//PENDING                 // gets exactly `blockEcSize` error-correction bytes.
//PENDING                 val padding = blockEcSize - ecCoefficients.size
//PENDING                 for (i in 0 until padding) {
//PENDING                     toEncode[dataSize + i] = 0
//PENDING                 }
//PENDING                 System.arraycopy(ecCoefficients, 0, toEncode, dataSize + padding, ecCoefficients.size)
//PENDING                 val blockEc = ByteArray(blockEcSize)
//PENDING                 for (i in 0 until blockEcSize) {
//PENDING                     blockEc[i] = toEncode[blockDataSize + i].toByte()
//PENDING                 }
//PENDING                 pairs.add(BlockPair(blockData, blockEc))
//PENDING                 maxDataBytes = Math.max(maxDataBytes, blockDataSize)
//PENDING                 maxEcBytes = Math.max(maxEcBytes, blockEcSize)
//PENDING                 dataOffset += dataBytesInBlock[0]
//PENDING                 blockId++
//PENDING             }
//PENDING             if (dataBytes != dataOffset) {
//PENDING                 throw WriterError("Data bytes does not match offset", 1)
//PENDING             }
//PENDING             // interleave data bytes, then error correction bytes
//PENDING             val interleaved = BitArray()
//PENDING             // Output takes byte i from each block in turn, first for all data bytes and then for
//PENDING             // all error-correction bytes. Shorter blocks drop out of the final rounds. For
//PENDING             // example, with blocks of 11, 11, 12 and 12 data bytes, round 11 only takes bytes from
//PENDING             // the last two blocks.
//PENDING             for (i in 0 until maxDataBytes) {
//PENDING                 for (pair in pairs) {
//PENDING                     val blockBytes = pair.dataBytes
//PENDING                     if (i < blockBytes.size) {
//PENDING                         interleaved.appendBits(blockBytes[i].toInt(), 8)
//PENDING                     }
//PENDING                 }
//PENDING             }
//PENDING             for (i in 0 until maxEcBytes) {
//PENDING                 for (pair in pairs) {
//PENDING                     val blockBytes = pair.ecBytes
//PENDING                     if (i < blockBytes.size) {
//PENDING                         interleaved.appendBits(blockBytes[i].toInt(), 8)
//PENDING                     }
//PENDING                 }
//PENDING             }
//PENDING             if (totalBytes != interleaved.sizeInBytes()) {
//PENDING                 val message = StringBuilders.withValue(totalBytes, "Interleaving error: ", " and ")
//PENDING                     .append(interleaved.sizeInBytes()).append(" differ.").toString()
//PENDING                 throw WriterError(message, 1)
//PENDING             }
//PENDING             // A version n symbol has 4n + 17 modules per side. For example, version 1 gives 21 and
//PENDING             // version 2 gives 25.
//PENDING             val dimension = version.number * 4 + 17
//PENDING             val matrix = ByteGrid(dimension, dimension)
//PENDING             val maskHint = EncodeHint.QR_MASK_PATTERN
//PENDING             var maskPattern: Int
//PENDING             // A mask hint outside 0 to 7 is treated as absent, and the automatic search runs
//PENDING             // instead.
//PENDING             if (hints.containsKey(maskHint)) {
//PENDING                 maskPattern = Integer.parseInt(hints[maskHint]!!.toString())
//PENDING                 if (!(maskPattern >= 0 && maskPattern < 8)) {
//PENDING                     maskPattern = -1
//PENDING                 }
//PENDING             } else {
//PENDING                 maskPattern = -1
//PENDING             }
//PENDING             val matrixWidth = matrix.width
//PENDING             val matrixHeight = matrix.height
//PENDING             var bestMask = -1
//PENDING             if (maskPattern == -1) {
//PENDING                 // choose the mask with the lowest penalty score
//PENDING                 var minPenalty = Int.MAX_VALUE
//PENDING                 // Every mask is applied in turn and scored with four penalties, added together:
//PENDING                 // runs in both directions, 2x2 same-colour blocks at 3 each, finder-like patterns
//PENDING                 // at 40 each, and the dark-module balance. The lowest score wins, and a tie keeps
//PENDING                 // the earlier mask.
//PENDING                 for (mask in 0 until 8) {
//PENDING                     MatrixBuilder.buildMatrix(interleaved, ecLevel, version, mask, matrix)
//PENDING                     val horizontalPenalty = MatrixBuilder.rule1Penalty(matrix, true)
//PENDING                     var x = 0
//PENDING                     val runPenalty = MatrixBuilder.rule1Penalty(matrix, false) + horizontalPenalty
//PENDING                     var y = 0
//PENDING                     var sameBlocks = 0
//PENDING                     lateinit var cells: Array<ByteArray>
//PENDING                     while (true) {
//PENDING                         val lastRow = matrixHeight - 1
//PENDING                         cells = matrix.cells as Array<ByteArray>
//PENDING                         if (y >= lastRow) {
//PENDING                             break
//PENDING                         }
//PENDING                         val row = cells[y]
//PENDING                         var next: Int
//PENDING                         while (x < matrixWidth - 1) {
//PENDING                             val value = row[x]
//PENDING                             next = x + 1
//PENDING                             if (value == row[next]) {
//PENDING                                 val below = cells[y + 1]
//PENDING                                 if (value == below[x] && value == below[next]) {
//PENDING                                     sameBlocks++
//PENDING                                 }
//PENDING                             }
//PENDING                             x = next
//PENDING                         }
//PENDING                         y++
//PENDING                         x = 0
//PENDING                     }
//PENDING                     val blockPenalty = sameBlocks * 3 + runPenalty
//PENDING                     var finderPatterns = 0
//PENDING                     for (row in 0 until matrixHeight) {
//PENDING                         for (col in 0 until matrixWidth) {
//PENDING                             val line = cells[row]
//PENDING                             val end = col + 6
//PENDING                             // Looks for dark-light-dark-dark-dark-light-dark starting at `col`.
//PENDING                             // The pattern counts when the four cells before it are all light, or
//PENDING                             // when that run can't be checked and the four cells after it are all
//PENDING                             // light.
//PENDING                             if (end < matrixWidth && line[col] == 1.toByte() && line[col + 1] == 0.toByte() &&
//PENDING                                 line[col + 2] == 1.toByte() && line[col + 3] == 1.toByte() &&
//PENDING                                 line[col + 4] == 1.toByte() && line[col + 5] == 0.toByte() && line[end] == 1.toByte()
//PENDING                             ) {
//PENDING                                 var before = col - 4
//PENDING                                 var whiteBefore = 0
//PENDING                                 if (before >= 0 && line.size >= col) {
//PENDING                                     while (true) {
//PENDING                                         if (before >= col) {
//PENDING                                             whiteBefore = 1
//PENDING                                             break
//PENDING                                         }
//PENDING                                         if (line[before] == 1.toByte()) {
//PENDING                                             break
//PENDING                                         }
//PENDING                                         before++
//PENDING                                     }
//PENDING                                 }
//PENDING                                 if (whiteBefore == 0) {
//PENDING                                     var after = col + 7
//PENDING                                     val afterEnd = col + 11
//PENDING                                     var whiteAfter = 0
//PENDING                                     if (after >= 0 && line.size >= afterEnd) {
//PENDING                                         while (true) {
//PENDING                                             if (after >= afterEnd) {
//PENDING                                                 whiteAfter = 1
//PENDING                                                 break
//PENDING                                             }
//PENDING                                             if (line[after] == 1.toByte()) {
//PENDING                                                 break
//PENDING                                             }
//PENDING                                             after++
//PENDING                                         }
//PENDING                                     }
//PENDING                                     if (whiteAfter != 0) {
//PENDING                                         finderPatterns++
//PENDING                                     }
//PENDING                                 } else {
//PENDING                                     finderPatterns++
//PENDING                                 }
//PENDING                             }
//PENDING                             val endRow = row + 6
//PENDING                             // The same 1:1:3:1:1 test runs down column `col`, checking four light
//PENDING                             // cells above and then four below, with the same bound checks used for
//PENDING                             // rows.
//PENDING                             if (endRow < matrixHeight && cells[row][col] == 1.toByte() &&
//PENDING                                 cells[row + 1][col] == 0.toByte() && cells[row + 2][col] == 1.toByte() &&
//PENDING                                 cells[row + 3][col] == 1.toByte() && cells[row + 4][col] == 1.toByte() &&
//PENDING                                 cells[row + 5][col] == 0.toByte() && cells[endRow][col] == 1.toByte()
//PENDING                             ) {
//PENDING                                 var above = row - 4
//PENDING                                 var whiteAbove = 0
//PENDING                                 if (above >= 0 && cells.size >= row) {
//PENDING                                     while (true) {
//PENDING                                         if (above >= row) {
//PENDING                                             whiteAbove = 1
//PENDING                                             break
//PENDING                                         }
//PENDING                                         if (cells[above][col] == 1.toByte()) {
//PENDING                                             break
//PENDING                                         }
//PENDING                                         above++
//PENDING                                     }
//PENDING                                 }
//PENDING                                 if (whiteAbove == 0) {
//PENDING                                     var below = row + 7
//PENDING                                     val belowEnd = row + 11
//PENDING                                     var whiteBelow = 0
//PENDING                                     if (below >= 0 && cells.size >= belowEnd) {
//PENDING                                         while (true) {
//PENDING                                             if (below >= belowEnd) {
//PENDING                                                 whiteBelow = 1
//PENDING                                                 break
//PENDING                                             }
//PENDING                                             if (cells[below][col] == 1.toByte()) {
//PENDING                                                 break
//PENDING                                             }
//PENDING                                             below++
//PENDING                                         }
//PENDING                                     }
//PENDING                                     if (whiteBelow == 0) {
//PENDING                                         continue
//PENDING                                     }
//PENDING                                 }
//PENDING                                 finderPatterns++
//PENDING                             }
//PENDING                         }
//PENDING                     }
//PENDING                     val finderPenalty = finderPatterns * 40 + blockPenalty
//PENDING                     var darkCells = 0
//PENDING                     for (row in 0 until matrixHeight) {
//PENDING                         val line = cells[row]
//PENDING                         for (col in 0 until matrixWidth) {
//PENDING                             if (line[col] == 1.toByte()) {
//PENDING                                 darkCells++
//PENDING                             }
//PENDING                         }
//PENDING                     }
//PENDING                     val totalCells = matrixHeight * matrixWidth
//PENDING                     // Each 5 % step away from a half-dark grid adds 10 to the penalty. For
//PENDING                     // example, 250 dark cells in a 21 x 21 grid (441 cells) give |500 - 441| * 10
//PENDING                     // / 441 = 1, so the penalty is 10.
//PENDING                     val totalPenalty = Math.abs(darkCells * 2 - totalCells) * 10 / totalCells * 10 + finderPenalty
//PENDING                     if (totalPenalty < minPenalty) {
//PENDING                         minPenalty = totalPenalty
//PENDING                         bestMask = mask
//PENDING                     }
//PENDING                 }
//PENDING                 maskPattern = bestMask
//PENDING             }
//PENDING             // The matrix is rebuilt with the chosen mask, because the search left it holding the
//PENDING             // last mask it tried.
//PENDING             MatrixBuilder.buildMatrix(interleaved, ecLevel, version, maskPattern, matrix)
//PENDING             val quietZone = margin * 2
//PENDING             val qrWidth = matrixWidth + quietZone
//PENDING             val qrHeight = quietZone + matrixHeight
//PENDING             val outputWidth = Math.max(width, qrWidth)
//PENDING             val outputHeight = Math.max(height, qrHeight)
//PENDING             // The largest whole module scale that fits is used, and leftover space is split evenly
//PENDING             // around the symbol. For example, a 21-module grid with margin 4 in 200 x 200 gives
//PENDING             // scale 200 / 29 = 6 and a left padding of (200 - 126) / 2 = 37. Requests smaller than
//PENDING             // the grid plus its quiet zone are enlarged to that size.
//PENDING             val multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight)
//PENDING             val leftPadding = (outputWidth - matrixWidth * multiple) / 2
//PENDING             var topPadding = (outputHeight - matrixHeight * multiple) / 2
//PENDING             val output = BitMatrix(outputWidth, outputHeight)
//PENDING             var inputY = 0
//PENDING             while (inputY < matrixHeight) {
//PENDING                 var outputX = leftPadding
//PENDING                 var inputX = 0
//PENDING                 while (inputX < matrixWidth) {
//PENDING                     if (matrix.get(inputX, inputY) == 1.toByte()) {
//PENDING                         output.setRegion(outputX, topPadding, multiple, multiple)
//PENDING                     }
//PENDING                     inputX++
//PENDING                     outputX += multiple
//PENDING                 }
//PENDING                 inputY++
//PENDING                 topPadding += multiple
//PENDING             }
//PENDING             return output
//PENDING         }

        /**
         * Wraps the given array as an enum entries list without copying it here.
         */
        @JvmStatic
        fun entriesOf(entries: Array<Enum<*>>): EnumEntriesList = EnumEntriesList(entries)

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean = first == second

        /**
         * Compares two strings and ignores case for ASCII letters only. Other characters must
         * match exactly, so a non-ASCII letter differing only in case makes the strings unequal.
         */
        @JvmStatic
        fun equalsIgnoreAsciiCase(first: String, second: String): Boolean {
            val length = first.length
            if (first === second) {
                return true
            }
            if (length != second.length) {
                return false
            }
            for (i in 0 until length) {
                val firstChar = first[i]
                val secondChar = second[i]
                if (firstChar != secondChar) {
                    // offset from 'a' after folding to lower case; only letters may differ in case
                    val offset = ((firstChar.code or 0x20) - 97).toChar()
                    if (offset >= '\u001a' || offset != ((secondChar.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Remembers a spline decay spec for the current density and rebuilds it only when the
         * density value changes. A `DecayFling` over that spec is then remembered, and it is
         * replaced whenever the spec instance changes.
         */
//PENDING         @JvmStatic
//PENDING         fun rememberAnimatedScale(composer: Composer): DecayFling {
//PENDING             val densityLocal = UiLocals.density
//PENDING             val impl = composer as ComposerImpl
//PENDING             val density = impl.consume(densityLocal) as Density
//PENDING             val densityChanged = impl.changedFloat(density.density())
//PENDING             var specSlot = impl.rememberedValue()
//PENDING             val emptyMarker = Composers.Empty
//PENDING             if (densityChanged || specSlot === emptyMarker) {
//PENDING                 val decay = SplineDecay(density)
//PENDING                 specSlot = DecaySpecWrapper(decay)
//PENDING                 impl.updateRememberedValue(specSlot)
//PENDING             }
//PENDING             val spec = specSlot as DecaySpec
//PENDING             val specChanged = impl.changed(spec)
//PENDING             var flingSlot = impl.rememberedValue()
//PENDING             if (specChanged || flingSlot === emptyMarker) {
//PENDING                 flingSlot = DecayFling(spec)
//PENDING                 impl.updateRememberedValue(flingSlot)
//PENDING             }
//PENDING             return flingSlot as DecayFling
//PENDING         }

        /**
         * Tries the plain column name first and then the name wrapped in backquotes, which catches
         * columns reported with their quoting intact. Returns -1 when neither is found.
         */
        @JvmStatic
        fun getColumnIndex(c: Cursor, name: String): Int {
            val columnIndex = c.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }
            val quotedIndex = c.getColumnIndex("`$name`")
            return if (quotedIndex < 0) -1 else quotedIndex
        }

        /**
         * On a missing column, the error message lists the cursor's column names. If collecting
         * those names fails, the failure is logged and "unknown" is used in their place, so the
         * original lookup error is still thrown.
         */
//PENDING         @JvmStatic
//PENDING         fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
//PENDING             val index = getColumnIndex(c, name)
//PENDING             if (index >= 0) {
//PENDING                 return index
//PENDING             }
//PENDING             val availableColumns: String = try {
//PENDING                 c.columnNames.joinToString()
//PENDING             } catch (e: Exception) {
//PENDING                 Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
//PENDING                 "unknown"
//PENDING             }
//PENDING             throw IllegalArgumentException(
//PENDING                 androidx.camera.camera2.internal.a_2.n(
//PENDING                     "column '", name, "' does not exist. Available columns: ", availableColumns
//PENDING                 )
//PENDING             )
//PENDING         }

        /**
         * The Room queries' column lookup: the index of `name`, and a missing column throws
         * `IllegalArgumentException` naming the columns that the cursor has.
         */
        @JvmStatic
        fun getColumnIndexOrFail(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)

        @JvmStatic
        fun resourceNameOf(context: Context, id: Int): String {
            val name: String
            // ids without a package part are not resource ids
            if (id <= 16777215) {
                name = id.toString()
            } else {
                name = try {
                    context.resources.getResourceName(id)
                } catch (e: Resources.NotFoundException) {
                    id.toString()
                }
            }
            return name
        }

        /**
         * Reads a future that must already be complete. A future that is not done throws
         * `IllegalStateException`. Interrupts during `get` are remembered and the call is retried,
         * and the thread's interrupt flag is set again before returning or rethrowing.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDone(future: Future<*>): Any? {
            if (!future.isDone) {
                throw IllegalStateException(Formats.lenient("Future was expected to be done: %s", future))
            }
            var interrupted = false
            while (true) {
                val result: Any?
                try {
                    result = future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        /**
         * Produces the destination followed by each parent in turn. The sequence ends when the
         * parent lambda returns null.
         */
        @JvmStatic
        fun hierarchyOf(destination: Destination): ValueSequence =
            SequenceKit.generate(DestinationLambdas.parent, destination)

        /**
         * Wraps the database's query executor as a coroutine dispatcher on first use and caches it
         * in the database's backing field map, so later calls return the same dispatcher.
         */
        @JvmStatic
        fun queryDispatcher(database: DatabaseCore): CoroutineDispatcher {
            val backingFieldMap = database.backingFieldMap
            var dispatcher = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                val executor = database.internalQueryExecutor
                dispatcher = executor.asCoroutineDispatcher()
                backingFieldMap.put("QueryDispatcher", dispatcher)
            }
            return dispatcher as CoroutineDispatcher
        }

        /**
         * Same caching as `queryDispatcher`, using the transaction executor under its own key, so
         * queries and transactions never share a cached dispatcher.
         */
        @JvmStatic
        fun transactionDispatcher(database: DatabaseCore): CoroutineDispatcher {
            val backingFieldMap = database.backingFieldMap
            var dispatcher = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                val executor = database.internalTransactionExecutor
                dispatcher = executor.asCoroutineDispatcher()
                backingFieldMap.put("TransactionDispatcher", dispatcher)
            }
            return dispatcher as CoroutineDispatcher
        }
    }
}
