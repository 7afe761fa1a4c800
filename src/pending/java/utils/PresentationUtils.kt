package utils

import M2.v_2
import Q.M0_2
import Q.O0_2
import Q.P6_2
import Q.d4_2
import Q.z3_2
import W.i1_2
import W.m0_2
import W.s_2
import android.content.Context
import android.util.Log
import androidx.work.D_2
import buttons.DismissButtonContent
import callbacks.StateResetCallback
import com.talvitor.work.data.models.IdleReason
import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.data.workers.PhotoReminderWorker
import com.talvitor.work.presentation.components.IncomingBatchesViewModel
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import com.talvitor.work.presentation.components.pickers.DriverPickerViewModel
import dialogs.DialogContentLambda
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
import p0.P_2
import p0.Y_2
import p0.u_2
import pickers.DriverListContent
import screens.DriverPickerRecompose
import screens.IdleReasonsListContent
import screens.IdleReasonsRecompose
import screens.IncomingBatchCardContent
import screens.IncomingBatchCardRecompose
import screens.IncomingBatchesContent
import screens.IncomingBatchesRecompose
import screens.IncomingBatchesState
import screens.ScreenSingletons
import app.ui.buttons.ShiftControlBarContent
import screens.ShiftControlBarRecompose
import v0.f_2

/**
 * Changing this value also changes the repeat interval, but only in whole hours, because of
 * inWholeHours at 116 and 122.
 */
private val PHOTO_REMINDER_INTERVAL = 3.hours
private const val PHOTO_REMINDER_WORK_NAME = "photo_reminder_work"

object PresentationUtils {
    const val VALUE_9: Int = 9
    const val VALUE_6: Int = 6
    const val VALUE_10: Int = 10
    const val VALUE_5: Int = 5
    const val VALUE_15: Int = 15
    const val VALUE_48: Int = 48

    /** Кэши иконок для переиспользования (иконка строится один раз). */
    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconBeforeSend: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _sendIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _accessTimeIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconAfterAccessTime: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _arrowDropDownIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _attachFileIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _buildIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _cancelIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _checklistIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconAfterChecklist: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _creditCardIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconAfterCreditCard: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _emailIcon: f_2? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _expandMoreIcon: f_2? = null

    /** Планирует периодическое напоминание о фото (каждые 3 часа). */
    @JvmStatic
    fun schedulePhotoReminder(context: Context) {
        // The constraint values are passed in directly rather than built from named settings.
        val constraints = androidx.work.f_2(1, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet())
        // inWholeHours truncates. A 3-hour interval gives 3, but 90.minutes would give 1.
        val builder = D_2(
            PhotoReminderWorker::class.java,
            PHOTO_REMINDER_INTERVAL.inWholeHours, TimeUnit.HOURS,
            30L, TimeUnit.MINUTES,
        )
        builder.c.j = constraints
        val request = builder.e(PHOTO_REMINDER_INTERVAL.inWholeHours, TimeUnit.HOURS).a()
        // Every call uses the same PHOTO_REMINDER_WORK_NAME, so repeated calls address one named
        // entry rather than adding new ones.
        v_2.c(context).b(
            PHOTO_REMINDER_WORK_NAME,
            3,
            request,
        )
        // The log text is fixed and does not follow changes to PHOTO_REMINDER_INTERVAL.
        Log.d("PhotoReminderWorker", "Photo reminder scheduled (every 3h)")
    }

    /** Выполняет проверку и логирует сбои рефлексии вместо падения. */
    @JvmStatic
    fun guardReflectiveCall(label: String?, check: () -> Boolean): Boolean {
        // Returns false when the check fails or throws ClassNotFoundException or
        // NoSuchMethodException. Any other exception propagates to the caller.
        var result = false
        try {
            val passed = check()
            // A failed check with a null label is not logged. In the catch blocks a null label
            // becomes an empty suffix.
            if (!passed && label != null) {
                Log.e("ReflectionGuard", label)
            }
            result = passed
        } catch (e: ClassNotFoundException) {
            Log.e("ReflectionGuard", "ClassNotFound: " + (label ?: ""))
        } catch (e: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: " + (label ?: ""))
        }
        return result
    }

    /**
     * The separator goes only between items. For example, "a" then "b" gives "a+b". Appending ""
     * to "a" still adds the separator and gives "a+".
     */
    @JvmStatic
    fun appendSeparated(sb: StringBuilder, text: String) {
        if (sb.isNotEmpty()) sb.append('+')
        sb.append(text)
    }

