/*
 * Supplies the bodies of many small composable slots, such as submit labels, count badges,
 * settings rows, cards and a text-field wrapper, through one Function3 object whose caseId picks a
 * branch inside invoke. Each branch casts state.value to the type it expects: a UI state class, a
 * dashboard DTO, a Boolean, a Number or a List. The state passed in must therefore match the
 * caseId, or the cast throws. Most branches first test the changed flags and call U() instead of
 * drawing when that test and F() both pass. Badge and card branches build nested slots through
 * e0.b_2.d, wrapping either a new DashboardLambda with the same state and a sibling caseId, or
 * TicketStatisticsCard or StatsCardContent. Cases 26 to 28 are handed to private helpers that
 * follow the same pattern.
 */
package coordinator

import Q.D7_2
import Q.E7_2
import Q.b3_2
import Q.h5_2
import Q.v7_2
import Q.z3_2
import app.screens2.BatchCreateUiState
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import com.talvitor.work.data.remote.dto.curator.CuratorDashboardDto
import curator.CuratorAnimations
import app.curator.ui.CuratorPhotoQueueKt
import app.curator.ui.CuratorScreenKt2
import app.debug.settings.DebugSettingsUiState
import app.installer.home.ShiftScreenKt
import installerdetail.InstallerDetailLambdas
import app.foreman.installerdetail.InstallerDetailScreenKt
import app.foreman.installerdetail.InstallerDetailUiState
import app.installer.ui.RedeemInviteUiState
import app.messenger.ui.ConversationUiState
import app.messenger.ui.CreateGroupUiState
import app.installer.requesttool.RequestToolUiState
import app.ui.composables.StatsCardContent
import app.support.ui.TicketStatisticsCard
import theme.AppColors
import app.ui2.UiHelpersKt
import app.compose.util.ComposeUtils

/**
 * Composable lambda bodies for buttons, badges and list items of several screens;
 * [caseId] selects which body runs.
 */
