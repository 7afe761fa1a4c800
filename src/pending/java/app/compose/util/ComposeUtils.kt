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
import avatars.InitialsAvatarRestarter
import avatars.UnreadBadgeRestarter
import backcompat.BackCallback
import backcompat.BackLocals
import backhandler.BackHandlerRestarter
import basic.BackEffectDisposer
import basic.BoxSupport
import basic.GroupSupport
import basic.RowScope
import bottombar.BarContent
import bottombar.BarRestarter
import bottombar.BarTab
import cards.NavIconContent
import colorspace.ColorSpaces
import com.talvitor.work.data.models.ThreadDTO
import coroutinesupport.Continuation
import effects.ModifierWrappers
import enums.EnumEntriesList
import errors.UnhandledBranchException
import fonts.TextWeight
import gestures.DecayFling
import gestures.Orientation
import graphics.ColorValue
import graphics.GraphicsKit
import graphics.LinearGradientBrush
import helpers.AtSymbolRestarter
import helpers.ByteGrid
import helpers.SelectAction
import insets.WindowFitsCompat
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import lazyinit.LazyMode
import lazyinit.LazyValue
import lazyinit.SafePublicationLazy
import lazyinit.SynchronizedLazy
import lazyinit.UninitializedValue
import lazyinit.UnsafeLazy
import lazylayout.MeasuredItem
import lazylayout.MeasuredItemImpl
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierOps
import navgraph.ScreenDestinationBuilder
import navgraph.ScreenNavigator
import navigation.DeepLink
import navigation.Destination
import navigation.DestinationLambdas
import navigation.GraphBuilder
import navigation.NamedArgument
import navitems.ChipGroupRestarter
import node.NodeSetters
import nodekeys.KeyHashes
import physics.SplineDecay
import platform.UiLocals
import preconditions.Formats
import qrbits.BitArray
import qrbits.BitMatrix
import qrbits.CharsetEci
import qrbits.EciEncoders
import qrbits.StringSupport
import qrblocks.EcBlocks
import qrdecoder.ErrorLevels
import qrdecoder.Mode
import qrdecoder.Version
import qrencoder.BlockPair
import qrencoder.EncoderSupport
import qrencoder.MatrixBuilder
import qrencoder.ResultNode
import qrerrors.WriterError
import qrhints.EncodeHint
import qrresult.ResultList
import reedsolomon.GaloisField
import reedsolomon.Polynomial
import room.DatabaseCore
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.EffectsApi
import saveable.Registry
import saveable.RegistryLocals
import saveable.StateHolder
import saveable.StateHolderFactory
import scroll.ScrollState
import scroll.ScrollStateFactory
import sequences.SequenceKit
import sequences.ValueSequence
import shapes.Shapes
import app.db.sqlite.SqlProgram
import strings.StringBuilders
import support.DecaySpec
import support.DecaySpecWrapper
import support.EnumInts
import tabs.NavLabelContent
import theme.BarColors
import timedstore.TimedStore
import timedstore.TimedStoreCall
import timedstore.TimedStoreImpl
import unit.Density
import unit.IntBounds
import units.TextUnits
import vectors.VectorIcon
import widgets.ColorScheme
import widgets.ColorSchemeLocals
import widgets.EcBlock
import widgets.EnabledUpdater
import widgets.IconGradientBadgeRestarter
import widgets.IconKit
import widgets.ItemColorsFactory
import widgets.NavigationParts
import widgets.TextKit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.time.OffsetDateTime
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

    abstract fun process(first: Int, second: Int, data: ByteArray)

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
        @JvmStatic
        fun withSelectable(modifier: Modifier, enabled: ScrollState): Modifier =
            ModifierOps.chain(modifier, androidx.compose.foundation.g_2(enabled, false, null, true, false))

        /**
         * Builds a `TimedStoreCall` stamped with the current wall-clock time and mode 0, then runs
         * it against the store's database through the shared query helper. `store` must be a
         * `TimedStoreImpl`, or the cast throws `ClassCastException`.
         */
        @JvmStatic
        fun executeTimedMode0(store: TimedStore, key: String, continuation: Continuation): Any? {
            val currentTimeMillis = System.currentTimeMillis()
            val impl = store as TimedStoreImpl
            val call = TimedStoreCall(impl, currentTimeMillis, key, 0)
            return SharedHelpers.executeQuery(impl.database, call, continuation)
        }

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
        @JvmStatic
        fun executeTimedMode1(store: TimedStore, key: String, continuation: Continuation): Any? {
            val currentTimeMillis = System.currentTimeMillis()
            val impl = store as TimedStoreImpl
            val call = TimedStoreCall(impl, currentTimeMillis, key, 1)
            return SharedHelpers.executeQuery(impl.database, call, continuation)
        }

        /**
         * Reads the current `ColorScheme` from its composition local inside a replace group. A
         * base colour with luminance below 0.5, meaning dark, yields `brightColor`, and any other
         * yields `brandColor`. For example, a luminance of 0.2 picks `brightColor`.
         */
        @JvmStatic
        fun pickContrastColor(composer: Composer): Long {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(1788328777)
            val color =
                if (GraphicsKit.luminance((impl.consume(ColorSchemeLocals.local) as ColorScheme).baseColor) < 0.5f)
                    AvatarColors.brightColor
                else
                    AvatarColors.brandColor
            impl.endGroup(false)
            return color
        }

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
                    val time = OffsetDateTime.parse(value)
                    val now = OffsetDateTime.now()
                    var label: String
                    // Each side is reduced to a date in its own offset: the parsed time keeps its
                    // stated offset, and `now` uses the system default zone.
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
        @JvmStatic
        fun rememberGestureState(composer: Composer): StateHolder {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-796080049)
            val holder = SharedHelpers.rememberSaveable(
                arrayOf(), StateHolder.saver, null, StateHolderFactory.INSTANCE, impl, 3072, 4
            ) as StateHolder
            holder.parentRegistry = impl.consume(RegistryLocals.local) as Registry?
            impl.endGroup(false)
            return holder
        }

        /**
         * Remembers a `ScrollStateFactory(0)` in the current slot and recreates it when the
         * changed check reports a difference. It then restores or creates the `ScrollState`
         * through `rememberSaveable` with no inputs and the `ScrollState` saver.
         */
        @JvmStatic
        fun rememberEmptyScope(composer: Composer): ScrollState {
            val inputs = arrayOf<Any>()
            val saver = ScrollState.saver
            val impl = composer as ComposerImpl
            val changed = impl.changedInt(0)
            var factory = impl.rememberedValue()
            if (changed || factory === Composers.Empty) {
                factory = ScrollStateFactory(0)
                impl.updateRememberedValue(factory)
            }
            return SharedHelpers.rememberSaveable(inputs, saver, null, factory as () -> Any?, impl, 0, 4) as ScrollState
        }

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
        @JvmStatic
        fun withAlpha(modifier: Modifier, enabled: ScrollState): Modifier =
            ModifierOps.chain(modifier, androidx.compose.foundation.g_2(enabled, false, null, true, true))

        /**
         * Registers a back-press callback for as long as this call stays in composition. `enabled`
         * is pushed to the callback on every successful composition, and the latest `onBack` is
         * read through updated state, so the callback object itself is never rebuilt. Bit 1 of
         * `defaults` makes `enabled` default to true.
         */
        @JvmStatic
        fun HandleBack(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
            var isEnabled = enabled
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-361453782)
            // Each parameter takes three bits of `dirty`. The value 2 means unchanged, 4 means
            // changed and 6 means defaulted or static. The composer is asked only when the caller
            // has left a parameter's bits at 0.
            val enabledDefault = defaults and 1
            var dirty: Int
            if (enabledDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (impl.changedBoolean(isEnabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changed(onBack)) 32 else 16)
            }
            // The mask keeps both parameters' bits, and 18 is 2 + 16, which means both are
            // unchanged. The body is skipped only then, and only when the composer also allows
            // skipping.
            if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                val currentOnBack = ComposeRuntime.rememberUpdatedState(onBack, impl)
                impl.startReplaceableGroup(-3687241)
                // The `BackCallback` is created once per slot and then reused. Its `onBack` comes
                // from the updated-state holder, so a new lambda reaches it without a new
                // registration.
                var callbackSlot = impl.rememberedValue()
                val emptyMarker = Composers.Empty
                if (callbackSlot === emptyMarker) {
                    callbackSlot = BackCallback(currentOnBack, isEnabled)
                    impl.updateRememberedValue(callbackSlot)
                }
                impl.endGroup(false)
                val callback = callbackSlot as BackCallback
                val enabledBoxed: Any = isEnabled
                // The updater is rebuilt whenever the callback or the enabled value changes.
                // `sideEffect` then runs it after the composition is applied, which keeps the
                // callback's enabled state equal to the latest argument.
                impl.startReplaceableGroup(-3686552)
                val callbackChanged = impl.changed(callback)
                val anyChanged = impl.changed(enabledBoxed) or callbackChanged
                var updater = impl.rememberedValue()
                if (anyChanged || updater === emptyMarker) {
                    updater = EnabledUpdater(callback, isEnabled, 2)
                    impl.updateRememberedValue(updater)
                }
                impl.endGroup(false)
                EffectsApi.sideEffect(updater as () -> Unit, impl)
                // The dispatcher owner is found in three steps. The composition local comes first,
                // then the first owner in the sequence generated from `LocalView`, then the
                // context wrapper chain. If all three fail, the call throws.
                val ownerLocal = BackLocals.dispatcherOwner
                impl.startReplaceableGroup(-2068013981)
                var owner = impl.consume(ownerLocal) as OnBackPressedDispatcherOwner?
                impl.startReplaceableGroup(1680121597)
                if (owner == null) {
                    val view = impl.consume(LocalView) as View
                    owner = SequenceKit.firstOrNull(
                        SequenceKit.mapNotNull(
                            SequenceKit.generate(androidx.activity.F_2.i, view),
                            androidx.activity.F_2.p
                        )
                    ) as OnBackPressedDispatcherOwner?
                }
                impl.endGroup(false)
                if (owner == null) {
                    // walk the context wrappers until an owner is found
                    var context = impl.consume(LocalContext) as Context?
                    while (true) {
                        // The loop unwraps `ContextWrapper`s until one of them is an owner.
                        // Reaching a context that is not a wrapper ends the search with null.
                        if (context is ContextWrapper) {
                            if (context !is OnBackPressedDispatcherOwner) {
                                context = context.baseContext
                                continue
                            }
                        } else {
                            context = null
                        }
                        owner = context as OnBackPressedDispatcherOwner?
                        break
                    }
                }
                impl.endGroup(false)
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher = owner.onBackPressedDispatcher
                val lifecycleOwner = impl.consume(LocalLifecycleOwner) as LifecycleOwner
                // Keyed on the lifecycle owner and the dispatcher, so a change to either disposes
                // the old registration and runs the disposer factory again with the same
                // remembered callback.
                EffectsApi.disposableEffect(
                    lifecycleOwner,
                    dispatcher,
                    BackEffectDisposer(dispatcher, lifecycleOwner, callback, 26),
                    impl
                )
            }
            // The restart scope is null when nothing was read that could invalidate this call.
            // Otherwise it stores a restarter holding the original arguments, so the call can be
            // re-run alone.
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope = BackHandlerRestarter(isEnabled, onBack, changed, defaults)
            }
        }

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
        @JvmStatic
        fun BottomBar(
            current: BarTab,
            onSelect: (BarTab) -> Unit,
            modifier: Modifier,
            primaryCount: Int,
            secondaryCount: Int,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var firstCount = primaryCount
            var secondCount = secondaryCount
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1094437221)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(current)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(onSelect)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var actualModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            val firstDefault = defaults and 8
            if (firstDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.changedInt(firstCount)) 2048 else 1024)
            }
            val secondDefault = defaults and 0x10
            if (secondDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInt(secondCount)) 16384 else 8192)
            }
            // The mask keeps the change bits of all five parameters. 9362 is 2 + 16 + 128 + 1024 +
            // 8192, which means every parameter reported unchanged. Only then can the body be
            // skipped.
            if ((dirty and 0xb6db) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val empty = EmptyModifier
                if (modifierDefault != 0) {
                    actualModifier = empty
                }
                if (firstDefault != 0) {
                    firstCount = 0
                }
                if (secondDefault != 0) {
                    secondCount = 0
                }
                // The background uses the bar container colour at 0.94 alpha with a rectangle
                // shape, wrapped around the caller's modifier chain.
                val barModifier = ModifierWrappers.wrap(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(actualModifier, 1.0f),
                        ColorValue.copyWithAlpha(BarColors.container(impl), 0.94f),
                        GraphicsKit.rectangleShape
                    )
                )
                // The inline box layout follows a fixed order. It starts a reusable node, creates
                // it when inserting and reuses it otherwise, then sets the measure policy, the
                // composition locals, the key hash and the modifier. `endGroup(true)` later closes
                // the node. Reordering these steps would desynchronise the slot table.
                val measurePolicy = BoxSupport.measurePolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(impl, barModifier)
                val constructor = NodeSetters.constructor
                if (impl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash setter runs only on insertion or when the remembered hash differs,
                // which avoids a node update on every recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
                val transparent = ColorValue.transparent
                // The bar itself is transparent, so the outer box's background shows through. Its
                // content lambda is remembered under a fixed key, so the same lambda instance
                // survives recompositions.
                NavigationParts.bar(
                    androidx.compose.foundation.layout.d_2.f(empty, 78f), transparent, 0L, 0f, null,
                    ComposableLambdas.remember(951879118, impl, BarContent(current, onSelect, firstCount, secondCount)),
                    impl, 199734, 20
                )
                impl.endGroup(true)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope =
                    BarRestarter(current, onSelect, actualModifier, firstCount, secondCount, changed, defaults)
            }
        }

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
        @JvmStatic
        fun AtSymbolIcon(changed: Int, composer: Composer) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1887824061)
            if (changed == 0 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val boxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.o(EmptyModifier, 21f),
                    AvatarColors.mentionBackground,
                    Shapes.circle
                )
                val measurePolicy = BoxSupport.measurePolicy(Alignments.center, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(impl, boxModifier)
                val constructor = NodeSetters.constructor
                if (impl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
                TextKit.text(
                    "@", null, ColorValue.white, TextUnits.sp(12), null, TextWeight.bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, impl, 200070, 0, 131026
                )
                impl.endGroup(true)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope = AtSymbolRestarter(changed, 19)
            }
        }

        /**
         * Draws a circular gradient avatar with up to two initials, plus an optional status dot.
         * Bits 4, 8 and 16 of `defaults` choose a 52 size, no badge and the scheme's base colour
         * as the ring. This call has no skip check, so the body always runs when invoked.
         */
        @JvmStatic
        fun InitialsAvatar(
            name: String,
            gradient: List<*>,
            size: Float,
            badge: String?,
            badgeColor: Long,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1153900909)
            var avatarSize = size
            if ((defaults and 4) != 0) {
                avatarSize = 52f
            }
            val status = if ((defaults and 8) != 0) null else badge
            val ringColor =
                if ((defaults and 0x10) != 0) (impl.consume(ColorSchemeLocals.local) as ColorScheme).baseColor
                else badgeColor
            val empty = EmptyModifier
            val outerModifier = androidx.compose.foundation.layout.d_2.o(empty, avatarSize)
            val outerPolicy = BoxSupport.measurePolicy(Alignments.topStart, false)
            val outerKeyHash = impl.compoundKeyHash
            val outerLocals = impl.currentCompositionLocalMap()
            val outerMaterialized = ModifierOps.materialize(impl, outerModifier)
            val constructor = NodeSetters.constructor
            // The applier check is taken once and reused for the inner box, which is built with
            // the same node sequence as the outer one.
            val validApplier = impl.applier is Applier
            if (!validApplier) {
                ComposeRuntime.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeRuntime.updateNode(setMeasurePolicy, impl, outerPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeRuntime.updateNode(setLocalMap, impl, outerLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != outerKeyHash) {
                KeyHashes.update(outerKeyHash, impl, outerKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeRuntime.updateNode(setModifier, impl, outerMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The inner circle has the same size as the outer box and is filled by a linear brush
            // over `gradient`.
            val circleModifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.d_2.o(empty, avatarSize),
                LinearGradientBrush(gradient, null, 0L, 9187343241974906880L, 0),
                Shapes.circle,
                4
            )
            val innerPolicy = BoxSupport.measurePolicy(Alignments.center, false)
            val innerKeyHash = impl.compoundKeyHash
            val innerLocals = impl.currentCompositionLocalMap()
            val innerMaterialized = ModifierOps.materialize(impl, circleModifier)
            if (!validApplier) {
                ComposeRuntime.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            ComposeRuntime.updateNode(setMeasurePolicy, impl, innerPolicy)
            ComposeRuntime.updateNode(setLocalMap, impl, innerLocals)
            if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                KeyHashes.update(innerKeyHash, impl, innerKeyHash, setKeyHash)
            }
            ComposeRuntime.updateNode(setModifier, impl, innerMaterialized)
            val safeName = name.trim()
            // Splits on runs of whitespace and middle dots, takes the first letter or digit of
            // each word in upper case and keeps at most two. For example, "anna  maria smith"
            // gives "AM". Words with no letter or digit are skipped, so "-- bob" gives "B".
            val words = Regex("[\\s\u00b7]+").split(safeName)
            val initials =
                words.mapNotNull { w ->
                    w.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString()
                }.take(2).joinToString("")
            // A blank result, for instance from an empty or all-punctuation name, falls back to a
            // fixed two-letter label.
            val shown = if (initials.isBlank()) "BS" else initials
            val white = ColorValue.white
            val weight = TextWeight.bold
            // The text size scales with the avatar at 0.33 times its size. For the default 52 this
            // gives 17.16.
            TextKit.text(
                shown, null, white, TextUnits.pack(4294967296L, 0.33f * avatarSize), null, weight, null,
                TextUnits.sp(0), null, null, 0L, 0, false, 0, 0, null, null, impl, 12779904, 0, 130898
            )
            impl.endGroup(true)
            impl.startReplaceGroup(-1555503977)
            // The badge is 0.27 times the avatar size, so 14.04 for a 52 avatar. It sits at the
            // badge corner of the outer box, with a 2-unit ring in `ringColor` around a fill that
            // is `brandColor` only for status "shift".
            if (status != null) {
                val badgeModifier = boxScope.a(
                    androidx.compose.foundation.layout.d_2.o(empty, avatarSize * 0.27f),
                    Alignments.badgeCorner
                )
                val circle = Shapes.circle
                BoxSupport.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.b(badgeModifier, ringColor, circle),
                            2f
                        ),
                        if (status == "shift") AvatarColors.brandColor else AvatarColors.secondaryBadge,
                        circle
                    ),
                    impl,
                    0
                )
            }
            // Closes the groups still open from this call, and attaches a restarter with the
            // resolved values when a restart scope comes back.
            val restartScope = GroupSupport.endGroups(impl, false, true)
            if (restartScope != null) {
                restartScope.updateScope =
                    InitialsAvatarRestarter(name, gradient, avatarSize, status, ringColor, changed, defaults)
            }
        }

        /**
         * Draws a rounded square filled with `gradient`, with a white icon centred in it. Bit 4 of
         * `defaults` selects size 46. The corner radius is 0.3 times the size and the icon is 0.46
         * times the size, so 13.8 and 21.16 at 46.
         */
        @JvmStatic
        fun IconGradientBadge(
            icon: VectorIcon,
            gradient: List<*>,
            size: Float,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1498461742)
            var badgeSize = size
            if ((defaults and 4) != 0) {
                badgeSize = 46f
            }
            val empty = EmptyModifier
            val boxModifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.d_2.o(empty, badgeSize),
                LinearGradientBrush(gradient, null, 0L, 9187343241974906880L, 0),
                Shapes.rounded(0.3f * badgeSize),
                4
            )
            val measurePolicy = BoxSupport.measurePolicy(Alignments.center, false)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap()
            val materialized = ModifierOps.materialize(impl, boxModifier)
            val constructor = NodeSetters.constructor
            if (impl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
            ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
            val white = ColorValue.white
            // The icon call forwards the caller's change bits for `icon` from the lowest three
            // bits, and ORs in fixed flags for its other arguments.
            IconKit.icon(
                icon, null, androidx.compose.foundation.layout.d_2.o(empty, 0.46f * badgeSize), white, impl,
                (changed and 0xe) or 0xc30, 0
            )
            impl.endGroup(true)
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope = IconGradientBadgeRestarter(icon, gradient, badgeSize, changed, defaults)
            }
        }

        /**
         * Draws a pill at least 21 wide and tall holding the unread count in white semibold 12 sp
         * text. The fill is the accent colour when `accent` is true and `brandColor` otherwise.
         * Bit 2 of `defaults` makes `accent` false.
         */
        @JvmStatic
        fun UnreadBadge(count: Int, accent: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var isAccent = accent
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-722144891)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (impl.changedInt(count)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val accentDefault = defaults and 2
            if (accentDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isAccent)) 32 else 16)
            }
            // 18 is 2 + 16, meaning `count` and `accent` both reported unchanged. This is the only
            // state in which the body may be skipped.
            if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (accentDefault != 0) {
                    isAccent = false
                }
                val empty = EmptyModifier
                val minSize = 21f
                val badgeModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.r(empty, minSize, minSize, 0.0f, 12),
                        if (isAccent) AvatarColors.accentBadge else AvatarColors.brandColor,
                        Shapes.rounded(11f)
                    ),
                    6f,
                    0.0f,
                    2
                )
                val measurePolicy = BoxSupport.measurePolicy(Alignments.center, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(impl, badgeModifier)
                val constructor = NodeSetters.constructor
                if (impl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.setLocalMap, impl, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(NodeSetters.setModifier, impl, materialized)
                // Counts above 99 are capped in the label. For example, 150 shows "99+" and 99
                // shows "99".
                val text = if (count > 99) "99+" else count.toString()
                TextKit.text(
                    text, null, ColorValue.white, TextUnits.sp(12), null, TextWeight.semiBold, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026
                )
                impl.endGroup(true)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope = UnreadBadgeRestarter(count, changed, defaults, isAccent)
            }
        }

        /**
         * Draws one bottom-bar item for `status`, which is selected when it is the same instance
         * as `selected`. Clicking calls `style` with `status` through a remembered action. Icon
         * and label are remembered composable lambdas, and item colours come from the bar colour
         * helpers.
         */
        @JvmStatic
        fun ChipGroup(
            items: RowScope,
            selected: BarTab,
            status: BarTab,
            icon: VectorIcon,
            text: String,
            color: Int,
            style: (BarTab) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-412870587)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(items)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changed(selected)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changed(status)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.changed(icon)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(text)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInt(color)) 131072 else 65536)
            }
            val flags =
                if ((changed and 0x380000) == 0) dirty or (if (impl.changedInstance(style)) 1048576 else 524288)
                else dirty
            // The seven parameters each keep their three change bits under the mask. 599186 is the
            // sum of the "unchanged" value in every slot (2 + 16 + 128 + 1024 + 8192 + 65536 +
            // 524288).
            if ((0x2db6db and flags) == 599186 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // Selection is checked by reference with `===`, so an equal but distinct tab does
                // not count as selected.
                val isSelected = selected === status
                impl.startReplaceGroup(-528562442)
                // The click action is rebuilt when `style` is flagged changed (4 in slot 6, so
                // 1048576), when the selection flips, or when `status` is flagged changed (256).
                // Otherwise the remembered action is reused.
                val invalid = ((0x380000 and flags) == 1048576) or impl.changedBoolean(isSelected) or
                    ((flags and 0x380) == 256)
                var action = impl.rememberedValue()
                if (invalid || action === Composers.Empty) {
                    action = SelectAction(isSelected, style, status, 8)
                    impl.updateRememberedValue(action)
                }
                val onClick = action as () -> Unit
                impl.endGroup(false)
                NavigationParts.barItem(
                    items, isSelected, onClick,
                    ComposableLambdas.remember(223259904, impl, NavIconContent(color, text, icon)),
                    null, false,
                    ComposableLambdas.remember(1959558339, impl, NavLabelContent(text, isSelected, 4)),
                    true,
                    ItemColorsFactory.colors(
                        BarColors.selected(impl),
                        BarColors.selected(impl),
                        ColorValue.copyWithAlpha(BarColors.indicator(impl), 0.26f),
                        BarColors.unselected(impl),
                        BarColors.unselected(impl),
                        impl
                    ),
                    null, impl, (flags and 0xe) or 0xd80c00, 280
                )
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope =
                    ChipGroupRestarter(items, selected, status, icon, text, color, style, changed)
            }
        }

        /**
         * With a lifecycle owner, the dispatcher ties the callback to that lifecycle. With a null
         * owner the callback is added without one and stays registered until it is removed.
         */
        @JvmStatic
        fun addBackCallback(
            dispatcher: OnBackPressedDispatcher,
            owner: LifecycleOwner?,
            onBackPressed: (Any?) -> Unit,
        ) {
            val callback = androidx.activity.D_2(onBackPressed, true)
            if (owner != null) {
                dispatcher.addCallback(owner, callback)
            } else {
                dispatcher.addCallback(callback)
            }
        }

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
        @JvmStatic
        fun addComposable(
            builder: GraphBuilder,
            route: String,
            arguments: List<*>,
            content: ComposableLambda,
            defaults: Int,
        ) {
            val empty: List<Any?> = emptyList()
            val argumentList = if ((defaults and 2) != 0) empty else arguments
            val provider = builder.provider
            // The navigator is looked up from the builder's provider by class, so a
            // `ScreenNavigator` must already be registered there.
            val navigator = provider.get(ScreenNavigator::class) as ScreenNavigator
            val destination = ScreenDestinationBuilder(navigator, content)
            destination.setRoute(route)
            for (argument in argumentList) {
                val namedArgument = argument as NamedArgument
                val argumentName = namedArgument.name
                val navArgument = namedArgument.argument
                destination.arguments.put(argumentName, navArgument)
            }
            for (deepLink in empty) {
                destination.addDeepLink(deepLink as DeepLink)
            }
            destination.enterTransition = null
            destination.exitTransition = null
            destination.popEnterTransition = null
            destination.popExitTransition = null
            builder.destinations.add(destination)
        }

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
        @JvmStatic
        @Throws(WriterError::class)
        fun encodeQrCode(contents: String, width: Int, height: Int, hints: Map<*, *>): BitMatrix {
            if (contents.isEmpty()) {
                throw IllegalArgumentException("Found empty contents")
            }
            if (width < 0 || height < 0) {
                val message = "Requested dimensions are too small: " + width + "x" + height
                throw IllegalArgumentException(message)
            }
            val errorHint = EncodeHint.ERROR_CORRECTION
            val ecLevel: Int =
                if (hints.containsKey(errorHint)) ErrorLevels.parse(hints[errorHint]!!.toString()) else 1
            val marginHint = EncodeHint.MARGIN
            val margin: Int =
                if (hints.containsKey(marginHint)) Integer.parseInt(hints[marginHint]!!.toString()) else 4
            val gs1Hint = EncodeHint.GS1_FORMAT
            val gs1Format =
                hints.containsKey(gs1Hint) && java.lang.Boolean.parseBoolean(hints[gs1Hint]!!.toString())
            val compactHint = EncodeHint.QR_COMPACT
            val compact =
                hints.containsKey(compactHint) && java.lang.Boolean.parseBoolean(hints[compactHint]!!.toString())
            val charsetHint = EncodeHint.CHARACTER_SET
            val hasCharset = hints.containsKey(charsetHint)
            val defaultCharset = EncoderSupport.defaultCharset
            // An unsupported charset name quietly falls back to the encoder default. A name the
            // JVM rejects as illegal is not caught here.
            val charset: Charset =
                if (hasCharset) {
                    try {
                        Charset.forName(hints[charsetHint]!!.toString())
                    } catch (e: UnsupportedCharsetException) {
                        defaultCharset
                    }
                } else {
                    defaultCharset
                }
            val byteMode = Mode.BYTE
            val bits: BitArray
            lateinit var version: Version
            // The compact path produces three candidate results, one per version group. It keeps
            // the smallest whose bit size fits its version at the candidate's own level, and fails
            // when none fits.
            if (compact) {
                val encoderCharset = if (charset == defaultCharset) null else charset
                val results = arrayOfNulls<ResultList>(3)
                val encoder = androidx.core.widget.m_2(contents, encoderCharset, gs1Format, ecLevel)
                val versions = arrayOf(
                    androidx.core.widget.m_2.e(1),
                    androidx.core.widget.m_2.e(2),
                    androidx.core.widget.m_2.e(3)
                )
                results[0] = encoder.d(versions[0])
                results[1] = encoder.d(versions[1])
                results[2] = encoder.d(versions[2])
                var smallestSize = Int.MAX_VALUE
                var smallestIndex = -1
                for (i in 0 until 3) {
                    val result = results[i]!!
                    val resultSize = result.size(result.version as Version)
                    if (EncoderSupport.willFit(resultSize, versions[i], encoder.b) && resultSize < smallestSize) {
                        smallestSize = resultSize
                        smallestIndex = i
                    }
                }
                if (smallestIndex < 0) {
                    throw WriterError("Data too big for any version", 1)
                }
                val best = results[smallestIndex]!!
                bits = BitArray()
                // Each node writes its 4-bit mode, then a character count sized for the chosen
                // version when it has characters. ECI nodes write an 8-bit ECI value for their
                // encoder's charset in place of data, then move to the next node.
                for (node in best.nodes as ArrayList<ResultNode>) {
                    val mode = node.mode
                    bits.appendBits(mode.bits, 4)
                    val characterLength = node.characterLength
                    val owner = node.owner
                    if (characterLength > 0) {
                        bits.appendBits(node.countIndicator(), mode.characterCountBits(owner.version as Version))
                    }
                    val eciMode = Mode.ECI
                    val encoderIndex = node.charsetEncoderIndex
                    if (mode == eciMode) {
                        val eciCharset =
                            ((owner.encoder as androidx.core.widget.m_2).d as EciEncoders).encoders[encoderIndex].charset()
                        bits.appendBits((CharsetEci.byName[eciCharset.name()] as CharsetEci).values[0], 8)
                        continue
                    }
                    if (characterLength > 0) {
                        val text = (owner.encoder as androidx.core.widget.m_2).c as String
                        val from = node.fromPosition
                        EncoderSupport.appendBytes(
                            text.substring(from, characterLength + from), mode, bits,
                            ((owner.encoder as androidx.core.widget.m_2).d as EciEncoders).encoders[encoderIndex].charset()
                        )
                    }
                }
                version = best.version as Version
            } else {
                val shiftJis = StringSupport.shiftJis
                lateinit var mode: Mode
                // Kanji mode is used only when the charset is Shift_JIS and every character is a
                // double-byte kanji. Otherwise the scan sets the mode from the characters found.
                if (shiftJis == null || !shiftJis.equals(charset) || !EncoderSupport.isOnlyDoubleByteKanji(contents)) {
                    var index = 0
                    var hasAlphanumeric = false
                    var hasNumeric = false
                    while (true) {
                        if (index < contents.length) {
                            val ch = contents[index]
                            // Digits only give NUMERIC. Any character below '`' that has an entry
                            // in the alphanumeric table gives ALPHANUMERIC. The first character
                            // outside both sets ends the scan with BYTE. For example, "123" gives
                            // NUMERIC, "AB12" gives ALPHANUMERIC and "ab" gives BYTE.
                            if (ch >= '0' && ch <= '9') {
                                hasNumeric = true
                                index++
                                continue
                            }
                            if ((if (ch < '`') EncoderSupport.alphanumericTable[ch.code] else -1) != -1) {
                                hasAlphanumeric = true
                                index++
                                continue
                            }
                        } else {
                            if (hasAlphanumeric) {
                                mode = Mode.ALPHANUMERIC
                                break
                            }
                            if (hasNumeric) {
                                mode = Mode.NUMERIC
                                break
                            }
                        }
                        mode = byteMode
                        break
                    }
                } else {
                    mode = Mode.KANJI
                }
                val header = BitArray()
                // An ECI header (mode indicator 7, then the 8-bit assignment value) is written
                // only in byte mode, and only when a charset hint was given and has a known ECI
                // entry.
                if (mode == byteMode && hasCharset) {
                    val eci = CharsetEci.byName[charset.name()] as CharsetEci?
                    if (eci != null) {
                        header.appendBits(7, 4)
                        header.appendBits(eci.values[0], 8)
                    }
                }
                // GS1 data carries the FNC1 first-position indicator, which is 5 in 4 bits, ahead
                // of the mode bits.
                if (gs1Format) {
                    header.appendBits(5, 4)
                }
                header.appendBits(mode.bits, 4)
                val data = BitArray()
                EncoderSupport.appendBytes(contents, mode, data, charset)
                val versionHint = EncodeHint.QR_VERSION
                if (!hints.containsKey(versionHint)) {
                    // The search starts from a bit count measured with version 1's count-field
                    // width. Once a candidate version fits that count, the count is remeasured
                    // with that version's width, and the first version from 1 to 40 that fits the
                    // remeasured count is chosen.
                    val provisional = Version.of(1)
                    val headerSize = header.size
                    val provisionalBits = mode.characterCountBits(provisional) + headerSize + data.size
                    var candidate = 1
                    search@ while (true) {
                        if (candidate > 40) {
                            throw WriterError("Data too big", 1)
                        }
                        val candidateVersion = Version.of(candidate)
                        if (EncoderSupport.willFit(provisionalBits, candidateVersion, ecLevel)) {
                            val headerBits = header.size
                            val neededBits = mode.characterCountBits(candidateVersion) + headerBits + data.size
                            for (number in 1..40) {
                                version = Version.of(number)
                                if (EncoderSupport.willFit(neededBits, version, ecLevel)) {
                                    break@search
                                }
                            }
                            throw WriterError("Data too big", 1)
                        }
                        candidate++
                    }
                } else {
                    // A forced version is checked only once, against its own count width, and
                    // there is no fallback to a larger version.
                    version = Version.of(Integer.parseInt(hints[versionHint]!!.toString()))
                    val headerSize = header.size
                    if (!EncoderSupport.willFit(mode.characterCountBits(version) + headerSize + data.size, version, ecLevel)) {
                        throw WriterError("Data too big for requested version", 1)
                    }
                }
                bits = BitArray()
                val headerSize = header.size
                bits.ensureCapacity(headerSize)
                for (i in 0 until headerSize) {
                    bits.appendBit(header.get(i))
                }
                // Byte mode counts encoded bytes, and the other modes count characters. The count
                // must fit the version's count field: with 8 count bits the limit is 256, so at
                // most 255 letters.
                val numLetters = if (mode == byteMode) data.sizeInBytes() else contents.length
                val countBits = mode.characterCountBits(version)
                val limit = 1 shl countBits
                if (numLetters >= limit) {
                    val message = numLetters.toString() + " is bigger than " + (limit - 1)
                    throw WriterError(message, 1)
                }
                bits.appendBits(numLetters, countBits)
                val dataSize = data.size
                bits.ensureCapacity(bits.size + dataSize)
                for (i in 0 until dataSize) {
                    bits.appendBit(data.get(i))
                }
            }
            // Data capacity is the version's total codewords minus the error-correction codewords
            // of every block at this level, counted in bits. For example, 26 total codewords with
            // 7 error-correction codewords leave 19 data bytes, which is 152 bits.
            val ecBlocks = version.ecBlocks[EnumInts.ordinalOf(ecLevel)] as EcBlocks
            val blockGroups = ecBlocks.blocks as Array<EcBlock>
            var totalBlocks = 0
            for (block in blockGroups) {
                totalBlocks += block.count
            }
            val ecBytes = totalBlocks * ecBlocks.codewordsPerBlock
            val totalBytes = version.totalCodewords
            val dataBytes = totalBytes - ecBytes
            val capacity = dataBytes * 8
            if (bits.size > capacity) {
                val message = "data bits cannot fit in the QR Code" + bits.size + " > " + capacity
                throw WriterError(message, 1)
            }
            // terminator: up to four zero bits
            var terminator = 0
            // After the terminator, the bits are zero-padded to a byte boundary, and then whole
            // pad bytes 236 and 17 alternate until capacity is reached. For example, 100 bits with
            // capacity 152 get 4 terminator bits to reach 104, need no bit padding and get 6 pad
            // bytes.
            while (terminator < 4 && bits.size < capacity) {
                bits.appendBit(false)
                terminator++
            }
            var pad = bits.size and 7
            if (pad > 0) {
                while (pad < 8) {
                    bits.appendBit(false)
                    pad++
                }
            }
            val padBytes = dataBytes - bits.sizeInBytes()
            for (i in 0 until padBytes) {
                bits.appendBits(if ((i and 1) == 0) 236 else 17, 8)
            }
            if (bits.size != capacity) {
                throw WriterError("Bits size does not equal capacity", 1)
            }
            val blockGroupsAgain = ecBlocks.blocks as Array<EcBlock>
            var numBlocks = 0
            for (block in blockGroupsAgain) {
                numBlocks += block.count
            }
            if (bits.sizeInBytes() != dataBytes) {
                throw WriterError("Number of bits and data bytes does not match", 1)
            }
            val pairs = ArrayList<BlockPair>(numBlocks)
            var blockId = 0
            var dataOffset = 0
            var maxEcBytes = 0
            var maxDataBytes = 0
            // Blocks fall into two groups: the later `totalBytes % numBlocks` blocks carry one
            // more data byte. For example, 70 total and 46 data bytes over 4 blocks give two
            // blocks of 11 data bytes and two of 12, each with 6 error-correction bytes, since (12
            // + 6) * 2 + (11 + 6) * 2 = 70.
            while (blockId < numBlocks) {
                val dataBytesInBlock = IntArray(1)
                val ecBytesInBlock = IntArray(1)
                if (blockId >= numBlocks) {
                    throw WriterError("Block ID too large", 1)
                }
                val groupTwoBlocks = totalBytes % numBlocks
                val groupOneBlocks = numBlocks - groupTwoBlocks
                val groupOneTotal = totalBytes / numBlocks
                val groupOneData = dataBytes / numBlocks
                val groupTwoData = groupOneData + 1
                val groupOneEc = groupOneTotal - groupOneData
                val groupTwoEc = groupOneTotal + 1 - groupTwoData
                if (groupOneEc != groupTwoEc) {
                    throw WriterError("EC bytes mismatch", 1)
                }
                if (numBlocks != groupOneBlocks + groupTwoBlocks) {
                    throw WriterError("RS blocks mismatch", 1)
                }
                if (totalBytes != (groupTwoData + groupTwoEc) * groupTwoBlocks + (groupOneData + groupOneEc) * groupOneBlocks) {
                    throw WriterError("Total bytes mismatch", 1)
                }
                if (blockId < groupOneBlocks) {
                    dataBytesInBlock[0] = groupOneData
                    ecBytesInBlock[0] = groupOneEc
                } else {
                    dataBytesInBlock[0] = groupTwoData
                    ecBytesInBlock[0] = groupTwoEc
                }
                val blockDataSize = dataBytesInBlock[0]
                val blockData = ByteArray(blockDataSize)
                // Bits are read most significant bit first from this block's byte offset, so every
                // block takes a consecutive slice of the data bits.
                var bitOffset = dataOffset * 8
                for (i in 0 until blockDataSize) {
                    var value = 0
                    for (bit in 0 until 8) {
                        if (bits.get(bitOffset)) {
                            value = value or (1 shl (7 - bit))
                        }
                        bitOffset++
                    }
                    blockData[i] = value.toByte()
                }
                val blockEcSize = ecBytesInBlock[0]
                val totalInBlock = blockDataSize + blockEcSize
                val toEncode = IntArray(totalInBlock)
                for (i in 0 until blockDataSize) {
                    toEncode[i] = blockData[i].toInt() and 0xff
                }
                // Reed-Solomon error correction for this block
                val field = GaloisField.qrField
                val generators = ArrayList<Polynomial>()
                val one = intArrayOf(1)
                generators.add(Polynomial(field, one))
                if (blockEcSize == 0) {
                    throw IllegalArgumentException("No error correction bytes")
                }
                val dataSize = totalInBlock - blockEcSize
                if (dataSize <= 0) {
                    throw IllegalArgumentException("No data bytes provided")
                }
                // Generator polynomials are built as running products of (x + α^(d - 1 + base))
                // terms, one degree at a time, and the list ends at degree `blockEcSize`.
                if (blockEcSize >= generators.size) {
                    var lastGenerator = androidx.media3.common.b_2.f(1, generators) as Polynomial
                    for (degree in generators.size..blockEcSize) {
                        val coefficients = IntArray(2)
                        coefficients[0] = 1
                        val exponent = degree - 1 + field.generatorBase
                        coefficients[1] = field.expTable[exponent]
                        lastGenerator = lastGenerator.multiply(Polynomial(field, coefficients))
                        generators.add(lastGenerator)
                    }
                }
                val generator = generators[blockEcSize]
                var infoCoefficients = IntArray(dataSize)
                System.arraycopy(toEncode, 0, infoCoefficients, 0, dataSize)
                if (dataSize == 0) {
                    throw IllegalArgumentException()
                }
                // Leading zero coefficients are trimmed so the polynomial's degree is correct. An
                // all-zero block becomes the single coefficient 0.
                if (dataSize > 1 && infoCoefficients[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < dataSize && infoCoefficients[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == dataSize) {
                        infoCoefficients = intArrayOf(0)
                    } else {
                        val trimmedSize = dataSize - firstNonZero
                        val trimmed = IntArray(trimmedSize)
                        System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedSize)
                        infoCoefficients = trimmed
                    }
                }
                if (blockEcSize < 0) {
                    throw IllegalArgumentException()
                }
                val infoLength = infoCoefficients.size
                // Multiplying the data polynomial by x^ecSize moves it up by `blockEcSize` zero
                // coefficients, which leaves room for the remainder.
                val shifted = IntArray(infoLength + blockEcSize)
                for (i in 0 until infoLength) {
                    shifted[i] = field.multiply(infoCoefficients[i], 1)
                }
                var remainder = Polynomial(field, shifted)
                if (field != generator.field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                if (generator.isZero()) {
                    throw IllegalArgumentException("Divide by 0")
                }
                val inverseLeading = field.inverse(generator.coefficient(generator.degree()))
                var quotient = field.zero
                // Long division in the field. Each pass cancels the remainder's leading term with
                // a scaled, shifted generator, and the loop stops once the remainder's degree is
                // below the generator's. Only the remainder is kept as error-correction bytes.
                while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
                    val degreeDifference = remainder.degree() - generator.degree()
                    val scale = field.multiply(remainder.coefficient(remainder.degree()), inverseLeading)
                    val term = generator.multiplyByMonomial(degreeDifference, scale)
                    quotient = quotient.add(field.monomial(degreeDifference, scale))
                    remainder = remainder.add(term)
                }
                val ecCoefficients = arrayOf(quotient, remainder)[1].coefficients
                // A remainder shorter than `blockEcSize` is left-padded with zeros, so every block
                // gets exactly `blockEcSize` error-correction bytes.
                val padding = blockEcSize - ecCoefficients.size
                for (i in 0 until padding) {
                    toEncode[dataSize + i] = 0
                }
                System.arraycopy(ecCoefficients, 0, toEncode, dataSize + padding, ecCoefficients.size)
                val blockEc = ByteArray(blockEcSize)
                for (i in 0 until blockEcSize) {
                    blockEc[i] = toEncode[blockDataSize + i].toByte()
                }
                pairs.add(BlockPair(blockData, blockEc))
                maxDataBytes = Math.max(maxDataBytes, blockDataSize)
                maxEcBytes = Math.max(maxEcBytes, blockEcSize)
                dataOffset += dataBytesInBlock[0]
                blockId++
            }
            if (dataBytes != dataOffset) {
                throw WriterError("Data bytes does not match offset", 1)
            }
            // interleave data bytes, then error correction bytes
            val interleaved = BitArray()
            // Output takes byte i from each block in turn, first for all data bytes and then for
            // all error-correction bytes. Shorter blocks drop out of the final rounds. For
            // example, with blocks of 11, 11, 12 and 12 data bytes, round 11 only takes bytes from
            // the last two blocks.
            for (i in 0 until maxDataBytes) {
                for (pair in pairs) {
                    val blockBytes = pair.dataBytes
                    if (i < blockBytes.size) {
                        interleaved.appendBits(blockBytes[i].toInt(), 8)
                    }
                }
            }
            for (i in 0 until maxEcBytes) {
                for (pair in pairs) {
                    val blockBytes = pair.ecBytes
                    if (i < blockBytes.size) {
                        interleaved.appendBits(blockBytes[i].toInt(), 8)
                    }
                }
            }
            if (totalBytes != interleaved.sizeInBytes()) {
                val message = StringBuilders.withValue(totalBytes, "Interleaving error: ", " and ")
                    .append(interleaved.sizeInBytes()).append(" differ.").toString()
                throw WriterError(message, 1)
            }
            // A version n symbol has 4n + 17 modules per side. For example, version 1 gives 21 and
            // version 2 gives 25.
            val dimension = version.number * 4 + 17
            val matrix = ByteGrid(dimension, dimension)
            val maskHint = EncodeHint.QR_MASK_PATTERN
            var maskPattern: Int
            // A mask hint outside 0 to 7 is treated as absent, and the automatic search runs
            // instead.
            if (hints.containsKey(maskHint)) {
                maskPattern = Integer.parseInt(hints[maskHint]!!.toString())
                if (!(maskPattern >= 0 && maskPattern < 8)) {
                    maskPattern = -1
                }
            } else {
                maskPattern = -1
            }
            val matrixWidth = matrix.width
            val matrixHeight = matrix.height
            var bestMask = -1
            if (maskPattern == -1) {
                // choose the mask with the lowest penalty score
                var minPenalty = Int.MAX_VALUE
                // Every mask is applied in turn and scored with four penalties, added together:
                // runs in both directions, 2x2 same-colour blocks at 3 each, finder-like patterns
                // at 40 each, and the dark-module balance. The lowest score wins, and a tie keeps
                // the earlier mask.
                for (mask in 0 until 8) {
                    MatrixBuilder.buildMatrix(interleaved, ecLevel, version, mask, matrix)
                    val horizontalPenalty = MatrixBuilder.rule1Penalty(matrix, true)
                    var x = 0
                    val runPenalty = MatrixBuilder.rule1Penalty(matrix, false) + horizontalPenalty
                    var y = 0
                    var sameBlocks = 0
                    lateinit var cells: Array<ByteArray>
                    while (true) {
                        val lastRow = matrixHeight - 1
                        cells = matrix.cells as Array<ByteArray>
                        if (y >= lastRow) {
                            break
                        }
                        val row = cells[y]
                        var next: Int
                        while (x < matrixWidth - 1) {
                            val value = row[x]
                            next = x + 1
                            if (value == row[next]) {
                                val below = cells[y + 1]
                                if (value == below[x] && value == below[next]) {
                                    sameBlocks++
                                }
                            }
                            x = next
                        }
                        y++
                        x = 0
                    }
                    val blockPenalty = sameBlocks * 3 + runPenalty
                    var finderPatterns = 0
                    for (row in 0 until matrixHeight) {
                        for (col in 0 until matrixWidth) {
                            val line = cells[row]
                            val end = col + 6
                            // Looks for dark-light-dark-dark-dark-light-dark starting at `col`.
                            // The pattern counts when the four cells before it are all light, or
                            // when that run can't be checked and the four cells after it are all
                            // light.
                            if (end < matrixWidth && line[col] == 1.toByte() && line[col + 1] == 0.toByte() &&
                                line[col + 2] == 1.toByte() && line[col + 3] == 1.toByte() &&
                                line[col + 4] == 1.toByte() && line[col + 5] == 0.toByte() && line[end] == 1.toByte()
                            ) {
                                var before = col - 4
                                var whiteBefore = 0
                                if (before >= 0 && line.size >= col) {
                                    while (true) {
                                        if (before >= col) {
                                            whiteBefore = 1
                                            break
                                        }
                                        if (line[before] == 1.toByte()) {
                                            break
                                        }
                                        before++
                                    }
                                }
                                if (whiteBefore == 0) {
                                    var after = col + 7
                                    val afterEnd = col + 11
                                    var whiteAfter = 0
                                    if (after >= 0 && line.size >= afterEnd) {
                                        while (true) {
                                            if (after >= afterEnd) {
                                                whiteAfter = 1
                                                break
                                            }
                                            if (line[after] == 1.toByte()) {
                                                break
                                            }
                                            after++
                                        }
                                    }
                                    if (whiteAfter != 0) {
                                        finderPatterns++
                                    }
                                } else {
                                    finderPatterns++
                                }
                            }
                            val endRow = row + 6
                            // The same 1:1:3:1:1 test runs down column `col`, checking four light
                            // cells above and then four below, with the same bound checks used for
                            // rows.
                            if (endRow < matrixHeight && cells[row][col] == 1.toByte() &&
                                cells[row + 1][col] == 0.toByte() && cells[row + 2][col] == 1.toByte() &&
                                cells[row + 3][col] == 1.toByte() && cells[row + 4][col] == 1.toByte() &&
                                cells[row + 5][col] == 0.toByte() && cells[endRow][col] == 1.toByte()
                            ) {
                                var above = row - 4
                                var whiteAbove = 0
                                if (above >= 0 && cells.size >= row) {
                                    while (true) {
                                        if (above >= row) {
                                            whiteAbove = 1
                                            break
                                        }
                                        if (cells[above][col] == 1.toByte()) {
                                            break
                                        }
                                        above++
                                    }
                                }
                                if (whiteAbove == 0) {
                                    var below = row + 7
                                    val belowEnd = row + 11
                                    var whiteBelow = 0
                                    if (below >= 0 && cells.size >= belowEnd) {
                                        while (true) {
                                            if (below >= belowEnd) {
                                                whiteBelow = 1
                                                break
                                            }
                                            if (cells[below][col] == 1.toByte()) {
                                                break
                                            }
                                            below++
                                        }
                                    }
                                    if (whiteBelow == 0) {
                                        continue
                                    }
                                }
                                finderPatterns++
                            }
                        }
                    }
                    val finderPenalty = finderPatterns * 40 + blockPenalty
                    var darkCells = 0
                    for (row in 0 until matrixHeight) {
                        val line = cells[row]
                        for (col in 0 until matrixWidth) {
                            if (line[col] == 1.toByte()) {
                                darkCells++
                            }
                        }
                    }
                    val totalCells = matrixHeight * matrixWidth
                    // Each 5 % step away from a half-dark grid adds 10 to the penalty. For
                    // example, 250 dark cells in a 21 x 21 grid (441 cells) give |500 - 441| * 10
                    // / 441 = 1, so the penalty is 10.
                    val totalPenalty = Math.abs(darkCells * 2 - totalCells) * 10 / totalCells * 10 + finderPenalty
                    if (totalPenalty < minPenalty) {
                        minPenalty = totalPenalty
                        bestMask = mask
                    }
                }
                maskPattern = bestMask
            }
            // The matrix is rebuilt with the chosen mask, because the search left it holding the
            // last mask it tried.
            MatrixBuilder.buildMatrix(interleaved, ecLevel, version, maskPattern, matrix)
            val quietZone = margin * 2
            val qrWidth = matrixWidth + quietZone
            val qrHeight = quietZone + matrixHeight
            val outputWidth = Math.max(width, qrWidth)
            val outputHeight = Math.max(height, qrHeight)
            // The largest whole module scale that fits is used, and leftover space is split evenly
            // around the symbol. For example, a 21-module grid with margin 4 in 200 x 200 gives
            // scale 200 / 29 = 6 and a left padding of (200 - 126) / 2 = 37. Requests smaller than
            // the grid plus its quiet zone are enlarged to that size.
            val multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight)
            val leftPadding = (outputWidth - matrixWidth * multiple) / 2
            var topPadding = (outputHeight - matrixHeight * multiple) / 2
            val output = BitMatrix(outputWidth, outputHeight)
            var inputY = 0
            while (inputY < matrixHeight) {
                var outputX = leftPadding
                var inputX = 0
                while (inputX < matrixWidth) {
                    if (matrix.get(inputX, inputY) == 1.toByte()) {
                        output.setRegion(outputX, topPadding, multiple, multiple)
                    }
                    inputX++
                    outputX += multiple
                }
                inputY++
                topPadding += multiple
            }
            return output
        }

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
        @JvmStatic
        fun rememberAnimatedScale(composer: Composer): DecayFling {
            val densityLocal = UiLocals.density
            val impl = composer as ComposerImpl
            val density = impl.consume(densityLocal) as Density
            val densityChanged = impl.changedFloat(density.density())
            var specSlot = impl.rememberedValue()
            val emptyMarker = Composers.Empty
            if (densityChanged || specSlot === emptyMarker) {
                val decay = SplineDecay(density)
                specSlot = DecaySpecWrapper(decay)
                impl.updateRememberedValue(specSlot)
            }
            val spec = specSlot as DecaySpec
            val specChanged = impl.changed(spec)
            var flingSlot = impl.rememberedValue()
            if (specChanged || flingSlot === emptyMarker) {
                flingSlot = DecayFling(spec)
                impl.updateRememberedValue(flingSlot)
            }
            return flingSlot as DecayFling
        }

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
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = getColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            val availableColumns: String = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                androidx.camera.camera2.internal.a_2.n(
                    "column '", name, "' does not exist. Available columns: ", availableColumns
                )
            )
        }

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
