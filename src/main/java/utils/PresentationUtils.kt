package utils

//PENDING import M2.v_2
//PENDING import Q.M0_2
//PENDING import Q.O0_2
//PENDING import Q.P6_2
//PENDING import Q.d4_2
//PENDING import Q.z3_2
//PENDING import W.i1_2
//PENDING import W.m0_2
//PENDING import W.s_2
import android.content.Context
import android.util.Log
//PENDING import androidx.work.D_2
//PENDING import buttons.DismissButtonContent
//PENDING import callbacks.StateResetCallback
//PENDING import com.talvitor.work.data.models.IdleReason
//PENDING import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.data.workers.PhotoReminderWorker
//PENDING import com.talvitor.work.presentation.components.IncomingBatchesViewModel
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
//PENDING import com.talvitor.work.presentation.components.pickers.DriverPickerViewModel
//PENDING import dialogs.DialogContentLambda
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
//PENDING import p0.P_2
//PENDING import p0.Y_2
//PENDING import p0.u_2
//PENDING import pickers.DriverListContent
//PENDING import screens.DriverPickerRecompose
//PENDING import screens.IdleReasonsListContent
//PENDING import screens.IdleReasonsRecompose
//PENDING import screens.IncomingBatchCardContent
//PENDING import screens.IncomingBatchCardRecompose
//PENDING import screens.IncomingBatchesContent
//PENDING import screens.IncomingBatchesRecompose
//PENDING import screens.IncomingBatchesState
//PENDING import screens.ScreenSingletons
//PENDING import app.ui.buttons.ShiftControlBarContent
//PENDING import screens.ShiftControlBarRecompose
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.geometry.Rect
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Response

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
    @JvmField
    var unusedIconCacheB: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconBeforeSend: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _sendIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _accessTimeIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconAfterAccessTime: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _arrowDropDownIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _attachFileIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _buildIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _cancelIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _checklistIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconAfterChecklist: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _creditCardIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _iconAfterCreditCard: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _emailIcon: ImageVector? = null

    @Suppress("ObjectPropertyName")
    @JvmField
    var _expandMoreIcon: ImageVector? = null

    /** Планирует периодическое напоминание о фото (каждые 3 часа). */
    @JvmStatic
    fun schedulePhotoReminder(context: Context) {
        // The constraint values are passed in directly rather than built from named settings.
        val constraints = androidx.work.Constraints(androidx.work.NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet())
        // inWholeHours truncates. A 3-hour interval gives 3, but 90.minutes would give 1.
        val builder = androidx.work.PeriodicWorkRequest.Builder(
            PhotoReminderWorker::class.java,
            PHOTO_REMINDER_INTERVAL.inWholeHours, TimeUnit.HOURS,
            30L, TimeUnit.MINUTES,
        )
        builder.setConstraints(constraints)
        val request = builder.setInitialDelay(PHOTO_REMINDER_INTERVAL.inWholeHours, TimeUnit.HOURS).build()
        // Every call uses the same PHOTO_REMINDER_WORK_NAME, so repeated calls address one named
        // entry rather than adding new ones.
        androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            PHOTO_REMINDER_WORK_NAME,
            androidx.work.ExistingPeriodicWorkPolicy.UPDATE,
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

//PENDING     @JvmStatic
//PENDING     fun boxWithConstraints(
//PENDING         modifier: i0.o_2?,
//PENDING         contentAlignment: i0.c_2?,
//PENDING         propagateMinConstraints: Boolean,
//PENDING         content: ((Any?, Any?, Any?) -> Any?)?,
//PENDING         composer: W.o_2,
//PENDING         changed: Int,
//PENDING         defaults: Int,
//PENDING     ) {
//PENDING         val composerImpl = composer as s_2
//PENDING         composerImpl.d0(1781813501)
//PENDING         val modifierDefault = defaults and 1
//PENDING         var resolvedModifier = modifier
//PENDING         var dirty = if (modifierDefault != 0) {
//PENDING             changed or 6
//PENDING         } else if ((changed and 6) == 0) {
//PENDING             (if (composerImpl.h(modifier)) 4 else 2) or changed
//PENDING         } else {
//PENDING             changed
//PENDING         }
//PENDING         val alignmentDefault = defaults and 2
//PENDING         var resolvedAlignment = contentAlignment
//PENDING         if (alignmentDefault != 0) {
//PENDING             dirty = dirty or 0x30
//PENDING         } else if ((changed and 0x30) == 0) {
//PENDING             dirty = dirty or if (composerImpl.h(contentAlignment)) 32 else 16
//PENDING         }
//PENDING         val propagateDefault = defaults and 4
//PENDING         var propagate = propagateMinConstraints
//PENDING         if (propagateDefault != 0) {
//PENDING             dirty = dirty or 0x180
//PENDING         } else if ((changed and 0x180) == 0) {
//PENDING             dirty = dirty or if (composerImpl.i(propagateMinConstraints)) 256 else 128
//PENDING         }
//PENDING         if ((defaults and 8) != 0) {
//PENDING             dirty = dirty or 0xc00
//PENDING         } else if ((changed and 0xc00) == 0) {
//PENDING             dirty = dirty or if (composerImpl.j(content)) 2048 else 1024
//PENDING         }
//PENDING         // Each parameter owns a three-bit slot above bit 0: modifier in bits 1-3, alignment in
//PENDING         // bits 4-6, propagate in bits 7-9 and content in bits 10-12. A slot gets 2, 16, 128 or
//PENDING         // 1024 when h, i or j returns false, gets 4, 32, 256 or 2048 when it returns true, and
//PENDING         // gets 6, 0x30, 0x180 or 0xc00 when the argument is defaulted. The mask 0x493 keeps bit 0
//PENDING         // and the low bit of each slot (bits 1, 4, 7 and 10). 1170 is 0x492, so all four low bits
//PENDING         // must be set and bit 0 clear. A slot holding 4 always blocks the bypass, and F() must
//PENDING         // also return true.
//PENDING         if ((dirty and 0x493) == 1170 && composerImpl.F()) {
//PENDING             composerImpl.U()
//PENDING         } else {
//PENDING             // Defaults are resolved only on this path. On the bypass path the raw, possibly null,
//PENDING             // arguments are what reach the restart lambda at 219.
//PENDING             if (modifierDefault != 0) {
//PENDING                 resolvedModifier = i0.n_2.b
//PENDING             }
//PENDING             if (alignmentDefault != 0) {
//PENDING                 resolvedAlignment = i0.b_2.a
//PENDING             }
//PENDING             if (propagateDefault != 0) {
//PENDING                 propagate = false
//PENDING             }
//PENDING             val measurePolicy = B.t_2.e(resolvedAlignment, propagate)
//PENDING             // 0x1c00 is the content slot, and 2048 there is the value written when j(content)
//PENDING             // returned true. The remembered object is rebuilt then, when h(measurePolicy) returns
//PENDING             // true, or when P() yields the W.n_2.a sentinel on the first pass.
//PENDING             val invalid = ((dirty and 0x1c00) == 2048) or composerImpl.h(measurePolicy)
//PENDING             var remembered = composerImpl.P()
//PENDING             if (invalid || remembered === W.n_2.a) {
//PENDING                 remembered = B.y_2(measurePolicy, content, 1)
//PENDING                 composerImpl.l0(remembered)
//PENDING             }
//PENDING             @Suppress("UNCHECKED_CAST")
//PENDING             F0.j0_2.c(resolvedModifier, remembered as Function2<Any?, Any?, Any?>, composerImpl, dirty and 0xe, 0)
//PENDING         }
//PENDING         val scope = composerImpl.v()
//PENDING         if (scope != null) {
//PENDING             // The restart lambda receives the caller's original changed and defaults, not dirty,
//PENDING             // together with the resolved values.
//PENDING             scope.d = B.z_2(changed, defaults, 0, resolvedModifier, resolvedAlignment, content, propagate)
//PENDING         }
//PENDING     }

    /** Диалог выбора водителя; список водителей берётся из ViewModel. */
//PENDING     @JvmStatic
//PENDING     fun DriverPickerDialog(
//PENDING         title: String?,
//PENDING         onPick: (Any?) -> Any?,
//PENDING         onDismiss: () -> Any?,
//PENDING         subtitle: String?,
//PENDING         viewModel: DriverPickerViewModel?,
//PENDING         composer: W.o_2,
//PENDING         changed: Int,
//PENDING         defaults: Int,
//PENDING     ) {
//PENDING         val composerImpl = composer as s_2
//PENDING         composerImpl.d0(301649627)
//PENDING         var dirty = if ((defaults and 1) != 0) {
//PENDING             changed or 6
//PENDING         } else if ((changed and 0xe) == 0) {
//PENDING             (if (composerImpl.h(title)) 4 else 2) or changed
//PENDING         } else {
//PENDING             changed
//PENDING         }
//PENDING         if ((defaults and 2) != 0) {
//PENDING             dirty = dirty or 0x30
//PENDING         } else if ((changed and 0x70) == 0) {
//PENDING             dirty = dirty or if (composerImpl.j(onPick)) 32 else 16
//PENDING         }
//PENDING         if ((defaults and 4) != 0) {
//PENDING             dirty = dirty or 0x180
//PENDING         } else if ((changed and 0x380) == 0) {
//PENDING             dirty = dirty or if (composerImpl.j(onDismiss)) 256 else 128
//PENDING         }
//PENDING         val subtitleDefault = defaults and 8
//PENDING         var resolvedSubtitle = subtitle
//PENDING         if (subtitleDefault != 0) {
//PENDING             dirty = dirty or 0xc00
//PENDING         } else if ((changed and 0x1c00) == 0) {
//PENDING             dirty = dirty or if (composerImpl.h(subtitle)) 2048 else 1024
//PENDING         }
//PENDING         val viewModelDefault = defaults and 0x10
//PENDING         if (viewModelDefault != 0) {
//PENDING             dirty = dirty or 0x2000
//PENDING         }
//PENDING         var resolvedViewModel: DriverPickerViewModel?
//PENDING         if (viewModelDefault == 16 && (0xb6db and dirty) == 9362 && composerImpl.F()) {
//PENDING             composerImpl.U()
//PENDING             resolvedViewModel = viewModel
//PENDING         } else {
//PENDING             composerImpl.W()
//PENDING             if ((changed and 1) != 0 && !composerImpl.D()) {
//PENDING                 composerImpl.U()
//PENDING                 if (viewModelDefault != 0) {
//PENDING                     // This clears the viewModel slot (bits 13-15), so dirty no longer carries the
//PENDING                     // 0x2000 set at 263.
//PENDING                     dirty = dirty and 0xe000.inv()
//PENDING                 }
//PENDING                 resolvedViewModel = viewModel
//PENDING             } else {
//PENDING                 if (subtitleDefault != 0) {
//PENDING                     // Applied only when bit 8 of defaults is set and this is not the path at 271.
//PENDING                     // The literal then also reaches the restart lambda at 307, while defaults
//PENDING                     // still carries bit 8.
//PENDING                     resolvedSubtitle = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044f"
//PENDING                 }
//PENDING                 if (viewModelDefault != 0) {
//PENDING                     composerImpl.c0(1890788296)
//PENDING                     // Throws IllegalStateException when f2.b_2.a returns null. The lookup runs
//PENDING                     // only for a defaulted viewModel.
//PENDING                     val owner = f2.b_2.a(composerImpl)
//PENDING                         ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
//PENDING                     val factory = N.g_2.o(owner, composerImpl)
//PENDING                     composerImpl.c0(1729797275)
//PENDING                     // Owners that are not androidx.lifecycle.l_2 fall back to e2.a_2.b for
//PENDING                     // creation extras.
//PENDING                     val extras = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else e2.a_2.b
//PENDING                     val created = Z7.a_2.V(DriverPickerViewModel::class.java, owner, factory, extras, composerImpl)
//PENDING                     // These two r(false) calls close the c0 groups opened at 282 and 286. Keep
//PENDING                     // them paired if either block changes.
//PENDING                     composerImpl.r(false)
//PENDING                     composerImpl.r(false)
//PENDING                     resolvedViewModel = created as DriverPickerViewModel
//PENDING                     dirty = dirty and 0xe000.inv()
//PENDING                 } else {
//PENDING                     resolvedViewModel = viewModel
//PENDING                 }
//PENDING             }
//PENDING             composerImpl.s()
//PENDING             // An explicit null viewModel passed without bit 16 of defaults throws
//PENDING             // NullPointerException here.
//PENDING             val driversState = W.e_2.r(resolvedViewModel!!.uiState, composerImpl)
//PENDING             // (dirty shr 6) and 0xe moves the onDismiss slot from bits 7-9 down to bits 1-3. For
//PENDING             // example, 0x100 becomes 0x4, matching onDismiss as the first argument of d4_2.a.
//PENDING             d4_2.a(
//PENDING                 onDismiss, null, null, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
//PENDING                 e0.b_2.d(139654520, composerImpl, DriverListContent(resolvedSubtitle, driversState, title, onPick)),
//PENDING                 composerImpl, (dirty shr 6) and 0xe, 384, 4094,
//PENDING             )
//PENDING         }
//PENDING         val scope = composerImpl.v()
//PENDING         if (scope != null) {
//PENDING             scope.d = DriverPickerRecompose(title, onPick, onDismiss, resolvedSubtitle, resolvedViewModel, changed, defaults, 1)
//PENDING         }
//PENDING     }

    /** Диалог выбора причины простоя. */
//PENDING     @JvmStatic
//PENDING     fun IdleReasonsSheet(
//PENDING         reasons: List<*>?,
//PENDING         onDismiss: (() -> Any?)?,
//PENDING         onPick: ((Any?) -> Any?)?,
//PENDING         composer: W.o_2,
//PENDING         changed: Int,
//PENDING     ) {
//PENDING         val composerImpl = composer as s_2
//PENDING         var selected = B.W_2.k(composerImpl, -723299792, 1624332925)
//PENDING         val empty = W.n_2.a
//PENDING         val policy = m0_2.e
//PENDING         // The selection starts as null and the note starts as an empty string. Both are
//PENDING         // remembered, so they keep their values across recompositions of the sheet.
//PENDING         if (selected === empty) {
//PENDING             selected = W.e_2.J(null, policy)
//PENDING             composerImpl.l0(selected)
//PENDING         }
//PENDING         val selectedState = selected as W.l0_2
//PENDING         var note = p2.c_2.l(composerImpl, false, 1624334994)
//PENDING         if (note === empty) {
//PENDING             note = W.e_2.J("", policy)
//PENDING             composerImpl.l0(note)
//PENDING         }
//PENDING         val noteState = note as W.l0_2
//PENDING         composerImpl.r(false)
//PENDING         val confirmButton = e0.b_2.d(795744488, composerImpl, DialogContentLambda(onPick, selectedState, noteState, 5))
//PENDING         val dismissButton = e0.b_2.d(255314982, composerImpl, DismissButtonContent(onDismiss, 1))
//PENDING         val title = ScreenSingletons.idleReasonsTitle
//PENDING         val text = e0.b_2.d(1592154371, composerImpl, IdleReasonsListContent(selectedState, noteState, reasons))
//PENDING         // ((changed shr 3) and 0xe) moves the onDismiss slot from bits 4-6 to bits 1-3. For
//PENDING         // example, 0x20 becomes 0x4 for the first argument of z3_2.a.
//PENDING         z3_2.a(
//PENDING             onDismiss, confirmButton, null, dismissButton, null, title, text, null, 0L, 0L, 0L, 0L, 0.0f, null,
//PENDING             composerImpl, ((changed shr 3) and 0xe) or 0x1b0c30, 0, 16276,
//PENDING         )
//PENDING         val scope = composerImpl.v()
//PENDING         if (scope != null) {
//PENDING             scope.d = IdleReasonsRecompose(reasons, onDismiss, onPick, changed, 0)
//PENDING         }
//PENDING     }

    /** Входящие партии; ничего не показывает, если список пуст и загрузка не идёт. */
//PENDING     @JvmStatic
//PENDING     fun IncomingBatchesScreen(
//PENDING         modifier: i0.o_2?,
//PENDING         onAction: ((Any?) -> Any?)?,
//PENDING         viewModel: IncomingBatchesViewModel?,
//PENDING         composer: W.o_2,
//PENDING         changed: Int,
//PENDING         defaults: Int,
//PENDING     ) {
//PENDING         val composerImpl = composer as s_2
//PENDING         composerImpl.d0(-1984310343)
//PENDING         val modifierDefault = defaults and 1
//PENDING         var resolvedModifier = modifier
//PENDING         var dirty = if (modifierDefault != 0) {
//PENDING             changed or 6
//PENDING         } else if ((changed and 0xe) == 0) {
//PENDING             changed or (if (composerImpl.h(modifier)) 4 else 2)
//PENDING         } else {
//PENDING             changed
//PENDING         }
//PENDING         val onActionDefault = defaults and 2
//PENDING         var resolvedOnAction = onAction
//PENDING         if (onActionDefault != 0) {
//PENDING             dirty = dirty or 0x30
//PENDING         } else if ((changed and 0x70) == 0) {
//PENDING             dirty = dirty or if (composerImpl.j(onAction)) 32 else 16
//PENDING         }
//PENDING         val viewModelDefault = defaults and 4
//PENDING         var resolvedViewModel: IncomingBatchesViewModel?
//PENDING         if (viewModelDefault == 4 &&
//PENDING             ((if (viewModelDefault != 0) dirty or 0x80 else dirty) and 0x2db) == 146 &&
//PENDING             composerImpl.F()
//PENDING         ) {
//PENDING             composerImpl.U()
//PENDING             resolvedViewModel = viewModel
//PENDING         } else {
//PENDING             composerImpl.W()
//PENDING             if ((changed and 1) != 0 && !composerImpl.D()) {
//PENDING                 composerImpl.U()
//PENDING                 resolvedViewModel = viewModel
//PENDING             } else {
//PENDING                 if (modifierDefault != 0) {
//PENDING                     resolvedModifier = i0.n_2.b
//PENDING                 }
//PENDING                 if (onActionDefault != 0) {
//PENDING                     // A defaulted onAction is passed on as null, so IncomingBatchesContent and the
//PENDING                     // restart lambda both receive null.
//PENDING                     resolvedOnAction = null
//PENDING                 }
//PENDING                 if (viewModelDefault != 0) {
//PENDING                     composerImpl.c0(1890788296)
//PENDING                     val owner = f2.b_2.a(composerImpl)
//PENDING                         ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
//PENDING                     val factory = N.g_2.o(owner, composerImpl)
//PENDING                     composerImpl.c0(1729797275)
//PENDING                     val extras = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else e2.a_2.b
//PENDING                     val created = Z7.a_2.V(IncomingBatchesViewModel::class.java, owner, factory, extras, composerImpl)
//PENDING                     composerImpl.r(false)
//PENDING                     composerImpl.r(false)
//PENDING                     resolvedViewModel = created as IncomingBatchesViewModel
//PENDING                 } else {
//PENDING                     resolvedViewModel = viewModel
//PENDING                 }
//PENDING             }
//PENDING             composerImpl.s()
//PENDING             // An explicit null viewModel without bit 4 of defaults throws NullPointerException
//PENDING             // here.
//PENDING             val uiState = W.e_2.r(resolvedViewModel!!.uiState, composerImpl)
//PENDING             // With no batches and no load in progress, nothing is drawn. The restart lambda is
//PENDING             // registered here, with 0 as its last argument, because the return skips the block at
//PENDING             // 431.
//PENDING             if ((uiState.value as IncomingBatchesState).batches.isEmpty() &&
//PENDING                 !(uiState.value as IncomingBatchesState).isLoading
//PENDING             ) {
//PENDING                 val emptyScope = composerImpl.v()
//PENDING                 if (emptyScope != null) {
//PENDING                     emptyScope.d = IncomingBatchesRecompose(resolvedModifier, resolvedOnAction, resolvedViewModel, changed, defaults, 0)
//PENDING                 }
//PENDING                 return
//PENDING             }
//PENDING             // The background is theme color c at alpha 0.3f.
//PENDING             z3_2.f(
//PENDING                 androidx.compose.foundation.layout.d_2.d(resolvedModifier, 1.0f), null,
//PENDING                 z3_2.t(u_2.b((composerImpl.m(O0_2.a) as M0_2).c, 0.3f), composerImpl, 0), null, null,
//PENDING                 e0.b_2.d(-2147117909, composerImpl, IncomingBatchesContent(uiState, resolvedOnAction, resolvedViewModel)),
//PENDING                 composerImpl, 196608, 26,
//PENDING             )
//PENDING         }
//PENDING         val scope = composerImpl.v()
//PENDING         if (scope != null) {
//PENDING             scope.d = IncomingBatchesRecompose(resolvedModifier, resolvedOnAction, resolvedViewModel, changed, defaults, 1)
//PENDING         }
//PENDING     }

    /** Полоса управления сменой с диалогами причины простоя и сообщения. */
//PENDING     @JvmStatic
//PENDING     fun ShiftControlBar(
//PENDING         modifier: i0.o_2?,
//PENDING         expanded: Boolean,
//PENDING         viewModel: ShiftControlBarViewModel?,
//PENDING         composer: W.o_2,
//PENDING         changed: Int,
//PENDING         defaults: Int,
//PENDING     ) {
//PENDING         val composerImpl = composer as s_2
//PENDING         composerImpl.d0(1438689620)
//PENDING         val modifierDefault = defaults and 1
//PENDING         var resolvedModifier = modifier
//PENDING         var dirty = if (modifierDefault != 0) {
//PENDING             changed or 6
//PENDING         } else if ((changed and 0xe) == 0) {
//PENDING             changed or (if (composerImpl.h(modifier)) 4 else 2)
//PENDING         } else {
//PENDING             changed
//PENDING         }
//PENDING         val expandedDefault = defaults and 2
//PENDING         var resolvedExpanded = expanded
//PENDING         if (expandedDefault != 0) {
//PENDING             dirty = dirty or 0x30
//PENDING         } else if ((changed and 0x70) == 0) {
//PENDING             dirty = dirty or if (composerImpl.i(expanded)) 32 else 16
//PENDING         }
//PENDING         val viewModelDefault = defaults and 4
//PENDING         var resolvedViewModel: ShiftControlBarViewModel?
//PENDING         if (viewModelDefault == 4 &&
//PENDING             ((if (viewModelDefault != 0) dirty or 0x80 else dirty) and 0x2db) == 146 &&
//PENDING             composerImpl.F()
//PENDING         ) {
//PENDING             composerImpl.U()
//PENDING             resolvedViewModel = viewModel
//PENDING         } else {
//PENDING             composerImpl.W()
//PENDING             val barViewModel: ShiftControlBarViewModel?
//PENDING             if ((changed and 1) != 0 && !composerImpl.D()) {
//PENDING                 composerImpl.U()
//PENDING                 barViewModel = viewModel
//PENDING             } else {
//PENDING                 if (modifierDefault != 0) {
//PENDING                     resolvedModifier = i0.n_2.b
//PENDING                 }
//PENDING                 if (expandedDefault != 0) {
//PENDING                     // A defaulted expanded is false, and that resolved value is what reaches the
//PENDING                     // restart lambda.
//PENDING                     resolvedExpanded = false
//PENDING                 }
//PENDING                 if (viewModelDefault != 0) {
//PENDING                     composerImpl.c0(1890788296)
//PENDING                     val owner = f2.b_2.a(composerImpl)
//PENDING                         ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
//PENDING                     val factory = N.g_2.o(owner, composerImpl)
//PENDING                     composerImpl.c0(1729797275)
//PENDING                     val extras = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else e2.a_2.b
//PENDING                     val created = Z7.a_2.V(ShiftControlBarViewModel::class.java, owner, factory, extras, composerImpl)
//PENDING                     composerImpl.r(false)
//PENDING                     composerImpl.r(false)
//PENDING                     barViewModel = created as ShiftControlBarViewModel
//PENDING                 } else {
//PENDING                     barViewModel = viewModel
//PENDING                 }
//PENDING             }
//PENDING             composerImpl.s()
//PENDING             // An explicit null viewModel without bit 4 of defaults throws NullPointerException
//PENDING             // here.
//PENDING             val uiState = W.e_2.r(barViewModel!!.uiState, composerImpl)
//PENDING             val idleReasons = W.e_2.r(barViewModel.idleReasons, composerImpl)
//PENDING             val details = W.e_2.r(barViewModel.details, composerImpl)
//PENDING             composerImpl.b0(-1770972043)
//PENDING             var rememberedFlag = composerImpl.P()
//PENDING             val empty = W.n_2.a
//PENDING             val policy = m0_2.e
//PENDING             // showIdleReasons starts false and message starts null. Both state objects are created
//PENDING             // once and survive recomposition, so the callbacks at 538 and 551 can capture them.
//PENDING             if (rememberedFlag === empty) {
//PENDING                 rememberedFlag = W.e_2.J(false, policy)
//PENDING                 composerImpl.l0(rememberedFlag)
//PENDING             }
//PENDING             val showIdleReasons = rememberedFlag as W.l0_2
//PENDING             var rememberedMessage = p2.c_2.l(composerImpl, false, -1770968099)
//PENDING             if (rememberedMessage === empty) {
//PENDING                 rememberedMessage = W.e_2.J(null, policy)
//PENDING                 composerImpl.l0(rememberedMessage)
//PENDING             }
//PENDING             val message = rememberedMessage as W.l0_2
//PENDING             composerImpl.r(false)
//PENDING             P6_2.a(
//PENDING                 androidx.compose.foundation.layout.d_2.d(resolvedModifier, 1.0f), G.e_2.b(16),
//PENDING                 u_2.b((composerImpl.m(O0_2.a) as M0_2).r, 0.5f), 0L, 0.0f, 0.0f, null,
//PENDING                 e0.b_2.d(
//PENDING                     -1845266961, composerImpl,
//PENDING                     ShiftControlBarContent(uiState, resolvedExpanded, barViewModel, message, showIdleReasons, details),
//PENDING                 ),
//PENDING                 composerImpl, 12582912, 120,
//PENDING             )
//PENDING             // This b0 is closed by r(false) at 545 whether or not the idle-reason sheet is shown.
//PENDING             // The inner b0 at 535 is closed at 541.
//PENDING             composerImpl.b0(-1770768676)
//PENDING             // Assigned before the dialogs, so the message dialog and the restart lambda see the
//PENDING             // same view model the bar uses.
//PENDING             resolvedViewModel = barViewModel
//PENDING             // The sheet shows only while showIdleReasons is true. It receives reason labels, not
//PENDING             // IdleReason objects.
//PENDING             if (showIdleReasons.value as Boolean) {
//PENDING                 @Suppress("UNCHECKED_CAST")
//PENDING                 val labels = (idleReasons.value as List<IdleReason>).map { it.label }
//PENDING                 composerImpl.b0(-1770764915)
//PENDING                 var dismiss = composerImpl.P()
//PENDING                 if (dismiss === empty) {
//PENDING                     // Built only on the first pass and reused afterwards. It always refers to the
//PENDING                     // same showIdleReasons state.
//PENDING                     dismiss = StateResetCallback(showIdleReasons, 19)
//PENDING                     composerImpl.l0(dismiss)
//PENDING                 }
//PENDING                 composerImpl.r(false)
//PENDING                 @Suppress("UNCHECKED_CAST")
//PENDING                 IdleReasonsSheet(labels, dismiss as () -> Any?, B.M0_2(5, barViewModel, showIdleReasons), composerImpl, 56)
//PENDING             }
//PENDING             composerImpl.r(false)
//PENDING             // The message dialog shows only while message holds a non-null String. The text is
//PENDING             // read once per composition.
//PENDING             val messageText = message.value as String?
//PENDING             if (messageText != null) {
//PENDING                 // Opened and closed only inside the non-null branch, so the group exists only
//PENDING                 // while a message is present.
//PENDING                 composerImpl.b0(-990404466)
//PENDING                 var dismissMessage = composerImpl.P()
//PENDING                 if (dismissMessage === empty) {
//PENDING                     dismissMessage = StateResetCallback(message, 20)
//PENDING                     composerImpl.l0(dismissMessage)
//PENDING                 }
//PENDING                 composerImpl.r(false)
//PENDING                 @Suppress("UNCHECKED_CAST")
//PENDING                 Z4.e_2.f(
//PENDING                     dismissMessage as () -> Any?, g1.n_2(3),
//PENDING                     e0.b_2.d(1691569695, composerImpl, DialogContentLambda(messageText, message, resolvedViewModel, 6)),
//PENDING                     composerImpl, 438, 0,
//PENDING                 )
//PENDING             }
//PENDING         }
//PENDING         val scope = composerImpl.v()
//PENDING         if (scope != null) {
//PENDING             scope.d = ShiftControlBarRecompose(resolvedModifier, resolvedExpanded, resolvedViewModel, changed, defaults, 0)
//PENDING         }
//PENDING     }

    /**
     * Карточка входящей партии.
     * Статус‑бейджи: ready_to_ship, in_route, delivered; прочие статусы показываются как есть.
     */
//PENDING     @JvmStatic
//PENDING     fun IncomingBatchCard(
//PENDING         batch: IncomingBatchDto?,
//PENDING         isAccepted: Boolean,
//PENDING         onAccept: (() -> Any?)?,
//PENDING         onReject: (() -> Any?)?,
//PENDING         onClick: (() -> Any?)?,
//PENDING         composer: W.o_2,
//PENDING         changed: Int,
//PENDING     ) {
//PENDING         val composerImpl = composer as s_2
//PENDING         composerImpl.d0(326476894)
//PENDING         var dirty = if ((changed and 0xe) == 0) {
//PENDING             (if (composerImpl.h(batch)) 4 else 2) or changed
//PENDING         } else {
//PENDING             changed
//PENDING         }
//PENDING         if ((changed and 0x70) == 0) {
//PENDING             dirty = dirty or if (composerImpl.i(isAccepted)) 32 else 16
//PENDING         }
//PENDING         if ((changed and 0x380) == 0) {
//PENDING             dirty = dirty or if (composerImpl.j(onAccept)) 256 else 128
//PENDING         }
//PENDING         if ((changed and 0x1c00) == 0) {
//PENDING             dirty = dirty or if (composerImpl.j(onReject)) 2048 else 1024
//PENDING         }
//PENDING         val fullDirty = if ((0xe000 and changed) == 0) dirty or (if (composerImpl.j(onClick)) 16384 else 8192) else dirty
//PENDING         // Five slots with no defaults: bit 0 plus the two low bits of each slot through 0xb6db,
//PENDING         // and 9362 = 0x2492 required. Flags 16384 and 8192 fill the onClick slot at bits 13-15.
//PENDING         if ((fullDirty and 0xb6db) == 9362 && composerImpl.F()) {
//PENDING             composerImpl.U()
//PENDING         } else {
//PENDING             // A null batch throws NullPointerException whenever the body runs.
//PENDING             val status = batch!!.status
//PENDING             composerImpl.b0(1232440288)
//PENDING             // Matching is exact and case-sensitive. Any other status, including a differently
//PENDING             // cased known one, uses theme color s and the raw status string.
//PENDING             val badge = when (status) {
//PENDING                 "ready_to_ship" -> p6.k_2(u_2(P_2.d(4287931320L)), "\ud83d\udce6 \u0433\u043e\u0442\u043e\u0432\u0430")
//PENDING                 "in_route" -> p6.k_2(u_2(P_2.d(4294688548L)), "\ud83d\ude9b \u0432 \u043f\u0443\u0442\u0438")
//PENDING                 "delivered" -> p6.k_2(u_2(P_2.d(4279286145L)), "\ud83d\udccd \u0434\u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0430")
//PENDING                 else -> p6.k_2(u_2((composerImpl.m(O0_2.a) as M0_2).s), batch.status)
//PENDING             }
//PENDING             // Closes the b0 group opened at 604. Keep it right after the status mapping.
//PENDING             composerImpl.r(false)
//PENDING             val statusColor = (badge.a as u_2).a
//PENDING             val statusLabel = badge.c as String
//PENDING             P6_2.a(
//PENDING                 androidx.compose.foundation.a_2.e(
//PENDING                     androidx.compose.foundation.layout.d_2.d(i0.n_2.b, 1.0f), false, null, onClick, 7,
//PENDING                 ),
//PENDING                 G.e_2.b(10), (composerImpl.m(O0_2.a) as M0_2).p, 0L, 0.0f, 0.0f, null,
//PENDING                 e0.b_2.d(
//PENDING                     519509369, composerImpl,
//PENDING                     IncomingBatchCardContent(statusLabel, batch, statusColor, isAccepted, onAccept, onReject),
//PENDING                 ),
//PENDING                 composerImpl, 12582912, 120,
//PENDING             )
//PENDING         }
//PENDING         val scope = composerImpl.v()
//PENDING         if (scope != null) {
//PENDING             scope.d = IncomingBatchCardRecompose(batch, isAccepted, onAccept, onReject, onClick, changed, 0)
//PENDING         }
//PENDING     }

    /**
     * Выполняет HTTP-запрос и превращает ответ в Result:
     * при успехе — тело ответа (или Unit), иначе — исключение с кодом и текстом ошибки.
     */
    @JvmStatic
    suspend fun awaitResponseBody(
        block: suspend () -> Response<*>,
    ): Result<Any> = try {
        val resp = block()
        val raw = resp.raw()
        if (raw.isSuccessful) {
            // A successful response with a null body yields Unit, so the Result never holds null.
            Result.success(resp.body() ?: Unit)
        } else {
            val code = raw.code
            // The error body text is preferred over raw.message. For example, code 500 with no
            // error body and message "Server Error" gives "HTTP 500: Server Error".
            val errorText = resp.errorBody()?.string() ?: raw.message
            Result.failure(Exception("HTTP $code: $errorText"))
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

//PENDING     @JvmStatic
//PENDING     fun rememberObservedFlag(interactionSource: A.k_2?, composer: W.o_2, changed: Int): W.l0_2 {
//PENDING         val composerImpl = composer as s_2
//PENDING         var remembered = composerImpl.P()
//PENDING         val empty = W.n_2.a
//PENDING         if (remembered === empty) {
//PENDING             remembered = W.e_2.J(false, m0_2.e)
//PENDING             composerImpl.l0(remembered)
//PENDING         }
//PENDING         val observed = remembered as W.l0_2
//PENDING         // The effect is rebuilt when the interactionSource slot holds 4. It is also rebuilt when
//PENDING         // the slot is neither 6 nor 0 and h(interactionSource) returns true. Worked values: 6 xor
//PENDING         // 6 = 0, so 6 never calls h; 2 xor 6 = 4, which is not > 4, so 2 skips h as well; 4
//PENDING         // matches the right-hand test directly.
//PENDING         val invalid = (((changed and 0xe) xor 6) > 4 && composerImpl.h(interactionSource)) || (changed and 6) == 4
//PENDING         // The flag state is created once with false. Only the effect object is replaced when
//PENDING         // invalid is true.
//PENDING         var effect = composerImpl.P()
//PENDING         if (invalid || effect === empty) {
//PENDING             effect = A.g_2(interactionSource, observed, null)
//PENDING             composerImpl.l0(effect)
//PENDING         }
//PENDING         @Suppress("UNCHECKED_CAST")
//PENDING         W.Q_2.c(effect as Function2<Any?, Any?, Any?>, composerImpl, interactionSource)
//PENDING         return observed
//PENDING     }

    /**
     * All four edges are inclusive. For a rect from (0, 0) to (10, 10), the point (10, 10) is
     * inside and (10.01, 5) is not. A NaN coordinate always gives false.
     */
    @JvmStatic
    fun containsPoint(rect: Rect, x: Float, y: Float): Boolean =
        x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y

    /**
     * Taken from the Material icon set on first read and stored in _accessTimeIcon. Later reads
     * return that same instance until the field is set back to null. The other icon getters follow
     * the same pattern.
     */
    @JvmStatic
    val accessTimeIcon: ImageVector
        get() {
            _accessTimeIcon?.let { return it }
            val icon = Icons.Filled.AccessTime
            _accessTimeIcon = icon
            return icon
        }

    @JvmStatic
    val arrowDropDownIcon: ImageVector
        get() {
            _arrowDropDownIcon?.let { return it }
            val icon = Icons.Filled.ArrowDropDown
            _arrowDropDownIcon = icon
            return icon
        }

    @JvmStatic
    val attachFileIcon: ImageVector
        get() {
            _attachFileIcon?.let { return it }
            val icon = Icons.Filled.AttachFile
            _attachFileIcon = icon
            return icon
        }

    @JvmStatic
    val buildIcon: ImageVector
        get() {
            _buildIcon?.let { return it }
            val icon = Icons.Filled.Build
            _buildIcon = icon
            return icon
        }

    @JvmStatic
    val cancelIcon: ImageVector
        get() {
            _cancelIcon?.let { return it }
            val icon = Icons.Filled.Cancel
            _cancelIcon = icon
            return icon
        }

    @JvmStatic
    val checklistIcon: ImageVector
        get() {
            _checklistIcon?.let { return it }
            val icon = Icons.Filled.Checklist
            _checklistIcon = icon
            return icon
        }

    @JvmStatic
    val creditCardIcon: ImageVector
        get() {
            _creditCardIcon?.let { return it }
            val icon = Icons.Filled.CreditCard
            _creditCardIcon = icon
            return icon
        }

    @JvmStatic
    val emailIcon: ImageVector
        get() {
            _emailIcon?.let { return it }
            val icon = Icons.Filled.Email
            _emailIcon = icon
            return icon
        }

    @JvmStatic
    val expandMoreIcon: ImageVector
        get() {
            _expandMoreIcon?.let { return it }
            val icon = Icons.Filled.ExpandMore
            _expandMoreIcon = icon
            return icon
        }

    // The getters under the names the Kotlin screens call (a Kotlin property is not called by its
    // getter's name); the JVM names keep them apart from the properties' own getters.
    @JvmName("accessTimeIconOf")
    fun getAccessTimeIcon(): ImageVector = accessTimeIcon

    @JvmName("arrowDropDownIconOf")
    fun getArrowDropDownIcon(): ImageVector = arrowDropDownIcon

    @JvmName("buildIconOf")
    fun getBuildIcon(): ImageVector = buildIcon

    @JvmName("sendIconOf")
    fun getSendIcon(): ImageVector = sendIcon

    @JvmStatic
    fun qteslaParameterName(securityCategory: Int): String {
        // Only categories 5 and 6 are accepted. 5 maps to "qTESLA-p-I", 6 to "qTESLA-p-III", and
        // any other value throws IllegalArgumentException with the category in the message.
        if (securityCategory != 5) {
            if (securityCategory != 6) {
                throw IllegalArgumentException("unknown security category: $securityCategory")
            }
            return "qTESLA-p-III"
        }
        return "qTESLA-p-I"
    }

    @JvmStatic
    val sendIcon: ImageVector
        get() {
            _sendIcon?.let { return it }
            // The only auto-mirrored icon here: it is flipped in right-to-left layouts.
            val icon = Icons.AutoMirrored.Filled.Send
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
    fun createDataStoreDelegate(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> {
        val migrations: (Context) -> List<androidx.datastore.core.DataMigration<Preferences>> = { emptyList() }
        val io = Dispatchers.IO
        val job = SupervisorJob()
        val scope = CoroutineScope(io + job)
        return preferencesDataStore(name, null, migrations, scope)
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

    /** Moves a material order to [status] (ordered, delivered with the received [quantity]). */
    suspend fun requestAction(repo: app.work.repository.ProductionRepository, orderId: String, status: String, quantity: Int?): Result<Any?> =
        repo.updateOrderStatus(orderId, status, quantity)

    // endregion
}