    @JvmStatic
    fun boxWithConstraints(
        modifier: i0.o_2?,
        contentAlignment: i0.c_2?,
        propagateMinConstraints: Boolean,
        content: ((Any?, Any?, Any?) -> Any?)?,
        composer: W.o_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as s_2
        composerImpl.d0(1781813501)
        val modifierDefault = defaults and 1
        var resolvedModifier = modifier
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composerImpl.h(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val alignmentDefault = defaults and 2
        var resolvedAlignment = contentAlignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.h(contentAlignment)) 32 else 16
        }
        val propagateDefault = defaults and 4
        var propagate = propagateMinConstraints
        if (propagateDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.i(propagateMinConstraints)) 256 else 128
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.j(content)) 2048 else 1024
        }
        // Each parameter owns a three-bit slot above bit 0: modifier in bits 1-3, alignment in
        // bits 4-6, propagate in bits 7-9 and content in bits 10-12. A slot gets 2, 16, 128 or
        // 1024 when h, i or j returns false, gets 4, 32, 256 or 2048 when it returns true, and
        // gets 6, 0x30, 0x180 or 0xc00 when the argument is defaulted. The mask 0x493 keeps bit 0
        // and the low bit of each slot (bits 1, 4, 7 and 10). 1170 is 0x492, so all four low bits
        // must be set and bit 0 clear. A slot holding 4 always blocks the bypass, and F() must
        // also return true.
        if ((dirty and 0x493) == 1170 && composerImpl.F()) {
            composerImpl.U()
        } else {
            // Defaults are resolved only on this path. On the bypass path the raw, possibly null,
            // arguments are what reach the restart lambda at 219.
            if (modifierDefault != 0) {
                resolvedModifier = i0.n_2.b
            }
            if (alignmentDefault != 0) {
                resolvedAlignment = i0.b_2.a
            }
            if (propagateDefault != 0) {
                propagate = false
            }
            val measurePolicy = B.t_2.e(resolvedAlignment, propagate)
            // 0x1c00 is the content slot, and 2048 there is the value written when j(content)
            // returned true. The remembered object is rebuilt then, when h(measurePolicy) returns
            // true, or when P() yields the W.n_2.a sentinel on the first pass.
            val invalid = ((dirty and 0x1c00) == 2048) or composerImpl.h(measurePolicy)
            var remembered = composerImpl.P()
            if (invalid || remembered === W.n_2.a) {
                remembered = B.y_2(measurePolicy, content, 1)
                composerImpl.l0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            F0.j0_2.c(resolvedModifier, remembered as Function2<Any?, Any?, Any?>, composerImpl, dirty and 0xe, 0)
        }
        val scope = composerImpl.v()
        if (scope != null) {
            // The restart lambda receives the caller's original changed and defaults, not dirty,
            // together with the resolved values.
            scope.d = B.z_2(changed, defaults, 0, resolvedModifier, resolvedAlignment, content, propagate)
        }
    }

    /** Диалог выбора водителя; список водителей берётся из ViewModel. */
    @JvmStatic
    fun DriverPickerDialog(
        title: String?,
        onPick: (Any?) -> Any?,
        onDismiss: () -> Any?,
        subtitle: String?,
        viewModel: DriverPickerViewModel?,
        composer: W.o_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as s_2
        composerImpl.d0(301649627)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.h(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.j(onPick)) 32 else 16
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.j(onDismiss)) 256 else 128
        }
        val subtitleDefault = defaults and 8
        var resolvedSubtitle = subtitle
        if (subtitleDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.h(subtitle)) 2048 else 1024
        }
        val viewModelDefault = defaults and 0x10
        if (viewModelDefault != 0) {
            dirty = dirty or 0x2000
        }
        var resolvedViewModel: DriverPickerViewModel?
        if (viewModelDefault == 16 && (0xb6db and dirty) == 9362 && composerImpl.F()) {
            composerImpl.U()
            resolvedViewModel = viewModel
        } else {
            composerImpl.W()
            if ((changed and 1) != 0 && !composerImpl.D()) {
                composerImpl.U()
                if (viewModelDefault != 0) {
                    // This clears the viewModel slot (bits 13-15), so dirty no longer carries the
                    // 0x2000 set at 263.
                    dirty = dirty and 0xe000.inv()
                }
                resolvedViewModel = viewModel
            } else {
                if (subtitleDefault != 0) {
                    // Applied only when bit 8 of defaults is set and this is not the path at 271.
                    // The literal then also reaches the restart lambda at 307, while defaults
                    // still carries bit 8.
                    resolvedSubtitle = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044f"
                }
                if (viewModelDefault != 0) {
                    composerImpl.c0(1890788296)
                    // Throws IllegalStateException when f2.b_2.a returns null. The lookup runs
                    // only for a defaulted viewModel.
                    val owner = f2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = N.g_2.o(owner, composerImpl)
                    composerImpl.c0(1729797275)
                    // Owners that are not androidx.lifecycle.l_2 fall back to e2.a_2.b for
                    // creation extras.
                    val extras = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else e2.a_2.b
                    val created = Z7.a_2.V(DriverPickerViewModel::class.java, owner, factory, extras, composerImpl)
                    // These two r(false) calls close the c0 groups opened at 282 and 286. Keep
                    // them paired if either block changes.
                    composerImpl.r(false)
                    composerImpl.r(false)
                    resolvedViewModel = created as DriverPickerViewModel
                    dirty = dirty and 0xe000.inv()
                } else {
                    resolvedViewModel = viewModel
                }
            }
            composerImpl.s()
            // An explicit null viewModel passed without bit 16 of defaults throws
            // NullPointerException here.
            val driversState = W.e_2.r(resolvedViewModel!!.uiState, composerImpl)
            // (dirty shr 6) and 0xe moves the onDismiss slot from bits 7-9 down to bits 1-3. For
            // example, 0x100 becomes 0x4, matching onDismiss as the first argument of d4_2.a.
            d4_2.a(
                onDismiss, null, null, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                e0.b_2.d(139654520, composerImpl, DriverListContent(resolvedSubtitle, driversState, title, onPick)),
                composerImpl, (dirty shr 6) and 0xe, 384, 4094,
            )
        }
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = DriverPickerRecompose(title, onPick, onDismiss, resolvedSubtitle, resolvedViewModel, changed, defaults, 1)
        }
    }

    /** Диалог выбора причины простоя. */
    @JvmStatic
    fun IdleReasonsSheet(
        reasons: List<*>?,
        onDismiss: (() -> Any?)?,
        onPick: ((Any?) -> Any?)?,
        composer: W.o_2,
        changed: Int,
    ) {
        val composerImpl = composer as s_2
        var selected = B.W_2.k(composerImpl, -723299792, 1624332925)
        val empty = W.n_2.a
        val policy = m0_2.e
        // The selection starts as null and the note starts as an empty string. Both are
        // remembered, so they keep their values across recompositions of the sheet.
        if (selected === empty) {
            selected = W.e_2.J(null, policy)
            composerImpl.l0(selected)
        }
        val selectedState = selected as W.l0_2
        var note = p2.c_2.l(composerImpl, false, 1624334994)
        if (note === empty) {
            note = W.e_2.J("", policy)
            composerImpl.l0(note)
        }
        val noteState = note as W.l0_2
        composerImpl.r(false)
        val confirmButton = e0.b_2.d(795744488, composerImpl, DialogContentLambda(onPick, selectedState, noteState, 5))
        val dismissButton = e0.b_2.d(255314982, composerImpl, DismissButtonContent(onDismiss, 1))
        val title = ScreenSingletons.idleReasonsTitle
        val text = e0.b_2.d(1592154371, composerImpl, IdleReasonsListContent(selectedState, noteState, reasons))
        // ((changed shr 3) and 0xe) moves the onDismiss slot from bits 4-6 to bits 1-3. For
        // example, 0x20 becomes 0x4 for the first argument of z3_2.a.
        z3_2.a(
            onDismiss, confirmButton, null, dismissButton, null, title, text, null, 0L, 0L, 0L, 0L, 0.0f, null,
            composerImpl, ((changed shr 3) and 0xe) or 0x1b0c30, 0, 16276,
        )
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = IdleReasonsRecompose(reasons, onDismiss, onPick, changed, 0)
        }
    }

    /** Входящие партии; ничего не показывает, если список пуст и загрузка не идёт. */
    @JvmStatic
    fun IncomingBatchesScreen(
        modifier: i0.o_2?,
        onAction: ((Any?) -> Any?)?,
        viewModel: IncomingBatchesViewModel?,
        composer: W.o_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as s_2
        composerImpl.d0(-1984310343)
        val modifierDefault = defaults and 1
        var resolvedModifier = modifier
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            changed or (if (composerImpl.h(modifier)) 4 else 2)
        } else {
            changed
        }
        val onActionDefault = defaults and 2
        var resolvedOnAction = onAction
        if (onActionDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.j(onAction)) 32 else 16
        }
        val viewModelDefault = defaults and 4
        var resolvedViewModel: IncomingBatchesViewModel?
        if (viewModelDefault == 4 &&
            ((if (viewModelDefault != 0) dirty or 0x80 else dirty) and 0x2db) == 146 &&
            composerImpl.F()
        ) {
            composerImpl.U()
            resolvedViewModel = viewModel
        } else {
            composerImpl.W()
            if ((changed and 1) != 0 && !composerImpl.D()) {
                composerImpl.U()
                resolvedViewModel = viewModel
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = i0.n_2.b
                }
                if (onActionDefault != 0) {
                    // A defaulted onAction is passed on as null, so IncomingBatchesContent and the
                    // restart lambda both receive null.
                    resolvedOnAction = null
                }
                if (viewModelDefault != 0) {
                    composerImpl.c0(1890788296)
                    val owner = f2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = N.g_2.o(owner, composerImpl)
                    composerImpl.c0(1729797275)
                    val extras = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else e2.a_2.b
                    val created = Z7.a_2.V(IncomingBatchesViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.r(false)
                    composerImpl.r(false)
                    resolvedViewModel = created as IncomingBatchesViewModel
                } else {
                    resolvedViewModel = viewModel
                }
            }
            composerImpl.s()
            // An explicit null viewModel without bit 4 of defaults throws NullPointerException
            // here.
            val uiState = W.e_2.r(resolvedViewModel!!.uiState, composerImpl)
            // With no batches and no load in progress, nothing is drawn. The restart lambda is
            // registered here, with 0 as its last argument, because the return skips the block at
            // 431.
            if ((uiState.value as IncomingBatchesState).batches.isEmpty() &&
                !(uiState.value as IncomingBatchesState).isLoading
            ) {
                val emptyScope = composerImpl.v()
                if (emptyScope != null) {
                    emptyScope.d = IncomingBatchesRecompose(resolvedModifier, resolvedOnAction, resolvedViewModel, changed, defaults, 0)
                }
                return
            }
            // The background is theme color c at alpha 0.3f.
            z3_2.f(
                androidx.compose.foundation.layout.d_2.d(resolvedModifier, 1.0f), null,
                z3_2.t(u_2.b((composerImpl.m(O0_2.a) as M0_2).c, 0.3f), composerImpl, 0), null, null,
                e0.b_2.d(-2147117909, composerImpl, IncomingBatchesContent(uiState, resolvedOnAction, resolvedViewModel)),
                composerImpl, 196608, 26,
            )
        }
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = IncomingBatchesRecompose(resolvedModifier, resolvedOnAction, resolvedViewModel, changed, defaults, 1)
        }
    }

    /** Полоса управления сменой с диалогами причины простоя и сообщения. */
    @JvmStatic
    fun ShiftControlBar(
        modifier: i0.o_2?,
        expanded: Boolean,
        viewModel: ShiftControlBarViewModel?,
        composer: W.o_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as s_2
        composerImpl.d0(1438689620)
        val modifierDefault = defaults and 1
        var resolvedModifier = modifier
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            changed or (if (composerImpl.h(modifier)) 4 else 2)
        } else {
            changed
        }
        val expandedDefault = defaults and 2
        var resolvedExpanded = expanded
        if (expandedDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.i(expanded)) 32 else 16
        }
        val viewModelDefault = defaults and 4
        var resolvedViewModel: ShiftControlBarViewModel?
        if (viewModelDefault == 4 &&
            ((if (viewModelDefault != 0) dirty or 0x80 else dirty) and 0x2db) == 146 &&
            composerImpl.F()
        ) {
            composerImpl.U()
            resolvedViewModel = viewModel
        } else {
            composerImpl.W()
            val barViewModel: ShiftControlBarViewModel?
            if ((changed and 1) != 0 && !composerImpl.D()) {
                composerImpl.U()
                barViewModel = viewModel
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = i0.n_2.b
                }
                if (expandedDefault != 0) {
                    // A defaulted expanded is false, and that resolved value is what reaches the
                    // restart lambda.
                    resolvedExpanded = false
                }
                if (viewModelDefault != 0) {
                    composerImpl.c0(1890788296)
                    val owner = f2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = N.g_2.o(owner, composerImpl)
                    composerImpl.c0(1729797275)
                    val extras = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else e2.a_2.b
                    val created = Z7.a_2.V(ShiftControlBarViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.r(false)
                    composerImpl.r(false)
                    barViewModel = created as ShiftControlBarViewModel
                } else {
                    barViewModel = viewModel
                }
            }
            composerImpl.s()
            // An explicit null viewModel without bit 4 of defaults throws NullPointerException
            // here.
            val uiState = W.e_2.r(barViewModel!!.uiState, composerImpl)
            val idleReasons = W.e_2.r(barViewModel.idleReasons, composerImpl)
            val details = W.e_2.r(barViewModel.details, composerImpl)
            composerImpl.b0(-1770972043)
            var rememberedFlag = composerImpl.P()
            val empty = W.n_2.a
            val policy = m0_2.e
            // showIdleReasons starts false and message starts null. Both state objects are created
            // once and survive recomposition, so the callbacks at 538 and 551 can capture them.
            if (rememberedFlag === empty) {
                rememberedFlag = W.e_2.J(false, policy)
                composerImpl.l0(rememberedFlag)
            }
            val showIdleReasons = rememberedFlag as W.l0_2
            var rememberedMessage = p2.c_2.l(composerImpl, false, -1770968099)
            if (rememberedMessage === empty) {
                rememberedMessage = W.e_2.J(null, policy)
                composerImpl.l0(rememberedMessage)
            }
            val message = rememberedMessage as W.l0_2
            composerImpl.r(false)
            P6_2.a(
                androidx.compose.foundation.layout.d_2.d(resolvedModifier, 1.0f), G.e_2.b(16),
                u_2.b((composerImpl.m(O0_2.a) as M0_2).r, 0.5f), 0L, 0.0f, 0.0f, null,
                e0.b_2.d(
                    -1845266961, composerImpl,
                    ShiftControlBarContent(uiState, resolvedExpanded, barViewModel, message, showIdleReasons, details),
                ),
                composerImpl, 12582912, 120,
            )
            // This b0 is closed by r(false) at 545 whether or not the idle-reason sheet is shown.
            // The inner b0 at 535 is closed at 541.
            composerImpl.b0(-1770768676)
            // Assigned before the dialogs, so the message dialog and the restart lambda see the
            // same view model the bar uses.
            resolvedViewModel = barViewModel
            // The sheet shows only while showIdleReasons is true. It receives reason labels, not
            // IdleReason objects.
            if (showIdleReasons.value as Boolean) {
                @Suppress("UNCHECKED_CAST")
                val labels = (idleReasons.value as List<IdleReason>).map { it.label }
                composerImpl.b0(-1770764915)
                var dismiss = composerImpl.P()
                if (dismiss === empty) {
                    // Built only on the first pass and reused afterwards. It always refers to the
                    // same showIdleReasons state.
                    dismiss = StateResetCallback(showIdleReasons, 19)
                    composerImpl.l0(dismiss)
                }
                composerImpl.r(false)
                @Suppress("UNCHECKED_CAST")
                IdleReasonsSheet(labels, dismiss as () -> Any?, B.M0_2(5, barViewModel, showIdleReasons), composerImpl, 56)
            }
            composerImpl.r(false)
            // The message dialog shows only while message holds a non-null String. The text is
            // read once per composition.
            val messageText = message.value as String?
            if (messageText != null) {
                // Opened and closed only inside the non-null branch, so the group exists only
                // while a message is present.
                composerImpl.b0(-990404466)
                var dismissMessage = composerImpl.P()
                if (dismissMessage === empty) {
                    dismissMessage = StateResetCallback(message, 20)
                    composerImpl.l0(dismissMessage)
                }
                composerImpl.r(false)
                @Suppress("UNCHECKED_CAST")
                Z4.e_2.f(
                    dismissMessage as () -> Any?, g1.n_2(3),
                    e0.b_2.d(1691569695, composerImpl, DialogContentLambda(messageText, message, resolvedViewModel, 6)),
                    composerImpl, 438, 0,
                )
            }
        }
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = ShiftControlBarRecompose(resolvedModifier, resolvedExpanded, resolvedViewModel, changed, defaults, 0)
        }
    }

    /**
     * Карточка входящей партии.
     * Статус‑бейджи: ready_to_ship, in_route, delivered; прочие статусы показываются как есть.
     */
    @JvmStatic
    fun IncomingBatchCard(
        batch: IncomingBatchDto?,
        isAccepted: Boolean,
        onAccept: (() -> Any?)?,
        onReject: (() -> Any?)?,
        onClick: (() -> Any?)?,
        composer: W.o_2,
        changed: Int,
    ) {
        val composerImpl = composer as s_2
        composerImpl.d0(326476894)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.h(batch)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.i(isAccepted)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.j(onAccept)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.j(onReject)) 2048 else 1024
        }
        val fullDirty = if ((0xe000 and changed) == 0) dirty or (if (composerImpl.j(onClick)) 16384 else 8192) else dirty
        // Five slots with no defaults: bit 0 plus the two low bits of each slot through 0xb6db,
        // and 9362 = 0x2492 required. Flags 16384 and 8192 fill the onClick slot at bits 13-15.
        if ((fullDirty and 0xb6db) == 9362 && composerImpl.F()) {
            composerImpl.U()
        } else {
            // A null batch throws NullPointerException whenever the body runs.
            val status = batch!!.status
            composerImpl.b0(1232440288)
            // Matching is exact and case-sensitive. Any other status, including a differently
            // cased known one, uses theme color s and the raw status string.
            val badge = when (status) {
                "ready_to_ship" -> p6.k_2(u_2(P_2.d(4287931320L)), "\ud83d\udce6 \u0433\u043e\u0442\u043e\u0432\u0430")
                "in_route" -> p6.k_2(u_2(P_2.d(4294688548L)), "\ud83d\ude9b \u0432 \u043f\u0443\u0442\u0438")
                "delivered" -> p6.k_2(u_2(P_2.d(4279286145L)), "\ud83d\udccd \u0434\u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0430")
                else -> p6.k_2(u_2((composerImpl.m(O0_2.a) as M0_2).s), batch.status)
            }
            // Closes the b0 group opened at 604. Keep it right after the status mapping.
            composerImpl.r(false)
            val statusColor = (badge.a as u_2).a
            val statusLabel = badge.c as String
            P6_2.a(
                androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.d(i0.n_2.b, 1.0f), false, null, onClick, 7,
                ),
                G.e_2.b(10), (composerImpl.m(O0_2.a) as M0_2).p, 0L, 0.0f, 0.0f, null,
                e0.b_2.d(
                    519509369, composerImpl,
                    IncomingBatchCardContent(statusLabel, batch, statusColor, isAccepted, onAccept, onReject),
                ),
                composerImpl, 12582912, 120,
            )
        }
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = IncomingBatchCardRecompose(batch, isAccepted, onAccept, onReject, onClick, changed, 0)
        }
    }

    /**
     * Выполняет HTTP-запрос и превращает ответ в Result:
     * при успехе — тело ответа (или Unit), иначе — исключение с кодом и текстом ошибки.
     */
    @JvmStatic
    suspend fun awaitResponseBody(
        block: suspend () -> f9.Q_2<*>,
    ): Result<Any> = try {
        val resp = block()
        val raw = resp.a
        if (raw.isSuccessful) {
            // A successful response with a null body yields Unit, so the Result never holds null.
            Result.success(resp.b ?: Unit)
        } else {
            val code = raw.code
            // The error body text is preferred over raw.message. For example, code 500 with no
            // error body and message "Server Error" gives "HTTP 500: Server Error".
            val errorText = resp.c?.string() ?: raw.message
            Result.failure(Exception("HTTP $code: $errorText"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    @JvmStatic
    fun rememberObservedFlag(interactionSource: A.k_2?, composer: W.o_2, changed: Int): W.l0_2 {
        val composerImpl = composer as s_2
        var remembered = composerImpl.P()
        val empty = W.n_2.a
        if (remembered === empty) {
            remembered = W.e_2.J(false, m0_2.e)
            composerImpl.l0(remembered)
        }
        val observed = remembered as W.l0_2
        // The effect is rebuilt when the interactionSource slot holds 4. It is also rebuilt when
        // the slot is neither 6 nor 0 and h(interactionSource) returns true. Worked values: 6 xor
        // 6 = 0, so 6 never calls h; 2 xor 6 = 4, which is not > 4, so 2 skips h as well; 4
        // matches the right-hand test directly.
        val invalid = (((changed and 0xe) xor 6) > 4 && composerImpl.h(interactionSource)) || (changed and 6) == 4
        // The flag state is created once with false. Only the effect object is replaced when
        // invalid is true.
        var effect = composerImpl.P()
        if (invalid || effect === empty) {
            effect = A.g_2(interactionSource, observed, null)
            composerImpl.l0(effect)
        }
        @Suppress("UNCHECKED_CAST")
        W.Q_2.c(effect as Function2<Any?, Any?, Any?>, composerImpl, interactionSource)
        return observed
    }

    /**
     * All four edges are inclusive. For a rect with a=0, b=0, c=10, d=10, the point (10, 10) is
     * inside and (10.01, 5) is not. A NaN coordinate always gives false.
     */
    @JvmStatic
    fun containsPoint(rect: o0.d_2, x: Float, y: Float): Boolean =
        x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y

    /**
     * Built on first read and stored in _accessTimeIcon. Later reads return that same instance
     * until the field is set back to null, which forces a rebuild. The other icon getters follow
     * the same pattern.
     */
    @JvmStatic
    val accessTimeIcon: f_2
        get() {
            _accessTimeIcon?.let { return it }
            val builder = v0.e_2("Filled.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val black = u_2.b
            val fill = Y_2(black)
            val path = N.a_2.f(11.99f, 2.0f)
            path.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.j(4.47f, 10.0f, 9.99f, 10.0f)
            path.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            path.i(17.52f, 2.0f, 11.99f, 2.0f)
            path.a()
            path.h(12.0f, 20.0f)
            path.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            path.j(3.58f, -8.0f, 8.0f, -8.0f)
            path.j(8.0f, 3.58f, 8.0f, 8.0f)
            path.j(-3.58f, 8.0f, -8.0f, 8.0f)
            path.a()
            v0.e_2.a(builder, path.a, 0, fill)
            val handsFill = Y_2(black)
            val nodes = arrayListOf(
                v0.n_2(12.5f, 7.0f),
                v0.l_2(11.0f),
                v0.z_2(6.0f),
                v0.u_2(5.25f, 3.15f),
                v0.u_2(0.75f, -1.23f),
                v0.u_2(-4.5f, -2.67f),
                v0.j_2.c,
            )
            v0.e_2.a(builder, nodes, 0, handsFill)
            val icon = builder.b()
            _accessTimeIcon = icon
            return icon
        }

    @JvmStatic
    val arrowDropDownIcon: f_2
        get() {
            _arrowDropDownIcon?.let { return it }
            val builder = v0.e_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val nodes = arrayListOf(
                v0.n_2(7.0f, 10.0f),
                v0.u_2(5.0f, 5.0f),
                v0.u_2(5.0f, -5.0f),
                v0.j_2.c,
            )
            v0.e_2.a(builder, nodes, 0, fill)
            val icon = builder.b()
            _arrowDropDownIcon = icon
            return icon
        }

    @JvmStatic
    val attachFileIcon: f_2
        get() {
            _attachFileIcon?.let { return it }
            val builder = v0.e_2("Filled.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val path = i1_2(3)
            path.h(16.5f, 6.0f)
            path.l(11.5f)
            path.c(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f)
            path.j(-4.0f, -1.79f, -4.0f, -4.0f)
            path.k(5.0f)
            path.c(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
            path.j(2.5f, 1.12f, 2.5f, 2.5f)
            path.l(10.5f)
            path.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.j(-1.0f, -0.45f, -1.0f, -1.0f)
            path.k(6.0f)
            path.d(10.0f)
            path.l(9.5f)
            path.c(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
            path.j(2.5f, -1.12f, 2.5f, -2.5f)
            path.k(5.0f)
            path.c(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
            path.i(7.0f, 2.79f, 7.0f, 5.0f)
            path.l(12.5f)
            path.c(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f)
            path.j(5.5f, -2.46f, 5.5f, -5.5f)
            path.k(6.0f)
            path.e(-1.5f)
            path.a()
            v0.e_2.a(builder, path.a, 0, fill)
            val icon = builder.b()
            _attachFileIcon = icon
            return icon
        }

    @JvmStatic
    val buildIcon: f_2
        get() {
            _buildIcon?.let { return it }
            val builder = v0.e_2("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val path = i1_2(3)
            path.h(22.7f, 19.0f)
            path.g(-9.1f, -9.1f)
            path.c(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f)
            path.c(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f)
            path.f(9.0f, 6.0f)
            path.f(6.0f, 9.0f)
            path.f(1.6f, 4.7f)
            path.b(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f)
            path.c(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f)
            path.g(9.1f, 9.1f)
            path.c(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f)
            path.g(2.3f, -2.3f)
            path.c(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f)
            path.a()
            v0.e_2.a(builder, path.a, 0, fill)
            val icon = builder.b()
            _buildIcon = icon
            return icon
        }

    @JvmStatic
    val cancelIcon: f_2
        get() {
            _cancelIcon?.let { return it }
            val builder = v0.e_2("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val path = N.a_2.f(12.0f, 2.0f)
            path.b(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
            path.j(4.47f, 10.0f, 10.0f, 10.0f)
            path.j(10.0f, -4.47f, 10.0f, -10.0f)
            path.i(17.53f, 2.0f, 12.0f, 2.0f)
            B.W_2.t(path, 17.0f, 15.59f, 15.59f, 17.0f)
            path.f(12.0f, 13.41f)
            path.f(8.41f, 17.0f)
            path.f(7.0f, 15.59f)
            path.f(10.59f, 12.0f)
            path.f(7.0f, 8.41f)
            path.f(8.41f, 7.0f)
            path.f(12.0f, 10.59f)
            path.f(15.59f, 7.0f)
            path.f(17.0f, 8.41f)
            B.W_2.z(path, 13.41f, 12.0f, 17.0f, 15.59f)
            v0.e_2.a(builder, path.a, 0, fill)
            val icon = builder.b()
            _cancelIcon = icon
            return icon
        }

    @JvmStatic
    val checklistIcon: f_2
        get() {
            _checklistIcon?.let { return it }
            val builder = v0.e_2("Filled.Checklist", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val path = i1_2(3)
            path.h(22.0f, 7.0f)
            path.e(-9.0f)
            path.l(2.0f)
            path.e(9.0f)
            path.k(7.0f)
            path.a()
            path.h(22.0f, 15.0f)
            path.e(-9.0f)
            path.l(2.0f)
            path.e(9.0f)
            path.k(15.0f)
            path.a()
            path.h(5.54f, 11.0f)
            path.f(2.0f, 7.46f)
            path.g(1.41f, -1.41f)
            path.g(2.12f, 2.12f)
            path.g(4.24f, -4.24f)
            N.a_2.B(path, 1.41f, 1.41f, 5.54f, 11.0f)
            path.h(5.54f, 19.0f)
            path.f(2.0f, 15.46f)
            path.g(1.41f, -1.41f)
            path.g(2.12f, 2.12f)
            path.g(4.24f, -4.24f)
            N.a_2.B(path, 1.41f, 1.41f, 5.54f, 19.0f)
            v0.e_2.a(builder, path.a, 0, fill)
            val icon = builder.b()
            _checklistIcon = icon
            return icon
        }

    @JvmStatic
    val creditCardIcon: f_2
        get() {
            _creditCardIcon?.let { return it }
            val builder = v0.e_2("Filled.CreditCard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val path = B.W_2.g(20.0f, 4.0f, 4.0f, 4.0f)
            path.c(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
            path.f(2.0f, 18.0f)
            path.c(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.e(16.0f)
            path.c(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
            path.f(22.0f, 6.0f)
            path.c(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
            B.W_2.t(path, 20.0f, 18.0f, 4.0f, 18.0f)
            path.l(-6.0f)
            path.e(16.0f)
            path.l(6.0f)
            path.a()
            path.h(20.0f, 8.0f)
            path.f(4.0f, 8.0f)
            B.W_2.y(path, 4.0f, 6.0f, 16.0f, 2.0f)
            v0.e_2.a(builder, path.a, 0, fill)
            val icon = builder.b()
            _creditCardIcon = icon
            return icon
        }

    @JvmStatic
    val emailIcon: f_2
        get() {
            _emailIcon?.let { return it }
            val builder = v0.e_2("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val path = B.W_2.g(20.0f, 4.0f, 4.0f, 4.0f)
            path.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.f(2.0f, 18.0f)
            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.e(16.0f)
            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.f(22.0f, 6.0f)
            path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.a()
            path.h(20.0f, 8.0f)
            path.g(-8.0f, 5.0f)
            path.g(-8.0f, -5.0f)
            path.f(4.0f, 6.0f)
            path.g(8.0f, 5.0f)
            path.g(8.0f, -5.0f)
            path.l(2.0f)
            path.a()
            v0.e_2.a(builder, path.a, 0, fill)
            val icon = builder.b()
            _emailIcon = icon
            return icon
        }

    @JvmStatic
    val expandMoreIcon: f_2
        get() {
            _expandMoreIcon?.let { return it }
            val builder = v0.e_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(u_2.b)
            val nodes = arrayListOf(
                v0.n_2(16.59f, 8.59f),
                v0.m_2(12.0f, 13.17f),
                v0.m_2(7.41f, 8.59f),
                v0.m_2(6.0f, 10.0f),
                v0.u_2(6.0f, 6.0f),
                v0.u_2(6.0f, -6.0f),
                v0.j_2.c,
            )
            v0.e_2.a(builder, nodes, 0, fill)
            val icon = builder.b()
            _expandMoreIcon = icon
            return icon
        }

    @JvmStatic
    fun qteslaParameterName(securityCategory: Int): String {
        // Only categories 5 and 6 are accepted. 5 maps to "qTESLA-p-I", 6 to "qTESLA-p-III", and
        // any other value throws IllegalArgumentException with the category in the message.
        if (securityCategory != 5) {
            if (securityCategory != 6) {
                throw IllegalArgumentException(androidx.media3.common.b_2.j("unknown security category: ", securityCategory))
            }
            return "qTESLA-p-III"
        }
        return "qTESLA-p-I"
    }

    @JvmStatic
    val sendIcon: f_2
        get() {
            _sendIcon?.let { return it }
            // This is the only builder here that passes true as the eighth argument; the others
            // pass false.
            val builder = v0.e_2("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = Y_2(u_2.b)
            val nodes = arrayListOf(
                v0.n_2(2.01f, 21.0f),
                v0.m_2(23.0f, 12.0f),
                v0.m_2(2.01f, 3.0f),
                v0.m_2(2.0f, 10.0f),
                v0.u_2(15.0f, 2.0f),
                v0.u_2(-15.0f, 2.0f),
                v0.j_2.c,
            )
            v0.e_2.a(builder, nodes, 0, fill)
            val icon = builder.b()
            _sendIcon = icon
            return icon
        }

    /** Стартовый маршрут для роли пользователя. */
    @JvmStatic
    fun routeForRole(role: String?): String = when (role?.lowercase()) {
        "logistician" -> "logistician/home"
        "supplier" -> "factory/supplier_main"
        "driver" -> "driver/home"
        "worker" -> "factory/worker_main"
        "production_chief" -> "factory/chief_main"
        "foreman" -> "foreman_main"
        "curator" -> "curator_main"
        "senior_worker" -> "factory/senior_worker_main"
        "engineer" -> "factory/engineer_main"
        "coordinator" -> "coordinator_main"
        else -> "main"
    }

    /** Делегат хранилища с областью на IO-диспетчере и SupervisorJob. */
    @JvmStatic
    fun createDataStoreDelegate(name: String): E1.b_2 {
        val migrations = E1.a_2.a
        val io = N6.W_2.b
        val job = N6.L_2.b()
        val scope = N6.J_2.a(t6.h_2.c(io, job))
        return E1.b_2(name, migrations, scope)
    }

    // region Rounding utilities -----------------------------------------------------------------

    @JvmStatic
    fun roundToInt(value: Double): Int {
        // NaN is rejected before clamping, so it never reaches Math.round.
        if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return when {
            // Out-of-range values, including infinities, clamp to Int bounds. Inside the range,
            // halves round up: 2.5 gives 3 and -2.5 gives -2.
            value > 2.147483647E9 -> Int.MAX_VALUE
            value < -2.147483648E9 -> Int.MIN_VALUE
            else -> Math.round(value).toInt()
        }
    }

    @JvmStatic
    fun roundToInt(value: Float): Int {
        // Math.round(Float) already saturates at Int bounds, so no explicit clamp is needed. For
        // example, Float.POSITIVE_INFINITY gives Int.MAX_VALUE.
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    @JvmStatic
    fun roundToLong(value: Double): Long {
        // Math.round(Double) saturates at Long bounds, and halves round up, so -0.5 gives 0.
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    // endregion
}