class DashboardLambda(
    val state: W.j1_2,
    val caseId: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Called with a receiver, a composer and the changed flags. Every path casts composerArg to
     * W.o_2, and every path except case 9 casts changedArg to Number. Only the else branch reads
     * receiver, as the content it wraps. Every path returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Starting value handed to the d_2 helpers and to k1.e_2.d by the cases below. The three
        // private helpers read i0.n_2.b themselves instead of this local.
        val modifier = i0.n_2.b
        when (caseId) {
            0 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    // Worked example: changed = 16 gives 16 and 0x51 = 16, so F() is consulted.
                    // changed = 17 gives 17, so the branch always draws. When F() returns true,
                    // U() runs and the branch returns having emitted nothing. The same check opens
                    // most cases below.
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 0 reads state as CoordCreateState. While submitting is true, an h5_2.a
                // indicator is drawn in place of the label. Each arm starts with its own b0 call
                // carrying a distinct constant and ends with r(false). Every b0 in this file is
                // followed by an r(false) on the same path before returning, so keep that pairing
                // when editing an arm.
                if ((state.value as CoordCreateState).submitting) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-755101279)
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 20f)
                    // The indicator color is field b of the Q.M0_2 value that m() returns for
                    // Q.O0_2.a. Case 18 passes the constant p0.u_2.f in the same position instead.
                    h5_2.a(2f, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-754840662)
                    // The style argument comes from Q0.N_2.a, applied to field i of the D7_2 read
                    // through m(E7_2.a), with V0.B_2.C as its fourth argument. The remaining text
                    // arguments are zero or null.
                    v7_2.b(
                        "Создать заявку", null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Q0.N_2.a(
                            (composerImpl.m(E7_2.a) as D7_2).i, 0L, 0L, V0.B_2.C, null, null, 0L, 0, 0L, null, null,
                            16777211
                        ), composerImpl, 6, 0, 65534
                    )
                    composerImpl.r(false)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 1 is the content of the badge in case 2. It prints
                // CoordinatorDashboardDto.pendingPhotos as a plain decimal string, so 7 shows as 7
                // and 250 as 250; unlike case 22, there is no cap.
                v7_2.b(
                    (state.value as CoordinatorDashboardDto).pendingPhotos.toString(), null, p0.u_2.f,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                )
                return Unit
            }
            2 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 2 draws Q.E_2.a only when pendingPhotos is positive, so zero or a negative
                // count draws nothing. Its content slot is a new DashboardLambda with caseId 1
                // over the same state, so the gate and the text read the same value.
                if ((state.value as CoordinatorDashboardDto).pendingPhotos > 0) {
                    Q.E_2.a(
                        null, AppColors.badgeBackground, 0L,
                        e0.b_2.d(686512704, composer, DashboardLambda(state, 1)), composer, 3120, 5
                    )
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 3 repeats case 1 line for line and serves as the content for case 4.
                v7_2.b(
                    (state.value as CoordinatorDashboardDto).pendingPhotos.toString(), null, p0.u_2.f,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                )
                return Unit
            }
            4 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 4 applies the same positive-count gate as case 2. It wraps case 3 under key
                // 815198876, where case 2 uses 686512704 with case 1.
                if ((state.value as CoordinatorDashboardDto).pendingPhotos > 0) {
                    Q.E_2.a(
                        null, AppColors.badgeBackground, 0L,
                        e0.b_2.d(815198876, composer, DashboardLambda(state, 3)), composer, 3120, 5
                    )
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 5 reads CuratorDashboardDto instead of the coordinator DTO. Its text color
                // is field x of M0_2, while the badge around it in case 6 uses field w as its
                // color argument.
                val text = (state.value as CuratorDashboardDto).pendingPhotos.toString()
                val colorSchemeLocal = Q.O0_2.a
                v7_2.b(
                    text, null, ((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).x, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                )
                return Unit
            }
            6 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 6 shows the badge only for a positive curator count and nests case 5. It
                // passes 3072 where cases 2 and 4 pass 3120, and it takes its color from the color
                // scheme rather than AppColors.badgeBackground.
                if ((state.value as CuratorDashboardDto).pendingPhotos > 0) {
                    val colorSchemeLocal = Q.O0_2.a
                    Q.E_2.a(
                        null, ((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).w, 0L,
                        e0.b_2.d(671320567, composer, DashboardLambda(state, 5)), composer, 3072, 5
                    )
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 7 accepts any Number and truncates it with toInt, so 3.9 renders as 3. It
                // is the content of case 8.
                val text = (state.value as Number).toInt().toString()
                val colorSchemeLocal = Q.O0_2.a
                v7_2.b(
                    text, null, ((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).x, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                )
                return Unit
            }
            8 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 8 applies the positive-count gate to the truncated value. A state of 0.5
                // becomes 0 and hides the badge, while 1.2 becomes 1 and shows it.
                if ((state.value as Number).toInt() > 0) {
                    val colorSchemeLocal = Q.O0_2.a
                    Q.E_2.a(
                        null, ((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).w, 0L,
                        e0.b_2.d(695556374, composer, DashboardLambda(state, 7)), composer, 3072, 5
                    )
                }
                return Unit
            }
            9 -> {
                // Case 9 has no skip check and never reads changedArg. It casts state twice and
                // passes idleNow and idleWorkers straight to IdleWorkersCard. Case 10 uses it as
                // its content.
                val composer = composerArg as W.o_2
                CuratorScreenKt2.IdleWorkersCard(
                    (state.value as CuratorDashboardDto).idleNow,
                    (state.value as CuratorDashboardDto).idleWorkers, composer, 64
                )
                return Unit
            }
            10 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 10 passes idleNow > 0 as the first argument and case 9 as the content slot.
                // The two u.I_2 values built from CuratorAnimations.slideInOffset and from u.I_2.e
                // fill the next slots. A count of 0 passes false rather than skipping this call.
                androidx.compose.animation.a_2.d(
                    (state.value as CuratorDashboardDto).idleNow > 0, null,
                    u.I_2.k(CuratorAnimations.slideInOffset).a(u.I_2.d(null, 0.0f, 3)), u.I_2.e(null, 3), null,
                    e0.b_2.d(1513180444, composer, DashboardLambda(state, 9)), composer, 200064, 18
                )
                return Unit
            }
            11 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 11 emits k1.e_2.d with the base value given 8f, then hands state.value,
                // cast to List<*>, to PhotoQueueList. The cast does not check the element type.
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 8f))
                CuratorPhotoQueueKt.PhotoQueueList(state.value as List<*>, composer, 8)
                return Unit
            }
            12 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Cases 12 and 13 share one card setup: the base value goes through d_2.d with
                // 1.0f, and z3_2.t wraps p0.u_2.b applied to field a of M0_2 with 0.08f. Only the
                // content differs. Each content object gets the whole state holder, not its
                // current value.
                val cardModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val colorSchemeLocal = Q.O0_2.a
                z3_2.f(
                    cardModifier, null,
                    z3_2.t(p0.u_2.b(((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).a, 0.08f), composer, 0),
                    null, null, e0.b_2.d(656662624, composer, TicketStatisticsCard(state)), composer, 196614, 26
                )
                return Unit
            }
            13 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Identical to case 12 except for StatsCardContent and its key. Edit both cases
                // together if the two cards should keep the same look.
                val cardModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val colorSchemeLocal = Q.O0_2.a
                z3_2.f(
                    cardModifier, null,
                    z3_2.t(p0.u_2.b(((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).a, 0.08f), composer, 0),
                    null, null, e0.b_2.d(1454113032, composer, StatsCardContent(state)), composer, 196614, 26
                )
                return Unit
            }
            14 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Cases 14 to 17 each emit one row from DebugSettingsUiState. The label is a fixed
                // string and the value is read from state each time the branch runs.
                UiHelpersKt.SettingsInfoRow(
                    "Версия приложения",
                    (state.value as DebugSettingsUiState).appVersion, composer, 6
                )
                return Unit
            }
            15 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Maps isDebugBuild to one of two fixed labels: true gives DEBUG and false gives
                // RELEASE.
                UiHelpersKt.SettingsInfoRow(
                    "Build Type",
                    if ((state.value as DebugSettingsUiState).isDebugBuild) "DEBUG" else "RELEASE", composer, 6
                )
                return Unit
            }
            16 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                UiHelpersKt.SettingsInfoRow("API Base URL", (state.value as DebugSettingsUiState).apiBaseUrl, composer, 6)
                return Unit
            }
            17 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // userRole may be null. The elvis operator substitutes the fixed text Не
                // установлена, so a missing role still produces a row. SettingsIconRow also
                // receives the result of android.support.v4.media.session.b_2.k().
                val userRole = (state.value as DebugSettingsUiState).userRole
                UiHelpersKt.SettingsIconRow(
                    "Роль",
                    userRole ?: "Не установлена",
                    android.support.v4.media.session.b_2.k(), null, composer, 6, 8
                )
                return Unit
            }
            18 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 18 mirrors case 0 for BatchCreateUiState.isSubmitting. Here the indicator
                // color is the constant p0.u_2.f, and the label passes Z7.c_2.O(16) and V0.B_2.C
                // explicitly.
                if ((state.value as BatchCreateUiState).isSubmitting) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1056755928)
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 20f)
                    h5_2.a(2f, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1056536448)
                    v7_2.b(
                        "Создать партию", null,
                        0L, Z7.c_2.O(16), null, V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 199686, 0, 131030
                    )
                    composerImpl.r(false)
                }
                return Unit
            }
            19 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                val composerImpl = composer as W.s_2
                // Case 19 brackets only the optional indicator between b0 and r(false), and emits
                // the label after it on both paths. When state is true, the row shows the
                // indicator, a k1.e_2.d element and Отправляем…. When it is false, only Начать
                // простой appears.
                composerImpl.b0(1758779442)
                // state.value must be a Boolean. It is cast here and again for the label, so any
                // other type throws ClassCastException.
                if (state.value as Boolean) {
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.f(modifier, 20f)
                    h5_2.a(2f, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).x, 0L, composerImpl, indicatorModifier)
                    k1.e_2.d(composerImpl, androidx.compose.foundation.layout.d_2.s(modifier, 8f))
                }
                composerImpl.r(false)
                v7_2.b(
                    if (state.value as Boolean) "Отправляем…" else "Начать простой", null,
                    0L, Z7.c_2.O(16), null, V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 199680, 0, 131030
                )
                return Unit
            }
            20 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                val composerImpl = composer as W.s_2
                // Case 20 always emits b3_2.b with N.b_2.B(), an 8f k1.e_2.d element and the fixed
                // label. isTransferring only adds the indicator and a second k1.e_2.d element in
                // front of them.
                composerImpl.b0(-2056970042)
                if ((state.value as InstallerDetailUiState).isTransferring) {
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 20f)
                    h5_2.a(2f, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    k1.e_2.d(composerImpl, androidx.compose.foundation.layout.d_2.s(modifier, 8f))
                }
                composerImpl.r(false)
                b3_2.b(N.b_2.B(), null, null, 0L, composerImpl, 48, 12)
                k1.e_2.d(composerImpl, androidx.compose.foundation.layout.d_2.s(modifier, 8f))
                v7_2.b(
                    "Перевести на объект",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0,
                    131070
                )
                return Unit
            }
            21 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 21 checks three outcomes in order. isLoading wins even if installer is
                // already set. Otherwise a non-null installer shows InstallerDetailContent, and if
                // neither holds, a card with InstallerDetailLambdas.emptyCardContent appears.
                // Example: isLoading false with installer null selects the third branch.
                if ((state.value as InstallerDetailUiState).isLoading) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(919658947)
                    // The box modifier is the base value passed through d_2.d with 1.0f, then
                    // through d_2.f with 80f.
                    val boxModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 80f
                    )
                    // Centered box layout node holding the loading indicator
                    val measurePolicy = B.t_2.e(i0.b_2.e, false)
                    // From here to r(true), one layout node is built inline. P is captured before
                    // f0 so that it can be compared with P() after the measure policy and local
                    // map are applied.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val materializedModifier = i0.q.d(composerImpl, boxModifier)
                    val nodeFactory = H0.j_2.b
                    // If composerImpl.a is not a W.f_2, W.e_2.D() is called and a
                    // NullPointerException is thrown, so nothing after this point runs.
                    if (composerImpl.a !is W.f_2) {
                        W.e_2.D()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    // When O is true, n is called with H0.j_2.b; otherwise o0 is called. The R
                    // calls below run on both paths.
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    W.e_2.R(H0.j_2.f, composerImpl, measurePolicy)
                    W.e_2.R(H0.j_2.e, composerImpl, localMap)
                    val setCompositeKeyHash = H0.j_2.g
                    // p2.c_2.t runs when O is true or when P() differs from the hash captured
                    // above. On the non-O path, an unchanged hash skips it.
                    if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                        p2.c_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    W.e_2.R(H0.j_2.d, composerImpl, materializedModifier)
                    // The single child uses AppColors.progressIndicator and d_2.o with 28f. After
                    // it, r(true) is called and then r(false). The else branch at the end of
                    // invoke uses the same f0 … r(true) order around its children.
                    h5_2.a(
                        0.0f, 0, 54, 28, AppColors.progressIndicator, 0L, composerImpl,
                        androidx.compose.foundation.layout.d_2.o(modifier, 28f)
                    )
                    composerImpl.r(true)
                    composerImpl.r(false)
                } else if ((state.value as InstallerDetailUiState).installer != null) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(920096636)
                    // installer is read again from state.value and asserted non-null with !!. The
                    // null check in the condition above is a separate read of the same property.
                    val installer = (state.value as InstallerDetailUiState).installer!!
                    InstallerDetailScreenKt.InstallerDetailContent(installer, composerImpl, 0)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(920218714)
                    // The empty-state card passes G.e_2.b(12f) as its second argument, leaves the
                    // color slot null, and passes 28 where cases 12 and 13 pass 26.
                    z3_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), G.e_2.b(12f), null, null, null,
                        InstallerDetailLambdas.emptyCardContent, composerImpl, 196614, 28
                    )
                    composerImpl.r(false)
                }
                return Unit
            }
            22 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // badgeCount is computed twice. Values above 99 collapse to 99+, so 150 shows 99+,
                // while 99 shows 99 and 0 shows 0.
                v7_2.b(
                    if (ShiftScreenKt.badgeCount(state) > 99) "99+" else ShiftScreenKt.badgeCount(state).toString(),
                    null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                return Unit
            }
            23 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 23 follows the same pattern for RedeemInviteUiState.isLoading, but sizes
                // its indicator with 24f instead of 20f. The label style is field h of D7_2, with
                // V0.B_2.D as the weight argument.
                if ((state.value as RedeemInviteUiState).isLoading) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1104119360)
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 24f)
                    h5_2.a(2f, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1103811406)
                    val textStyle = (composerImpl.m(E7_2.a) as D7_2).h
                    v7_2.b(
                        "Присоединиться",
                        null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        composerImpl, 196614, 0, 65502
                    )
                    composerImpl.r(false)
                }
                return Unit
            }
            24 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // While sending, and after success until the screen closes, a spinner replaces the text.
                if ((state.value as RequestToolUiState).isLoading || (state.value as RequestToolUiState).isSuccess) {
                    // Both flags come from separate casts of the same value. Once isSuccess is
                    // true, this arm keeps winning, so the label is not drawn again while that
                    // holds.
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1556689589)
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 24f)
                    h5_2.a(2f, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1556997605)
                    val textStyle = (composerImpl.m(E7_2.a) as D7_2).h
                    v7_2.b(
                        "Отправить запрос",
                        null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        composerImpl, 196614, 0, 65502
                    )
                    composerImpl.r(false)
                }
                return Unit
            }
            25 -> {
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Case 25 takes state.value as a Boolean. Its indicator call differs from the
                // others, passing 0.0f and 6 as the first and third arguments and field a of M0_2
                // as the color.
                if (state.value as Boolean) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1159195638)
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 24f)
                    h5_2.a(0.0f, 0, 6, 28, (composerImpl.m(Q.O0_2.a) as Q.M0_2).a, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1158979723)
                    val textStyle = (composerImpl.m(E7_2.a) as D7_2).h
                    v7_2.b(
                        "Продолжить", null, 0L, 0L, null,
                        V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 196614, 0,
                        65502
                    )
                    composerImpl.r(false)
                }
                return Unit
            }
            26 -> {
                // Cases 26 to 28 keep their bodies in the private helpers below. receiver is
                // passed along, but none of the helpers reads it.
                return renderRouteButton(receiver, composerArg, changedArg)
            }
            27 -> {
                return renderLoadingHint(receiver, composerArg, changedArg)
            }
            28 -> {
                return renderCreateButton(receiver, composerArg, changedArg)
            }
            else -> {
                // Any caseId not matched above, including negatives and values over 28, lands
                // here. This branch alone uses receiver, which must be a Function2 taking the
                // composer and an Int. It also casts state.value to CreateGroupUiState.
                val content = receiver as Function2<W.o_2, Int, Unit>
                val composer = composerArg as W.o_2
                var changed = (changedArg as Number).toInt()
                // When none of the 0xe bits are set, j(content) decides whether 4 or 2 is ORed in.
                // Example: changed 16 with j false becomes 18, and 18 and 0x5b is 18, so the skip
                // check applies. With j true it becomes 20, which masks to 16, and the branch
                // draws.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as W.s_2).j(content)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Box layout node wrapping the text field with its placeholder
                val measurePolicy = B.t_2.e(i0.b_2.a, false)
                val composerImpl = composer as W.s_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                // The same node-building order as case 21 follows. Here i0.q.d and the R calls
                // receive composer as passed, while the other steps use the same object cast to
                // W.s_2.
                val materializedModifier = i0.q.d(composer, modifier)
                val nodeFactory = H0.j_2.b
                if (composerImpl.a !is W.f_2) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(H0.j_2.f, composer, measurePolicy)
                W.e_2.R(H0.j_2.e, composer, localMap)
                val setCompositeKeyHash = H0.j_2.g
                if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                    p2.c_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                W.e_2.R(H0.j_2.d, composer, materializedModifier)
                composerImpl.b0(369405715)
                // The fixed text Название беседы appears only while the name has length 0, so one
                // typed character hides it. It is emitted before content and therefore precedes
                // content inside the same node.
                if ((state.value as CreateGroupUiState).name.length == 0) {
                    val fontSize = Z7.c_2.O(17)
                    val colorSchemeLocal = Q.O0_2.a
                    v7_2.b(
                        "Название беседы",
                        null, ((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).A, fontSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058
                    )
                }
                composerImpl.r(false)
                // content receives only the 0xe bits of changed, so 18 passes 2 and 20 passes 4.
                // r(true) is called after it, as case 21 does after its child.
                content(composer, changed and 0xe)
                composerImpl.r(true)
                return Unit
            }
        }
    }

    /**
     * Body of case 26. Unlike the branches in invoke, the mask test and F() are joined with &&, so
     * F() is called only when the mask matches, and everything else falls to the else arm. A true
     * state adds the indicator and a k1.e_2.d element before Создаём…, while false shows only
     * Назначить маршрут.
     */
    private fun renderRouteButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val composerImpl = composer as W.s_2
            composerImpl.b0(1406145336)
            if (state.value as Boolean) {
                val modifier = i0.n_2.b
                val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 20f)
                h5_2.a(2f, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                k1.e_2.d(composerImpl, androidx.compose.foundation.layout.d_2.s(modifier, 8f))
            }
            composerImpl.r(false)
            v7_2.b(
                if (state.value as Boolean) "Создаём…" else "Назначить маршрут",
                null, 0L, 0L, null, V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                196608, 0, 131038
            )
        }
        return Unit
    }

    /**
     * Body of case 27 for ConversationUiState. After the same combined skip test, loading true
     * draws an indicator with color 0L and the d_2.o 16f value; otherwise the text Загрузить
     * старые сообщения is drawn.
     */
    private fun renderLoadingHint(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else if ((state.value as ConversationUiState).loading) {
            val composerImpl = composer as W.s_2
            composerImpl.b0(1316479440)
            h5_2.a(
                2f, 0, 390, 26, 0L, 0L, composerImpl,
                androidx.compose.foundation.layout.d_2.o(i0.n_2.b, 16f)
            )
            composerImpl.r(false)
        } else {
            val composerImpl = composer as W.s_2
            composerImpl.b0(1316622257)
            v7_2.b(
                "Загрузить старые сообщения",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0,
                131070
            )
            composerImpl.r(false)
        }
        return Unit
    }

    /**
     * Body of case 28 for CreateGroupUiState. isCreating draws an indicator colored by
     * ComposeUtils.primaryColor; otherwise the label Создать is drawn with a color chosen below,
     * size Z7.c_2.O(16) and weight V0.B_2.D.
     */
    private fun renderCreateButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            if ((state.value as CreateGroupUiState).isCreating) {
                val composerImpl = composer as W.s_2
                composerImpl.b0(-1910446534)
                val indicatorModifier = androidx.compose.foundation.layout.d_2.o(i0.n_2.b, 16f)
                h5_2.a(2f, 0, 390, 24, ComposeUtils.primaryColor(composerImpl), 0L, composerImpl, indicatorModifier)
                composerImpl.r(false)
            } else {
                val composerImpl = composer as W.s_2
                composerImpl.b0(-1910225008)
                val textColor: Long
                // Field A of M0_2 is used only when L6.u_2.Z returns true for the name and error
                // is null; every other combination uses primaryColor. Each choice starts with its
                // own b0, followed by the shared r(false) after the if. The final r(false) follows
                // the b0 at the top of this arm.
                if (L6.u_2.Z((state.value as CreateGroupUiState).name) && (state.value as CreateGroupUiState).error == null) {
                    composerImpl.b0(-477253987)
                    textColor = (composerImpl.m(Q.O0_2.a) as Q.M0_2).A
                } else {
                    composerImpl.b0(-477255483)
                    textColor = ComposeUtils.primaryColor(composerImpl)
                }
                composerImpl.r(false)
                val fontWeight = V0.B_2.D
                v7_2.b(
                    "Создать", null, textColor, Z7.c_2.O(16), null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026
                )
                composerImpl.r(false)
            }
        }
        return Unit
    }
}
